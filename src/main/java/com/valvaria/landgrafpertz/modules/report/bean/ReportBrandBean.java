/*
 * Brand entry with a name and a pic_id string, with getters only.
 */
package com.valvaria.landgrafpertz.modules.report.bean;

public class ReportBrandBean {
    private String name;
    private String pic_id;

    public String getName() {
        return name;
    }

    public String getPic_id() {
        return pic_id;
    }
}
