/*
 * Carries one series choice as three strings: series name, brand id and maker name. Each starts
 * null and its setter stores any value unchecked, so receivers cannot assume a field was set.
 */
package valvaria.library.selectcarstyle1.model.bean;

/*车系列表的选择事件*/
public class SelectedSeriesEvent {
    private String seriesName;
    private String brandId;
    private String factoryName;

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

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }
}
