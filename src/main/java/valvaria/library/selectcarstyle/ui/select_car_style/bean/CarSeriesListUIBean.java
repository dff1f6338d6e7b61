/*
 * Groups the series rows of one maker under a group name. seriesList starts as an empty ArrayList,
 * so it is non-null unless setSeriesList is given null.
 */
package valvaria.library.selectcarstyle.ui.select_car_style.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the series list: the maker's name and its series.
 */
public class CarSeriesListUIBean {
    private String groupName;
    private List<SeriesBean> seriesList = new ArrayList<>();

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<SeriesBean> getSeriesList() {
        return seriesList;
    }

    public void setSeriesList(List<SeriesBean> seriesList) {
        // Keeps the caller's list, not a copy.
        this.seriesList = seriesList;
    }
}
