package com.valvaria.landgrafpertz.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens' date pickers show them: "yyyy-MM-dd".
 */
public class DateUtilByGushi {

    private static final String FORMAT2 = "yyyy-MM-dd";

    // "yyyy-MM-dd" -> Date，格式不对时为null
    public static Date strToDate2(String str) {
        try {
            return new SimpleDateFormat(FORMAT2, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    // Date -> "yyyy-MM-dd"
    public static String dateToString2(Date date) {
        return new SimpleDateFormat(FORMAT2, Locale.CHINA).format(date);
    }

    public static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
