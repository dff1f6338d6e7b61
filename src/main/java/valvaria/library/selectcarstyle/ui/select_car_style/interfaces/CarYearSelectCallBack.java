/*
 * Lets the host activity receive the chosen style's index, name and tid.
 */
package valvaria.library.selectcarstyle.ui.select_car_style.interfaces;

/**
 * 保存点击车型后，返回的 position ${车型} ${tid}
 */
public interface CarYearSelectCallBack {
    public void onSelectYear(int position, String model, String tid);

}
