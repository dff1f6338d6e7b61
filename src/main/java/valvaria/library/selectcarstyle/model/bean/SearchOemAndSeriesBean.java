/*
 * Shapes a response as a code, a message and a data wrapper whose list holds OemAndSeriesBean
 * entries. There are no setters or defaults, so every field stays null unless filled directly, and
 * callers must check data before calling getList.
 */
package valvaria.library.selectcarstyle.model.bean;

import java.util.List;

/**
 * Answer of searchOemAndSeries.do: the brand's makers (OemAndSeriesBean) with their series.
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
        private List<OemAndSeriesBean> list;

        public List<OemAndSeriesBean> getList() {
            return list;
        }
    }
}
