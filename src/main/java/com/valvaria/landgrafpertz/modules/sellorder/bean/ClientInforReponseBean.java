package com.valvaria.landgrafpertz.modules.sellorder.bean;

import java.util.List;

public class ClientInforReponseBean {
    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private ClientInforReponseBean.DataBean.AppInfoBean appInfo;

        public ClientInforReponseBean.DataBean.AppInfoBean getAppInfo() {
            return appInfo;
        }

        public static class AppInfoBean {
            private List<ClientInforReponseBean.DataBean.AppInfoBean.AddressListBean> addressList;
            private double availablebal;

            public List<ClientInforReponseBean.DataBean.AppInfoBean.AddressListBean> getAddressList() {
                return addressList;
            }

            public double getAvailablebal() {
                return availablebal;
            }

            public static class AddressListBean {
                private String address;
                private long id;

                public String getAddress() {
                    return address;
                }

                public long getId() {
                    return id;
                }
            }
        }
    }
}
