/*
 * Lists every setting row from RollTrackerDatabase in a ListView and opens SettingOptionsActivity
 * for the tapped row. loadSettings rebuilds the Setting list from a fresh cursor and installs a
 * new adapter each time. onCreate and onResume both call it, so a value changed in the options
 * screen shows when the user comes back. The back key sends the user to SettingsActivity rather
 * than to whatever screen came before.
 */
package com.sylelin.zweber.rolltrackeras.Pages._ChildTabs;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.sylelin.zweber.rolltrackeras.Pages._ParentTabs.SettingsActivity;
import com.sylelin.zweber.rolltrackeras.R;
import com.sylelin.zweber.rolltrackeras.a.Setting;
import com.sylelin.zweber.rolltrackeras.RollTrackerDatabase;
import com.sylelin.zweber.rolltrackeras.b.SettingsListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChartSettingsActivity extends AppCompatActivity {
    RollTrackerDatabase database;
    private ListView settingsListView;
    private SettingsListAdapter settingAdapter;
    private List<Setting> settings;

    //populates the list with the settings in the database
    public void loadSettings() {
        // A new list on each call, so reloading from onResume never appends rows to the old ones.
        settings = new ArrayList<Setting>();
        Cursor cursor = database.getAllSettings();
        //check to see if db is empty
        if(cursor.getCount() == 0) {
            Toast.makeText(getApplicationContext(), "Database error, no settings found.", Toast.LENGTH_SHORT).show();
            cursor.close();
            return;
        }
        //fills up the settings list
        while(cursor.moveToNext()){
            // Columns are read by position, column 0 as an int and columns 1 to 3 as strings, in
            // the Setting constructor's order; a change to the query's column order must be
            // mirrored here.
            settings.add(new Setting(
                            cursor.getInt(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3)
                    )
            );
        }
        cursor.close();

        // A fresh adapter replaces the old one instead of the old one being updated in place.
        settingAdapter = new SettingsListAdapter(getApplicationContext(), settings);
        settingsListView.setAdapter(settingAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_settings);

        database = new RollTrackerDatabase(this);
        settingsListView = (ListView)findViewById(R.id.lvSettings);

        // First fill; the framework calls onResume right after onCreate, so the list is built a
        // second time on first start.
        loadSettings();

        settingsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //opens the setting options window on a list item click

                //gets the setting id from the item's tag
                Integer settingId = (Integer) view.getTag();

                //starts intent from current activity to a different activity passing the setting id
                Intent setting_options = new Intent(ChartSettingsActivity.this, SettingOptionsActivity.class);
                // The row's tag must be an Integer set by the adapter; SettingOptionsActivity
                // reads it back under the same "sSettingID" key.
                setting_options.putExtra("sSettingID", settingId);
                startActivity(setting_options);
            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            // Back opens SettingsActivity and finishes this screen, so the user lands on the
            // settings page whatever opened this one.
            Intent intent = new Intent(ChartSettingsActivity.this, SettingsActivity.class);

            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume () {
        // Reloads so values saved in SettingOptionsActivity are shown on return.
        loadSettings();

        super.onResume();
    }
}
