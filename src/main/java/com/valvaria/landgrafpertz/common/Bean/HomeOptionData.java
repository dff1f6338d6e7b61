package com.valvaria.landgrafpertz.common.Bean;

import java.util.ArrayList;

/** The choices of the home screen's statistics action sheets (type codes are the pinyin initials of the label, as JR/BZ/XLFX). */
public class HomeOptionData {
    /** Periods of the enquiry, revenue and return statistics. */
    public static ArrayList<OptionBean> getOptionList() {
        ArrayList<OptionBean> list = new ArrayList<>();
        list.add(new OptionBean("今日", "JR"));
        list.add(new OptionBean("本周", "BZ"));
        list.add(new OptionBean("本月", "BY"));
        list.add(new OptionBean("本年", "BN"));
        return list;
    }

    /** Periods of the revenue trend chart. */
    public static ArrayList<OptionBean> getRevenueList() {
        ArrayList<OptionBean> list = new ArrayList<>();
        list.add(new OptionBean("本周", "BZ"));
        list.add(new OptionBean("本月", "BY"));
        list.add(new OptionBean("本年", "BN"));
        return list;
    }

    /** Kinds of the parts top-10 list. */
    public static ArrayList<OptionBean> getPartOptionList() {
        ArrayList<OptionBean> list = new ArrayList<>();
        list.add(new OptionBean("销量分析", "XLFX"));
        list.add(new OptionBean("需求分析", "XQFX"));
        return list;
    }
}
