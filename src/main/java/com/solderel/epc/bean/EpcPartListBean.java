package com.solderel.epc.bean;

import java.util.List;

/**
 * One picture of a sub-assembly and the parts drawn on it.
 */
public class EpcPartListBean {
    private String pic_path;
    private List<EpcPartBean> list;

    public String getPic_path() {
        return pic_path;
    }

    public List<EpcPartBean> getList() {
        return list;
    }
}
