package com.sylelin.zweber.rolltrackeras.Pages._ParentTabs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelin.zweber.rolltrackeras.R;
import com.sylelin.zweber.rolltrackeras.RollTrackerDatabase;
import com.sylelin.zweber.rolltrackeras.a.DashboardItem;
import com.sylelin.zweber.rolltrackeras.a.DashboardSlot;

import java.text.DecimalFormat;

/**
 * Home dashboard: a navigation drawer plus six tiles. Each tile's title, tint and action come from
 * the database, and a tile either opens a screen or shows a statistic.
 */
public class FiveActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    //********** GLOBAL VARIABLES *********
    RollTrackerDatabase db;
    EditText gameNameField;
    /**
     * Scratch field written by iconResFor. Only the method's return value is read.
     */
    int iconRes;

    // Global rollcounts array to store the most recent counts:
    int[] rollCounts = new int[10];

    // six dashboard tiles, each with a title and either an icon or a statistic value

    // row 1
    LinearLayout rowLayout1;
    TextView label1;         // tile title
    ImageView icon1;         // shown for action tiles
    TextView label1Detail;   // shown for statistic tiles

    // row 2
    LinearLayout rowLayout2;
    TextView label2;
    ImageView icon2;
    TextView label2Detail;

    // row 3
    LinearLayout rowLayout3;
    TextView label3;
    ImageView icon3;
    TextView label3Detail;

    // row 4
    LinearLayout rowLayout4;
    TextView label4;
    ImageView icon4;
    TextView label4Detail;

    // row 5
    LinearLayout rowLayout5;
    TextView label5;
    ImageView icon5;
    TextView label5Detail;

    // row 6
    LinearLayout rowLayout6;
    TextView label6;
    ImageView icon6;
    TextView label6Detail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate. refreshRows later replaces it with a new instance.
        db = new RollTrackerDatabase(this);         // use global db-level init anywhere throughout this class
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav_drawer);



//----- BEGIN DRAWER CODE ---------------------

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // A null tint list keeps the drawer icons in their own colors instead of the default tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

//----------- END DRAWER CODE ----------------------



        // onResume fills in each tile's title, its icon or statistic value, and its color

        rowLayout1 = (LinearLayout) findViewById(R.id.lLayoutD1);
        rowLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row numbers 1 to 6 are the grid tile ids passed to the database.
                onRowClick(1);
            }
        });

        rowLayout2 = (LinearLayout) findViewById(R.id.lLayoutD2);
        rowLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRowClick(2);
            }
        });

        rowLayout3 = (LinearLayout) findViewById(R.id.lLayoutD3);
        rowLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRowClick(3);
            }
        });

        rowLayout4 = (LinearLayout) findViewById(R.id.lLayoutD4);
        rowLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRowClick(4);
            }
        });

        rowLayout5 = (LinearLayout) findViewById(R.id.lLayoutD5);
        rowLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRowClick(5);
            }
        });

        rowLayout6 = (LinearLayout) findViewById(R.id.lLayoutD6);
        rowLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRowClick(6);
            }
        });

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Help and the three outside links all go through openLink, with ids 4, 1, 2 and 3.
        if (id == R.id.nav_new_game) {
            showNewGameDialog();

        } else if (id == R.id.nav_manage_games) {
            openManageGames();

        } else if (id == R.id.nav_view_all_games) {
            openAllGames();

        } else if (id == R.id.nav_list_all_games) {
            showAllGamesList();

        } else if (id == R.id.nav_settings) {
            openSettings();

        } else if (id == R.id.nav_about) {
            openAbout();

        } else if (id == R.id.nav_help) {
            openLink(4);

        } else if (id == R.id.nav_facebook) {
            openLink(1);

        } else if (id == R.id.nav_twitter) {
            openLink(2);

        } else if (id == R.id.nav_other_apps) {
            openLink(3);

        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }

    // Determine which icon should be displayed for a tile
    public int iconResFor(int selectedicon) {
        // Setting ids 2 to 7 map to action icons, and any unlisted value such as 1 gets the new-game
        // icon. refreshRows only calls this for setting ids up to 7.
        switch (selectedicon) {
            case 2:
                iconRes = R.drawable.ic_manage_games;
                break;
            case 3:
                iconRes = R.drawable.ic_menu_view_all_games;
                break;
            case 4:
                iconRes = R.drawable.ic_list_all_games;
                break;
            case 5:
                iconRes = R.drawable.ic_menu_settings;
                break;
            case 6:
                iconRes = R.drawable.ic_about;
                break;
            case 7:
                iconRes = R.drawable.ic_help;
                break;
            case 8:
                iconRes = 8;
                break;
            case 9:
                iconRes = 9;
                break;
            case 10:
                iconRes = 10;
                break;
            case 11:
                iconRes = 11;
                break;
            default:
                iconRes = R.drawable.ic_menu_new_game;
                break;
        }
        return iconRes;
    }

    // Perform an action when a row is clicked... based on state we perform some action

    public void onRowClick(int row) {
        // When a row is clicked, perform the action of the setting assigned to that tile
        DashboardItem selectedItem = db.getGridTile(row);
        // This switches on the tile's settingId, the same id refreshRows picks icon or text by.
        // Statistic ids 8 to 11 open no screen and only recompute values; case 8
        // also reloads rollCounts through totalRollsText.
        switch (selectedItem.settingId) {
            case 2: // Manage Games
                openManageGames();
                break;
            case 3: // View All Games
                openAllGames();
                break;
            case 4: // List All Games (text dump)
                showAllGamesList();
                break;
            case 5: // Settings
                openSettings();
                break;
            case 6: // About
                openAbout();
                break;
            case 7: // Help
                openHelp();
                break;
            case 8: // Games Count
                gamesCountText();
                totalRollsText();
                break;
            case 9: // Total Rolls
                totalRollsText();
                break;
            case 10: // Average Rolls
                averageRollsText();
                break;
            case 11: // Most Frequent
                mostFrequentText();
                break;
            default:    // New Game
                showNewGameDialog();
                break;

        }

    }

    public String detailFor(int grid) {
        // Perform the same type of logic indexed on grid position instead of just integer...
        DashboardItem thisItem = db.getGridTile(grid);
        // Statistic ids 8 to 11 pick their text. Any other id falls back to the game count.
        switch (thisItem.settingId) {
            case 8: // Games Count
                return gamesCountText();

            case 9: // Total Rolls
                return totalRollsText();

            case 10: // Average Rolls
                return averageRollsText();

            case 11: // Most Frequent
                return mostFrequentText();

            default:    // Games Count
                return gamesCountText();
        }
    }


    public void openLink(int link) {
        // unknown link ids default to Facebook
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);

        // Ids 1 to 4 come from the drawer, and openHelp also passes 4.
        switch (link) {
            case 2: // twitter
                browserIntent.setData(Uri.parse("https://twitter.com/ExampleDev"));
                break;
            case 3: // play store
                browserIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDev"));
                break;
            case 4: //app help doc
                browserIntent.setData(Uri.parse("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit?usp=sharing"));
                break;
            default: // facebook
                browserIntent.setData(Uri.parse("https://www.facebook.com/ExampleDev"));
                break;
        }
        startActivity(browserIntent);
    }

    public void refreshRows() {
        // Closes the db field and replaces it with a new instance on every call.
        db.close();
        db = new RollTrackerDatabase(this);     // instantiate the db class
        DashboardItem localviewelement;         // grid tile from database
        DashboardSlot localslot;                // setting assigned to the grid tile: an action or a statistic value

        // Row 1 setup ***************************************
        localviewelement = db.getGridTile(1);
        localslot = db.getDashboardSetting(localviewelement.settingId);

        // Configure label details for row
        label1 = (TextView) findViewById(R.id.tvD1);
        label1.setText(localslot.label);

        // Configure icon and detail for row --- this must be hidden/shown based on state of element
        icon1 = (ImageView) findViewById(R.id.ivD1);
        label1Detail = (TextView) findViewById(R.id.tvD1_2);

        // Setting ids up to 7 are action tiles showing an icon. Higher ids are statistic tiles
        // whose value text takes the icon's place. Visibility is set both ways because the same
        // views are reused on each refresh.
        if(localslot.id <= 7) {
            // action tile: show the icon
            icon1.setVisibility(View.VISIBLE);
            icon1.setImageResource(iconResFor(localslot.id));
            label1Detail.setVisibility(View.GONE);
        } else {
            // initialized with the database info
            icon1.setVisibility(View.GONE);
            label1Detail.setVisibility(View.VISIBLE);
            // detailFor loads the tile again by row number and switches on its settingId, the id
            // tested above.
            label1Detail.setText(detailFor(1));
        }


        // Row 2 setup ***************************************
        localviewelement = db.getGridTile(2);
        localslot = db.getDashboardSetting(localviewelement.settingId);

        // Configure label details for row
        label2 = (TextView) findViewById(R.id.tvD2);
        label2.setText(localslot.label);

        // Configure icon and detail for row --- this must be hidden/shown based on state of element
        icon2 = (ImageView) findViewById(R.id.ivD2);
        label2Detail = (TextView) findViewById(R.id.tvD2_2);

        if(localslot.id <= 7) {
            // action tile: show the icon
            icon2.setVisibility(View.VISIBLE);
            icon2.setImageResource(iconResFor(localslot.id));
            label2Detail.setVisibility(View.GONE);
        } else {
            // initialized with the database info
            icon2.setVisibility(View.GONE);
            label2Detail.setVisibility(View.VISIBLE);
            label2Detail.setText(detailFor(2));
        }


        // Row 3 setup ***************************************
        localviewelement = db.getGridTile(3);
        localslot = db.getDashboardSetting(localviewelement.settingId);

        // Configure label details for row
        label3 = (TextView) findViewById(R.id.tvD3);
        label3.setText(localslot.label);

        // Configure icon and detail for row --- this must be hidden/shown based on state of element
        icon3 = (ImageView) findViewById(R.id.ivD3);
        label3Detail = (TextView) findViewById(R.id.tvD3_2);

        if(localslot.id <= 7) {
            // action tile: show the icon
            icon3.setVisibility(View.VISIBLE);
            icon3.setImageResource(iconResFor(localslot.id));
            label3Detail.setVisibility(View.GONE);
        } else {
            // initialized with the database info
            icon3.setVisibility(View.GONE);
            label3Detail.setVisibility(View.VISIBLE);
            label3Detail.setText(detailFor(3));
        }


        // Row 4 setup ***************************************
        localviewelement = db.getGridTile(4);
        localslot = db.getDashboardSetting(localviewelement.settingId);

        // Configure label details for row
        label4 = (TextView) findViewById(R.id.tvD4);
        label4.setText(localslot.label);

        // Configure icon and detail for row --- this must be hidden/shown based on state of element
        icon4 = (ImageView) findViewById(R.id.ivD4);
        label4Detail = (TextView) findViewById(R.id.tvD4_2);

        if(localslot.id <= 7) {
            // action tile: show the icon
            icon4.setVisibility(View.VISIBLE);
            icon4.setImageResource(iconResFor(localslot.id));
            label4Detail.setVisibility(View.GONE);
        } else {
            // initialized with the database info
            icon4.setVisibility(View.GONE);
            label4Detail.setVisibility(View.VISIBLE);
            label4Detail.setText(detailFor(4));
        }


        // Row 5 setup ***************************************
        localviewelement = db.getGridTile(5);
        localslot = db.getDashboardSetting(localviewelement.settingId);

        // Configure label details for row
        label5 = (TextView) findViewById(R.id.tvD5);
        label5.setText(localslot.label);

        // Configure icon and detail for row --- this must be hidden/shown based on state of element
        icon5 = (ImageView) findViewById(R.id.ivD5);
        label5Detail = (TextView) findViewById(R.id.tvD5_2);

        if(localslot.id <= 7) {
            // action tile: show the icon
            icon5.setVisibility(View.VISIBLE);
            icon5.setImageResource(iconResFor(localslot.id));
            label5Detail.setVisibility(View.GONE);
        } else {
            // initialized with the database info
            icon5.setVisibility(View.GONE);
            label5Detail.setVisibility(View.VISIBLE);
            label5Detail.setText(detailFor(5));
        }


        // Row 6 setup ***************************************
        localviewelement = db.getGridTile(6);
        localslot = db.getDashboardSetting(localviewelement.settingId);

        // Configure label details for row
        label6 = (TextView) findViewById(R.id.tvD6);
        label6.setText(localslot.label);

        // Configure icon and detail for row --- this must be hidden/shown based on state of element
        icon6 = (ImageView) findViewById(R.id.ivD6);
        label6Detail = (TextView) findViewById(R.id.tvD6_2);

        if(localslot.id <= 7) {
            // action tile: show the icon
            icon6.setVisibility(View.VISIBLE);
            icon6.setImageResource(iconResFor(localslot.id));
            label6Detail.setVisibility(View.GONE);
        } else {
            // initialized with the database info
            icon6.setVisibility(View.GONE);
            label6Detail.setVisibility(View.VISIBLE);
            label6Detail.setText(detailFor(6));
        }


    }

    public void showNewGameDialog() {
        AlertDialog.Builder d = new AlertDialog.Builder(this);
        d.setTitle("Enter a Game Name.");
        View viewInflated = LayoutInflater.from(this).inflate(R.layout.activity_game_details, null);
        gameNameField = (EditText) viewInflated.findViewById(R.id.txtGameName);
        d.setView(viewInflated);
        d.setPositiveButton("Start Game", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If, based on VALIDATION, game NAME is okay, we pass along to the game activity class (NewGameActivity)...
                //                          otherwise, we show an error message
                String inStr = gameNameField.getText().toString();
                // Only names of 1 to 20 characters reach the game screen. After an error dialog,
                // the name dialog is already closed and has to be reopened from the menu or tile.
                if (inStr.length() == 0) {
                    // User entered nothing!
                    AlertDialog.Builder builder = new AlertDialog.Builder(FiveActivity.this);
                    builder.setMessage("Please enter a Game Name.")
                            .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    builder.show();
                } else if (inStr.length() > 20) {

                    // User entered a game NAME that was too long (over 20 chars)
                    AlertDialog.Builder builder = new AlertDialog.Builder(FiveActivity.this);
                    builder.setMessage("Please keep the Game Name under 20 characters.")
                            .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    builder.show();
                } else {
                    // Actually pass data to the new screen with the correct information in tow...
                    String gameName = gameNameField.getText().toString();

                    Intent intent = new Intent(FiveActivity.this, NewGameActivity.class);
                    // The name travels under the key "gameName", so the receiving screen must read
                    // that same key.
                    intent.putExtra("gameName", gameName);
                    startActivity(intent);

                }
            }
        });
        d.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alertDialog = d.create();
        alertDialog.show();
    }

    public void openManageGames() {
        Intent nextScreen = new Intent(FiveActivity.this, GamesActivity.class);
        startActivity(nextScreen);
    }

    public void openAllGames() {
        Intent nextScreen = new Intent(FiveActivity.this, AllGamesActivity.class);
        startActivity(nextScreen);
    }

    public void showAllGamesList() {
        Cursor res = db.getAllGames();
        // With no games, an error dialog is shown and no list text is built.
        if(res.getCount() == 0) {
            // show a message
            showMessage("Error", "No games found.");
            res.close();
            return;
        }

        StringBuffer sb = new StringBuffer();
        int totalRolls = 0;
        while(res.moveToNext()) {
            // Column 13 holds the game name and column 12 is printed on its own line. Columns 1 to
            // 11 hold the counts for rolls of 2 through 12.
            sb.append("Game: " + res.getString(13) + "\n");
            sb.append(res.getString(12) + "\n");
            sb.append("2's: " + res.getString(1) + "     3's: " + res.getString(2) + "\n");
            sb.append("4's: " + res.getString(3) + "     5's: " + res.getString(4) + "\n");
            sb.append("6's: " + res.getString(5) + "     7's: " + res.getString(6) + "\n");
            sb.append("8's: " + res.getString(7) + "     9's: " + res.getString(8) + "\n");
            sb.append("10's: " + res.getString(9) + "    11's: " + res.getString(10) + "\n");
            sb.append("12's: " + res.getString(11) + "\n");

            //Calculate the total rolls for this game and append to the list...
            int gameTotal = res.getInt(1) + res.getInt(2) + res.getInt(3) + res.getInt(4) + res.getInt(5) + res.getInt(6) + res.getInt(7) + res.getInt(8) + res.getInt(9) + res.getInt(10) + res.getInt(11);
            sb.append("Total Rolls for " + res.getString(13) + ": " + gameTotal + "\n\n");
            totalRolls += gameTotal;
        }
        res.close();

        // Running sum of every game's total built in the loop above.
        sb.append("Total Rolls for All Games: " + totalRolls);
        //Show our message
        showMessage("Viewing All Games", sb.toString());
    }

    public void showMessage(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.show();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            // Ends the whole app process right after the default back handling, not just this
            // screen.
            System.exit(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and on every return, since games, tile settings and colors may have
        // changed on another screen.
        // Fill in each tile's title and its icon or statistic value
        refreshRows();

        // Setup the row elements to the correct color for Icon buttons based on database values.
        // The stored value must be the decimal text of a packed ARGB color int. Opaque colors are
        // negative as signed ints, e.g. 0xFF000000 is -16777216. A non-numeric value makes
        // parseInt throw NumberFormatException.
        LinearLayout[] rows = {rowLayout1, rowLayout2, rowLayout3, rowLayout4, rowLayout5, rowLayout6};
        for (int i = 0; i < rows.length; i++) {
            rows[i].setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(db.getTileColor(i + 1))));
        }
    }

    public void openSettings() {
        Intent nextScreen = new Intent(FiveActivity.this, SettingsActivity.class);
        startActivity(nextScreen);
    }

    public void openAbout() {
        Intent nextScreen = new Intent(FiveActivity.this, AboutActivity.class);
        startActivity(nextScreen);
    }

    public void openHelp() {
        openLink(4);
    }

    public String gamesCountText() {
        int gamecount = db.getGameCount();
        String count = gamecount + "";
        return count;
    }

    public String totalRollsText() {
        // Overwrites the shared rollCounts field with the totals of all games.
        rollCounts = db.getTotalCounts();
        int totalrolls = 0;
        for (int i = 0; i < rollCounts.length; i++) {
            totalrolls += rollCounts[i];
        }
        String total = totalrolls + "";

        return total;
    }

    public String averageRollsText() {

        int gamecount = db.getGameCount();

        rollCounts = db.getTotalCounts();
        int totalrolls = 0;
        for (int i = 0; i < rollCounts.length; i++) {
            totalrolls += rollCounts[i];
        }        // guard against dividing by zero
        // Example: 25 rolls over 3 games is 8.333…, which rounds to 8.33. With no games the result
        // is 0.0.
        double average = (gamecount == 0) ? 0 : ((double) totalrolls) / ((double) gamecount);
        // 2 decimal place rounding
        average = (double) Math.round(average * 100) / 100;
        DecimalFormat f = new DecimalFormat("#.00");

        // Two decimal places, so 8.3 shows as "8.30" and zero as ".00".
        return f.format(average);

    }

    public String mostFrequentText() {

        // highest count wins; on a tie the lower number is kept
        int most = 0;
        int mostfreq = 0;
        // Loads the totals of all games first. Example: a highest count of 9 at index 5 gives
        // "7 (9 times)". All-zero counts give "0 (0 times)".
        rollCounts = db.getTotalCounts();
        for (int i = 0; i < rollCounts.length; i++) {
            if (rollCounts[i] > mostfreq) {
                mostfreq = rollCounts[i];
                most = i + 2;       // index 0 is a roll of 2
            }
        }

        return most + " (" + mostfreq + " times)";
    }


}
