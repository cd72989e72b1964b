package com.sylelin.zweber.rolltrackeras.Pages._ChildTabs;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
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
import com.sylelin.zweber.rolltrackeras.R;
import com.sylelin.zweber.rolltrackeras.RollTrackerDatabase;
import com.sylelin.zweber.rolltrackeras.PercentValueFormatter;

import java.util.ArrayList;

/**
 * Shows one game's roll counts for sums 2 to 12 as a bar or pie chart, chosen by the value of
 * setting 3.
 */
public class ViewGameActivity extends AppCompatActivity {
    RollTrackerDatabase database;
    private RelativeLayout layout;
    private FrameLayout chartContainer;
    private PieChart pieChart;
    TextView totalRollsView;
    /**
     * Indexed like labels: index 0 counts rolls of 2, and index 10 counts rolls of 12.
     */
    int[] rollCounts = {};
    int totalRolls = 0;
    /**
     * Must stay aligned with rollCounts. setupPieChart indexes rollCounts while looping over
     * labels.length.
     */
    private String[] labels = { "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12" };
    String chartType;

    //sets up the data and view of PieChart
    private void setupPieChart() {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();

        // Zero counts still get an entry, so each entry's x index keeps matching labels.
        for (int i = 0; i < rollCounts.length; i++) {
            if (rollCounts[i] == 0) {
                yVals1.add(new Entry(0, i));
            } else {
                yVals1.add(new Entry((rollCounts[i]), i));
            }
        }

        ArrayList<String> xVals = new ArrayList<String>();

        for (int i = 0; i < labels.length; i++) {
            // Zero-count sums keep their position but get an empty label.
            if (rollCounts[i] == 0) {
                xVals.add("");
            } else {
                xVals.add(labels[i]);
            }
        }

        PieDataSet dataSet = new PieDataSet(yVals1, "#");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(10f);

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

        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentValueFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);

        pieChart.setData(data);

        pieChart.animateY(2000, Easing.EasingOption.EaseInQuad);
        // undo all highlights
        pieChart.highlightValues((Highlight[])null);
        pieChart.invalidate();
    }

    //creates the dataset for the BarChart based on rollCounts
    private ArrayList<BarDataSet> createBarDataSets() {

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        // One bar per index, so bar i belongs to labels[i].
        for (int i = 0; i < rollCounts.length; i++) {
            //adds an entry per roll value (2, 3, 4, etc.)
            yVals1.add(new BarEntry(rollCounts[i], i));
        }

        //data set holding all the roll entries
        BarDataSet set1 = new BarDataSet(yVals1, "");

        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int c : ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(c);
        }

        for (int c : ColorTemplate.JOYFUL_COLORS) {
            colors.add(c);
        }

        colors.add(ColorTemplate.getHoloBlue());

        set1.setColors(colors);

        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);

        return dataSets;
    }


    //each number in the labels array is put into a list then returned
    private ArrayList<String> createLabels() {
        // All eleven labels are returned, including sums with zero rolls.
        ArrayList<String> xVals = new ArrayList<String>();

        for (int i = 0; i < labels.length; i++) {
            //adds a label per roll value (2, 3, 4, etc.)
            xVals.add(labels[i]);
        }

        return xVals;
    }

    //calculates the % of rolls of a specific number
    public float percentOf(int rollCount) {
        // For example, 6 sevens out of 36 rolls gives 16.666…, shown as 16.67. With totalRolls at
        // 0 the result is NaN. The bar listener only calls this for a nonzero count, which makes
        // totalRolls positive.
        float percentage = (float)rollCount / (float)totalRolls * 100f;

        return percentage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the context is needed, so this can come before super.onCreate.
        database = new RollTrackerDatabase(ViewGameActivity.this);

        //retrieves the gameID from the parent
        Intent intent = getIntent();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_game);

        //take into view the variable from last activity
        int gameId = intent.getIntExtra("sGameID", 0);

        //grab all the rollCounts for the specific gameId
        rollCounts = database.getGameCounts(gameId);

        //run though the rollCounts to add up all the rolls
        for (int i = 0; i < rollCounts.length; i++) {
            // Adds onto the field, which starts at 0. This runs once per onCreate.
            totalRolls += rollCounts[i];
        }

        //convert int to String
        String totalText = "" + totalRolls;

        //updates the Total Roll's textView to the totalRolls value
        totalRollsView = (TextView) findViewById(R.id.tvTotalRollsViewGame);
        totalRollsView.setText(totalText);

        TextView name = (TextView) findViewById(R.id.txtVGameName);
        name.setText(database.getGameName(gameId));

        layout = (RelativeLayout) findViewById(R.id.rLayout1);

        BarChart barChart = (BarChart) findViewById(R.id.barChartVG);

        //get the chart type from settings
        Cursor cursor = database.getSettingValue(3);

        // The last row wins. chartType stays null if the setting row is missing.
        while (cursor.moveToNext()) {
            chartType = cursor.getString(0);
        }
        cursor.close();

       // Only "0" and "1" are handled. Any other value gives neither chart data.
       if (chartType.equals("0")) {
            BarData data = new BarData(createLabels(), createBarDataSets());

            //applies the dataSets to the barChart
            barChart.setData(data);

            //blank description
            barChart.setDescription("");
            barChart.setBackgroundColor(Color.parseColor("#66BAF8"));
            //removes grid
            barChart.setDrawGridBackground(false);
            //removes legend
            barChart.getLegend().setEnabled(false);

            //scaling cant be done y just x
            barChart.setPinchZoom(false);

            //sets position of xAxis
            barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            //removes axis
            YAxis leftAxis = barChart.getAxisLeft();
            leftAxis.setDrawGridLines(false);
            leftAxis.setDrawAxisLine(false);
            leftAxis.setDrawLabels(false);

            //removes the right axis
            barChart.getAxisRight().setEnabled(false);

            //animation
            barChart.animateXY(2000, 2000);

            //puts everything on the screen
            barChart.invalidate();

            //sets listener for showing data on click
            barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

                @Override
                public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                    if (e == null) {
                        return;
                    }

                    // Sums never rolled are ignored, so no 0.00% toast is shown.
                    if(rollCounts[e.getXIndex()] == 0) {
                        ;
                    } else {
                        // String.format uses the default locale, so the decimal separator may be a
                        // comma.
                        String percentValue = String.format("%.2f", percentOf(rollCounts[e.getXIndex()]));

                        Toast.makeText(ViewGameActivity.this, "Chance of rolling a " + labels[e.getXIndex()] + ": "
                                + percentValue + "%", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onNothingSelected() {

                }
            });
        } else if (chartType.equals("1")) {
            // The bar chart is hidden, not removed. The pie chart is built in code and placed in
            // chartContainer.
            barChart.setVisibility(View.INVISIBLE);

            pieChart = new PieChart(ViewGameActivity.this);
            chartContainer = (FrameLayout) findViewById(R.id.chartContainer);
            chartContainer.addView(pieChart);
            chartContainer.setBackgroundColor(Color.parseColor("#66BAF8"));

            // enable percentage values
            pieChart.setUsePercentValues(true);

            //blank description
            pieChart.setDescription(" ");

            //draws a hole in the middle
            pieChart.setDrawHoleEnabled(true);
            //makes the middle hole transparent
            pieChart.setHoleColorTransparent(true);

            // The hole and the transparent circle share the same radius, 50.
            pieChart.setHoleRadius(50f);
            pieChart.setTransparentCircleRadius(50f);
            //sets rotation start
            pieChart.setRotationAngle(0);

            // begin rotate by touch
            pieChart.setRotationEnabled(true);

            //disables the legend
            pieChart.getLegend().setEnabled(false);

            //listener for when touched
            pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

                @Override
                public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                    if (e == null) {
                        return;
                    }

                    // Shows the raw count for the sum, while the slice itself displays a
                    // percentage.
                    Toast.makeText(ViewGameActivity.this, "# of " + labels[e.getXIndex()] + "'s: " +
                            rollCounts[e.getXIndex()], Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNothingSelected() {

                }
            });

            // Data is set last, after styling and the listener are in place.
            setupPieChart();
        }
    }
}
