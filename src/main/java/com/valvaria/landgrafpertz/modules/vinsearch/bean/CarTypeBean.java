/*
 * Models one car type entry shaped for Gson binding: each JSON key maps to the String field of the
 * same name, most of them non-Latin identifiers. The one key that cannot be a Java identifier is
 * routed through @SerializedName. Beside the flat attributes it nests a CarInfoBean under
 * car_info, so parsing one entry yields both records. Every accessor only stores or returns its
 * field, with no conversion or validation.
 */
package com.valvaria.landgrafpertz.modules.vinsearch.bean;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is written, so Java supplies a public no-argument one, which Gson uses to
 * instantiate entries. Unlike CarInfoBean, the class does not implement Serializable, so Java
 * serialization of a CarTypeBean, or of a list holding one, throws NotSerializableException.
 */
public class CarTypeBean {
    /**
     * Java accepts CJK letters in identifiers, and Gson's default naming policy uses the field
     * name unchanged. Each field here therefore binds only to a JSON key with exactly the same
     * characters and case, TID, TMID and TTID included. A key that differs by one character leaves
     * its field null.
     */
    private String GPS导航系统;
    private String MSRP最新;
    private String TID;
    private String TIMER变速箱形式;
    private String TMID;
    private String TTID;
    private String Timer标准车型名称;
    private String epc_no;
    private String 中控彩屏;
    private String 倒车视频影像;
    private String 全景天窗;
    private String 前主座椅电动调节;
    private String 前后座椅加热;
    private String 前后驻车雷达;
    private String 前轮胎规格;
    private String 厂商;
    private String 厂商ID;
    private String 厂牌;
    @SerializedName("厂牌（展示）")
    private String brandDisplay;
    private String 发动机;
    private String 变速器;
    private String 后视镜电动折叠;
    private String 后视镜电动调节;
    private String 后轮胎规格;
    /**
     * Name and ID fields such as 品牌 and 品牌ID, 厂商 and 厂商ID, or 车系名称 and 车系ID are set independently.
     * Nothing checks that a pair belongs together, and either may be null while the other is
     * present.
     */
    private String 品牌;
    private String 品牌ID;
    private String 多功能方向盘;
    private String 大灯清洗装置;
    private String 定速巡航;
    private String 年款;
    private String 手动自动空调;
    /**
     * Stored as text like every other attribute. Double.parseDouble throws NullPointerException on
     * a missing value and NumberFormatException on non-numeric text, so conversion must guard both
     * cases.
     */
    private String 排量L;
    private String 无钥匙启动;
    private String 氙气大灯;
    private String 燃油形式;
    private String 电动天窗;
    private String 真皮座椅;
    private String 类型;
    private String 自动头灯;
    private String 路径;
    private String 车型;
    private String 车型名称;
    private String 车款名称;
    private String 车系ID;
    private String 车系名称;
    private String 车身形式;
    private String 车辆内部代号;
    private String 铝合金轮毂;
    private String 首字母;
    private String 驱动形式;
    private String 高低配版型;

    /**
     * Accessor names prefix get or set to the field name as written; CJK characters have no case,
     * so only Latin initials could change. Gson never calls these methods, so logic added here
     * would not run while parsing.
     */
    public String getGPS导航系统() {
        return GPS导航系统;
    }

    public void setGPS导航系统(String GPS导航系统) {
        this.GPS导航系统 = GPS导航系统;
    }

    public String getMSRP最新() {
        return MSRP最新;
    }

    public void setMSRP最新(String MSRP最新) {
        this.MSRP最新 = MSRP最新;
    }

    public String getTID() {
        return TID;
    }

    public void setTID(String TID) {
        this.TID = TID;
    }

    public String getTIMER变速箱形式() {
        return TIMER变速箱形式;
    }

    public void setTIMER变速箱形式(String TIMER变速箱形式) {
        this.TIMER变速箱形式 = TIMER变速箱形式;
    }

    public String getTMID() {
        return TMID;
    }

    public void setTMID(String TMID) {
        this.TMID = TMID;
    }

    public String getTTID() {
        return TTID;
    }

    public void setTTID(String TTID) {
        this.TTID = TTID;
    }

    public String getTimer标准车型名称() {
        return Timer标准车型名称;
    }

    public void setTimer标准车型名称(String Timer标准车型名称) {
        this.Timer标准车型名称 = Timer标准车型名称;
    }

    public String getEpc_no() {
        return epc_no;
    }

    public void setEpc_no(String epc_no) {
        this.epc_no = epc_no;
    }

    public String get中控彩屏() {
        return 中控彩屏;
    }

    public void set中控彩屏(String 中控彩屏) {
        this.中控彩屏 = 中控彩屏;
    }

    public String get倒车视频影像() {
        return 倒车视频影像;
    }

    public void set倒车视频影像(String 倒车视频影像) {
        this.倒车视频影像 = 倒车视频影像;
    }

    public String get全景天窗() {
        return 全景天窗;
    }

    public void set全景天窗(String 全景天窗) {
        this.全景天窗 = 全景天窗;
    }

    public String get前主座椅电动调节() {
        return 前主座椅电动调节;
    }

    public void set前主座椅电动调节(String 前主座椅电动调节) {
        this.前主座椅电动调节 = 前主座椅电动调节;
    }

    public String get前后座椅加热() {
        return 前后座椅加热;
    }

    public void set前后座椅加热(String 前后座椅加热) {
        this.前后座椅加热 = 前后座椅加热;
    }

    public String get前后驻车雷达() {
        return 前后驻车雷达;
    }

    public void set前后驻车雷达(String 前后驻车雷达) {
        this.前后驻车雷达 = 前后驻车雷达;
    }

    public String get前轮胎规格() {
        return 前轮胎规格;
    }

    public void set前轮胎规格(String 前轮胎规格) {
        this.前轮胎规格 = 前轮胎规格;
    }

    public String get厂商() {
        return 厂商;
    }

    public void set厂商(String 厂商) {
        this.厂商 = 厂商;
    }

    public String get厂商ID() {
        return 厂商ID;
    }

    public void set厂商ID(String 厂商ID) {
        this.厂商ID = 厂商ID;
    }

    public String get厂牌() {
        return 厂牌;
    }

    public void set厂牌(String 厂牌) {
        this.厂牌 = 厂牌;
    }

    /**
     * The only accessor whose name does not match the JSON key it carries. Code that looks a value
     * up by key text must map the annotated key to brandDisplay.
     */
    public String getBrandDisplay() {
        return brandDisplay;
    }

    public void setBrandDisplay(String brandDisplay) {
        this.brandDisplay = brandDisplay;
    }

    public String get发动机() {
        return 发动机;
    }

    public void set发动机(String 发动机) {
        this.发动机 = 发动机;
    }

    public String get变速器() {
        return 变速器;
    }

    public void set变速器(String 变速器) {
        this.变速器 = 变速器;
    }

    public String get后视镜电动折叠() {
        return 后视镜电动折叠;
    }

    public void set后视镜电动折叠(String 后视镜电动折叠) {
        this.后视镜电动折叠 = 后视镜电动折叠;
    }

    public String get后视镜电动调节() {
        return 后视镜电动调节;
    }

    public void set后视镜电动调节(String 后视镜电动调节) {
        this.后视镜电动调节 = 后视镜电动调节;
    }

    public String get后轮胎规格() {
        return 后轮胎规格;
    }

    public void set后轮胎规格(String 后轮胎规格) {
        this.后轮胎规格 = 后轮胎规格;
    }

    public String get品牌() {
        return 品牌;
    }

    public void set品牌(String 品牌) {
        this.品牌 = 品牌;
    }

    public String get品牌ID() {
        return 品牌ID;
    }

    public void set品牌ID(String 品牌ID) {
        this.品牌ID = 品牌ID;
    }

    public String get多功能方向盘() {
        return 多功能方向盘;
    }

    public void set多功能方向盘(String 多功能方向盘) {
        this.多功能方向盘 = 多功能方向盘;
    }

    public String get大灯清洗装置() {
        return 大灯清洗装置;
    }

    public void set大灯清洗装置(String 大灯清洗装置) {
        this.大灯清洗装置 = 大灯清洗装置;
    }

    public String get定速巡航() {
        return 定速巡航;
    }

    public void set定速巡航(String 定速巡航) {
        this.定速巡航 = 定速巡航;
    }

    public String get年款() {
        return 年款;
    }

    public void set年款(String 年款) {
        this.年款 = 年款;
    }

    public String get手动自动空调() {
        return 手动自动空调;
    }

    public void set手动自动空调(String 手动自动空调) {
        this.手动自动空调 = 手动自动空调;
    }

    public String get排量L() {
        return 排量L;
    }

    public void set排量L(String 排量L) {
        this.排量L = 排量L;
    }

    public String get无钥匙启动() {
        return 无钥匙启动;
    }

    public void set无钥匙启动(String 无钥匙启动) {
        this.无钥匙启动 = 无钥匙启动;
    }

    public String get氙气大灯() {
        return 氙气大灯;
    }

    public void set氙气大灯(String 氙气大灯) {
        this.氙气大灯 = 氙气大灯;
    }

    public String get燃油形式() {
        return 燃油形式;
    }

    public void set燃油形式(String 燃油形式) {
        this.燃油形式 = 燃油形式;
    }

    public String get电动天窗() {
        return 电动天窗;
    }

    public void set电动天窗(String 电动天窗) {
        this.电动天窗 = 电动天窗;
    }

    public String get真皮座椅() {
        return 真皮座椅;
    }

    public void set真皮座椅(String 真皮座椅) {
        this.真皮座椅 = 真皮座椅;
    }

    public String get类型() {
        return 类型;
    }

    public void set类型(String 类型) {
        this.类型 = 类型;
    }

    public String get自动头灯() {
        return 自动头灯;
    }

    public void set自动头灯(String 自动头灯) {
        this.自动头灯 = 自动头灯;
    }

    public String get路径() {
        return 路径;
    }

    public void set路径(String 路径) {
        this.路径 = 路径;
    }

    public String get车型() {
        return 车型;
    }

    public void set车型(String 车型) {
        this.车型 = 车型;
    }

    public String get车型名称() {
        return 车型名称;
    }

    public void set车型名称(String 车型名称) {
        this.车型名称 = 车型名称;
    }

    public String get车款名称() {
        return 车款名称;
    }

    public void set车款名称(String 车款名称) {
        this.车款名称 = 车款名称;
    }

    public String get车系ID() {
        return 车系ID;
    }

    public void set车系ID(String 车系ID) {
        this.车系ID = 车系ID;
    }

    public String get车系名称() {
        return 车系名称;
    }

    public void set车系名称(String 车系名称) {
        this.车系名称 = 车系名称;
    }

    public String get车身形式() {
        return 车身形式;
    }

    public void set车身形式(String 车身形式) {
        this.车身形式 = 车身形式;
    }

    public String get车辆内部代号() {
        return 车辆内部代号;
    }

    public void set车辆内部代号(String 车辆内部代号) {
        this.车辆内部代号 = 车辆内部代号;
    }

    public String get铝合金轮毂() {
        return 铝合金轮毂;
    }

    public void set铝合金轮毂(String 铝合金轮毂) {
        this.铝合金轮毂 = 铝合金轮毂;
    }

    public String get首字母() {
        return 首字母;
    }

    public void set首字母(String 首字母) {
        this.首字母 = 首字母;
    }

    public String get驱动形式() {
        return 驱动形式;
    }

    public void set驱动形式(String 驱动形式) {
        this.驱动形式 = 驱动形式;
    }

    public String get高低配版型() {
        return 高低配版型;
    }

    public void set高低配版型(String 高低配版型) {
        this.高低配版型 = 高低配版型;
    }

    /**
     * Returns the nested record, which is null whenever the parsed entry had no car_info key or
     * held null there. Callers must check for null before reading any CarInfoBean field.
     */
    public CarInfoBean getCar_info() {
        return car_info;
    }

    public void setCar_info(CarInfoBean car_info) {
        this.car_info = car_info;
    }

/**
 * Declared last yet bound like the others. Gson builds a CarInfoBean for it from the JSON object
 * under the key car_info, and field order plays no part in that matching.
 */
private CarInfoBean car_info;

}
