/*
 * Shows a static informational screen: onCreate only inflates the about layout and adds no
 * behavior of its own.
 */
package com.sylelin.zweber.rolltrackeras.Pages._ParentTabs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.sylelin.zweber.rolltrackeras.R;

public class AboutActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);

    }

}
