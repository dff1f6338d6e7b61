/*
 * Listener handed a refreshed list of FactoryReplaceBean items through its single method.
 */
package com.solderel.epc.interfaces;

import com.solderel.epc.bean.FactoryReplaceBean;

import java.util.List;

public interface RefershDataFactoryListener {
    void setRefershFactoryData(List<FactoryReplaceBean> factoryReplaceBeans);
}
