package com.valvaria.landgrafpertz.inteface;

/**
 * A date range picked in the custom time picker, as "yyyy-MM-dd" texts.
 */
public interface DateClickListener {
    void onClick(String startTime, String endTime);
}
