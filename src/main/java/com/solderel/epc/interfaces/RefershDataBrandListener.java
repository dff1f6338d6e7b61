/*
 * Listener handed a refreshed list of BrandReplace items through one method.
 */
package com.solderel.epc.interfaces;

import com.solderel.epc.bean.BrandReplace;

import java.util.List;

public interface RefershDataBrandListener {
    void setRefershBrandData(List<BrandReplace> cataloguesBeanList);
}
