package valvaria.library.selectcarstyle1.ui.select_car_style.bean;

/**
 * One series row under a maker in the series list.
 */
public class SeriesBean {
    private String seriesName;

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }
}
