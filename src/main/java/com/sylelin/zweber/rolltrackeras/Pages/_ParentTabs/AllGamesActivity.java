/*
 * Shows dice-roll statistics summed over all games. onCreate loads the per-number totals into
 * rollCounts, sums them into totalRolls for the header text, then reads setting 4 to choose a
 * layout bar chart ("0") or a pie chart created in code ("1"). rollCounts and numberLabels are
 * read with the same index, so entry i describes a roll of numberLabels[i]. Tapping a bar shows
 * its share of all rolls through percentOf, and tapping a slice shows its raw count.
 */
package com.sylelin.zweber.rolltrackeras.Pages._ParentTabs;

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
import com.sylelin.zweber.rolltrackeras.PercentValueFormatter;
import com.sylelin.zweber.rolltrackeras.R;
import com.sylelin.zweber.rolltrackeras.RollTrackerDatabase;

import java.util.ArrayList;

public class AllGamesActivity extends AppCompatActivity {

    // **** GLOBAL VARIABLES *****
    RollTrackerDatabase db;
    /**
     * Assigned only in the pie-chart branch, where it receives the pie chart built in code.
     */
    private FrameLayout chartContainer;



    // Graphing Related Properties
    private PieChart pieChart;
    private RelativeLayout rootLayout;
    /**
     * Holds the first column of the last row returned for setting 4; if the cursor has no rows it
     * stays null.
     */
    String chartType;

    /**
     * Replaced in onCreate by the database totals; the chart entries and both click listeners
     * index it by position.
     */
    int[] rollCounts = new int[10];
    TextView totalView;

    /**
     * One label per two-dice sum from 2 to 12, used for the bar axis, the pie slices and the
     * toasts.
     */
    private String[] numberLabels = {"2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    /**
     * Computed once in onCreate and then used as the divisor in percentOf.
     */
    int totalRolls=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        db = new RollTrackerDatabase(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_games);

        // *** TOTALS TEXT VIEW Setup ***
        rollCounts = db.getTotalCounts();
        // Example: counts of 3, 5 and 2 with the rest zero give totalRolls 10.
        for (int i = 0; i < rollCounts.length; i++) {
            totalRolls += rollCounts[i];
        }
        // Converted to a String because TextView.setText(int) would treat the number as a resource
        // id.
        String total = totalRolls + "";
        totalView = (TextView) findViewById(R.id.tvTotalRollsAllGames);
        totalView.setText(total);


        rootLayout = (RelativeLayout) findViewById(R.id.rLayout1);


        // ---------- GRAPH SETUP (BAR CHART) -------------
        BarChart chart = (BarChart) findViewById(R.id.barChartAG);
        // Retrieve the type of chart to be used...
        Cursor res = db.getSettingValue(4);
        // Each row overwrites chartType, so only the last row's value is kept.
        while(res.moveToNext()) {
            chartType = res.getString(0);
        }
        res.close();

        // A value other than "0" or "1" draws neither chart and leaves the bar chart in its layout
        // state.
        if(chartType.equals("0")) {
            // BAR CHART CODE RESIDES HERE:
            chart.setVisibility(View.VISIBLE);

            // Pairs the labels with the single data set; entry x-index i lines up with label i.
            BarData data = new BarData(buildLabels(), buildBarData());
            chart.setData(data);
            chart.setDescription("");
            chart.setBackgroundColor(Color.parseColor("#66BAF8"));
            chart.setDrawGridBackground(false);
            // The legend is hidden since the only data set has an empty label.
            chart.getLegend().setEnabled(false);
            chart.setPinchZoom(false);

            XAxis x1 = chart.getXAxis();
            x1.setPosition(XAxis.XAxisPosition.BOTTOM);

            // Hides the left axis's grid, line and labels, so bar heights have no scale; the right
            // axis is disabled below.
            YAxis y1 = chart.getAxisLeft();
            y1.setDrawGridLines(false);
            y1.setDrawAxisLine(false);
            y1.setDrawLabels(false);

            y1 = chart.getAxisRight();
            y1.setEnabled(false);

            // Animates both axes over 2000 ms, then invalidate requests a redraw with the new
            // data.
            chart.animateXY(2000, 2000);
            chart.invalidate();

            chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

                @Override
                public void onValueSelected(Entry e, int dataSetIndex, Highlight highlight) {

                    if (e == null)
                        return;

                    // Example: a bar with 6 of 36 total rolls gives 16.666…, which formats as
                    // "16.67".
                    String amount = String.format("%.2f", percentOf(rollCounts[e.getXIndex()]));
                    Toast.makeText(AllGamesActivity.this,
                            "Frequency of " + numberLabels[e.getXIndex()] + "'s: " + amount + "%",
                            Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNothingSelected() {

                }
            });







        } else if (chartType.equals("1")) {
            // INVISIBLE keeps the bar chart's space in the layout, while the pie chart is drawn in
            // the separate container.
            chart.setVisibility(View.INVISIBLE);
            // PIE CHART CODE RESIDES HERE:
            pieChart = new PieChart(this);

            // Add the dynamic chart TO the framelayout
            chartContainer = (FrameLayout) findViewById(R.id.chartContainer);
            chartContainer.addView(pieChart);
            chartContainer.setBackgroundColor(Color.parseColor("#66BAF8"));


            // Configure the pie chart:
            pieChart.setUsePercentValues(true);
            pieChart.setDescription(" ");
            pieChart.setDrawHoleEnabled(true);
            pieChart.setHoleColorTransparent(true);
            pieChart.setHoleRadius(50);
            pieChart.setTransparentCircleRadius(50f);
            pieChart.setRotationAngle(0);
            pieChart.setRotationEnabled(true);
            pieChart.getLegend().setEnabled(false);


            pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

                @Override
                public void onValueSelected(Entry e, int dataSetIndex, Highlight highlight) {

                    if (e == null)
                        return;
                    // Unlike the bar chart, this toast shows the raw count rather than a
                    // percentage.
                    Toast.makeText(AllGamesActivity.this,
                            "# of " + numberLabels[e.getXIndex()] + "'s: " + rollCounts[e.getXIndex()],
                            Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNothingSelected() {

                }
            });

            // Called after the chart is configured and attached, because buildPieData sets the
            // data, starts the animation and redraws.
            buildPieData();
        }



    }


    private void buildPieData() {

        // Build variables for the PieChart graph
        ArrayList<Entry> entries = new ArrayList<>();

        for (int i = 0; i < rollCounts.length; i++) {
            // Entry takes the value first and the x-index second; the index ties the slice to
            // numberLabels.
            entries.add(new Entry(rollCounts[i], i));
        }

        ArrayList<String> labels = new ArrayList<String>();
        for (int i = 0; i < numberLabels.length; i++) {
            // A sum that was never rolled gets an empty label, so its zero-size slice shows no
            // text.
            if (rollCounts[i] == 0) {
                labels.add("");
            } else {
                labels.add(numberLabels[i]);
            }
        }


        PieDataSet dataSet = new PieDataSet(entries, "#");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);


        ArrayList<Integer> colors = new ArrayList<Integer>();

        // The five palettes and holo blue are joined into one list, and the chart takes slice
        // colors from it in order.
        int[] colorA = ColorTemplate.VORDIPLOM_COLORS;
        int[] colorB = ColorTemplate.JOYFUL_COLORS;
        int[] colorC = ColorTemplate.COLORFUL_COLORS;
        int[] colorD = ColorTemplate.LIBERTY_COLORS;
        int[] colorE = ColorTemplate.PASTEL_COLORS;

        for (int c: colorA) colors.add(c);
        for (int c: colorB) colors.add(c);
        for (int c: colorC) colors.add(c);
        for (int c: colorD) colors.add(c);
        for (int c: colorE) colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(labels, dataSet);

        data.setValueFormatter(new PercentValueFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);

        pieChart.setData(data);

        pieChart.animateY(2000, Easing.EasingOption.EaseInQuad);

        // Passing null clears any highlighted slice before the redraw.
        pieChart.highlightValues((Highlight[]) null);        // clear any highlighted values

        pieChart.invalidate();







    }

    /**
     * Wraps one BarDataSet in a list because the BarData constructor takes a list of data sets.
     */
    private ArrayList<BarDataSet> buildBarData() {
        ArrayList<BarEntry> entries = new ArrayList<>();

        for (int i = 0; i < rollCounts.length; i++) {
            entries.add(new BarEntry(rollCounts[i], i));
        }

        BarDataSet ds = new BarDataSet(entries, "");

        ArrayList<Integer> colors = new ArrayList<Integer>();

        int[] colorA = ColorTemplate.VORDIPLOM_COLORS;
        int[] colorB = ColorTemplate.JOYFUL_COLORS;

        for (int c:colorA) colors.add(c);
        for(int c:colorB) colors.add(c);
        // VORDIPLOM, JOYFUL and holo blue give the bar colors, applied in entry order.
        colors.add(ColorTemplate.getHoloBlue());

        ds.setColors(colors);

        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(ds);
        return dataSets;
    }

    /**
     * Copies the label array into the ArrayList form that BarData takes.
     */
    private ArrayList<String> buildLabels() {
        ArrayList<String> labels = new ArrayList<String>();
        for (int i = 0; i < numberLabels.length; i++) {
            labels.add(numberLabels[i]);
        }
        return labels;
    }

    /**
     * Float division times 100; 6 of 36 gives about 16.67. A totalRolls of 0 gives NaN or
     * Infinity, because float division by zero does not throw.
     */
    public float percentOf(int amount) { return ((float)amount / (float)totalRolls) * 100; }

}
