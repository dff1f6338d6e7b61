/*
 * City list data grouped by first letter. Each CityBean holds a group letter and a list of
 * CityItemBean entries. CityItemBean is Parcelable so a chosen city can travel in an Intent. Its
 * Parcel constructor reads the six fields in the same order that writeToParcel writes them.
 */
package com.solderel.userregisterlibrary.modules.selectcity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 按首字母分组的城市
 */
public class CityBean {

    //分组的首字母
    private String firstLetter;
    /**
     * Starts empty rather than null, so getCityItem on a new bean returns a list that can be added
     * to.
     */
    private List<CityItemBean> cityItem = new ArrayList<>();

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public List<CityItemBean> getCityItem() {
        return cityItem;
    }

    /**
     * 一个城市，选中后放进 Intent 返回
     */
    public static class CityItemBean implements Parcelable {

        private String areaName;
        /**
         * Integer rather than int, so a missing code stays null. writeValue and readValue carry
         * that null through the parcel.
         */
        private Integer adCode;
        private Integer areaId;
        private String cityCode;
        private String locationCityCode;
        //全拼
        private String fullLetter;

        public CityItemBean() {
        }

        protected CityItemBean(Parcel in) {
            areaName = in.readString();
            // readValue with Integer's class loader restores the boxed value that writeValue
            // wrote, including null.
            adCode = (Integer) in.readValue(Integer.class.getClassLoader());
            areaId = (Integer) in.readValue(Integer.class.getClassLoader());
            cityCode = in.readString();
            locationCityCode = in.readString();
            fullLetter = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order must match the read order in the Parcel constructor. Changing one
            // without the other shifts every later field.
            dest.writeString(areaName);
            dest.writeValue(adCode);
            dest.writeValue(areaId);
            dest.writeString(cityCode);
            dest.writeString(locationCityCode);
            dest.writeString(fullLetter);
        }

        @Override
        public int describeContents() {
            // The contents hold no file descriptors, so no flags are reported.
            return 0;
        }

        /**
         * Parcelable requires this CREATOR so Android can rebuild the bean, for example from an
         * Intent extra.
         */
        public static final Creator<CityItemBean> CREATOR = new Creator<CityItemBean>() {
            @Override
            public CityItemBean createFromParcel(Parcel in) {
                return new CityItemBean(in);
            }

            @Override
            public CityItemBean[] newArray(int size) {
                return new CityItemBean[size];
            }
        };

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setAdCode(Integer adCode) {
            this.adCode = adCode;
        }

        public void setAreaId(Integer areaId) {
            this.areaId = areaId;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setLocationCityCode(String locationCityCode) {
            this.locationCityCode = locationCityCode;
        }

        public String getFullLetter() {
            return fullLetter;
        }
    }
}
