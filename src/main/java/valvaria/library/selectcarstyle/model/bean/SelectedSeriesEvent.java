/*
 * Pairs a series name with a brand id. Both start null, and the setters store any value, null
 * included, without checks.
 */
package valvaria.library.selectcarstyle.model.bean;

/*车系列表的选择事件*/
public class SelectedSeriesEvent {
    private String seriesName;
    private String brandId;

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }
}
