/*
 * Listener handed a refreshed list of CarModelListBean items through one method.
 */
package com.solderel.epc.interfaces;

import com.solderel.epc.bean.CarModelListBean;

import java.util.List;

public interface RefershDataCarStyleListener {
    void setRefershStyleData(List<CarModelListBean> listBeans);
}
