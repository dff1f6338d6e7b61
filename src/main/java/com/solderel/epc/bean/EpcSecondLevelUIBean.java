package com.solderel.epc.bean;

/**
 * One row of the EPC second level list: picture, name, and whether it is usable ("1"/"0").
 */
public class EpcSecondLevelUIBean {
    private String imageUrl;
    private String name;
    private String enable;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }
}
