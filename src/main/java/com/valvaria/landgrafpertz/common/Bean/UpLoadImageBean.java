/*
 * Holds the result of an image upload: an attachment id, a state string and the image url,
 * readable only through getters.
 */
package com.valvaria.landgrafpertz.common.Bean;

public class UpLoadImageBean {
    private int attachId;
    private String state;
    private String url;

    public int getAttachId() {
        return attachId;
    }

    public String getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }
}
