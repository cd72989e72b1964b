package com.sylelin.zweber.rolltrackeras.Pages._ParentTabs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.sylelin.zweber.rolltrackeras.PercentValueFormatter;
import com.sylelin.zweber.rolltrackeras.R;
import com.sylelin.zweber.rolltrackeras.RollTrackerDatabase;
import com.sylelin.zweber.rolltrackeras.a.Game;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class NewGameActivity extends AppCompatActivity {
    // From previous Activity
    String gameName = "Game Name";                         // Default game name
    String chartType;
    // Persistence & Database
    RollTrackerDatabase database;
    Cursor cursor;
    /**
     * Index is the dice sum minus 2, so a 7 lives at index 5 and a 12 at index 10. sumLabels, the
     * bar entries and the pie entries all follow this same order.
     */
    int[] rollCounts = new int[11];            // Counts for the sums 2..12, stored at index 0..10
    int[] savedCounts = new int[0];            // Initialize array to pull a saved game from the database - into here
    // Game Chart Setup
    private PieChart pieChart;         // ::Pie Chart Display Setup::
    private FrameLayout chartLayout;

    /**
     * Index i matches rollCounts index i.
     */
    private String[] sumLabels = new String[]{"2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"}; // Initialize labels for both pie chart and bar graph
    // Individual Roll Counts + Total Rolls Counts - These will update and synch with database conditions as game is played
    Integer count2 = 0;
    Integer count3 = 0;
    Integer count4 = 0;
    Integer count5 = 0;
    Integer count6 = 0;
    Integer count7 = 0;
    Integer count8 = 0;
    Integer count9 = 0;
    Integer count10 = 0;
    Integer count11 = 0;
    Integer count12 = 0;
    Integer gameId = 0;      // Used with database to assist and manage games
    Integer lastRoll = 0;    // Keep track of most recently rolled value
    Integer totalRolls = 0;  // Initialize Rolls which will count up total dice rolls
    // Text in following Fields will change as dice are rolled
    TextView totalRollsView;
    TextView rollView;
    TextView totalView;
    ImageView die1Image, die2Image;
    // MiscView
    TextView gameNameView;
    EditText gameNameInput;
    // Dice related
    int die1Value, die2Value;                // Initialize int's to hold dice values
    Random random;                           // Initialize a new Random variable
    ArrayList<Integer> dieValues;            // List of integer dice values
    ArrayList<ImageView> dieImages;          // List of images


    // Refresh data within roll counts array
    private void updateRollCounts() {
        // rollCounts is only a copy of the count fields and goes stale whenever a count changes.
        // Anything that reads it, such as the pie chart, the chart tap listeners and the
        // percentages, depends on this having run since the last change. updateTotalRolls and
        // updatePieChart both call it for that reason.
        rollCounts[0] = count2;
        rollCounts[1] = count3;
        rollCounts[2] = count4;
        rollCounts[3] = count5;
        rollCounts[4] = count6;
        rollCounts[5] = count7;
        rollCounts[6] = count8;
        rollCounts[7] = count9;
        rollCounts[8] = count10;
        rollCounts[9] = count11;
        rollCounts[10] = count12;
    }

    // Saves the current game's roll counts to the database
    private void saveGame(){
        // Only the id and the eleven counts are set on this Game.
        Game game = new Game();
        game.gameId = gameId;
        game.count2 = count2;
        game.count3 = count3;
        game.count4 = count4;
        game.count5 = count5;
        game.count6 = count6;
        game.count7 = count7;
        game.count8 = count8;
        game.count9 = count9;
        game.count10 = count10;
        game.count11 = count11;
        game.count12 = count12;

        database.updateGame(game);
    }

    // Builds the bar data set holding the count of every roll
    private ArrayList<BarDataSet> buildBarData() {
        // Add 11 new BarEntries, based on the values from count2:12
        ArrayList<BarEntry> dataSets = new ArrayList<>();
        // The second argument is the slot 0..10 and must match the getLabels order, so count2 sits
        // under label "2".
        BarEntry v2 = new BarEntry(count2, 0);
        BarEntry v3 = new BarEntry(count3, 1);
        BarEntry v4 = new BarEntry(count4, 2);
        BarEntry v5 = new BarEntry(count5, 3);
        BarEntry v6 = new BarEntry(count6, 4);
        BarEntry v7 = new BarEntry(count7, 5);
        BarEntry v8 = new BarEntry(count8, 6);
        BarEntry v9 = new BarEntry(count9, 7);
        BarEntry v10 = new BarEntry(count10, 8);
        BarEntry v11 = new BarEntry(count11, 9);
        BarEntry v12 = new BarEntry(count12, 10);
        // Add the new BarEntries to the DataSets List from above
        dataSets.add(v2);
        dataSets.add(v3);
        dataSets.add(v4);
        dataSets.add(v5);
        dataSets.add(v6);
        dataSets.add(v7);
        dataSets.add(v8);
        dataSets.add(v9);
        dataSets.add(v10);
        dataSets.add(v11);
        dataSets.add(v12);
        // Create a new BarDataSet
        BarDataSet barDataSet = new BarDataSet(dataSets, "");
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Colors are applied in list order, so entry i takes color i.
        for (int c : ColorTemplate.PASTEL_COLORS) colors.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS) colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        // add balanced colours to bardataset
        barDataSet.setColors(colors);

        // Wrap the data set in a list for BarData
        ArrayList<BarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(barDataSet);
        return barDataSets;
    }


    private void updatePieChart() {
        updateRollCounts();

        ArrayList<Entry> yVals = new ArrayList<>();

        // Loop through rollCounts, adding valid data to yVals
        for (int i = 0; i < rollCounts.length; i++) {
            // A sum with no rolls still gets an entry of 0, so every sum keeps its index 0..10 and
            // its color slot.
            if (rollCounts[i] == 0) {
                yVals.add(new Entry(0, i));
            } else {
                yVals.add(new Entry(rollCounts[i], i));
            }
        }

        ArrayList<String> xVals = new ArrayList<>();

        // Loop through sumLabels, adding valid labels to xVals
        for (int i = 0; i < sumLabels.length; i++) {
            // Labels are blanked for sums with no rolls so empty slices show no text. For example,
            // if only 7 has been rolled, xVals holds "7" at index 5 and "" at the other ten.
            if (rollCounts[i] == 0) {
                xVals.add("");
            } else {
                xVals.add(sumLabels[i]);
            }
        }

        // Define Chart Datasets
        PieDataSet dataSet = new PieDataSet(yVals, "#");
        dataSet.setSliceSpace(3.0f);
        dataSet.setSelectionShift(10.0f);
        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int c : ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(c);
        }

        for (int c : ColorTemplate.JOYFUL_COLORS) {
            colors.add(c);
        }

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);
        // Apply the dataset to PieData
        PieData pieData = new PieData(xVals, dataSet);
        pieData.setValueFormatter(new PercentValueFormatter());
        pieData.setValueTextSize(11.0f);
        pieData.setValueTextColor(Color.BLACK);

        pieChart.setData(pieData);

        pieChart.animateY(2000, Easing.EasingOption.EaseInQuad);
        // undo all highlights
        pieChart.highlightValues((Highlight[]) null);
        pieChart.invalidate();
    }

    // Returns an ArrayList of labels for use with Bar Graph
    private ArrayList<String> getLabels() {
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < sumLabels.length; i++) {
            labels.add(sumLabels[i]);
        }

        return labels;
    }

    // Sets up Bar Graph
    private void setupBarChart() {
        // Configure how the Bar Graph looks
        BarChart barChart = (BarChart) findViewById(R.id.barChart);
        // This runs on every count change. It rebuilds the data straight from the count fields, so
        // it does not depend on rollCounts.
        barChart.setData(new BarData(getLabels(), buildBarData())); // This is what you push changes with
        barChart.setDescription("");
        barChart.setPinchZoom(false);

        // Configure the x-axis
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Configure the left axis
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        // Update the graph
        barChart.invalidate();
    }

    // Once a dice roll button is tapped, corresponding count goes up by one
    public void countRoll(int diceRoll) {

        switch(diceRoll) {
            case 2: count2++; break;
            case 3: count3++; break;
            case 4: count4++; break;
            case 5: count5++; break;
            case 6: count6++; break;
            case 7: count7++; break;
            case 8: count8++; break;
            case 9: count9++; break;
            case 10: count10++; break;
            case 11: count11++; break;
            case 12: count12++; break;
            // Any value outside 2..12 is counted as a 7. rollDice only produces 2..12 and the
            // buttons pass fixed sums, so the shown callers never reach this branch.
            default: count7++; break;
        }

        // The total goes up before the chart is redrawn and before the counts are written. A tap
        // therefore updates the screen and the saved row in one pass.
        updateTotalRolls(1);
        updateChart();
        saveGame();
    }

    // total will display total rolls. If IncOrDec is 0, do not change, 1 changes to INC, 2 changes to DEC
    public void updateTotalRolls(int IncOrDec) {

        // 0 leaves the total as is and only refreshes the view. Any value other than 0, 1 or 2
        // behaves the same as 0.
        switch (IncOrDec) {
            case 0: break;
            case 1: totalRolls++; break;
            case 2: totalRolls--; break;
        }

        String totalRollsSave = totalRolls + "";

        totalRollsView = (TextView)findViewById(R.id.tvTotalRolls);
        totalRollsView.setText(totalRollsSave);

        // This also resyncs rollCounts, which the startup path relies on before any chart is
        // built.
        updateRollCounts();
    }

    // Returns the percentage a number is from the total amount
    public float percentageOf(int number) {
        float perc = 0;
        float num = number;
        float total = totalRolls;

        // This is float division, so a total of 0 gives NaN or infinity instead of throwing. For
        // example, a count of 3 out of 12 rolls gives 25.0.
        perc = (num / total) * 100;

        return perc;
    }


    // As the name suggests, this updates the Chart with new values as they change
    public void updateChart() {
        // chartType must already be set; onCreate assigns it from the settings cursor before the
        // first call. Values other than "0" and "1" redraw nothing.
        if (chartType.equals("0")) {
            setupBarChart();
        }
        else if (chartType.equals("1")){
            updatePieChart();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        database = new RollTrackerDatabase(this);
        // Retrieve selected Saved Game ID for user
        Intent getGameDetails = getIntent();
        // An id of 0 means start a new game. Any other id loads the saved counts for that game.
        gameId = getGameDetails.getIntExtra("sGameID", 0);     // Defaults to 0 if no game ID is provided
        gameName = getGameDetails.getStringExtra("gameName");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_game);

        // Prevent screen lock while playing game!
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        BarChart barChart = (BarChart)findViewById(R.id.barChart);

        // Update Total Rolls View on screen startup
        updateTotalRolls(0);

        // Populate game data for a new game.
        if (gameId == 0) {
            // Create initial roll counts for the new game
            updateRollCounts();

            // Retrieve the chart type setting
            cursor = database.getSettingValue(1);

            // Retrieve datetime and format it prettily.
            Date date = new Date();
            // Abbreviated weekday and month, day, year, then 12-hour time with an AM/PM marker,
            // formatted in the device's default locale.
            String strDateFormat = "EEE MMM dd, yyyy. hh:mm aa";
            DateFormat df = new SimpleDateFormat(strDateFormat);
            date.toLocaleString();
            String formattedDate = df.format(date);

            // Create initial object structure
            Game newGame = new Game();
            newGame.gameDate = formattedDate;
            newGame.count2 = count2;
            newGame.count3 = count3;
            newGame.count4 = count4;
            newGame.count5 = count5;
            newGame.count6 = count6;
            newGame.count7 = count7;
            newGame.count8 = count8;
            newGame.count9 = count9;
            newGame.count10 = count10;
            newGame.count11 = count11;
            newGame.count12 = count12;
            newGame.gameName = gameName;

            boolean gameAdded = database.insertGame(newGame);

            if (gameAdded) {
                Toast.makeText(NewGameActivity.this,
                        "Enter in game rolls as they occur." + " Select the Game Name to edit." + " Enjoy!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(NewGameActivity.this, "An error occurred. Please try again.", Toast.LENGTH_SHORT).show();
            }

            gameNameView = (TextView) findViewById(R.id.tvGameIDng);
            gameNameView.setText(gameName);

            // Retrieve last game id.
            gameId = database.getLastGameId();
        }

        // Populate game data for a previously saved game.
        else {
            Toast.makeText(NewGameActivity.this, "Welcome back!", Toast.LENGTH_SHORT).show();
            // Load current/saved values from database into the rollCounts
            savedCounts = database.getGameCounts(gameId);
            // getGameCounts must return at least 11 values, ordered from sum 2 to sum 12. Fewer
            // values throw ArrayIndexOutOfBoundsException.
            count2 = savedCounts[0];
            count3 = savedCounts[1];
            count4 = savedCounts[2];
            count5 = savedCounts[3];
            count6 = savedCounts[4];
            count7 = savedCounts[5];
            count8 = savedCounts[6];
            count9 = savedCounts[7];
            count10 = savedCounts[8];
            count11 = savedCounts[9];
            count12 = savedCounts[10];

            // Refresh roll counts to update the chart with previous game data
            updateRollCounts();

            // Retrieve settings to determine ACTIVE CHART (0 for Bars, 1 for Pie)
            cursor = database.getSettingValue(2);
            Toast.makeText(NewGameActivity.this, "Welcome back!", Toast.LENGTH_SHORT).show();

            // Add up all savedCounts and assign it to totalrolls to indicate current/previous game required total
            for (int k = 0; k < savedCounts.length; k++) {
                // totalRolls starts at 0 in a new activity, so after this loop it equals the sum
                // of all saved counts. For example, counts of 1, 2 and 3 give 6.
                totalRolls = totalRolls + savedCounts[k];
            }

            // Reset Total Roll View on next screen update
            updateTotalRolls(0);

            String savedGameName = database.getGameName(gameId);
            gameNameView = (TextView) findViewById(R.id.tvGameIDng);
            gameNameView.setText(savedGameName);
        }

        // Edit the game name when it is tapped.
        gameNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(NewGameActivity.this);
                alert.setTitle("Edit Game Name.");
                LayoutInflater inflater = LayoutInflater.from(NewGameActivity.this);
                View view = inflater.inflate(R.layout.activity_game_details, null);

                // Prefill with the current game name from the database
                String gameName = database.getGameName(gameId);

                gameNameInput = (EditText) view.findViewById(R.id.txtGameName);
                gameNameInput.setText(gameName);
                alert.setView(view);
                alert.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String gameNameSave = gameNameInput.getText().toString();
                        int gameNameSaveLength = gameNameSave.length();

                        // Accepted names are 1 to 20 characters inclusive. The edit dialog closes
                        // on Save either way. An empty or too-long name is not stored, so the user
                        // must tap the name again to retry.
                        if (gameNameSaveLength == 0) {
                            AlertDialog.Builder invalidGameNameBuilder = new AlertDialog.Builder(NewGameActivity.this);
                            invalidGameNameBuilder.setMessage("Please enter a value for Game Name.")
                                    .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                            invalidGameNameBuilder.show();
                        } else if (gameNameSaveLength > 20) {
                            AlertDialog.Builder invalidGameNameBuilder = new AlertDialog.Builder(NewGameActivity.this);
                            invalidGameNameBuilder.setMessage("Please keep the Game Name under 20 characters.")
                                    .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                            invalidGameNameBuilder.show();
                        } else {
                            database.updateGameName(gameId, gameNameSave);
                            gameNameView.setText(gameNameSave);
                            Toast.makeText(NewGameActivity.this, "Game Name updated", Toast.LENGTH_SHORT).show();
                        }
                    }

                });

                // Cancel closes the dialog without any changes
                alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.create().show();
            }
        });


        // Open the dice roller dialog
        rollView = (TextView) findViewById(R.id.tvRoll);
        rollView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(NewGameActivity.this);
                builder
                        .setTitle("Dice Roller");
                LayoutInflater inflater = LayoutInflater.from(NewGameActivity.this);
                View view = inflater.inflate(R.layout.activity_roll, null);

                // These must be created before rollDice, which reads random, dieValues, dieImages
                // and totalView. They are rebuilt each time the dialog opens, so the images refer
                // to this dialog's view.
                random = new Random();                             // Create a new Random object
                dieValues = new ArrayList<Integer>();               // Create the list of dieValues
                die1Image = (ImageView) view.findViewById(R.id.die1Image);
                die2Image = (ImageView) view.findViewById(R.id.die2Image);
                totalView = (TextView) view.findViewById(R.id.tvTotal);
                dieImages = new ArrayList<ImageView>();
                dieImages.add(die1Image);       // From layout - init ImageViews in the list
                dieImages.add(die2Image);

                // Rolls once as the dialog opens. lastRoll holds that sum until the next roll.
                rollDice(view);

                builder.setView(view);
                builder.setPositiveButton("Count Roll", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Counts the sum shown in the dialog, which rollDice stored in lastRoll.
                        countRoll(lastRoll);
                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                AlertDialog alertDialog = builder.create();
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(alertDialog.getWindow().getAttributes());

                layoutParams.height = 100;
                layoutParams.width = 100;

                alertDialog.getWindow().setLayout(700, 700);
                alertDialog.show();
            }

        });

        // Which chart to display based on settings chart type value
        while (cursor.moveToNext()) {
            chartType = cursor.getString(0);
        }
        cursor.close();

        // Display game details based on chart type.
        if (chartType.equals("0")) {
            // Set the desired view to VISIBLE from the xml
            barChart.setVisibility(View.VISIBLE);

            // Configure how the Bar Graph looks
            barChart.setData(new BarData(getLabels(), buildBarData())); // This is what you push changes with
            barChart.setDescription("");
            barChart.setBackgroundColor(Color.parseColor("#66BAF8"));
            barChart.setDrawGridBackground(false);
            barChart.getLegend().setEnabled(false);
            barChart.setPinchZoom(false);

            // Configure the x-axis
            XAxis xAxis = barChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);

            // Configure the left axis
            YAxis leftAxis = barChart.getAxisLeft();
            leftAxis.setDrawGridLines(false);
            leftAxis.setDrawAxisLine(false);
            leftAxis.setDrawLabels(false);

            YAxis rightAxis = barChart.getAxisRight();
            rightAxis.setEnabled(false);

            // Create animation and update the graph
            barChart.animateXY(1000, 1000);
            barChart.invalidate();

            barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onNothingSelected() {

                }

                @Override
                public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

                    if (e == null) {
                        return;
                    }

                    // Zero counts are skipped. This also keeps percentageOf from dividing by a
                    // zero total before anything has been rolled.
                    if (rollCounts[e.getXIndex()] == 0) {
                        return;
                    }

                    // rollCounts and sumLabels share one index, so the same index picks both the
                    // count and its label. For example, 3 sevens out of 12 rolls shows "Chance of
                    // rolling a 7: 25.00%".
                    float percentage = percentageOf(rollCounts[e.getXIndex()]);
                    String chanceToRoll = String.format("%.2f", percentage);
                    Toast.makeText(NewGameActivity.this, "Chance of rolling a " + sumLabels[e.getXIndex()] + ": " + chanceToRoll + "%", Toast.LENGTH_SHORT).show();
                }
            });
        }
        else if (chartType.equals("1")) {
            // Hide the bar chart
            barChart.setVisibility(View.INVISIBLE);

            // The pie chart is created only when chartType is "1". updatePieChart is reached only
            // through updateChart in that same mode.
            pieChart = new PieChart(this);                          // Create new pie chart
            chartLayout = (FrameLayout) findViewById(R.id.fLayout); // Layout in XML to host pie chart
            chartLayout.addView(pieChart);                          // Add pie chart to layout for display
            chartLayout.setBackgroundColor(Color.parseColor("#66BAF8"));
            // Pie Chart Configuration
            pieChart.setUsePercentValues(true);
            pieChart.setDescription("");
            pieChart.setDrawHoleEnabled(true);
            pieChart.setHoleColorTransparent(true);
            pieChart.setHoleRadius(50f);
            pieChart.setTransparentCircleRadius(50f);
            pieChart.setRotationAngle(0);
            pieChart.setRotationEnabled(true);
            pieChart.getLegend().setEnabled(false);

            // On Selection Handler
            pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onNothingSelected() {

                }

                @Override
                public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

                    if (e == null) {
                        return;
                    }

                    //Get a toast of Frequency of specific dice sum numbers
                    Toast.makeText(NewGameActivity.this, "# of " + sumLabels[e.getXIndex()] + "'s: " + rollCounts[e.getXIndex()], Toast.LENGTH_SHORT).show();
                }
            });
        }

        //Listener for 2 - Count that thang!
        Button btn2 = (Button)findViewById(R.id.btn2);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countRoll(2);
            }
        });
        btn2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            // Long click CAN DECREMENT the count!
            public boolean onLongClick(View v) {

                // Only a positive count is decremented, so a long press never takes a count below
                // 0. The same holds for btn3 through btn12.
                if (count2 > 0) {
                    count2--;

                    updateChart();

                    // The total is guarded separately, so it also stays at 0 or above.
                    if (totalRolls > 0) {
                        updateTotalRolls(2);
                    }
                }

                // Save any changes
                saveGame();

                // Returning true consumes the long press, so the click listener does not also
                // count a roll.
                return true;
            }
        });

        //Listener for 3 - Count that thang!
        Button btn3 = (Button)findViewById(R.id.btn3);
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countRoll(3);
            }
        });
        btn3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            // Long click CAN DECREMENT the count!
            public boolean onLongClick(View v) {

                if (count3 > 0) {
                    count3--;

                    updateChart();

                    if (totalRolls > 0) {
                        updateTotalRolls(2);
                    }
                }

                // Save any changes
                saveGame();

                return true;
            }
        });
        //Listener for 4 - Count that thang!
        Button btn4 = (Button)findViewById(R.id.btn4);
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countRoll(4);
            }
        });
        btn4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            // Long click CAN DECREMENT the count!
            public boolean onLongClick(View v) {

                if (count4 > 0) {
                    count4--;

                    updateChart();

                    if (totalRolls > 0) {
                        updateTotalRolls(2);
                    }
                }

                // Save any changes
                saveGame();

                return true;
            }
        });

        //Listener for 5 - Count that thang!
        Button btn5 = (Button)findViewById(R.id.btn5);
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countRoll(5);
            }
        });
        btn5.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            // Long click CAN DECREMENT the count!
            public boolean onLongClick(View v) {

                if (count5 > 0) {
                    count5--;

                    updateChart();

                    if (totalRolls > 0) {
                        updateTotalRolls(2);
                    }
                }

                // Save any changes
                saveGame();

                return true;
            }
        });

        //Listener for 6 - Count that thang!
        Button btn6 = (Button)findViewById(R.id.btn6);
        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countRoll(6);
            }
        });
        btn6.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            // Long click CAN DECREMENT the count!
            public boolean onLongClick(View v) {

                if (count6 > 0) {
                    count6--;

                    updateChart();

                    if (totalRolls > 0) {
                        updateTotalRolls(2);
                    }
                }

                // Save any changes
                saveGame();

                return true;
            }
        });
        //Listener for 7 - Count that thang!
        Button btn7 = (Button)findViewById(R.id.btn7);
        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countRoll(7);
            }
        });
        btn7.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            // Long click CAN DECREMENT the count!
            public boolean onLongClick(View v) {

                if (count7 > 0) {
                    count7--;

                    updateChart();

                    if (totalRolls > 0) {
                        updateTotalRolls(2);
                    }
                }

                // Save any changes
                saveGame();

                return true;
            }
        });
        //Listener for 8 - Count that thang!
        Button btn8 = (Button)findViewById(R.id.btn8);
        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countRoll(8);
            }
        });
        btn8.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            // Long click CAN DECREMENT the count!
            public boolean onLongClick(View v) {

                if (count8 > 0) {
                    count8--;

                    updateChart();

                    if (totalRolls > 0) {
                        updateTotalRolls(2);
                    }
                }

                // Save any changes
                saveGame();

                return true;
            }
        });

        //Listener for 9 - Count that thang!
        Button btn9 = (Button)findViewById(R.id.btn9);
        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countRoll(9);
            }
        });
        btn9.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            // Long click CAN DECREMENT the count!
            public boolean onLongClick(View v) {

                if (count9 > 0) {
                    count9--;

                    updateChart();

                    if (totalRolls > 0) {
                        updateTotalRolls(2);
                    }
                }

                // Save any changes
                saveGame();

                return true;
            }
        });

        //Listener for 10 - Count that thang!
        Button btn10 = (Button)findViewById(R.id.btn10);
        btn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countRoll(10);
            }
        });
        btn10.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            // Long click CAN DECREMENT the count!
            public boolean onLongClick(View v) {

                if (count10 > 0) {
                    count10--;

                    updateChart();

                    if (totalRolls > 0) {
                        updateTotalRolls(2);
                    }
                }

                // Save any changes
                saveGame();

                return true;
            }
        });

        //Listener for 11 - Count that thang!
        Button btn11 = (Button)findViewById(R.id.btn11);
        btn11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countRoll(11);
            }
        });
        btn11.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            // Long click CAN DECREMENT the count!
            public boolean onLongClick(View v) {

                if (count11 > 0) {
                    count11--;

                    updateChart();

                    if (totalRolls > 0) {
                        updateTotalRolls(2);
                    }
                }

                // Save any changes
                saveGame();

                return true;
            }
        });

        //Listener for 12 - Count that thang!
        Button btn12 = (Button)findViewById(R.id.btn12);
        btn12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countRoll(12);
            }
        });
        btn12.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            // Long click CAN DECREMENT the count!
            public boolean onLongClick(View v) {

                if (count12 > 0) {
                    count12--;

                    updateChart();

                    if (totalRolls > 0) {
                        updateTotalRolls(2);
                    }
                }

                // Save any changes
                saveGame();

                return true;
            }
        });

        updateChart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back saves the game and returns to FiveActivity. This screen is finished so it is not
        // left on the back stack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Auto Save of current game on exit.
            saveGame();

            Intent goHome = new Intent(this, FiveActivity.class);
            startActivity(goHome);
            finish();
        }

        return super.onKeyDown(keyCode,event);
    }

    // Auto-save game on pause when the screen is off
    @Override
    protected void onPause() {
        super.onPause();

        PowerManager powerManager = (PowerManager)  getSystemService(Context.POWER_SERVICE);

        // Every count change already saves, so this extra save covers the screen turning off
        // mid-game.
        if (!powerManager.isScreenOn()) {
            saveGame();
        }
    }

    //Rolls the two die as indicated from the button click
    // Automatically update Total fields
    public void rollDice(View view){

        // nextInt(6) gives 0..5, so each die is 1..6 and lastRoll is 2..12.
        die1Value=random.nextInt(6)+1;         // Roll one die - will produce a 1-6
        die2Value=random.nextInt(6)+1;         // Roll the other die - will produce a 1-6
        lastRoll = die1Value + die2Value;      // Record the result of this roll

        String totalSave = lastRoll + "";      // String value of rollTotal
        // dieValues index i must match dieImages index i: die 1 first, die 2 second.
        dieValues.clear();                     // Clear out previous rolls - prepare for next rolls
        dieValues.add(die1Value);              // Save the rolled value
        dieValues.add(die2Value);              // Save the rolled value

        // Update the rollTotal TextView
        totalView.setText(totalSave);

        // Loop through the ImageViews and set content to corresponding value
        // Achieved by looping as long as there are dieValues, and dieImages available
        for (int i=0; i < dieValues.size(); i++) {
            // Images come from assets named by face value, for example die_4.png for a 4. If one
            // fails to load, that die keeps its previous image.
            String imageName = "die_" + String.valueOf(dieValues.get(i)) + ".png";
            try {
                InputStream stream = getAssets().open(imageName);
                Drawable d = Drawable.createFromStream(stream, null);
                stream.close();
                dieImages.get(i).setImageDrawable(d);
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }

        }
    }
}
