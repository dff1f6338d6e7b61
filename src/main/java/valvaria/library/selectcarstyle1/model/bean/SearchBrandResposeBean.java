package valvaria.library.selectcarstyle1.model.bean;

import java.util.List;

/**
 * Answer of findBrandLy (code, message, data.appInfo.all_brand grouped by letter) and of
 * oauth/token, whose access_token is read from the same bean.
 */
public class SearchBrandResposeBean {
    private String code;
    private String message;
    private String access_token;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getAccess_token() {
        return access_token;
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
            private List<AllBrandBean> all_brand;

            public List<AllBrandBean> getAll_brand() {
                return all_brand;
            }

            /**
             * One letter group: brand_name_letter and its brand_list.
             */
            public static class AllBrandBean extends valvaria.library.selectcarstyle1.model.bean.AllBrandBean {
            }
        }
    }
}
