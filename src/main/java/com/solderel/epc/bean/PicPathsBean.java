/*
 * Wraps a list of EpcPartListBean. It has no setter, so the list stays null unless it is assigned
 * directly.
 */
package com.solderel.epc.bean;

import java.util.List;

public class PicPathsBean {
    List<EpcPartListBean> picPaths;

    public List<EpcPartListBean> getPicPaths() {
        return picPaths;
    }
}
