/*
 * Tests for the screens that read saved games. They cover GamesActivity's list and its Edit and
 * View choices, and a game resumed in NewGameActivity. They also cover ViewGameActivity and
 * AllGamesActivity with bar and pie charts, and PercentValueFormatter's labels. A chart type is
 * switched by writing "1" to its setting id before the screen is built. Chart taps are placed by
 * coordinates worked out from the counts each test saves.
 */
package com.sylelin.zweber.rolltrackeras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.sylelin.zweber.rolltrackeras.Pages._ChildTabs.ViewGameActivity;
import com.sylelin.zweber.rolltrackeras.Pages._ParentTabs.AllGamesActivity;
import com.sylelin.zweber.rolltrackeras.Pages._ParentTabs.GamesActivity;
import com.sylelin.zweber.rolltrackeras.Pages._ParentTabs.NewGameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GamesTest extends AppTest {

    /** Taps the bar of the given sum on a chart of the eleven sums. */
    static void tapBar(BarChart chart, int sum) {
        // The bar for sum s sits in slot s - 2 of eleven, and its centre is at (s - 2 + 0.5) / 11
        // = (s - 1.5) / 11 of the width. For sum 7, that is 5.5 / 11.
        tap(chart, chart.getWidth() * (sum - 1.5f) / 11, chart.getHeight() / 2f);
    }

    /** Taps a pie chart halfway out from its centre, at the given clockwise angle from three o'clock. */
    static void tapPie(PieChart pie, double degrees) {
        // The offset is a fifth of the smaller side from the centre. Screen y grows downward, so a
        // positive angle turns clockwise.
        float r = Math.min(pie.getWidth(), pie.getHeight()) / 5f;
        tap(pie, pie.getWidth() / 2f + (float) Math.cos(Math.toRadians(degrees)) * r,
                pie.getHeight() / 2f + (float) Math.sin(Math.toRadians(degrees)) * r);
    }

    static PieChart pieIn(Activity activity, int container) {
        // The pie chart is the container's second child.
        return (PieChart) ((FrameLayout) activity.findViewById(container)).getChildAt(1);
    }

    @Test
    public void manageGames() {
        saveGame("Alpha", 0, 0, 0, 0, 0, 3);
        // Beta has 1 two and 2 sevens, 3 rolls in all, and is the second row of the list.
        int beta = saveGame("Beta", 1, 0, 0, 0, 0, 2);
        GamesActivity games = Robolectric.setupActivity(GamesActivity.class);
        ListView list = games.findViewById(R.id.lvGames);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(1).toString().startsWith("Beta\n"));

        int[] buttons = {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE};
        String[] screens = {"ViewGameActivity", "NewGameActivity"};
        Intent intent = null;
        for (int i = 0; i < 2; i++) {
            // Position 1 is Beta. The negative button opens View and the positive button opens
            // Edit.
            list.performItemClick(null, 1, 1);
            assertEquals("Beta", shadowOf(dialog()).getTitle());
            press(dialog(), buttons[i]);
            intent = next(games);
            assertEquals(screens[i], screen(intent));
            assertEquals(beta, intent.getIntExtra("sGameID", 0));
        }

        // Setting 2 set to "1" makes the resumed game draw a pie. Its entry 0 is Beta's single 2.
        db.updateSettingValue(2, "1");
        NewGameActivity game = Robolectric.buildActivity(NewGameActivity.class, intent).setup().get();
        assertEquals("Welcome back!", toast());
        assertEquals("Beta", text(game, R.id.tvGameIDng));
        assertEquals("3", text(game, R.id.tvTotalRolls));
        assertEquals(View.INVISIBLE, game.findViewById(R.id.barChart).getVisibility());
        assertEquals(1f, pieIn(game, R.id.fLayout).getData().getDataSet().getEntryForXIndex(0).getVal(), 0);

        // The roll goes to Beta's row: its 7 count goes from 2 to 3, and no game is added.
        click(game.findViewById(R.id.btn7));
        assertEquals("4", text(game, R.id.tvTotalRolls));
        assertEquals(3, db.getGameCounts(beta)[5]);
        assertEquals(2, db.getGameCount());
    }

    @Test
    public void viewOneGame() {
        // Alpha has 1 + 3 + 8 = 12 rolls, and the 7's 3 of them give 25.00%.
        int id = saveGame("Alpha", 1, 0, 0, 0, 0, 3, 0, 0, 0, 0, 8);
        Intent intent = new Intent().putExtra("sGameID", id);
        ViewGameActivity view = Robolectric.buildActivity(ViewGameActivity.class, intent).setup().get();
        assertEquals("Alpha", text(view, R.id.txtVGameName));
        assertEquals("12", text(view, R.id.tvTotalRollsViewGame));
        BarChart chart = view.findViewById(R.id.barChartVG);
        tapBar(chart, 7);
        assertEquals("Chance of rolling a 7: 25.00%", toast());
        tapBar(chart, 3);
        // Sum 3 has no rolls, and tapping it adds no toast, so only the first toast has been
        // shown.
        assertEquals(1, ShadowToast.shownToastCount());

        // Setting 3 set to "1" makes the single game view draw a pie.
        db.updateSettingValue(3, "1");
        view = Robolectric.buildActivity(ViewGameActivity.class, intent).setup().get();
        // slices: the 2 from 0 to 30 degrees, the 7 to 120, the 12 to 360
        tapPie(pieIn(view, R.id.chartContainer), 90);
        assertEquals("# of 7's: 3", toast());
    }

    @Test
    public void viewAllGames() {
        // Alpha has 13 rolls and Beta 27, making 40 in all. There are 3 + 4 = 7 sevens, and 7 / 40
        // gives 17.50%.
        saveGame("Alpha", 10, 0, 0, 0, 0, 3);
        saveGame("Beta", 0, 0, 0, 0, 0, 4, 0, 0, 0, 0, 23);
        AllGamesActivity all = Robolectric.setupActivity(AllGamesActivity.class);
        assertEquals("40", text(all, R.id.tvTotalRollsAllGames));
        tapBar((BarChart) all.findViewById(R.id.barChartAG), 7);
        assertEquals("Frequency of 7's: 17.50%", toast());

        // Setting 4 set to "1" makes the all-games view draw a pie. The 2's are 10 / 40 of it, so
        // 90 degrees, and the 7's add 63 degrees, ending at 153.
        db.updateSettingValue(4, "1");
        all = Robolectric.setupActivity(AllGamesActivity.class);
        PieChart pie = pieIn(all, R.id.chartContainer);
        assertTrue(pie.getData().getValueFormatter() instanceof PercentValueFormatter);
        // slices: the 2 from 0 to 90 degrees, the 7 to 153, the 12 to 360
        tapPie(pie, 120);
        assertEquals("# of 7's: 7", toast());
    }

    @Test
    public void percentLabels() {
        PercentValueFormatter formatter = new PercentValueFormatter();
        // Labels show one decimal, so 12.34 rounds to 12.3. A value below 1 gets an empty label,
        // while exactly 1 shows "1.0%".
        assertEquals("17.5%", formatter.getFormattedValue(17.5f, null, 0, null));
        assertEquals("12.3%", formatter.getFormattedValue(12.34f, null, 0, null));
        assertEquals("1.0%", formatter.getFormattedValue(1f, null, 0, null));
        assertEquals("", formatter.getFormattedValue(0.99f, null, 0, null));
    }
}
