package com.valvaria.landgrafpertz.modules.sellorder.address.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressListBean implements Parcelable {
    private int adCode;
    private String address;
    private int defaultAddress;
    private int id;
    private String mobile;
    private String region;
    private String relation;

    public AddressListBean() {
    }

    protected AddressListBean(Parcel in) {
        adCode = in.readInt();
        address = in.readString();
        defaultAddress = in.readInt();
        id = in.readInt();
        mobile = in.readString();
        region = in.readString();
        relation = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(adCode);
        dest.writeString(address);
        dest.writeInt(defaultAddress);
        dest.writeInt(id);
        dest.writeString(mobile);
        dest.writeString(region);
        dest.writeString(relation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddressListBean> CREATOR = new Creator<AddressListBean>() {
        @Override
        public AddressListBean createFromParcel(Parcel in) {
            return new AddressListBean(in);
        }

        @Override
        public AddressListBean[] newArray(int size) {
            return new AddressListBean[size];
        }
    };

    public int getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public int getDefaultAddress() {
        return defaultAddress;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRegion() {
        return region;
    }

    public String getRelation() {
        return relation;
    }
}
