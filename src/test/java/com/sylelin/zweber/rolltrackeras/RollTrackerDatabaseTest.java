/*
 * Checks RollTrackerDatabase against a seeded start and against states built by hand: roll counts
 * per game and in total, the newest game id, count-only updates, which dashboard settings the
 * tiles use, and upgrades to schema version 5. Each test works on the db field inherited from
 * AppTest. The upgrade test replaces that field in every round: it closes it, deletes the file,
 * writes an older schema directly with SQLiteDatabase, then reopens through the helper.
 */
package com.sylelin.zweber.rolltrackeras;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sylelin.zweber.rolltrackeras.a.Game;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RollTrackerDatabaseTest extends AppTest {

    @Test
    public void countsBySum() {
        // Count arrays have 11 slots, one per sum from 2 to 12, so sum s is at index s - 2.
        assertArrayEquals(new int[11], db.getTotalCounts());
        // The trailing numbers are counts for sums 2, 3, 4 and so on, so Beta sets only sums 2 and
        // 7.
        int alpha = saveGame("Alpha", 1, 0, 0, 0, 0, 3, 0, 0, 0, 0, 5);
        saveGame("Beta", 2, 0, 0, 0, 0, 4);
        assertArrayEquals(new int[]{1, 0, 0, 0, 0, 3, 0, 0, 0, 0, 5}, db.getGameCounts(alpha));
        // Totals add per sum: at sum 2, 1 + 2 = 3; at sum 7, 3 + 4 = 7; sum 12 has only Alpha's 5.
        assertArrayEquals(new int[]{3, 0, 0, 0, 0, 7, 0, 0, 0, 0, 5}, db.getTotalCounts());
        // An id with no game gives an all-zero array rather than failing.
        assertArrayEquals(new int[11], db.getGameCounts(alpha + 5));
    }

    @Test
    public void lastGameIdIsTheNewest() {
        // With no games saved the last id is 0.
        assertEquals(0, db.getLastGameId());
        int alpha = saveGame("Alpha");
        int beta = saveGame("Beta");
        assertTrue(beta > alpha);
        assertEquals(beta, db.getLastGameId());
        assertEquals(2, db.getGameCount());
    }

    @Test
    public void updateGameChangesOnlyTheCounts() {
        int id = saveGame("Alpha", 1);
        Game g = new Game();
        g.gameId = id;
        g.count2 = 4;
        g.count12 = 2;
        g.gameName = "Other";
        g.gameDate = "Tue";
        // The Game carries a new name and date as well as the counts, but only Count2 and Count12
        // are expected to change.
        db.updateGame(g);
        assertArrayEquals(new int[]{4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2}, db.getGameCounts(id));
        assertEquals("Alpha", db.getGameName(id));
        Cursor games = db.getAllGames();
        games.moveToFirst();
        // Column 12 follows GameID and the eleven count columns, so it holds GameDate; it keeps
        // the text saveGame stored, not "Tue".
        assertEquals("Mon Jan 05, 2026. 08:00 PM", games.getString(12));
    }

    @Test
    public void settingUseOnTiles() {
        // seeded: tile n holds setting n, settings 7 to 11 are on no tile
        assertFalse(db.isSettingUsed(1));
        assertTrue(db.isSettingUsed(7));
        assertTrue(db.isSettingUsedByOtherTile(1, 1));
        assertTrue(db.isSettingUsedByOtherTile(1, 7));
        assertFalse(db.isSettingUsedByOtherTile(2, 1));

        // Puts setting 1 on tile 2 as well, with colour text "0", so tiles 1 and 2 now share it.
        db.updateGridTile(2, 1, "0");
        assertTrue(db.isSettingUsed(1));
        assertFalse(db.isSettingUsedByOtherTile(1, 1));

        assertEquals(9, db.getDashboardSettingIdByName("Total Rolls"));
        // A name that is not stored gives 0 rather than an error.
        assertEquals(0, db.getDashboardSettingIdByName("Nothing"));
        assertEquals("Hottest Number", db.getDashboardSettingName(11));
    }

    @Test
    public void upgradeFromEachEarlierVersion() {
        Context context = RuntimeEnvironment.getApplication();
        StringBuilder counts = new StringBuilder();
        // Builds ", Count2 INTEGER" through ", Count12 INTEGER" for the eleven count columns.
        for (int sum = 2; sum <= 12; sum++) {
            counts.append(", Count").append(sum).append(" INTEGER");
        }
        // Round N writes schema version N: 1 has Games without GameName; 2 adds GameName and
        // Settings, with the setting named "Chart Type"; 3 renames that setting and adds an empty
        // DashboardSettings; 4 adds DashboardGrid with tile 1 on setting 9.
        for (int version = 1; version <= 4; version++) {
            db.close();
            context.deleteDatabase("RollTrackerAS.db");
            SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("RollTrackerAS.db"), null);
            old.execSQL("CREATE TABLE Games (GameID INTEGER PRIMARY KEY AUTOINCREMENT" + counts + ", GameDate TEXT"
                    + (version > 1 ? ", GameName TEXT DEFAULT 'Game Name')" : ")"));
            // One game with three rolls of seven, checked after the upgrade at index 5.
            old.execSQL("INSERT INTO Games (Count7, GameDate) VALUES (3, 'Mon')");
            if (version > 1) {
                old.execSQL("CREATE TABLE Settings(SettingID INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "SettingName TEXT, SettingValue TEXT, SettingDescription TEXT)");
                old.execSQL("INSERT INTO Settings VALUES (1, ?, '1', 'Old.')",
                        new Object[]{version == 2 ? "Chart Type" : "New Game Chart Type"});
            }
            if (version > 2) {
                old.execSQL("CREATE TABLE DashboardSettings (ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Description TEXT)");
            }
            if (version > 3) {
                old.execSQL("CREATE TABLE DashboardGrid (ID INTEGER PRIMARY KEY AUTOINCREMENT, Position TEXT, svg TEXT, "
                        + "DSID INTEGER REFERENCES DashboardSettings(ID), TileColor TEXT)");
                old.execSQL("INSERT INTO DashboardGrid VALUES (1, 'Upper Left Tile', 'ic_dash_1.xml', 9, '-65536')");
            }
            // The stored version is what the helper compares with 5 to choose its upgrade steps.
            old.setVersion(version);
            old.close();

            db = new RollTrackerDatabase(context);
            assertEquals(5, db.getReadableDatabase().getVersion());
            assertEquals(1, db.getGameCount());
            assertEquals(3, db.getGameCounts(1)[5]);
            // Version 1 has no GameName column, so the upgrade must supply the same "Game Name"
            // that later versions get from the column default.
            assertEquals("Game Name", db.getGameName(1));
            assertEquals(4, db.getAllSettings().getCount());
            Cursor setting = db.getSettingById(1);
            setting.moveToFirst();
            assertEquals("New Game Chart Type", setting.getString(1));
            // Version 1 has no Settings table, so setting 1 is expected as "0". From version 2 on,
            // the stored "1" is kept.
            assertEquals(version > 1 ? "1" : "0", setting.getString(2));
            assertEquals(11, db.getAllDashboardSettings().getCount());
            assertEquals(6, db.getAllGridTiles().getCount());
            // Only version 4 stored a tile, so only there does tile 1 keep setting 9; otherwise it
            // is expected on setting 1.
            assertEquals(version > 3 ? 9 : 1, db.getGridTile(1).settingId);
        }
    }
}
