/*
 * Its result type has no fields, so it carries nothing from the response.
 */
package com.solderel.epc.bean;

/**
 * 配件目录提示.
 */
public class EpcTipsBean {

    public static class ResultBean {
    }
}
