/*
 * Tests for the home screen, FiveActivity. They check its six dashboard tiles as seeded, what each
 * tile starts, the drawer menu items, the all-games listing dialog and the statistic tiles. A test
 * changes a tile with db.updateGridTile(tile, setting id, colour text) before the activity is
 * built, so the activity reads the new setting. The colour passed is the seeded one, so only the
 * setting changes.
 */
package com.sylelin.zweber.rolltrackeras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;

import com.sylelin.zweber.rolltrackeras.Pages._ParentTabs.FiveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Index i in each array is tile i + 1: its container, its title, its icon and its value text.
 */
public class DashboardTest extends AppTest {
    static final int[] TILES = {R.id.lLayoutD1, R.id.lLayoutD2, R.id.lLayoutD3, R.id.lLayoutD4, R.id.lLayoutD5, R.id.lLayoutD6};
    static final int[] TITLES = {R.id.tvD1, R.id.tvD2, R.id.tvD3, R.id.tvD4, R.id.tvD5, R.id.tvD6};
    static final int[] ICONS = {R.id.ivD1, R.id.ivD2, R.id.ivD3, R.id.ivD4, R.id.ivD5, R.id.ivD6};
    static final int[] VALUES = {R.id.tvD1_2, R.id.tvD2_2, R.id.tvD3_2, R.id.tvD4_2, R.id.tvD5_2, R.id.tvD6_2};

    @Test
    public void homeShowsTiles() {
        FiveActivity home = Robolectric.setupActivity(FiveActivity.class);
        String[] titles = {"New Game", "Manage Games", "View All Games", "List All Games", "Settings", "About"};
        int[] icons = {R.drawable.ic_menu_new_game, R.drawable.ic_manage_games, R.drawable.ic_menu_view_all_games,
                R.drawable.ic_list_all_games, R.drawable.ic_menu_settings, R.drawable.ic_about};
        for (int i = 0; i < 6; i++) {
            System.out.println("Tile " + (i + 1) + ": " + text(home, TITLES[i]));
            assertEquals(titles[i], text(home, TITLES[i]));
            View tile = home.findViewById(TILES[i]);
            // The tint is the tile's colour, stored as decimal text in the grid and parsed to this
            // int.
            assertEquals(6732536, tile.getBackgroundTintList().getDefaultColor());
            // the seeded colour has no alpha bits: src_atop keeps such a tile showing
            assertEquals(PorterDuff.Mode.SRC_ATOP, tile.getBackgroundTintMode());
            ImageView icon = home.findViewById(ICONS[i]);
            assertEquals(View.VISIBLE, icon.getVisibility());
            // The shadow records which drawable resource filled the icon.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            // Action tiles hide the value text and show only the icon.
            assertEquals(View.GONE, home.findViewById(VALUES[i]).getVisibility());
        }
    }

    @Test
    public void tilesRunTheirSettings() {
        FiveActivity home = Robolectric.setupActivity(FiveActivity.class);
        // Tiles 1 and 4 open dialogs, not activities, so they are null here. The loop starts at
        // the second tile, and the first is checked on its own below.
        String[] screens = {null, "GamesActivity", "AllGamesActivity", null, "SettingsActivity", "AboutActivity"};
        for (int i = 1; i < 6; i++) {
            if (screens[i] != null) {
                click(home.findViewById(TILES[i]));
                assertEquals(screens[i], screen(next(home)));
            }
        }
        click(home.findViewById(TILES[0]));
        // With its seeded setting, the first tile asks for a game name before any game starts.
        assertEquals("Enter a Game Name.", shadowOf(dialog()).getTitle());

        // Setting 7 on the first tile makes it open a web page with ACTION_VIEW.
        db.updateGridTile(1, 7, "6732536");
        click(home.findViewById(TILES[0]));
        Intent help = next(home);
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertTrue(help.getDataString().contains("docs.google.com"));

        // Setting 8 makes a tap do nothing. No activity starts, and the latest dialog is still the
        // same object as before the tap.
        db.updateGridTile(1, 8, "6732536");
        AlertDialog before = dialog();
        click(home.findViewById(TILES[0]));
        assertNull(next(home));
        assertSame(before, dialog());
    }

    @Test
    public void drawerItemsRunAndClose() {
        FiveActivity home = Robolectric.setupActivity(FiveActivity.class);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        NavigationView nav = home.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_manage_games, R.id.nav_view_all_games, R.id.nav_settings, R.id.nav_about,
                R.id.nav_help, R.id.nav_facebook, R.id.nav_twitter, R.id.nav_other_apps, R.id.nav_new_game,
                R.id.nav_list_all_games};
        String[] opened = {"GamesActivity", "AllGamesActivity", "SettingsActivity", "AboutActivity",
                "docs.google.com", "facebook.com", "twitter.com", "play.google.com"};
        for (int i = 0; i < items.length; i++) {
            // The drawer opens without animation, so the check that it is open holds at once.
            drawer.openDrawer(GravityCompat.START, false);
            idle();
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            // The item runs as if picked from the menu, so the navigation listener handles it.
            nav.getMenu().performIdentifierAction(items[i], 0);
            // the drawer slides shut over the next frames
            for (int frame = 0; frame < 60; frame++) {
                drawer.computeScroll();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            }
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            Intent intent = next(home);
            // The first four items start app screens and the next four start ACTION_VIEW pages.
            // New Game and List All Games start nothing, because each opens a dialog instead.
            if (i < 4) {
                assertEquals(opened[i], screen(intent));
            } else if (i < 8) {
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                assertTrue(intent.getDataString().contains(opened[i]));
            } else {
                assertNull(intent);
            }
        }
        // The database is empty, so the last item, List All Games, leaves this error dialog as the
        // latest one.
        assertEquals("No games found.", message(dialog()));
    }

    @Test
    public void listAllGames() {
        FiveActivity home = Robolectric.setupActivity(FiveActivity.class);
        // The fourth tile is List All Games, and with no games it shows the error dialog.
        click(home.findViewById(TILES[3]));
        assertEquals("Error", shadowOf(dialog()).getTitle());
        assertEquals("No games found.", message(dialog()));

        // Alpha has 1 + 2 + 3 + 6 = 12 rolls and Beta has 7, so the listing ends with 19. Sums are
        // printed two to a line (2 with 3, 4 with 5 and so on), and 12 is alone.
        saveGame("Alpha", 1, 2, 0, 0, 0, 3, 0, 0, 0, 0, 6);
        saveGame("Beta", 0, 0, 0, 0, 0, 7);
        click(home.findViewById(TILES[3]));
        assertEquals("Viewing All Games", shadowOf(dialog()).getTitle());
        String list = message(dialog());
        assertTrue(list, list.startsWith("Game: Alpha\nMon Jan 05, 2026. 08:00 PM\n2's: 1     3's: 2\n"));
        assertTrue(list, list.contains("6's: 0     7's: 3\n"));
        assertTrue(list, list.contains("12's: 6\nTotal Rolls for Alpha: 12\n\nGame: Beta\n"));
        assertTrue(list, list.endsWith("Total Rolls for Beta: 7\n\nTotal Rolls for All Games: 19"));
    }

    @Test
    public void statisticTilesShowTotals() {
        // Alpha has 1 + 2 + 9 = 12 rolls, Beta 4 + 9 = 13 and Gamma none: 25 rolls over 3 games.
        saveGame("Alpha", 1, 2, 0, 0, 0, 9);
        saveGame("Beta", 0, 0, 0, 0, 0, 0, 4, 0, 0, 0, 9);
        saveGame("Gamma");
        // Hottest Number on the first tile, before any other statistic tile has loaded the totals
        int[] settings = {11, 8, 9, 10};
        for (int i = 0; i < 4; i++) {
            db.updateGridTile(i + 1, settings[i], "6732536");
        }
        // The controller is kept so the test can pause and resume the same activity later.
        ActivityController<FiveActivity> controller = Robolectric.buildActivity(FiveActivity.class).setup();
        FiveActivity home = controller.get();
        assertEquals("Hottest Number", text(home, R.id.tvD1));
        // A statistic tile swaps its icon for its value text.
        assertEquals(View.GONE, home.findViewById(R.id.ivD1).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvD1_2).getVisibility());
        // 7 and 12 both came up 9 times: the lower sum wins
        assertEquals("7 (9 times)", text(home, R.id.tvD1_2));
        assertEquals("3", text(home, R.id.tvD2_2));
        assertEquals("25", text(home, R.id.tvD3_2));
        // 25 rolls over 3 games
        assertEquals("8.33", text(home, R.id.tvD4_2));

        // back from a game: the tiles show the new totals, Hottest Number first
        saveGame("Delta", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1);
        // Pause then resume stands in for returning from another screen, and the tiles re-read the
        // totals. Delta's one 12 makes 12 come up 10 times, ahead of 7 at 9. The total becomes 26
        // rolls over 4 games, and 26 / 4 gives "6.50".
        controller.pause().resume();
        assertEquals("12 (10 times)", text(home, R.id.tvD1_2));
        assertEquals("26", text(home, R.id.tvD3_2));
        assertEquals("6.50", text(home, R.id.tvD4_2));
    }

    @Test
    public void statisticsWithNoGames() {
        FiveActivity home = Robolectric.setupActivity(FiveActivity.class);
        // With no games, each statistic still shows a number. The average shows ".00", with no
        // leading zero, and no division error is thrown.
        assertEquals("0", home.gamesCountText());
        assertEquals("0", home.totalRollsText());
        assertEquals(".00", home.averageRollsText());
        assertEquals("0 (0 times)", home.mostFrequentText());
    }
}
