/*
 * Lets a host activity receive a chosen year's position and its descriptive strings.
 */
package valvaria.library.selectcarstyle1.ui.select_car_style.interfaces;

public interface CarYearSelectCallBack {
    void onSelectYear(int position, String brandid, String simpleName, String modelID, String yearName, String select_brand_name, String select_string);
}
