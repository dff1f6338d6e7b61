package valvaria.library.selectcarstyle.ui.select_car_style.interfaces;

/**
 * Carries the brand id and series name that a request needs.
 */
public interface CarOutQualityCallBack {

    //设置传递的参数（品牌 ID 与 系列名称）
    public void setRequestArguments(String brandId, String seriesName);

}
