/*
 * Holds a list of CarTypeBean entries, exposed only through a getter, with no setter.
 */
package com.valvaria.landgrafpertz.modules.vinsearch.bean;

import java.util.List;

public class CarTypeResultsBean {

    private List<CarTypeBean> modelList;

    public List<CarTypeBean> getModelList() {
        return modelList;
    }

}
