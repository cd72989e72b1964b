package com.sylelin.zweber.rolltrackeras.Pages._ParentTabs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sylelin.zweber.rolltrackeras.Pages._ChildTabs.ViewGameActivity;
import com.sylelin.zweber.rolltrackeras.R;
import com.sylelin.zweber.rolltrackeras.RollTrackerDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Manage Games: lists the saved games. A chosen game can be viewed (ViewGameActivity) or played
 * on (NewGameActivity), each given the game's id as "sGameID".
 */
public class GamesActivity extends AppCompatActivity {
    RollTrackerDatabase database;
    private ListView gamesListView;
    // Index i holds the id of the game on row i
    private List<Integer> gameIds;

    //populates the list with the games in the database
    public void loadGames() {
        gameIds = new ArrayList<Integer>();
        List<String> gameNames = new ArrayList<String>();
        Cursor cursor = database.getAllGames();
        while (cursor.moveToNext()) {
            // Column 0 is GameID, 12 GameDate and 13 GameName
            gameIds.add(cursor.getInt(0));
            gameNames.add(cursor.getString(13) + "\n" + cursor.getString(12));
        }
        cursor.close();
        gamesListView.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item, gameNames));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games);

        database = new RollTrackerDatabase(this);
        gamesListView = (ListView) findViewById(R.id.lvGames);

        gamesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final int gameId = gameIds.get(position);
                AlertDialog.Builder builder = new AlertDialog.Builder(GamesActivity.this);
                builder.setTitle(database.getGameName(gameId));
                builder.setPositiveButton("Edit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openGame(NewGameActivity.class, gameId);
                    }
                });
                builder.setNegativeButton("View", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openGame(ViewGameActivity.class, gameId);
                    }
                });
                builder.create().show();
            }
        });
    }

    public void openGame(Class<?> screen, int gameId) {
        Intent intent = new Intent(GamesActivity.this, screen);
        intent.putExtra("sGameID", gameId);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        // Reloads so a game renamed or started meanwhile shows on return
        loadGames();

        super.onResume();
    }
}
