/*
 * Response for brand data, nested as data.appInfo with three lists: allBrand entries, allLetter
 * strings, and searchBrand entries of ReportBrandBean, each with a name and a pic_id. The class
 * only exposes these lists. It does not relate letters to brands, or search results to the full
 * list.
 */
package com.valvaria.landgrafpertz.modules.report.bean;

import java.util.List;

public class BrandResposeBean {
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
        private BrandResposeBean.DataBean.AppInfoBean appInfo;

        public BrandResposeBean.DataBean.AppInfoBean getAppInfo() {
            return appInfo;
        }

        /**
         * Each of the three lists is independent and stays null when it is not filled.
         */
        public static class AppInfoBean {
            private List<AllBrandBean> allBrand;
            private List<String> allLetter;
            private List<ReportBrandBean> searchBrand;

            public List<AllBrandBean> getAllBrand() {
                return allBrand;
            }

            public List<String> getAllLetter() {
                return allLetter;
            }

            public List<ReportBrandBean> getSearchBrand() {
                return searchBrand;
            }
        }
    }
}
