/*
 * Drives the settings screens through Robolectric. It covers the buttons on SettingsActivity, the
 * chart-settings list, and the option page whose radio buttons store a chart type. It also covers
 * the dashboard grid list, whose tile dialog chooses a setting and colour, writes them to the
 * database, and has them shown by FiveActivity. The static helpers build list rows straight from
 * the adapter, read a setting value, and open and fill the tile dialog. The db field and the
 * click, next, screen, text, toast, dialog and press helpers come from AppTest.
 */
package com.sylelin.zweber.rolltrackeras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.sylelin.zweber.rolltrackeras.Pages._ChildTabs.ChartSettingsActivity;
import com.sylelin.zweber.rolltrackeras.Pages._ChildTabs.DashboardGridActivity;
import com.sylelin.zweber.rolltrackeras.Pages._ChildTabs.SettingOptionsActivity;
import com.sylelin.zweber.rolltrackeras.Pages._ParentTabs.AboutActivity;
import com.sylelin.zweber.rolltrackeras.Pages._ParentTabs.FiveActivity;
import com.sylelin.zweber.rolltrackeras.Pages._ParentTabs.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingsTest extends AppTest {

    static View row(ListView list, int position) {
        // Passing a null convertView makes the adapter build a new row, so rows can be read
        // without the list laying any out.
        return list.getAdapter().getView(position, null, list);
    }

    static String rowText(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static String setting(RollTrackerDatabase db, int id) {
        Cursor cursor = db.getSettingValue(id);
        // A cursor starts before its first row, so it must be moved before getString; the value is
        // column 0 of row one.
        cursor.moveToFirst();
        return cursor.getString(0);
    }

    /** Taps the tile's row in the dashboard grid list and returns the dialog it opens. */
    static AlertDialog editTile(DashboardGridActivity grid, int position) {
        ListView list = grid.findViewById(R.id.lvDashboardGrid);
        // Passes the position as the item id too, as a list tap would for these rows.
        list.performItemClick(row(list, position), position, position);
        return dialog();
    }

    static void choose(AlertDialog dialog, String settingName) {
        Spinner spinner = dialog.findViewById(R.id.spinGridSetting);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Compares against each item's text; with no match the selection stays where it was,
            // and with duplicate names the last match is selected.
            if (spinner.getItemAtPosition(i).equals(settingName)) {
                spinner.setSelection(i);
            }
        }
    }

    @Test
    public void settingsOpensBothSettingsScreens() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        click(settings.findViewById(R.id.btnChartSettings));
        assertEquals("ChartSettingsActivity", screen(next(settings)));
        click(settings.findViewById(R.id.btnDashboardGrid));
        assertEquals("DashboardGridActivity", screen(next(settings)));
    }

    @Test
    public void chartSettingsList() {
        ChartSettingsActivity chartSettings = Robolectric.setupActivity(ChartSettingsActivity.class);
        ListView list = chartSettings.findViewById(R.id.lvSettings);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Edit Game Chart Type", rowText(list, 1, R.id.tvRowTitle));
        assertEquals("Sets the chart type for editing an existing game.", rowText(list, 1, R.id.tvRowDetail));
        // Row position 1 opens setting id 2 here, the id carried in the sSettingID extra.
        list.performItemClick(row(list, 1), 1, 1);
        Intent intent = next(chartSettings);
        assertEquals("SettingOptionsActivity", screen(intent));
        assertEquals(2, intent.getIntExtra("sSettingID", 0));

        // Back is expected to start SettingsActivity and finish this screen.
        chartSettings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("SettingsActivity", screen(next(chartSettings)));
        assertTrue(chartSettings.isFinishing());
    }

    @Test
    public void chartTypeOfSetting() {
        Intent intent = new Intent().putExtra("sSettingID", 3);
        // Clicking pie stores "1" and bar stores "0". Round 0 expects bar checked from the seed
        // and clicks pie; round 1 then expects pie checked and clicks bar.
        String[] stored = {"1", "0"};
        int[] choices = {R.id.radPieChart, R.id.radBarChart};
        for (int i = 0; i < 2; i++) {
            // A new activity each round, so the checked button must come from the stored value,
            // not from the last click.
            SettingOptionsActivity options = Robolectric.buildActivity(SettingOptionsActivity.class, intent).setup().get();
            assertEquals("View Single Game Chart Type", text(options, R.id.tvSettingName));
            assertEquals("Sets the chart type for viewing a single game.",
                    text(options, R.id.tvSettingDescription));
            // the stored type is checked, the other is not
            assertTrue(((RadioButton) options.findViewById(choices[1 - i])).isChecked());
            assertFalse(((RadioButton) options.findViewById(choices[i])).isChecked());
            click(options.findViewById(choices[i]));
            assertEquals(stored[i], setting(db, 3));
            assertEquals("Setting updated", toast());
        }
    }

    @Test
    public void dashboardTiles() {
        DashboardGridActivity grid = Robolectric.setupActivity(DashboardGridActivity.class);
        ListView list = grid.findViewById(R.id.lvDashboardGrid);
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("Upper Left Tile", rowText(list, 0, R.id.tvRowTitle));
        // Row 0 is tile 1, seeded with New Game.
        assertEquals("New Game", rowText(list, 0, R.id.tvRowDetail));

        AlertDialog edit = editTile(grid, 0);
        assertEquals("Upper Left Tile", shadowOf(edit).getTitle());
        Spinner spinner = edit.findViewById(R.id.spinGridSetting);
        List<Object> offered = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            offered.add(spinner.getItemAtPosition(i));
        }
        assertEquals(Arrays.asList("Help", "Games Played", "Total Rolls", "Rolls Per Game", "Hottest Number"), offered);
        ColorPicker picker = edit.findViewById(R.id.picker);
        int seeded = picker.getColor();
        picker.setColor(Color.RED);
        // Reset returns the picker to the colour the dialog opened with, discarding the red.
        click(edit.findViewById(R.id.btnReset));
        assertEquals(seeded, picker.getColor());

        picker.setColor(Color.RED);
        choose(edit, "Total Rolls");
        press(edit, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Dashboard Setting updated successfully.", toast());
        // Position 0 is tile id 1, now on setting 9, Total Rolls.
        assertEquals(9, db.getGridTile(1).settingId);
        // The colour is stored as the decimal text of its int value.
        assertEquals(String.valueOf(picker.getColor()), db.getTileColor(1));
        // The open list shows the new setting without being rebuilt.
        assertEquals("Total Rolls", rowText(list, 0, R.id.tvRowDetail));

        // A new home screen reads tile 1: the tvD1 text and the tint of lLayoutD1.
        FiveActivity home = Robolectric.setupActivity(FiveActivity.class);
        assertEquals("Total Rolls", text(home, R.id.tvD1));
        assertEquals(picker.getColor(), home.findViewById(R.id.lLayoutD1).getBackgroundTintList().getDefaultColor());

        grid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("SettingsActivity", screen(next(grid)));
    }

    @Test
    public void settingOnAnotherTileIsRefused() {
        // New Game on the second tile as well as on the first
        db.updateGridTile(2, 1, "6732536");
        DashboardGridActivity grid = Robolectric.setupActivity(DashboardGridActivity.class);
        AlertDialog edit = editTile(grid, 0);
        ((ColorPicker) edit.findViewById(R.id.picker)).setColor(Color.RED);
        choose(edit, "New Game");
        press(edit, AlertDialog.BUTTON_POSITIVE);
        // Saving New Game on tile 1 is refused because tile 2 holds it, and the red pick is not
        // written.
        assertEquals("Dashboard Setting already in use. Please try again.", toast());
        assertEquals("6732536", db.getTileColor(1));
    }

    @Test
    public void aboutOpens() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        View content = ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        // The About content view is a TextView whose text starts with "Roll Tracker".
        assertTrue(((TextView) content).getText().toString().startsWith("Roll Tracker"));
    }
}
