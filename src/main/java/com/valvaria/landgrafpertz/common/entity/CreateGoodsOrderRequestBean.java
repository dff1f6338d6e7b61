/*
 * Carries the fields of one goods order request: sender and receiver details, goods data, charges,
 * payment settings, route ids and source info. Every field is a String with a plain getter and
 * setter, so amounts and counts are held as text and nothing is parsed, checked or defaulted here.
 * A new instance has every field null. Each setter accepts any value, null included, so whoever
 * fills the bean decides which fields are required.
 */
package com.valvaria.landgrafpertz.common.entity;

public class CreateGoodsOrderRequestBean {

    /**
     * The fields from here to consignerAddress describe the sending side. consignerId is kept
     * separate from the company and person names.
     */
    private String stationId;
    private String consignerId;
    private String consignerCompany;
    private String consigner;
    private String consignerMobile;
    private String consignerAddress;
    /**
     * The receive fields mirror the consigner group, with receiveTelephone in place of a mobile
     * field.
     */
    private String receiveId;
    private String receiveCompany;
    private String receivePerson;
    private String receiveTelephone;
    private String receiveAddress;
    /**
     * Goods are carried as one string rather than a list, and this class never encodes or decodes
     * it.
     */
    private String goodsJson;
    /**
     * collectionPayment, insurance, feeGoodsCount and transportCharge are also text and must be
     * parsed before any arithmetic; a value such as "12.5" stays the string "12.5" here.
     */
    private String collectionPayment;
    private String insurance;
    /**
     * lineId and lineSnId are independent strings, and nothing here keeps them consistent with
     * each other.
     */
    private String lineId;
    private String lineSnId;
    private String feeGoodsCount;
    private String transportCharge;
    private String remark;
    /**
     * formPayType is a single String here, with no link in this class to the FormPayType type in
     * the same package.
     */
    private String formPayType;
    private String orderSource;
    private String userCode;
    /**
     * trPayer is stored separately from formPayType, and setting one never changes the other.
     */
    private String trPayer;


    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getTrPayer() {
        return trPayer;
    }

    public void setTrPayer(String trPayer) {
        this.trPayer = trPayer;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * The no-argument constructor is the only one, so all values must be supplied through setters
     * after construction.
     */
    public CreateGoodsOrderRequestBean() {
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getConsignerId() {
        return consignerId;
    }

    public void setConsignerId(String consignerId) {
        this.consignerId = consignerId;
    }

    public String getConsignerCompany() {
        return consignerCompany;
    }

    public void setConsignerCompany(String consignerCompany) {
        this.consignerCompany = consignerCompany;
    }

    public String getConsigner() {
        return consigner;
    }

    public void setConsigner(String consigner) {
        this.consigner = consigner;
    }

    public String getConsignerMobile() {
        return consignerMobile;
    }

    public void setConsignerMobile(String consignerMobile) {
        this.consignerMobile = consignerMobile;
    }

    public String getConsignerAddress() {
        return consignerAddress;
    }

    public void setConsignerAddress(String consignerAddress) {
        this.consignerAddress = consignerAddress;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getReceiveCompany() {
        return receiveCompany;
    }

    public void setReceiveCompany(String receiveCompany) {
        this.receiveCompany = receiveCompany;
    }

    public String getReceivePerson() {
        return receivePerson;
    }

    public void setReceivePerson(String receivePerson) {
        this.receivePerson = receivePerson;
    }

    public String getReceiveTelephone() {
        return receiveTelephone;
    }

    public void setReceiveTelephone(String receiveTelephone) {
        this.receiveTelephone = receiveTelephone;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getGoodsJson() {
        return goodsJson;
    }

    public void setGoodsJson(String goodsJson) {
        this.goodsJson = goodsJson;
    }

    public String getCollectionPayment() {
        return collectionPayment;
    }

    public void setCollectionPayment(String collectionPayment) {
        this.collectionPayment = collectionPayment;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getLineSnId() {
        return lineSnId;
    }

    public void setLineSnId(String lineSnId) {
        this.lineSnId = lineSnId;
    }

    public String getFeeGoodsCount() {
        return feeGoodsCount;
    }

    public void setFeeGoodsCount(String feeGoodsCount) {
        this.feeGoodsCount = feeGoodsCount;
    }

    public String getTransportCharge() {
        return transportCharge;
    }

    public void setTransportCharge(String transportCharge) {
        this.transportCharge = transportCharge;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getFormPayType() {
        return formPayType;
    }

    public void setFormPayType(String formPayType) {
        this.formPayType = formPayType;
    }
}
