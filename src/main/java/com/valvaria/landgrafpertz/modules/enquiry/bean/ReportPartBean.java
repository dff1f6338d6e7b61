/*
 * Serializable record of one reported part. It holds a name, code, standard name and count, image
 * references, ask and answer goods ids, a remark, and a list of ReportSourceBean sources. Lists
 * are stored by reference exactly as given, and fields stay null or 0 until set.
 */
package com.valvaria.landgrafpertz.modules.enquiry.bean;

import java.io.Serializable;
import java.util.List;

public class ReportPartBean implements Serializable {

    private String partsName;
    private String partsCode;
    private int partsNum;
    private String partsStandardName;
    private String picEpc; //配件图片
    private List<String> askPics;//询价图片
    private List<String> answerPics;//报价图片
    private String tid;
    /**
     * The elements are ReportSourceBean, which is itself Serializable, so a part and its sources
     * can be serialized together as long as the list implementation is serializable too.
     */
    private List<ReportSourceBean> wmsPriceGoodsDetails;
    /**
     * These ids are primitive longs, so an unset ask or answer id reads as 0 rather than null.
     */
    private long askGoodsId;
    private long answerGoodsId;
    private String askRemark;
    public String getPartsStandardName() {
        return partsStandardName;
    }

    public void setPartsStandardName(String partsStandardName) {
        this.partsStandardName = partsStandardName;
    }

    public String getAskRemark() {
        return askRemark;
    }

    public void setAskRemark(String askRemark) {
        this.askRemark = askRemark;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public List<String> getAnswerPics() {
        return answerPics;
    }

    public void setAnswerPics(List<String> answerPics) {
        this.answerPics = answerPics;
    }

    /**
     * This second accessor pair uses the same answerPics field, so getAnswerPic and getAnswerPics
     * return the same list, and whichever setter runs last wins. JavaBeans introspection reports
     * answerPic and answerPics as two properties backed by one field.
     */
    public List<String> getAnswerPic() {
        return answerPics;
    }

    public void setAnswerPic(List<String> answerPics) {
        this.answerPics = answerPics;
    }

    public long getAnswerGoodsId() {
        return answerGoodsId;
    }

    public void setAnswerGoodsId(long answerGoodsId) {
        this.answerGoodsId = answerGoodsId;
    }

    public long getAskGoodsId() {
        return askGoodsId;
    }

    public void setAskGoodsId(long askGoodsId) {
        this.askGoodsId = askGoodsId;
    }

    public String getPicEpc() {
        return picEpc;
    }

    public void setPicEpc(String picEpc) {
        this.picEpc = picEpc;
    }

    public String getPartsCode() {
        return partsCode;
    }

    public void setPartsCode(String partsCode) {
        this.partsCode = partsCode;
    }

    public String getPartsName() {
        return partsName;
    }

    public void setPartsName(String partsName) {
        this.partsName = partsName;
    }

    public int getPartsNum() {
        return partsNum;
    }

    public void setPartsNum(int partsNum) {
        this.partsNum = partsNum;
    }

    public List<String> getAskPics() {
        return askPics;
    }

    public void setAskPics(List<String> askPics) {
        this.askPics = askPics;
    }

    public List<ReportSourceBean> getWmsPriceGoodsDetails() {
        return wmsPriceGoodsDetails;
    }

    public void setWmsPriceGoodsDetails(List<ReportSourceBean> wmsPriceGoodsDetails) {
        this.wmsPriceGoodsDetails = wmsPriceGoodsDetails;
    }
}
