/*
 * Wraps one result as two lists: check_list of CarTypeFilterBean entries and array_list of
 * CarTypeBean entries. Each stays null until set or bound from a JSON key of the same name.
 */
package com.valvaria.landgrafpertz.modules.vinsearch.bean;

import java.util.List;

public class CarTypeResultBean {
    private List<CarTypeFilterBean> check_list;
    private List<CarTypeBean> array_list;

    /**
     * Returns the stored list reference itself. Changes a caller makes through it are seen by
     * every other holder of this result.
     */
    public List<CarTypeBean> getArray_list() {
        return array_list;
    }

    public void setArray_list(List<CarTypeBean> array_list) {
        this.array_list = array_list;
    }


    public List<CarTypeFilterBean> getCheck_list() {
        return check_list;
    }

    public void setCheck_list(List<CarTypeFilterBean> check_list) {
        this.check_list = check_list;
    }
}
