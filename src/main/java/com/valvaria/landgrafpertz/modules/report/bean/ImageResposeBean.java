/*
 * Read-only id and pic_url pair for one image, both strings.
 */
package com.valvaria.landgrafpertz.modules.report.bean;

public class ImageResposeBean {
    private String id;
    private String pic_url;

    public String getId() {
        return id;
    }

    public String getPic_url() {
        return pic_url;
    }
}
