package com.solderel.userregisterlibrary.model.bean;

/**
 * 多元素内容初次注册接口的返回（没有页面读取它的内容）
 */
public class RegisterBean {
}
