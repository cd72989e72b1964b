package com.sylelin.zweber.rolltrackeras;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sylelin.zweber.rolltrackeras.a.DashboardItem;
import com.sylelin.zweber.rolltrackeras.a.DashboardSlot;
import com.sylelin.zweber.rolltrackeras.a.Game;

// This class is for interfacing the application with
// the database. All SQL statements are written here
// including select, insert and update.
public class RollTrackerDatabase extends SQLiteOpenHelper {
    private int lastGameId;
    /**
     * Field initializers run after the super constructor, so the helper is configured before this
     * opens the database. Constructing the class therefore already triggers onCreate or onUpgrade
     * when needed.
     */
    SQLiteDatabase database = getWritableDatabase();
    private static final String DATABASE_NAME = "RollTrackerAS.db";
    /**
     * Raising this number makes existing installs run onUpgrade with their stored version as
     * oldVersion. A fresh install runs only onCreate.
     */
    private static final int DATABASE_VERSION = 5;

    public RollTrackerDatabase(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Returns the dashboard setting id, passing in the name
     * @param dsName String dsName
     * @return Integer dsID
     */
    public int getDashboardSettingIdByName(String dsName){
       // Stays 0 when no row has the name, since the seeded IDs start at 1. If several rows share
       // a name, the last one read wins.
       int dsID = 0;
       String query = "SELECT ID FROM DashboardSettings WHERE Name = ?";
       // The name is bound as a parameter, so quotes in it need no escaping. A null name becomes
       // the text "null" through String.valueOf.
       Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(dsName)});
       while(cursor.moveToNext()){
           dsID = cursor.getInt(0);
       }
       cursor.close();
       return dsID;
    }

    /**
     * Gets all records in the settings table
     * @return Cursor
     */
    public Cursor getAllSettings(){
        // The caller receives the open cursor and is responsible for closing it.
        String query = "SELECT * FROM Settings";
        return database.rawQuery(query,null);
    }

    /**
     * Gets the setting by the ID passed in
     * @param ID Integer ID
     * @return Cursor
     */
    public Cursor getSettingById(int ID){
        String query = "SELECT * FROM Settings WHERE SettingID = " + ID;
        return database.rawQuery(query,null);
    }

    /**
     * Updates a tile in the dashboard by passing in
     * the position's ID, grid ID, and color value
     * @param ID Integer Position ID
     * @param gridID Integer Grid Settings ID
     * @param tileColor String Hex Value
     */
    public void updateGridTile(int ID, int gridID, String tileColor){
        ContentValues cv = new ContentValues();
        cv.put("ID",ID);
        cv.put("DSID",gridID);
        cv.put("TileColor",tileColor);
        // The ContentValues also writes ID, but it writes the same value the WHERE clause matches,
        // so the row keeps its key.
        String where = "ID=" + ID;
        database.update("DashboardGrid",cv,where,null);
    }

    /**
     * Updates an individual setting value by passing in
     * the setting ID and Setting Value
     * @param ID Integer SettingID
     * @param settingValue String SettingValue
     */
    public void updateSettingValue(int ID, String settingValue){
        ContentValues cv = new ContentValues();
        cv.put("SettingID",ID);
        cv.put("SettingValue",settingValue);
        database.update("Settings",cv,"SettingID=" + ID,null);
    }

    /**
     * Method for checking whether or not a dashboard setting
     * is being used by other grid settings. If it is being used
     * return false so we'll grey out that item, otherwise return true
     * and allow the settings to be usable
     * @param position Integer position of DB Tile
     * @param settingID Integer selected setting ID
     * @return Boolean
     */
    public boolean isSettingUsedByOtherTile(int position, int settingID){
        // IS NOT leaves out the tile at the given position, so only other tiles holding the
        // setting are counted.
        String query = "SELECT * FROM DashboardGrid WHERE DSID = " + settingID + " AND ID IS NOT " + position;
        Cursor cursor = database.rawQuery(query,null);
        int count = cursor.getCount();
        cursor.close();
        return count != 1;
    }

    /**
     * Inserts a new game into the database.
     * @param g Game object
     * @return true if the insert succeeded
     */
    public boolean insertGame(Game g) {
        ContentValues cv = new ContentValues();
        cv.put("Count2", g.count2);
        cv.put("Count3", g.count3);
        cv.put("Count4",g.count4);
        cv.put("Count5", g.count5);
        cv.put("Count6",g.count6);
        cv.put("Count7", g.count7);
        cv.put("Count8", g.count8);
        cv.put("Count9", g.count9);
        cv.put("Count10", g.count10);
        cv.put("Count11", g.count11);
        cv.put("Count12", g.count12);
        cv.put("GameDate", g.gameDate);
        cv.put("GameName", g.gameName);
        // SQLiteDatabase.insert returns -1 on failure and the new row ID otherwise. A null
        // gameName is stored as NULL, because the column default only applies when the column is
        // left out.
        return database.insert("Games",null,cv) != -1;
    }

    /**
     * Returns all games from the database
     * @return Cursor
     */
    public Cursor getAllGames() {
        String query = "SELECT * FROM Games";
        return database.rawQuery(query,null);
    }

    /**
     * Returns a setting value by passing in the setting ID
     * @param ID Integer settingID
     * @return Cursor with the SettingValue column
     */
    public Cursor getSettingValue(int ID) {
        String query = "SELECT SettingValue FROM Settings WHERE SettingID = " + ID;
        return database.rawQuery(query,null);
    }

    /**
     * Updates a game with the proper game name
     * @param ID Integer Game ID
     * @param name String Game Name
     */
    public void updateGameName(int ID, String name) {
        // Only the name is bound. String.valueOf turns a null name into the text "null" rather
        // than SQL NULL.
        String query = "UPDATE Games SET GameName = ? WHERE GameID = " + ID;
        database.execSQL(query, new Object[]{String.valueOf(name)});
    }

    /**
     * Updates an existing game in the database
     * with the new values
     * @param g Game object
     */
    public void updateGame(Game g) {
        // Only the eleven counts change, and GameDate and GameName keep their stored values. A
        // gameId with no row updates nothing and reports nothing.
        String query = "UPDATE Games SET Count2 = " + g.count2 +
                ", Count3 = " + g.count3 + ", Count4 = " + g.count4 +
                ", Count5 = " + g.count5 + ", Count6 = " + g.count6 +
                ", Count7 = " + g.count7 + ", Count8 = " + g.count8 +
                ", Count9 = " + g.count9 + ", Count10 = " + g.count10 +
                ", Count11 = " + g.count11 + ", Count12 = " + g.count12 +
        " WHERE GameID = " + g.gameId;
        database.execSQL(query);
    }

    /**
     * Selects total count of all numbers rolled
     * from the "Games" Table as an array store in
     * the "totalCounts" array
     */
    public int[] getTotalCounts() {
        // Index is the roll total minus 2, so index 0 holds all 2s, index 5 all 7s and index 10
        // all 12s.
        int[] totalCounts = new int[11];
        String query = "SELECT SUM(Count2) AS '2s', SUM(Count3) AS '3s', SUM(Count4) AS '4s'," +
                " SUM(Count5) AS '5s', SUM(Count6) AS '6s', SUM(Count7) AS '7s', SUM(Count8) AS '8s'," +
                " SUM(Count9) AS '9s', SUM(Count10) AS '10s', SUM(Count11) AS '11s', SUM(Count12) AS '12s' " +
                "FROM Games";
        // An aggregate without GROUP BY always returns exactly one row, even with no games, so the
        // loop body runs once. With no games every SUM is NULL.
        Cursor cursor = database.rawQuery(query,null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
                totalCounts[0] = cursor.getInt(0);
                totalCounts[1] = cursor.getInt(1);
                totalCounts[2] = cursor.getInt(2);
                totalCounts[3] = cursor.getInt(3);
                totalCounts[4] = cursor.getInt(4);
                totalCounts[5] = cursor.getInt(5);
                totalCounts[6] = cursor.getInt(6);
                totalCounts[7] = cursor.getInt(7);
                totalCounts[8] = cursor.getInt(8);
                totalCounts[9] = cursor.getInt(9);
                totalCounts[10] = cursor.getInt(10);
            cursor.moveToNext();
        }
        cursor.close();
        return totalCounts;
    }

    /**
     * Returns counts for a specific game chart
     * @param gameID Integer gameID
     * @return Int array of counts
     */
    public int[] getGameCounts(int gameID){
        // Same layout as getTotalCounts: index = roll total minus 2. GameID is the primary key, so
        // at most one row matches. For an unknown ID all entries stay 0.
        int[] gameCounts = new int[11];
        String query = "SELECT Count2, Count3, Count4, Count5, Count6, Count7," +
                " Count8, Count9, Count10, Count11, Count12 FROM Games " +
                "WHERE GameID = " + gameID;
        Cursor cursor = database.rawQuery(query,null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            gameCounts[0] = cursor.getInt(0);
            gameCounts[1] = cursor.getInt(1);
            gameCounts[2] = cursor.getInt(2);
            gameCounts[3] = cursor.getInt(3);
            gameCounts[4] = cursor.getInt(4);
            gameCounts[5] = cursor.getInt(5);
            gameCounts[6] = cursor.getInt(6);
            gameCounts[7] = cursor.getInt(7);
            gameCounts[8] = cursor.getInt(8);
            gameCounts[9] = cursor.getInt(9);
            gameCounts[10] = cursor.getInt(10);
            cursor.moveToNext();
        }
        cursor.close();
        return gameCounts;
    }

    /**
     * Returns game count
     * @return Integer gameCount
     */
    public int getGameCount() {
        String query = "SELECT GameID FROM Games";
        Cursor cursor = database.rawQuery(query,null);
       // Every Games row is counted, since each has a GameID.
       int count = cursor.getCount();
       cursor.close();
       return count;
    }

    /**
     * Returns game name by game ID
     * @param ID Integer gameID
     * @return String gameName
     */
    public String getGameName(int ID) {
        // Returned unchanged when no game has this ID.
        String gameName = "";
        String query = "SELECT GameName FROM Games WHERE GameID = " + ID;
        Cursor cursor = database.rawQuery(query,null);
        while(cursor.moveToNext()){
            gameName = cursor.getString(0);
        }
        cursor.close();
        return gameName;
    }

    /**
     * Returns the last inserted game ID to know which chart
     * we're going to edit
     * @return Integer gameID of last inserted game
     */
    public int getLastGameId() {
        // AUTOINCREMENT keeps GameIDs increasing and never reuses them, so the highest ID belongs
        // to the most recently inserted game.
        String query = "SELECT GameID FROM Games ORDER BY GameID DESC LIMIT 1";
        Cursor cursor = database.rawQuery(query,null);
        // lastGameId is a field, not a local. With no games it keeps the value from the previous
        // call, or 0 on the first call.
        while(cursor.moveToNext()){
            lastGameId = cursor.getInt(0);
        }
        cursor.close();
        return lastGameId;
    }

    /**
     * Gets the dashboard tile by position id
     * @param position Integer position
     * @return DashboardItem
     */
    public DashboardItem getGridTile(int position) {
        DashboardItem item = new DashboardItem();
        // ID is the tile position, and onCreate seeds positions 1 to 6. An unknown position
        // returns an item with its fields unset.
        String query = "SELECT * FROM DashboardGrid WHERE ID = " + position;
        Cursor cursor = database.rawQuery(query,null);
        while(cursor.moveToNext()){
            // Reads by column index, so this follows the CREATE TABLE order ID, Position, svg,
            // DSID, TileColor. Adding or reordering columns shifts these. TileColor is declared
            // TEXT, so the seeded integer colors come back as text.
            item.id = cursor.getInt(0);
            item.name = cursor.getString(1);
            item.svg = cursor.getString(2);
            item.settingId = cursor.getInt(3);
            item.tileColor = cursor.getString(4);
        }
        cursor.close();
        return item;
    }

    /**
     * Returns all Dashboard Tiles
     * @return Cursor
     */
    public Cursor getAllGridTiles() {
        String query = "SELECT * FROM DashboardGrid";
        return database.rawQuery(query,null);
    }

    /**
     * Returns the setting that is tied to the Grid Tile
     * @param ID Integer gridSettingID
     * @return DashboardSlot
     */
    public DashboardSlot getDashboardSetting(int ID){
        DashboardSlot slot = new DashboardSlot();
        // SELECT * columns arrive in declared order ID, Name, Description, and the reads below go
        // by that index.
        String query = "SELECT * FROM DashboardSettings WHERE ID = " + ID;
        Cursor cursor = database.rawQuery(query,null);
        while(cursor.moveToNext()){
            slot.id = cursor.getInt(0);
            slot.label = cursor.getString(1);
            slot.description = cursor.getString(2);
        }
        cursor.close();
        return slot;
    }

    /**
     * Return all dashboard settings
     * @return Cursor
     */
    public Cursor getAllDashboardSettings(){
        String query = "SELECT * FROM DashboardSettings";
        return database.rawQuery(query,null);
    }

    /**
     * Gets the Tile color by the tile ID
     * @param ID Integer Tile ID
     * @return String Tile Color
     */
    public String getTileColor(int ID){
        // Returned when no tile has this ID.
        String tileColor = "";
        String query = "SELECT TileColor FROM DashboardGrid WHERE ID = " + ID;
        Cursor cursor = database.rawQuery(query,null);
        while(cursor.moveToNext()){
            tileColor = cursor.getString(0);
        }
        cursor.close();
        return tileColor;
    }

    /**
     * Selects the setting id and checks to see
     * if it's being used by any other setting
     * @param ID Integer setting ID
     * @return Boolean true if setting *is not* being used,
     * otherwise return false
     */
    public boolean isSettingUsed(int ID) {
        String query = "SELECT * FROM DashboardGrid WHERE DSID = " + ID;
        Cursor cursor = database.rawQuery(query,null);
        int count = cursor.getCount();
        cursor.close();
        return count != 1;
    }

    /**
     * Gets a dash setting name by the setting ID passed in
     * @param ID DsID
     * @return String Dash Setting Name
     */
    public String getDashboardSettingName(int ID) {
        // Returned when no setting has this ID.
        String name = "";
        String query = "SELECT Name FROM DashboardSettings WHERE ID = " + ID;
        Cursor cursor = database.rawQuery(query,null);
        while(cursor.moveToNext()){
            name = cursor.getString(0);
        }
        cursor.close();
        return name;
    }

    /**
     * Runs on a fresh install and again at the end of every onUpgrade, so each statement has to
     * succeed against an existing schema that already holds data.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // One count column per dice total from 2 to 12. IF NOT EXISTS lets the upgrade path call
        // this without failing on the existing table.
        String gameTable = "CREATE TABLE IF NOT EXISTS Games " +
                "(GameID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "Count2 INTEGER, Count3 INTEGER, Count4 INTEGER, " +
                "Count5 INTEGER, Count6 INTEGER, Count7 INTEGER, " +
                "Count8 INTEGER, Count9 INTEGER, Count10 INTEGER, " +
                "Count11 INTEGER, Count12 INTEGER, " +
                "GameDate TEXT, GameName TEXT DEFAULT 'Game Name')";
        db.execSQL(gameTable);

        // SETTINGS TABLE
        String settingsTable = "CREATE TABLE IF NOT EXISTS Settings(" +
                "SettingID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "SettingName TEXT, " +
                "SettingValue TEXT, " +
                "SettingDescription TEXT)";
        db.execSQL(settingsTable);
        // Fixed IDs with INSERT OR IGNORE make the seeding repeatable. A second run neither
        // duplicates rows nor overwrites a SettingValue the user changed.
        String ins1 = "INSERT OR IGNORE INTO Settings" +
                "(SettingID, SettingName, SettingValue, SettingDescription) " +
                 "VALUES(1, 'New Game Chart Type', '0', " +
                "'Sets the chart type for creating a new game.')";
        db.execSQL(ins1);
        String ins2 = "INSERT OR IGNORE INTO Settings" +
                "(SettingID, SettingName, SettingValue, SettingDescription) " +
                "VALUES(2, 'Edit Game Chart Type', '0', " +
                "'Sets the chart type for editing an existing game.')";
        db.execSQL(ins2);
        String ins3 = "INSERT OR IGNORE INTO Settings" +
                "(SettingID, SettingName, SettingValue, SettingDescription) " +
                "VALUES(3, 'View Single Game Chart Type', '0', " +
                "'Sets the chart type for viewing a single game.')";
        db.execSQL(ins3);
        String ins4 = "INSERT OR IGNORE INTO Settings" +
                "(SettingID, SettingName, SettingValue, SettingDescription) " +
                "VALUES(4, 'View All Games Chart Type', '0', " +
                "'Sets the chart type for viewing all games.')";
        db.execSQL(ins4);

        /**
         * Create Dashboard setting table
         * and populate with values
         */
        String dashboardSettings = "CREATE TABLE IF NOT EXISTS DashboardSettings (ID INTEGER " +
                "PRIMARY KEY AUTOINCREMENT, Name TEXT, Description TEXT)";
        db.execSQL(dashboardSettings);

        // IDs 1 to 11 are referenced by DashboardGrid.DSID, and getDashboardSettingIdByName looks
        // rows up by Name. Changing an ID breaks tile lookups, and renaming a row hides it from
        // the old name.
        String dsIns1 = "INSERT OR IGNORE INTO DashboardSettings(ID, Name, Description) " +
                "VALUES(1, 'New Game', 'Allows you to create a new Game.')";
        db.execSQL(dsIns1);
        String dsIns2 = "INSERT OR IGNORE INTO DashboardSettings(ID, Name, Description) " +
                "VALUES(2, 'Manage Games', 'Allows you to view and edit Games.')";
        db.execSQL(dsIns2);
        String dsIns3 = "INSERT OR IGNORE INTO DashboardSettings(ID, Name, Description) " +
                "VALUES(3, 'View All Games', 'Displays a bar/pie chart of all dice rolls.')";
        db.execSQL(dsIns3);
        String dsIns4 = "INSERT OR IGNORE INTO DashboardSettings(ID, Name, Description) " +
                "VALUES(4, 'List All Games', 'Displays all Games in list form.')";
        db.execSQL(dsIns4);
        String dsIns5 = "INSERT OR IGNORE INTO DashboardSettings(ID, Name, Description) " +
                "VALUES(5, 'Settings', 'Settings Screen.')";
        db.execSQL(dsIns5);
        String dsIns6 = "INSERT OR IGNORE INTO DashboardSettings(ID, Name, Description) " +
                "VALUES(6, 'About', 'About Page.')";
        db.execSQL(dsIns6);
        String dsIns7 = "INSERT OR IGNORE INTO DashboardSettings(ID, Name, Description) " +
                "VALUES(7, 'Help', 'Help Page.')";
        db.execSQL(dsIns7);
        String dsIns8 = "INSERT OR IGNORE INTO DashboardSettings(ID, Name, Description) " +
                "VALUES(8, 'Games Played', 'Calculated Total.')";
        db.execSQL(dsIns8);
        String dsIns9 = "INSERT OR IGNORE INTO DashboardSettings(ID, Name, Description) " +
                "VALUES(9, 'Total Rolls', 'Calculated total rolls.')";
        db.execSQL(dsIns9);
        String dsIns10 = "INSERT OR IGNORE INTO DashboardSettings(ID, Name, Description) " +
                "VALUES(10, 'Rolls Per Game', 'Average rolls per game.')";
        db.execSQL(dsIns10);
        String dsIns11 = "INSERT OR IGNORE INTO DashboardSettings(ID, Name, Description) " +
                "VALUES(11, 'Hottest Number', 'Number that occurs the most in all games.')";
        db.execSQL(dsIns11);


        // DASHBOARD GRID TABLE
        String dashboardGrid = "CREATE TABLE IF NOT EXISTS DashboardGrid (ID INTEGER " +
                "PRIMARY KEY AUTOINCREMENT, Position TEXT, svg TEXT, " +
                "DSID INTEGER REFERENCES DashboardSettings(ID), TileColor TEXT)";
        db.execSQL(dashboardGrid);
        // Each seeded tile starts with its own setting, tile 1 to setting 1 through tile 6 to
        // setting 6, so no two tiles share one.
        String dsGridIns1 = "INSERT OR IGNORE INTO DashboardGrid(ID, Position, svg, DSID, TileColor) " +
                "VALUES (1, 'Upper Left Tile', 'ic_dash_1.xml', 1, 6732536)";
        db.execSQL(dsGridIns1);
        String dsGridIns2 = "INSERT OR IGNORE INTO DashboardGrid(ID, Position, svg, DSID, TileColor) " +
                "VALUES (2, 'Upper Right Tile', 'ic_dash_2.xml', 2, 6732536)";
        db.execSQL(dsGridIns2);
        String dsGridIns3 = "INSERT OR IGNORE INTO DashboardGrid(ID, Position, svg, DSID, TileColor) " +
                "VALUES (3, 'Middle Left Tile', 'ic_dash_3.xml', 3, 6732536)";
        db.execSQL(dsGridIns3);
        String dsGridIns4 = "INSERT OR IGNORE INTO DashboardGrid(ID, Position, svg, DSID, TileColor) " +
                "VALUES (4, 'Middle Right Tile', 'ic_dash_4.xml', 4, 6732536)";
        db.execSQL(dsGridIns4);
        String dsGridIns5 = "INSERT OR IGNORE INTO DashboardGrid(ID, Position, svg, DSID, TileColor) " +
                "VALUES (5, 'Lower Left Tile', 'ic_dash_5.xml', 5, 6732536)";
        db.execSQL(dsGridIns5);
        String dsGridIns6 = "INSERT OR IGNORE INTO DashboardGrid(ID, Position, svg, DSID, TileColor) " +
                "VALUES (6, 'Lower Right Tile', 'ic_dash_6.xml', 6, 6732536)";
        db.execSQL(dsGridIns6);
    }

    /**
     * For example, a version 1 database runs only the first branch, and DashboardSettings and
     * DashboardGrid then come from onCreate. A version 4 database matches no branch and only runs
     * onCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        /**
         * Only the first matching branch below runs; onCreate afterwards
         * creates any missing tables and default rows
         */
        if (oldVersion < 2) {
            // SQLite fills the new column in existing rows with its default.
            String upgradeTable1 = "ALTER TABLE Games ADD COLUMN GameName TEXT DEFAULT 'Game Name'";
            db.execSQL(upgradeTable1);
            String updateTable1 = "UPDATE Games SET GameName = 'Game Name' WHERE GameName = ''";
            db.execSQL(updateTable1);
        }

        else if (oldVersion < 3){
            // These renames have to happen here because onCreate's INSERT OR IGNORE leaves
            // existing Settings rows, and their names, untouched.
            String updateTable2 = "UPDATE Settings SET SettingName = 'New Game Chart Type' " +
                    "WHERE SettingID = 1";
            db.execSQL(updateTable2);
            String updateTable3 = "UPDATE Settings SET SettingName = 'Edit Game Chart Type' " +
                    "WHERE SettingID = 2";
            db.execSQL(updateTable3);
            String updateTable4 = "UPDATE Settings SET SettingName = 'View Single Game Chart Type' " +
                    "WHERE SettingID = 3";
            db.execSQL(updateTable4);
            String updateTable5 = "UPDATE Settings SET SettingName = 'View All Games Chart Type' " +
                    "WHERE SettingID = 4";
            db.execSQL(updateTable5);

            /**
             * Dashboard Settings Table
             */
            String dashboardSettings = "CREATE TABLE IF NOT EXISTS DashboardSettings (ID INTEGER " +
                    "PRIMARY KEY AUTOINCREMENT, Name TEXT, Description TEXT)";
            db.execSQL(dashboardSettings);

            // Same fixed IDs as in onCreate. INSERT OR IGNORE keeps rows that already exist, so
            // the later onCreate call adds nothing twice.
            String dsIns1 = "INSERT OR IGNORE INTO DashboardSettings(ID, Name, Description) " +
                    "VALUES(1, 'New Game', 'Allows you to create a new Game.')";
            db.execSQL(dsIns1);
            String dsIns2 = "INSERT OR IGNORE INTO DashboardSettings(ID, Name, Description) " +
                    "VALUES(2, 'Manage Games', 'Allows you to view and edit Games.')";
            db.execSQL(dsIns2);
            String dsIns3 = "INSERT OR IGNORE INTO DashboardSettings(ID, Name, Description) " +
                    "VALUES(3, 'View All Games', 'Displays a bar/pie chart of all dice rolls.')";
            db.execSQL(dsIns3);
            String dsIns4 = "INSERT OR IGNORE INTO DashboardSettings(ID, Name, Description) " +
                    "VALUES(4, 'List All Games', 'Displays all Games in list form.')";
            db.execSQL(dsIns4);
            String dsIns5 = "INSERT OR IGNORE INTO DashboardSettings(ID, Name, Description) " +
                    "VALUES(5, 'Settings', 'Settings Screen.')";
            db.execSQL(dsIns5);
            String dsIns6 = "INSERT OR IGNORE INTO DashboardSettings(ID, Name, Description) " +
                    "VALUES(6, 'About', 'About Page.')";
            db.execSQL(dsIns6);
            String dsIns7 = "INSERT OR IGNORE INTO DashboardSettings(ID, Name, Description) " +
                    "VALUES(7, 'Help', 'Help Page.')";
            db.execSQL(dsIns7);
            String dsIns8 = "INSERT OR IGNORE INTO DashboardSettings(ID, Name, Description) " +
                    "VALUES(8, 'Games Played', 'Calculated Total.')";
            db.execSQL(dsIns8);
            String dsIns9 = "INSERT OR IGNORE INTO DashboardSettings(ID, Name, Description) " +
                    "VALUES(9, 'Total Rolls', 'Calculated total rolls.')";
            db.execSQL(dsIns9);
            String dsIns10 = "INSERT OR IGNORE INTO DashboardSettings(ID, Name, Description) " +
                    "VALUES(10, 'Rolls Per Game', 'Average rolls per game.')";
            db.execSQL(dsIns10);
            String dsIns11 = "INSERT OR IGNORE INTO DashboardSettings(ID, Name, Description) " +
                    "VALUES(11, 'Hottest Number', 'Number that occurs the most in all games.')";
            db.execSQL(dsIns11);
            
        }
        else if (oldVersion < 4) {
            // Create dashboard grid table
            String dashboardGrid = "CREATE TABLE IF NOT EXISTS DashboardGrid (ID INTEGER " +
                    "PRIMARY KEY AUTOINCREMENT, Position TEXT, svg TEXT, " +
                    "DSID INTEGER REFERENCES DashboardSettings(ID), TileColor TEXT)";
            db.execSQL(dashboardGrid);
            String dsGridIns1 = "INSERT OR IGNORE INTO DashboardGrid(ID, Position, svg, DSID, TileColor) " +
                    "VALUES (1, 'Upper Left Tile', 'ic_dash_1.xml', 1, 6732536)";
            db.execSQL(dsGridIns1);
            String dsGridIns2 = "INSERT OR IGNORE INTO DashboardGrid(ID, Position, svg, DSID, TileColor) " +
                    "VALUES (2, 'Upper Right Tile', 'ic_dash_2.xml', 2, 6732536)";
            db.execSQL(dsGridIns2);
            String dsGridIns3 = "INSERT OR IGNORE INTO DashboardGrid(ID, Position, svg, DSID, TileColor) " +
                    "VALUES (3, 'Middle Left Tile', 'ic_dash_3.xml', 3, 6732536)";
            db.execSQL(dsGridIns3);
            String dsGridIns4 = "INSERT OR IGNORE INTO DashboardGrid(ID, Position, svg, DSID, TileColor) " +
                    "VALUES (4, 'Middle Right Tile', 'ic_dash_4.xml', 4, 6732536)";
            db.execSQL(dsGridIns4);
            String dsGridIns5 = "INSERT OR IGNORE INTO DashboardGrid(ID, Position, svg, DSID, TileColor) " +
                    "VALUES (5, 'Lower Left Tile', 'ic_dash_5.xml', 5, 6732536)";
            db.execSQL(dsGridIns5);
            String dsGridIns6 = "INSERT OR IGNORE INTO DashboardGrid(ID, Position, svg, DSID, TileColor) " +
                    "VALUES (6, 'Lower Right Tile', 'ic_dash_6.xml', 6, 6732536)";
            db.execSQL(dsGridIns6);
        }

        onCreate(db);
    }
}
