/*
 * Formats epoch milliseconds as date text, as numeric year-month-day in getDate and with English
 * month names in getEnData, both in the device's default time zone.
 */
package com.camera.ai.cute.cooraft.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static String getDate(long time){
        Date convertedCurrentDate = new Date(time);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(convertedCurrentDate);
    }

    /**
     * Make Date--September 20, 2022
     */
    public static String getEnData(long time){
        DateFormat enDateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
        return enDateFormat.format(new Date(time));
    }
}
