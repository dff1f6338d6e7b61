/*
 * Holds ten string values: an avatar, an IM nickname, and four pairs of unprocess and processed
 * values under the all_, today_, weeek_ and month_ prefixes. Each field has a plain getter and
 * setter. Setters store what they are given without checks, and every field stays null until it is
 * set.
 */
package com.valvaria.landgrafpertz.easeui;

public class StaticsEntity {

    private String avatar;
    private String im_nickname;
    /**
     * The unprocess and processed values are kept as strings, not numbers, so a caller that needs
     * to add or compare them has to parse them first.
     */
    private String all_unprocess;
    private String all_processed;
    private String today_unprocess;
    private String today_processed;
    /**
     * The accessor names keep the weeek spelling, so callers use getWeeek_ and setWeeek_ for these
     * two fields.
     */
    private String weeek_unprocess;
    private String weeek_processed;
    private String month_unprocess;
    private String month_processed;

    public String getAll_processed() {
        return all_processed;
    }

    public void setAll_processed(String all_processed) {
        this.all_processed = all_processed;
    }

    public String getAll_unprocess() {
        return all_unprocess;
    }

    public void setAll_unprocess(String all_unprocess) {
        this.all_unprocess = all_unprocess;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIm_nickname() {
        return im_nickname;
    }

    public void setIm_nickname(String im_nickname) {
        this.im_nickname = im_nickname;
    }

    public String getMonth_processed() {
        return month_processed;
    }

    public void setMonth_processed(String month_processed) {
        this.month_processed = month_processed;
    }

    public String getMonth_unprocess() {
        return month_unprocess;
    }

    public void setMonth_unprocess(String month_unprocess) {
        this.month_unprocess = month_unprocess;
    }

    public String getToday_processed() {
        return today_processed;
    }

    public void setToday_processed(String today_processed) {
        this.today_processed = today_processed;
    }

    public String getToday_unprocess() {
        return today_unprocess;
    }

    public void setToday_unprocess(String today_unprocess) {
        this.today_unprocess = today_unprocess;
    }

    public String getWeeek_processed() {
        return weeek_processed;
    }

    public void setWeeek_processed(String weeek_processed) {
        this.weeek_processed = weeek_processed;
    }

    public String getWeeek_unprocess() {
        return weeek_unprocess;
    }

    public void setWeeek_unprocess(String weeek_unprocess) {
        this.weeek_unprocess = weeek_unprocess;
    }
}
