/*
 * Settings hub with two buttons, each starting its own settings screen through an explicit intent.
 * It keeps no state and puts no extras on either intent, so each target screen gets nothing from
 * here but the launch.
 */
package com.sylelin.zweber.rolltrackeras.Pages._ParentTabs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.sylelin.zweber.rolltrackeras.Pages._ChildTabs.ChartSettingsActivity;
import com.sylelin.zweber.rolltrackeras.Pages._ChildTabs.DashboardGridActivity;
import com.sylelin.zweber.rolltrackeras.R;

/**
 * Settings screen: opens the chart settings and the dashboard grid settings.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Each listener only starts a screen and does not finish this one, so Back from either
        // settings screen returns here.
        findViewById(R.id.btnChartSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, ChartSettingsActivity.class));
            }
        });
        findViewById(R.id.btnDashboardGrid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, DashboardGridActivity.class));
            }
        });
    }
}
