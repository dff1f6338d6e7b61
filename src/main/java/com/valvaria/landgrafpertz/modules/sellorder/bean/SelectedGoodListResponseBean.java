package com.valvaria.landgrafpertz.modules.sellorder.bean;

import java.util.List;

public class SelectedGoodListResponseBean {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AppInfoBean appInfo;

        public AppInfoBean getAppInfo() {
            return appInfo;
        }

        public static class AppInfoBean {
            private List<SelectedGoodsListBean> goodsList;

            public List<SelectedGoodsListBean> getGoodsList() {
                return goodsList;
            }
        }
    }
}
