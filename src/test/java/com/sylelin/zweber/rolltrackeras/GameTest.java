/*
 * Tests for playing a game in NewGameActivity. They cover the name check when a game starts from
 * the home tile, counting rolls with taps and removing them with long presses, and the chance
 * toast from tapping the bar or pie chart. They also cover the dice roller dialog, the rename
 * check and Back saving the counts. Each game is started with a "gameName" extra, and the activity
 * then has a database row whose counts the test reads through db.getGameCounts, where index = sum
 * - 2.
 */
package com.sylelin.zweber.rolltrackeras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.sylelin.zweber.rolltrackeras.Pages._ParentTabs.FiveActivity;
import com.sylelin.zweber.rolltrackeras.Pages._ParentTabs.NewGameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GameTest extends AppTest {
    /**
     * Index sum - 2 holds the button of that sum: btn2 at 0 through btn12 at 10.
     */
    static final int[] BUTTONS = {R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8,
            R.id.btn9, R.id.btn10, R.id.btn11, R.id.btn12};
    /**
     * Twenty-one characters are refused, while the twenty-character name in startNewGame is
     * accepted.
     */
    static final String TOO_LONG = "Twenty-one characters";

    static NewGameActivity start(String name) {
        // setup() runs create, start and resume, after which the game's row exists. countRolls
        // reads its id with getLastGameId.
        Intent intent = new Intent().putExtra("gameName", name);
        return Robolectric.buildActivity(NewGameActivity.class, intent).setup().get();
    }

    /** Taps the button of a sum the given number of times. */
    static void roll(NewGameActivity game, int sum, int times) {
        for (int i = 0; i < times; i++) {
            click(game.findViewById(BUTTONS[sum - 2]));
        }
    }

    @Test
    public void startNewGame() {
        FiveActivity home = Robolectric.setupActivity(FiveActivity.class);
        String[] names = {"", TOO_LONG, "Twenty character nam"};
        String[] refusals = {"Please enter a Game Name.", "Please keep the Game Name under 20 characters."};
        for (int i = 0; i < 3; i++) {
            // The tile is tapped again on each pass, because a refusal leaves its own dialog as
            // the latest one and not the name dialog.
            click(home.findViewById(R.id.lLayoutD1));
            AlertDialog nameDialog = dialog();
            ((EditText) nameDialog.findViewById(R.id.txtGameName)).setText(names[i]);
            press(nameDialog, AlertDialog.BUTTON_POSITIVE);
            if (i < 2) {
                assertEquals(refusals[i], message(dialog()));
                // next() removes each started intent, so null here means the refused name started
                // nothing. The read after the loop then sees only the accepted launch.
                assertNull(next(home));
            }
        }
        Intent intent = next(home);
        assertEquals("NewGameActivity", screen(intent));
        // The launched intent is started to check that the typed name reaches the game screen.
        NewGameActivity game = Robolectric.buildActivity(NewGameActivity.class, intent).setup().get();
        assertEquals(names[2], text(game, R.id.tvGameIDng));
        Cursor games = db.getAllGames();
        // Refused names add no row and the accepted one adds exactly one. Column 13 holds the name
        // and column 12 the date, whose shape the pattern checks: day and month as words, day of
        // month, year, a period, then the time with AM or PM.
        assertEquals(1, games.getCount());
        games.moveToFirst();
        assertEquals(names[2], games.getString(13));
        assertTrue(games.getString(12), games.getString(12).matches("\\w{3} \\w{3} \\d\\d, \\d{4}\\. \\d\\d:\\d\\d [AP]M"));
    }

    @Test
    public void countRolls() {
        NewGameActivity game = start("Alpha");
        int id = db.getLastGameId();
        roll(game, 7, 3);
        roll(game, 2, 1);
        assertEquals("4", text(game, R.id.tvTotalRolls));
        // Index 5 is sum 7 and index 0 is sum 2.
        assertEquals(3, db.getGameCounts(id)[5]);
        assertEquals(1, db.getGameCounts(id)[0]);

        // A long press takes one roll off, so 7 drops from 3 to 2. Sum 3 is already at zero and
        // stays at zero, and the total drops from 4 to 3.
        game.findViewById(R.id.btn7).performLongClick();
        game.findViewById(R.id.btn3).performLongClick();
        assertEquals("3", text(game, R.id.tvTotalRolls));
        assertEquals(2, db.getGameCounts(id)[5]);
        assertEquals(0, db.getGameCounts(id)[1]);

        BarChart chart = game.findViewById(R.id.barChart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        assertEquals(2f, chart.getData().getDataSets().get(0).getEntryForXIndex(5).getVal(), 0);
        // 5.5 / 11 of the width is the middle of the sixth of eleven slots, the bar for 7. The
        // chance is 2 of 3 rolls, 66.67%.
        tap(chart, chart.getWidth() * 5.5f / 11, chart.getHeight() / 2f);
        assertEquals("Chance of rolling a 7: 66.67%", toast());
        // Rolls update the game's one row and insert no new game.
        assertEquals(1, db.getGameCount());
    }

    @Test
    public void countRollsOnPieChart() {
        // Setting 1 set to "1" gives the game screen a pie chart. The bar chart is hidden, and the
        // pie is the frame's second child.
        db.updateSettingValue(1, "1");
        NewGameActivity game = start("Alpha");
        roll(game, 2, 1);
        roll(game, 7, 3);
        assertEquals(View.INVISIBLE, game.findViewById(R.id.barChart).getVisibility());
        FrameLayout frame = game.findViewById(R.id.fLayout);
        PieChart pie = (PieChart) frame.getChildAt(1);
        // the 2 takes the first quarter clockwise from three o'clock, the 7 the rest
        tap(pie, pie.getWidth() / 4f, pie.getHeight() / 2f);
        assertEquals("# of 7's: 3", toast());
    }

    @Test
    public void diceRoller() {
        NewGameActivity game = start("Alpha");
        click(game.findViewById(R.id.tvRoll));
        AlertDialog dice = dialog();
        ImageView die1 = dice.findViewById(R.id.die1Image);
        TextView total = dice.findViewById(R.id.tvTotal);
        Drawable first = die1.getDrawable();
        assertNotNull(first);
        assertNotNull(((ImageView) dice.findViewById(R.id.die2Image)).getDrawable());

        // The last child of the content holding the total is the roll control. Clicking it
        // rerolls, which sets a new die drawable.
        ViewGroup content = (ViewGroup) total.getParent();
        click(content.getChildAt(content.getChildCount() - 1));
        assertNotSame(first, die1.getDrawable());
        int sum = Integer.parseInt(total.getText().toString());
        // Two dice sum to between 2 and 12.
        assertTrue(sum >= 2 && sum <= 12);

        // The positive button records the rolled sum as one roll of the game.
        press(dice, AlertDialog.BUTTON_POSITIVE);
        assertEquals("1", text(game, R.id.tvTotalRolls));
        assertEquals(1, db.getGameCounts(db.getLastGameId())[sum - 2]);
    }

    @Test
    public void renameGame() {
        NewGameActivity game = start("Alpha");
        int id = db.getLastGameId();
        String[] names = {"", TOO_LONG, "Finals"};
        String[] refusals = {"Please enter a value for Game Name.", "Please keep the Game Name under 20 characters."};
        for (int i = 0; i < 3; i++) {
            // Each attempt opens a fresh edit dialog, filled in with the saved name. It still
            // shows "Alpha" after the refusals, which proves neither refused name was saved.
            click(game.findViewById(R.id.tvGameIDng));
            AlertDialog edit = dialog();
            EditText input = edit.findViewById(R.id.txtGameName);
            assertEquals("Alpha", input.getText().toString());
            input.setText(names[i]);
            press(edit, AlertDialog.BUTTON_POSITIVE);
            if (i < 2) {
                // The empty-name message here differs from the one shown when a new game starts.
                assertEquals(refusals[i], message(dialog()));
                assertEquals("Alpha", db.getGameName(id));
            }
        }
        assertEquals("Finals", db.getGameName(id));
        assertEquals("Finals", text(game, R.id.tvGameIDng));
        assertEquals("Game Name updated", toast());
    }

    @Test
    public void backSavesAndGoesHome() {
        NewGameActivity game = start("Alpha");
        roll(game, 9, 2);
        // Only a key-down is sent, and that alone saves, opens the home screen and finishes the
        // game. Index 7 is sum 9.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("FiveActivity", screen(next(game)));
        assertTrue(game.isFinishing());
        assertEquals(2, db.getGameCounts(db.getLastGameId())[7]);
    }
}
