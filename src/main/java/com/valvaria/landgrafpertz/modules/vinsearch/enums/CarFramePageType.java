/*
 * Mode value passed as the mPageType extra when the car-frame and VIN-history screens are opened.
 */
package com.valvaria.landgrafpertz.modules.vinsearch.enums;

/**
 * Describe：车架查询Activity页面类型枚举
 */
public enum CarFramePageType {

    VIN,  // VIN码查询页面
    EPC   // epc图片查询页面
}
