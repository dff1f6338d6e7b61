/*
 * Callback reporting a selected index together with a string value.
 */
package valvaria.library.selectcarstyle1.ui.select_car_style.interfaces;

public interface OutQualityItemClickCallBack {
    /**
     * 获取用户选择的序号及其值
     */
     void getOutQualityItemArguments(int select,String model);
}
