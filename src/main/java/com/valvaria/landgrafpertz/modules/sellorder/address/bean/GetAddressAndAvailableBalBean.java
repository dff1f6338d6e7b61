package com.valvaria.landgrafpertz.modules.sellorder.address.bean;

import java.util.List;

public class GetAddressAndAvailableBalBean {
    private AppInfoBean appInfo;

    public AppInfoBean getAppInfo() {
        return appInfo;
    }

    public static class AppInfoBean {
        private List<AddressListBean> addressList;

        public List<AddressListBean> getAddressList() {
            return addressList;
        }
    }
}
