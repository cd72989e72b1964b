/*
 * Shared base for the Robolectric tests, which act as a user and check what the app shows. Before
 * each test it opens a RollTrackerDatabase on the test application, and it closes it after. The
 * helpers that tap, click or press a dialog button then drain the main looper, so work the app
 * posts runs before any assertion. The rest read back text, the latest dialog or toast, and the
 * next activity the app started.
 */
package com.sylelin.zweber.rolltrackeras;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sylelin.zweber.rolltrackeras.a.Game;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** What the tests share: a user's taps, and what the app shows back. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected RollTrackerDatabase db;

    @Before
    public void openDatabase() {
        db = new RollTrackerDatabase(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    /** Saves a game with the given counts of the sums 2, 3, ... and returns its id. */
    protected int saveGame(String name, int... counts) {
        // Sums with no count given stay zero. For example, saveGame("Beta", 0, 0, 0, 0, 0, 7) sets
        // only count7 to 7. More than eleven counts make arraycopy throw.
        int[] c = new int[11];
        System.arraycopy(counts, 0, c, 0, counts.length);
        Game g = new Game();
        g.count2 = c[0]; g.count3 = c[1]; g.count4 = c[2]; g.count5 = c[3]; g.count6 = c[4]; g.count7 = c[5];
        g.count8 = c[6]; g.count9 = c[7]; g.count10 = c[8]; g.count11 = c[9]; g.count12 = c[10];
        // A fixed date string lets listing tests match the game text exactly.
        g.gameDate = "Mon Jan 05, 2026. 08:00 PM";
        g.gameName = name;
        db.insertGame(g);
        // The id is read back as the last game id, which is the row just inserted.
        return db.getLastGameId();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The looper is idled after the click, so dialogs and intents the listener posts exist when
     * the test checks.
     */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * A down and an up at the same point, 10 ms apart, so a view that reads raw touches sees a
     * short tap and not a drag or a long press.
     */
    protected static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    protected static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    protected static void press(AlertDialog dialog, int button) {
        click(dialog.getButton(button));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Robolectric removes the intent from its queue when read, so a second call returns the next
     * one, or null when nothing more was started.
     */
    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The greedy match strips everything up to the last dot: ".Pages._ParentTabs.GamesActivity"
     * becomes "GamesActivity".
     */
    protected static String screen(Intent intent) {
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }
}
