package com.bralavan.sportst.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateTimeUtil {

    /**
     * The weekday name, in the default locale, of a "year-month-day" date such as "2026-12-16".
     */
    public static String getEEEE(String date) {
        try {
            return new SimpleDateFormat("EEEE").format(new SimpleDateFormat("yyyy-M-d").parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }
}
