/*
 * A Parcelable holder for one place entry: province, city, area, address name, title, url, ad
 * code, a current-location flag and a LatLonPoint. The Parcel constructor and writeToParcel must
 * handle the fields in the same order, which differs from the order in which they are declared.
 * Through CREATOR, Android can rebuild instances, or arrays of them, from a Parcel.
 */
package com.solderel.userregisterlibrary.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class MyPoiTemBean implements Parcelable {

    private boolean isCurrentAdress = false;

    private String url;
    private String province;
    private String city;
    private String area;
    private String adressName;
    private String title;
    private String adCode;

    /**
     * A bean made with the no-arg constructor starts at 0.0, 0.0 rather than null; the setter or a
     * parceled null can still leave it null.
     */
    LatLonPoint latLonPoint = new LatLonPoint(0.0, 0.0);

    public MyPoiTemBean() {
    }


    /**
     * Fields are read in the exact order writeToParcel writes them (flag, province, city, area,
     * adressName, title, url, adCode, point); reordering either side shifts every later value into
     * the wrong field.
     */
    protected MyPoiTemBean(Parcel in) {
        // The flag travels as one byte, and any nonzero byte reads back as true.
        isCurrentAdress = in.readByte() != 0;
        province = in.readString();
        city = in.readString();
        area = in.readString();
        adressName = in.readString();
        title = in.readString();
        url = in.readString();
        adCode = in.readString();
        // LatLonPoint's own class loader is passed so the Parcel can find and instantiate that
        // class when unparceling.
        latLonPoint = in.readParcelable(LatLonPoint.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 for true and 0 for false, matching the byte check in the Parcel constructor.
        dest.writeByte((byte) (isCurrentAdress ? 1 : 0));
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(adressName);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(adCode);
        dest.writeParcelable(latLonPoint, flags);
    }

    @Override
    public int describeContents() {
        // Zero means the parceled contents hold no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to turn a Parcel back into a bean by calling the
     * protected Parcel constructor.
     */
    public static final Creator<MyPoiTemBean> CREATOR = new Creator<MyPoiTemBean>() {
        @Override
        public MyPoiTemBean createFromParcel(Parcel in) {
            return new MyPoiTemBean(in);
        }

        @Override
        public MyPoiTemBean[] newArray(int size) {
            return new MyPoiTemBean[size];
        }
    };

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public void setLatLonPoint(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    public boolean isCurrentAdress() {
        return isCurrentAdress;
    }

    public void setCurrentAdress(boolean currentAdress) {
        isCurrentAdress = currentAdress;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdressName() {
        return adressName;
    }

    public void setAdressName(String adressName) {
        this.adressName = adressName;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
