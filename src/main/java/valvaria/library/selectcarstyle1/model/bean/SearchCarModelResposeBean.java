/*
 * Describes a car-model response: a code, a message and data.appInfo, a list of style-year
 * entries. Each entry names the brand, maker, series and year, and carries a model count and a
 * model list. Only isclick has a setter; the other fields keep whatever fills them directly, and
 * any level may be null. model_sum is its own int, not derived from the size of carModelList.
 */
package valvaria.library.selectcarstyle1.model.bean;

import java.util.List;

import valvaria.library.selectcarstyle1.event.CarModelListBean;

/**
 * Answer of findYearAboutCarModel: data.appInfo, one entry per style year of a series with the
 * number of models and the models themselves.
 */
public class SearchCarModelResposeBean {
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
        private List<AppInfoBean> appInfo;

        public List<AppInfoBean> getAppInfo() {
            return appInfo;
        }

        public static class AppInfoBean {
            private String brand_id;
            private String brand_name;
            private String factory_name;
            private String series_name;
            private String style_year;
            /**
             * Stays 0 when not filled in.
             */
            private int model_sum;
            private List<CarModelListBean> carModelList;
            /**
             * Whether the year is picked on screen; set by the year list, not by the server.
             */
            private boolean isclick;

            public String getBrand_id() {
                return brand_id;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public String getFactory_name() {
                return factory_name;
            }

            public String getSeries_name() {
                return series_name;
            }

            public String getStyle_year() {
                return style_year;
            }

            public int getModel_sum() {
                return model_sum;
            }

            public List<CarModelListBean> getCarModelList() {
                return carModelList;
            }

            public boolean isIsclick() {
                return isclick;
            }

            /**
             * Changes the entry object itself, so any adapter holding the same list shows the new
             * state on its next bind; a new entry starts false.
             */
            public void setIsclick(boolean isclick) {
                this.isclick = isclick;
            }
        }
    }
}
