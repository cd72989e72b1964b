/*
 * Shows one setting's name and description in a window scaled to 80% of the screen and lets the
 * user switch its value between bar chart ("0") and pie chart ("1") with radio buttons. The
 * setting id arrives in the launching intent under "sSettingID". Each change to the radio group is
 * written to RollTrackerDatabase at once, with a toast.
 */
package com.sylelin.zweber.rolltrackeras.Pages._ChildTabs;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.sylelin.zweber.rolltrackeras.R;
import com.sylelin.zweber.rolltrackeras.a.Setting;
import com.sylelin.zweber.rolltrackeras.RollTrackerDatabase;

public class SettingOptionsActivity extends Activity {
    RollTrackerDatabase database;
    int settingId = 0;
    TextView nameView, descriptionView;
    RadioButton barChartButton, pieChartButton;
    Setting setting;
    RadioGroup radioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        database = new RollTrackerDatabase(SettingOptionsActivity.this);

        //retrieves the setting id from the parent
        Intent intent = getIntent();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_options);

        nameView = (TextView) findViewById(R.id.tvSettingName);
        descriptionView = (TextView) findViewById(R.id.tvSettingDescription);
        barChartButton = (RadioButton) findViewById(R.id.radBarChart);
        pieChartButton = (RadioButton) findViewById(R.id.radPieChart);

        //reads the setting id passed by the last activity
        settingId = intent.getIntExtra("sSettingID", 0);

        //loads the setting from the database
        Cursor cursor = database.getSettingById(settingId);

        // If several rows match, the last one is kept; the code below needs at least one row so
        // that setting is not null.
        while(cursor.moveToNext()){
            setting = new Setting(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3)
            );
        }
        cursor.close();

        nameView.setText(setting.name);
        descriptionView.setText(setting.description);

        // A value other than "0" or "1" leaves both buttons unchecked. These checks run before the
        // listener is attached, so showing the saved state writes nothing and shows no toast.
        if (setting.value.equals("0")) {
            barChartButton.setChecked(true);
        } else if (setting.value.equals("1")) {
            pieChartButton.setChecked(true);
        }

        //get the dimensions of the device's screen so it can scale the frame
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, a 1080 by 1920 screen gives a window of 864 by 1536; the int cast drops any
        // fraction.
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        //scale the frame to 80% of the screen
        getWindow().setLayout((int) (width * .8), (int) (height * .8));

        radioGroup = (RadioGroup) findViewById(R.id.radGroup);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Reads which button is checked rather than checkedId, so only these two buttons
                // map to stored values.
                if (barChartButton.isChecked()) {
                    database.updateSettingValue(settingId, "0");
                } else if (pieChartButton.isChecked()) {
                    database.updateSettingValue(settingId, "1");
                }

                Toast.makeText(SettingOptionsActivity.this, "Setting updated", Toast.LENGTH_SHORT).show();
            }

        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
