/*
 * Describes a series response: a code, a message and data.appInfo.seriesList, whose SeriesListBean
 * entries add nothing to OemAndSeriesBean. Only getters exist and no level has a default, so
 * callers must null-check data, appInfo and seriesList in turn.
 */
package valvaria.library.selectcarstyle1.model.bean;

import java.util.List;

/**
 * Answer of findSeriesByBrandName: data.appInfo.seriesList, one entry per maker with its series.
 */
public class SearchOemAndSeriesBean {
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
            /**
             * Null, not empty, when nothing fills it.
             */
            private List<SeriesListBean> seriesList;

            public List<SeriesListBean> getSeriesList() {
                return seriesList;
            }

            /**
             * One maker (factory_name, brand_id) with its series_list.
             */
            public static class SeriesListBean extends OemAndSeriesBean {
            }
        }
    }
}
