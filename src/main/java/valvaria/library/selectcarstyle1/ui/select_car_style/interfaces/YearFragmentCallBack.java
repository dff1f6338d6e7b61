/*
 * CarYearFragment implements this, so a caller can pass it the chosen brand and series event and
 * the selected-year list that starts the year reload.
 */
package valvaria.library.selectcarstyle1.ui.select_car_style.interfaces;

import java.util.List;

import valvaria.library.selectcarstyle1.event.CarTypeModelListBean;
import valvaria.library.selectcarstyle1.event.SelectedMoudleEvent;

/*
    年款 回调（转发给 宿主）
 */
public interface YearFragmentCallBack {
    void setselectedMoudleEvent(SelectedMoudleEvent event,
                                List<CarTypeModelListBean> carStyleDataBeanSelectedYearList);
}
