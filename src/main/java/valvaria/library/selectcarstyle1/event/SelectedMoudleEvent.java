/*
 * Carries a brand id and a series name together. Both start null, and the setters store values as
 * given, without checks.
 */
package valvaria.library.selectcarstyle1.event;

/*把选中的车系（品牌ID与车系名称）传给年款列表*/
public class SelectedMoudleEvent {
    private String brandId;
    private String seriesName;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }
}
