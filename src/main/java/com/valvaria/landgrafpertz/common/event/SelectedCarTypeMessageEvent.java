/*
 * Event carrying a list of selected CarThirdBean car products. The setter stores the given list
 * itself rather than a copy, so later changes to that list show through.
 */
package com.valvaria.landgrafpertz.common.event;

import com.valvaria.landgrafpertz.common.entity.CarThirdBean;
import java.util.List;

public class SelectedCarTypeMessageEvent {
    private List<CarThirdBean.CarProductListBean> selectedCarTypeLists;

    public List<CarThirdBean.CarProductListBean> getSelectedCarTypeLists() {
        return selectedCarTypeLists;
    }

    public void setSelectedCarTypeLists(List<CarThirdBean.CarProductListBean> selectedCarTypeLists) {
        this.selectedCarTypeLists = selectedCarTypeLists;
    }
}
