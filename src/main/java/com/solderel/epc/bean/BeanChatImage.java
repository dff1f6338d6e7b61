/*
 * Pairs a local file path with a network URL for one image. Both fields are public and start as
 * empty strings, so the getters and toString give "" rather than null until a setter stores null.
 */
package com.solderel.epc.bean;

import java.io.Serializable;

public class BeanChatImage implements Serializable{


    public String localImagePath = "";
    public String netImageUrl = "";


    public String getLocalImagePath() {
        return localImagePath;
    }

    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }

    public String getNetImageUrl() {
        return netImageUrl;
    }

    public void setNetImageUrl(String netImageUrl) {
        this.netImageUrl = netImageUrl;
    }

    @Override
    public String toString() {
        return "BeanChatImage{" +
                "localImagePath='" + localImagePath + '\'' +
                ", netImageUrl='" + netImageUrl + '\'' +
                '}';
    }


}
