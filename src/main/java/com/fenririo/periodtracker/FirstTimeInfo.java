/*
 * First-run setup screen that collects the last period start date, cycle length and period length.
 * The date is picked in MainActivityApp, which is started for result and hands the day, month and
 * year back through the shared preferences read in onActivityResult. Period length is written to
 * the database on every edit. On Done, validation gates the integer parses, the values go into the
 * shared preferences held in constants, the start date is stored as a period, the cycle state is
 * recomputed, and MyMainActivity replaces this screen.
 */
package com.fenririo.periodtracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenririo.periodtracker.utility.Utility;

public class FirstTimeInfo extends AppCompatActivity {
    EditText cycle,menses;
    TextView lastPeriod;
    private PeriodicalDatabase dbMain;
    RelativeLayout doneBtn;
    String date,day,month,year;
    int nextDuration,preMonth,preStartDay,length;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_time_info);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams
                        .FLAG_FULLSCREEN);
        dbMain = new PeriodicalDatabase(getApplicationContext());
        // preferences and editor are static fields on constants; they must be set here before
        // onActivityResult and the Done handler use them.
        constants.preferences = getApplicationContext().getSharedPreferences(constants.MY_PREFERENCE, Context.MODE_PRIVATE);
        constants.editor = constants.preferences.edit();
        doneBtn = findViewById(R.id.btn_done);
        lastPeriod = findViewById(R.id.edittext_date);
        menses = findViewById(R.id.edittext_menses);
        cycle = findViewById(R.id.edittext_cycle);

        menses.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Empty, non-numeric or out-of-int-range text throws NumberFormatException,
                    // which only marks the field and leaves the stored option unchanged.
                    dbMain.setOption("period_length", Integer.parseInt(menses.getText().toString()));
                }catch (NumberFormatException e){
                    menses.setError("Should not be empty");
                }
            }
        });
        lastPeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent calendarActivity = new Intent(FirstTimeInfo.this,MainActivityApp.class);
                calendarActivity.putExtra("fromInfoPage",true);
                // Request code 1 is the one onActivityResult matches.
                startActivityForResult(calendarActivity, 1);
            }
        });
            doneBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // validation checks the date, and that cycle and menses hold integers for the
                    // parses below.
                    if (validation()) {
                        Utility.clicksCount = Utility.clicksCount + 1;
                        nextDuration = Integer.parseInt(cycle.getText().toString());
                        length = Integer.parseInt(menses.getText().toString());
                        preMonth = Integer.parseInt(month);
                        preStartDay = Integer.parseInt(day);
                        constants.editor.putInt("cycle_length_pref", Integer.parseInt(cycle.getText().toString()));
                        constants.editor.putInt("cycle", nextDuration);
                        // Saved zero-based, the same form Calendar.set receives below: month "3"
                        // is stored as 2.
                        constants.editor.putInt("preMonth", preMonth - 1);
                        constants.editor.putInt("preStartDay", preStartDay);
                        constants.editor.putInt("currentYear", Integer.parseInt(year));
                        constants.editor.putInt("period_length", length);
                        constants.editor.putBoolean("first_time", false);
                        constants.editor.apply();
                        // The picked start is recorded now, with the form's period length
                        GregorianCalendarExt start = new GregorianCalendarExt();
                        // clear() drops the current time of day, so the stored start holds only
                        // the picked date.
                        start.clear();
                        start.set(Integer.parseInt(year), preMonth - 1, preStartDay);
                        dbMain.addPeriod(start);
                        dbMain.updateCycleState();
                        Intent homePage = new Intent(FirstTimeInfo.this, MyMainActivity.class);
                        startActivity(homePage);
                        // Finishing removes this screen from the back stack, so Back from the main
                        // screen does not return here.
                        FirstTimeInfo.this.finish();
                    }
                }
            });
    }

    private boolean validation() {
        // Besides the tap_set text, "0-0-0" counts as unset: it is what onActivityResult builds
        // when day, month and year are all missing and default to 0.
        if (lastPeriod.getText().equals(getResources().getString(R.string.tap_set)) || lastPeriod.getText().equals("0-0-0")) {
            lastPeriod.setError("Field is mendatory");
            return false;
        }
        // These are the same parses as in the Done handler, so passing here means those parses
        // cannot throw. "28" passes, while "" or "28.5" fails, and only the first failing field
        // gets an error.
        for (EditText field : new EditText[]{cycle, menses}) {
            try {
                Integer.parseInt(field.getText().toString());
            } catch (NumberFormatException e) {
                field.setError("Should not be empty");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so the date is read back from preferences however the picker
        // closed.
        if (requestCode == 1){
            day = String.valueOf(constants.preferences.getInt("date", 0));
            month = String.valueOf(constants.preferences.getInt("month", 0));
            year = String.valueOf(constants.preferences.getInt("year", 0));
            date = year+"-"+month+"-"+day;
            lastPeriod.setText(date);
        }
    }
}
