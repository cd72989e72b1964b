/*
 * Lets the user edit the dashboard tiles stored in RollTrackerDatabase. Each tile is listed, and
 * tapping one opens a dialog to pick a background color and one of the dashboard settings for that
 * tile. The tapped tile's id and the dialog's picker and spinner are kept in fields that the Save
 * callback reads later, so opening a new dialog overwrites them. Colors are stored as decimal
 * strings of the picker's int color: they are parsed when the dialog opens and written back with
 * String.valueOf on save. The list is rebuilt from the database after a save and on every resume.
 */
package com.sylelin.zweber.rolltrackeras.Pages._ChildTabs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.sylelin.zweber.rolltrackeras.Pages._ParentTabs.SettingsActivity;
import com.sylelin.zweber.rolltrackeras.R;
import com.sylelin.zweber.rolltrackeras.RollTrackerDatabase;
import com.sylelin.zweber.rolltrackeras.a.DashboardItem;
import com.sylelin.zweber.rolltrackeras.b.DashboardGridAdapter;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.ValueBar;

import java.util.ArrayList;
import java.util.List;

public class DashboardGridActivity extends AppCompatActivity {
    RollTrackerDatabase database;
    private ListView gridListView;
    private DashboardGridAdapter gridAdapter;
    private List<DashboardItem> gridSettings;
    Button resetButton;
    /**
     * Reassigned each time a tile's dialog opens; the reset and Save callbacks read this field, so
     * they act on the most recently opened dialog.
     */
    ColorPicker colorPicker = null;
    ValueBar valueBar = null;
    /**
     * Id of the tile whose dialog is open, taken from the row's tag and reused by Save.
     */
    int selectedId;
    Spinner gridSpinner;
    List<String> spinnerItems;

    //populates the list with the dashboard grid tiles in the database
    public void loadGridSettings() {
        // A new list on each call, so reloads do not append to the previous tiles.
        gridSettings = new ArrayList<DashboardItem>();
        Cursor cursor = database.getAllGridTiles();
        //check to see if db is empty
        if(cursor.getCount() == 0) {
            Toast.makeText(getApplicationContext(), "Database error, no settings found.", Toast.LENGTH_SHORT).show();
            cursor.close();
            return;
        }
        //fills up the grid settings list
        while(cursor.moveToNext()){
            // Column order must match DashboardItem's constructor: int, string, string, int,
            // string.
            gridSettings.add(new DashboardItem(
                            cursor.getInt(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getInt(3),
                            cursor.getString(4))
            );
        }
        cursor.close();

        gridAdapter = new DashboardGridAdapter(getApplicationContext(), gridSettings);
        gridListView.setAdapter(gridAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_grid);

        database = new RollTrackerDatabase(this);
        gridListView = (ListView)findViewById(R.id.lvDashboardGrid);

        loadGridSettings();

        gridListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //opens GridSetting Edit window on a grid item click

                //gets tag from gridItem
                selectedId = (Integer) view.getTag();
                // The row tag must be a non-null Integer because it is unboxed into the int
                // selectedId; the tile is then reread from the database, not taken from the list.
                DashboardItem item = database.getGridTile(selectedId);

                AlertDialog.Builder builder = new AlertDialog.Builder(DashboardGridActivity.this);
                builder.setTitle(item.name);

                View newView = LayoutInflater.from(DashboardGridActivity.this).inflate(R.layout.view_edit_dashboard_grid_setting, null);
                resetButton = (Button) newView.findViewById(R.id.btnReset);
                colorPicker = (ColorPicker) newView.findViewById(R.id.picker);
                valueBar = (ValueBar) newView.findViewById(R.id.valuebar);

                // Links the value bar to the picker so it can adjust the chosen color's
                // brightness; the stored color is set afterwards, so both start from it.
                colorPicker.addValueBar(valueBar);
                colorPicker.setShowOldCenterColor(false);
                // The stored color is a decimal int string, for example "-1" parses to -1; a
                // non-numeric value would throw NumberFormatException here.
                colorPicker.setColor(Integer.parseInt(item.getBackgroundColor()));

                /** sets up the spinner with its items from database **/
                gridSpinner = (Spinner) newView.findViewById(R.id.spinGridSetting);
                spinnerItems = new ArrayList<String>();

                resetButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Reset only moves the picker back to a fixed int color; nothing is
                        // written until Save is pressed.
                        colorPicker.setColor(6732536);
                    }
                });

                //finds each setting and adds the ones passing the database check to the dropdown list
                Cursor cursor = database.getAllDashboardSettings();

                // With no dashboard settings the method returns before the dialog is built, so
                // only the toast appears.
                if(cursor.getCount() == 0) {
                    Toast.makeText(DashboardGridActivity.this, "An error occurred. Please try again", Toast.LENGTH_SHORT).show();
                    cursor.close();
                    return;
                }

                while(cursor.moveToNext()){
                    // Only settings for which isSettingUsed returns true are offered, and the
                    // spinner holds their names, not their ids.
                    if(database.isSettingUsed(cursor.getInt(0))) {
                        spinnerItems.add(cursor.getString(1));
                    }
                }
                cursor.close();

                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(DashboardGridActivity.this, R.layout.spinner_item, spinnerItems);
                spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                gridSpinner.setAdapter(spinnerArrayAdapter);

                builder.setView(newView);
                builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        /** sets the new setting for the dashboard tile
                         *
                         * checks if its already in use, if not it updates it
                         *
                         **/
                        String newSetting = (String) gridSpinner.getSelectedItem();

                        // The spinner stores names only, so the chosen name is mapped back to its
                        // id here.
                        int settingID = database.getDashboardSettingIdByName(newSetting);
                        String backgroundColor = String.valueOf(colorPicker.getColor());

                        // The tile is updated only when isSettingUsedByOtherTile(selectedId,
                        // settingID) returns true; otherwise it is left unchanged and the in-use
                        // toast is shown.
                        if (database.isSettingUsedByOtherTile(selectedId, settingID)) {
                            database.updateGridTile(selectedId, settingID, backgroundColor);
                            Toast.makeText(DashboardGridActivity.this, "Dashboard Setting updated successfully.", Toast.LENGTH_SHORT).show();
                            // Rebuilds the list so the tile's new setting and color appear at
                            // once.
                            loadGridSettings();
                        } else {
                            Toast.makeText(DashboardGridActivity.this, "Dashboard Setting already in use. Please try again.", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                builder.create().show();
            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            // Back opens SettingsActivity and finishes this screen, so the user leaves this screen
            // for the settings page.
            Intent intent = new Intent(DashboardGridActivity.this, SettingsActivity.class);

            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume () {
        // Also runs right after onCreate's load on first start.
        loadGridSettings();

        super.onResume();
    }
}
