package com.solderel.userregisterlibrary.model.bean;

/**
 * 获取所有地区接口的返回（没有页面读取它的内容）
 */
public class AreaListBean {
}
