/*
 * Converts between an age typed as a value plus a unit and a birth time in milliseconds. It works
 * through the two EditTexts supplied by setTextViews, which must be called before either
 * conversion. calculateBirthTime goes backwards from today's date and keeps the result in
 * birthTime. calculateActualAge reads birthTime and writes back a value and a unit.
 */
package com.bribevik.patient.entr;

import android.util.Log;
import android.widget.EditText;

import com.bribevik.utils.uiutils.ETValues;
import com.bribevik.utils.xtra.DateTimes;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Utils__Entr_Patients {

    String dobY = "1", dobM = "1", dobD = "1", ageY;
    EditText tf_Age, tf_AgeUnit;
    /**
     * Stays 0 until calculateBirthTime runs; calculateActualAge before that measures from the
     * epoch.
     */
    long birthTime = 0;

    public Utils__Entr_Patients() {
    }

    public void setTextViews(EditText tf_age, EditText tf_age_unit) {
        this.tf_Age = tf_age;
        this.tf_AgeUnit = tf_age_unit;
    }


    public void calculateBirthTime() {

        Calendar c = Calendar.getInstance();
        Date date = new Date();
        int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(date));
        int month = Integer.parseInt(new SimpleDateFormat("MM").format(date));
        int day = Integer.parseInt(new SimpleDateFormat("dd").format(date));

        int age = ETValues.getInt(tf_Age);
        String ageU = tf_AgeUnit.getText().toString();

        // Calendar months are zero-based, "MM" is one-based
        if (ageU.equals("Year")) {
            c.set(Calendar.YEAR, year - age);
            c.set(Calendar.MONTH, month - 1);
            c.set(Calendar.DAY_OF_MONTH, day);
        } else if (ageU.equals("Month")) {
            c.set(Calendar.YEAR, year);
            // The default Calendar is lenient, so a negative month rolls back into earlier years.
            // In March (month 3) with an age of 5, MONTH is set to -3, which becomes October of
            // the previous year.
            c.set(Calendar.MONTH, month - 1 - age);
            c.set(Calendar.DAY_OF_MONTH, day);
        } else {
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month - 1);
            // A negative day rolls back the same way: on the 3rd with an age of 10 days,
            // DAY_OF_MONTH -7 lands in the previous month.
            c.set(Calendar.DAY_OF_MONTH, day - age);
        }

        long birthMillis = c.getTimeInMillis();
        String birthDate = new DateTimes().getStringDate(birthMillis, "dd-MM-yyyy");
        // Formatting to dd-MM-yyyy and parsing back keeps only the date, dropping the time of day
        // that c took from the current moment.
        birthTime = new DateTimes().getMillis(birthDate, "dd-MM-yyyy");
    }

    public void calculateActualAge() {
        long currentT = System.currentTimeMillis();
        long ageInMillis = currentT - birthTime;

        Log.d("APP_MEDICITY", "calculateActualAge: " + ageInMillis);

        // Ages above 730 days are shown in years. An age of 18 months, about 547 days, fails this
        // test, goes to the month branch and shows 547/30 = 18 "Month".
        if (ageInMillis > (365 * 2 * 24 * 60 * 60 * 1000L)) {

            // Years
            long years = ageInMillis / (365 * 24 * 60 * 60 * 1000L);
            tf_Age.setText("" + years);
            tf_AgeUnit.setText("Year");

        } else if (ageInMillis > (30 * 24 * 60 * 60 * 1000L)) {
            // month
            long months = ageInMillis / (30 * 24 * 60 * 60 * 1000L);
            tf_Age.setText("" + months);
            tf_AgeUnit.setText("Month");

        } else {
            // days
            long dm = ageInMillis / (24 * 60 * 60 * 1000L);
            tf_Age.setText("" + dm);
            // Writes "Day", not the picker's "Days". Both reach the day branch of
            // calculateBirthTime, which matches only "Year" and "Month" explicitly.
            tf_AgeUnit.setText("Day");
        }
    }

    public long getBirthTime() {
        return birthTime;
    }
}
