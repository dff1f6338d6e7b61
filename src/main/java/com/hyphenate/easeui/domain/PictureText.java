/*
 * Holds one picture-and-text item and converts it to and from a flat org.json object. The item
 * carries the goods, store and supplier ids, a title, a description, a type and an image URL, plus
 * an optional car-type list. getJSONObject writes the nine string fields under keys equal to their
 * names. getEntityFromJSONObject reads those same keys back through the constructor, so both
 * methods must change together when a field is added.
 */
package com.hyphenate.easeui.domain;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureText {
	private String id;// 图文id
	private String goodsid;// 商品
	private String title;// 标题
	private String storeid;// 店铺
	private String supplierid;// 供应商
	private String supplierType;//供应商性质
	private String description;//描述
	private String messageType;// 图文类型
	private String imgUrl;
	/**
	 * Not a constructor argument and never written to or read from JSON, so an object rebuilt from
	 * JSON keeps this null until setCarTypesList is called.
	 */
	private ArrayList<EaseCarTypes> carTypesList;

	public PictureText(String id, String goodsid, String title, String storeid, String supplierid,String supplierType,String description, String messageType, String imgUrl) {
		this.id = id;
		this.goodsid = goodsid;
		this.title = title;
		this.storeid = storeid;
		this.supplierid = supplierid;
		this.supplierType = supplierType;
		this.description = description;
		this.messageType = messageType;
		this.imgUrl = imgUrl;
	}

	public ArrayList<EaseCarTypes> getCarTypesList() {
		return carTypesList;
	}

	public void setCarTypesList(ArrayList<EaseCarTypes> carTypesList) {
		this.carTypesList = carTypesList;
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getGoodsid() {
		return goodsid;
	}
	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getStoreid() {
		return storeid;
	}
	public void setStoreid(String storeid) {
		this.storeid = storeid;
	}
	public String getSupplierid() {
		return supplierid;
	}
	public void setSupplierid(String supplierid) {
		this.supplierid = supplierid;
	}
	
	public String getSupplierType() {
		return supplierType;
	}

	public void setSupplierType(String supplierType) {
		this.supplierType = supplierType;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getMessageType() {
		return messageType;
	}
	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}
	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	/**
	 * Puts one string entry per scalar field into a new object. org.json removes a key whose value
	 * is null, so null fields are simply absent from the result. On JSONException the trace is
	 * printed and the partly filled object is still returned.
	 */
	public JSONObject getJSONObject(){
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("id",id);
			jsonObject.put("goodsid",goodsid);
			jsonObject.put("title",title);
			jsonObject.put("storeid",storeid);
			jsonObject.put("supplierid",supplierid);
			jsonObject.put("supplierType",supplierType);
			jsonObject.put("description",description);
			jsonObject.put("messageType",messageType);
			jsonObject.put("imgUrl",imgUrl);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * Uses optString, which gives an empty string for a missing key, so a field that was null when
	 * written comes back as "" rather than null.
	 */
	public static PictureText getEntityFromJSONObject(JSONObject jsonObject){
		String id = jsonObject.optString("id");
		String goodsid = jsonObject.optString("goodsid");
		String title = jsonObject.optString("title");
		String storeid = jsonObject.optString("storeid");
		String supplierid = jsonObject.optString("supplierid");
		String supplierType = jsonObject.optString("supplierType");
		String description = jsonObject.optString("description");
		String messageType = jsonObject.optString("messageType");
		String imgUrl = jsonObject.optString("imgUrl");
		return new PictureText(id,goodsid,title,storeid,supplierid,supplierType,description,messageType,imgUrl);
	}
}
