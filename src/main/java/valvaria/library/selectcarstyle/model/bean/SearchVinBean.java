/*
 * Holds a status code, a message and one nested DataBean record as plain mutable data with no
 * logic of its own. Both classes are built through their implicit no-argument constructors and
 * filled through setters. Nothing is computed, validated or converted, so each field stays null
 * until its setter runs, and each getter returns exactly the reference last stored. Nested
 * attributes are reached only through getData, so callers go through it first and must allow for a
 * null record. No call order is enforced: any setter may run any number of times, and each call
 * replaces the earlier value.
 */
package valvaria.library.selectcarstyle.model.bean;

/**
 * No constructor is declared, so Java supplies a public no-argument one that leaves all three
 * fields null. Neither equals nor hashCode is overridden, so two holders with identical values are
 * unequal under equals and count as distinct keys in hash-based collections.
 */
public class SearchVinBean {

    /**
     * Kept as a String, so a status value is compared as text; nothing here parses it or checks it
     * against a set of allowed values.
     */
    private String code;
    /**
     * No link to code is enforced, so a message can be set without a code and the other way round.
     */
    private String message;
    /**
     * A single nested record rather than a collection, so one holder carries at most one DataBean.
     */
    private DataBean data;

    public String getCode() {
        // Returns the stored reference unchanged, which is null when setCode has never been
        // called.
        return code;
    }

    public void setCode(String code) {
        // Accepts null and empty strings alike and overwrites any earlier value without checks.
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        // Callers must null-check the result before reading any attribute, because a holder made
        // by the default constructor has no data until setData runs.
        return data;
    }

    public void setData(DataBean data) {
        // Stores the caller's reference itself, so later changes made through that same DataBean
        // show up through getData, and passing null detaches the record.
        this.data = data;
    }

    /**
     * Static nested class, so a DataBean can be created and filled on its own without any
     * SearchVinBean instance. Like the outer class, it has only the implicit no-argument
     * constructor and does not override equals or hashCode.
     */
    public static class DataBean {

        /**
         * Every attribute in this block is a String, including those whose names suggest counts,
         * years, prices or capacities. Callers that need numbers must parse them and handle null
         * or non-numeric text themselves.
         */
        private String id;
        private String tid;
        private String c_oem;
        private String c_oem_name;
        private String c_series;
        private String c_series_name;
        private String c_series_BBG;
        private String c_model_year;
        private String c_model_name;
        /**
         * A door count arrives as text. For example, "4" has to be turned into 4 with
         * Integer.parseInt, and a null left here would make that call throw NumberFormatException.
         */
        private String c_qty_of_doors;
        private String c_car_body;
        private String c_qty_of_chairs;
        private String c_power;
        /**
         * This field and the next are independent strings, and nothing keeps them consistent with
         * each other. If one holds "1498" and the other "1.5", each is stored and returned just as
         * given.
         */
        private String c_capacity_in_litre_CC;
        private String c_capacity_in_litre_L;
        /**
         * The two price fields are separate strings with no format check or ordering rule between
         * them.
         */
        private String c_MSRP_newest;
        private String c_MSRP_new_launach;
        private String c_mixture_preparation;
        private String c_supercharger;
        private String c_structure;
        private String c_transmission_type;
        private String c_type_of_at_transmission;
        private String c_drive_form;
        private String c_fuel_type;
        /**
         * The _sop and _eop fields are stored as raw strings with no date parsing, so any
         * comparison between them is left to the caller.
         */
        private String c_model_sop;
        private String c_model_eop;
        private String c_variant_sop;
        private String c_DMP_IMP;
        private String c_platform;
        private String c_timer_type_id;
        private String c_timer_type_name;
        private String c_timer_model_id;
        private String c_timer_model_name;
        private String c_timer_remark_transmission_type;
        private String c_timer_grade;
        private String c_series_BBG_sop_year;
        private String c_series_BBG_eop_year;
        private String c_model_interior_code;
        private String c_nm_of_transmission_gear;
        private String c_engine_model;
        private String c_oem_abbrebiation;
        private String c_oem_brand;
        /**
         * No code copies or reconciles values between the c_-prefixed group above and the
         * t_-prefixed group below, even where names look alike.
         */
        private String t_env_standard;
        private String t_car_year;
        private String t_e_suffix;
        private String t_post_code;
        private String t_drv_mode;
        private String t_power_type;
        private String t_capacity_in_litrel;
        private String t_type_name;
        private String t_transmission;
        private String t_cylinder_num;
        private String t_HL_version;
        private String t_batch;
        private String t_paragraph;
        private String t_mode_name_without_year;
        private String t_set_num;
        private String xid;//卡档车型详情id

        /**
         * Accessors follow no particular order relative to the field list. Each getter returns its
         * field untouched, and each setter replaces it with no trimming or validation.
         */
        public String getC_oem_abbrebiation() {
            // Accessor names repeat each field name verbatim, underscores and capitals included.
            // Renaming a field therefore also means renaming its getter and setter, so the pair
            // keeps matching under JavaBeans get/set naming.
            return c_oem_abbrebiation;
        }

        public void setC_oem_abbrebiation(String c_oem_abbrebiation) {
            this.c_oem_abbrebiation = c_oem_abbrebiation;
        }

        public String getC_timer_grade() {
            return c_timer_grade;
        }

        public void setC_timer_grade(String c_timer_grade) {
            this.c_timer_grade = c_timer_grade;
        }

        public String getT_paragraph() {
            return t_paragraph;
        }

        public void setT_paragraph(String t_paragraph) {
            this.t_paragraph = t_paragraph;
        }

        public String getC_qty_of_doors() {
            return c_qty_of_doors;
        }

        public void setC_qty_of_doors(String c_qty_of_doors) {
            this.c_qty_of_doors = c_qty_of_doors;
        }

        public String getC_series_BBG() {
            return c_series_BBG;
        }

        public void setC_series_BBG(String c_series_BBG) {
            this.c_series_BBG = c_series_BBG;
        }

        public String getC_engine_model() {
            return c_engine_model;
        }

        public void setC_engine_model(String c_engine_model) {
            this.c_engine_model = c_engine_model;
        }

        public String getC_timer_remark_transmission_type() {
            return c_timer_remark_transmission_type;
        }

        public void setC_timer_remark_transmission_type(String c_timer_remark_transmission_type) {
            this.c_timer_remark_transmission_type = c_timer_remark_transmission_type;
        }

        public String getC_model_interior_code() {
            return c_model_interior_code;
        }

        public void setC_model_interior_code(String c_model_interior_code) {
            this.c_model_interior_code = c_model_interior_code;
        }

        /**
         * The id, tid and xid fields are three independent strings, and setting one never changes
         * another.
         */
        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getC_timer_model_name() {
            return c_timer_model_name;
        }

        public void setC_timer_model_name(String c_timer_model_name) {
            this.c_timer_model_name = c_timer_model_name;
        }

        public String getC_DMP_IMP() {
            return c_DMP_IMP;
        }

        /**
         * The stored value is whatever string the caller passes, null included; no set of accepted
         * values is checked.
         */
        public void setC_DMP_IMP(String c_DMP_IMP) {
            this.c_DMP_IMP = c_DMP_IMP;
        }

        public String getC_model_eop() {
            return c_model_eop;
        }

        public void setC_model_eop(String c_model_eop) {
            this.c_model_eop = c_model_eop;
        }

        public String getT_batch() {
            return t_batch;
        }

        public void setT_batch(String t_batch) {
            this.t_batch = t_batch;
        }

        public String getC_oem() {
            return c_oem;
        }

        public void setC_oem(String c_oem) {
            this.c_oem = c_oem;
        }

        public String getC_supercharger() {
            return c_supercharger;
        }

        public void setC_supercharger(String c_supercharger) {
            this.c_supercharger = c_supercharger;
        }

        public String getC_series_BBG_eop_year() {
            return c_series_BBG_eop_year;
        }

        public void setC_series_BBG_eop_year(String c_series_BBG_eop_year) {
            this.c_series_BBG_eop_year = c_series_BBG_eop_year;
        }

        public String getC_series_BBG_sop_year() {
            return c_series_BBG_sop_year;
        }

        public void setC_series_BBG_sop_year(String c_series_BBG_sop_year) {
            this.c_series_BBG_sop_year = c_series_BBG_sop_year;
        }

        public String getC_timer_type_id() {
            return c_timer_type_id;
        }

        public void setC_timer_type_id(String c_timer_type_id) {
            this.c_timer_type_id = c_timer_type_id;
        }

        public String getT_type_name() {
            return t_type_name;
        }

        public void setT_type_name(String t_type_name) {
            this.t_type_name = t_type_name;
        }

        /**
         * This field and t_power_type further down are separate; filling one leaves the other null
         * unless its own setter is called.
         */
        public String getC_power() {
            return c_power;
        }

        public void setC_power(String c_power) {
            this.c_power = c_power;
        }

        public String getT_power_type() {
            return t_power_type;
        }

        public void setT_power_type(String t_power_type) {
            this.t_power_type = t_power_type;
        }

        public String getC_structure() {
            return c_structure;
        }

        public void setC_structure(String c_structure) {
            this.c_structure = c_structure;
        }

        public String getC_MSRP_newest() {
            return c_MSRP_newest;
        }

        public void setC_MSRP_newest(String c_MSRP_newest) {
            this.c_MSRP_newest = c_MSRP_newest;
        }

        public String getT_e_suffix() {
            return t_e_suffix;
        }

        public void setT_e_suffix(String t_e_suffix) {
            this.t_e_suffix = t_e_suffix;
        }

        public String getC_series_name() {
            return c_series_name;
        }

        public void setC_series_name(String c_series_name) {
            this.c_series_name = c_series_name;
        }

        public String getC_oem_brand() {
            return c_oem_brand;
        }

        public void setC_oem_brand(String c_oem_brand) {
            this.c_oem_brand = c_oem_brand;
        }

        /**
         * The c_model_year and t_car_year fields are kept apart. A caller that reads only one of
         * them sees null if just the other was filled.
         */
        public String getC_model_year() {
            return c_model_year;
        }

        public void setC_model_year(String c_model_year) {
            this.c_model_year = c_model_year;
        }

        /**
         * A seat count kept as text, so it needs the same parse-and-null handling as the door
         * count.
         */
        public String getC_qty_of_chairs() {
            return c_qty_of_chairs;
        }

        public void setC_qty_of_chairs(String c_qty_of_chairs) {
            this.c_qty_of_chairs = c_qty_of_chairs;
        }

        public String getC_timer_type_name() {
            return c_timer_type_name;
        }

        public void setC_timer_type_name(String c_timer_type_name) {
            this.c_timer_type_name = c_timer_type_name;
        }

        public String getC_capacity_in_litre_L() {
            return c_capacity_in_litre_L;
        }

        public void setC_capacity_in_litre_L(String c_capacity_in_litre_L) {
            this.c_capacity_in_litre_L = c_capacity_in_litre_L;
        }

        public String getC_fuel_type() {
            return c_fuel_type;
        }

        public void setC_fuel_type(String c_fuel_type) {
            this.c_fuel_type = c_fuel_type;
        }

        public String getC_series() {
            return c_series;
        }

        public void setC_series(String c_series) {
            this.c_series = c_series;
        }

        public String getT_env_standard() {
            return t_env_standard;
        }

        public void setT_env_standard(String t_env_standard) {
            this.t_env_standard = t_env_standard;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getC_car_body() {
            return c_car_body;
        }

        public void setC_car_body(String c_car_body) {
            this.c_car_body = c_car_body;
        }

        public String getT_set_num() {
            return t_set_num;
        }

        public void setT_set_num(String t_set_num) {
            this.t_set_num = t_set_num;
        }

        public String getT_mode_name_without_year() {
            return t_mode_name_without_year;
        }

        public void setT_mode_name_without_year(String t_mode_name_without_year) {
            this.t_mode_name_without_year = t_mode_name_without_year;
        }

        /**
         * The t_transmission and c_transmission_type fields are independent, so the two can hold
         * different text for the same record.
         */
        public String getT_transmission() {
            return t_transmission;
        }

        public void setT_transmission(String t_transmission) {
            this.t_transmission = t_transmission;
        }

        public String getC_drive_form() {
            return c_drive_form;
        }

        public void setC_drive_form(String c_drive_form) {
            this.c_drive_form = c_drive_form;
        }

        public String getC_variant_sop() {
            return c_variant_sop;
        }

        public void setC_variant_sop(String c_variant_sop) {
            this.c_variant_sop = c_variant_sop;
        }

        public String getT_drv_mode() {
            return t_drv_mode;
        }

        public void setT_drv_mode(String t_drv_mode) {
            this.t_drv_mode = t_drv_mode;
        }

        public String getT_HL_version() {
            return t_HL_version;
        }

        public void setT_HL_version(String t_HL_version) {
            this.t_HL_version = t_HL_version;
        }

        public String getC_oem_name() {
            return c_oem_name;
        }

        public void setC_oem_name(String c_oem_name) {
            this.c_oem_name = c_oem_name;
        }

        public String getT_car_year() {
            return t_car_year;
        }

        public void setT_car_year(String t_car_year) {
            this.t_car_year = t_car_year;
        }

        /**
         * Returns the stored string as is, null when setXid has not been called.
         */
        public String getXid() {
            return xid;
        }

        public void setXid(String xid) {
            this.xid = xid;
        }

        public String getC_transmission_type() {
            return c_transmission_type;
        }

        public void setC_transmission_type(String c_transmission_type) {
            this.c_transmission_type = c_transmission_type;
        }

        /**
         * A gear count kept as a String, so any arithmetic on it needs a parse step first.
         */
        public String getC_nm_of_transmission_gear() {
            return c_nm_of_transmission_gear;
        }

        public void setC_nm_of_transmission_gear(String c_nm_of_transmission_gear) {
            this.c_nm_of_transmission_gear = c_nm_of_transmission_gear;
        }

        public String getC_model_name() {
            return c_model_name;
        }

        public void setC_model_name(String c_model_name) {
            this.c_model_name = c_model_name;
        }

        public String getC_MSRP_new_launach() {
            return c_MSRP_new_launach;
        }

        public void setC_MSRP_new_launach(String c_MSRP_new_launach) {
            this.c_MSRP_new_launach = c_MSRP_new_launach;
        }

        public String getC_model_sop() {
            return c_model_sop;
        }

        public void setC_model_sop(String c_model_sop) {
            this.c_model_sop = c_model_sop;
        }

        public String getT_post_code() {
            return t_post_code;
        }

        public void setT_post_code(String t_post_code) {
            this.t_post_code = t_post_code;
        }

        public String getC_timer_model_id() {
            return c_timer_model_id;
        }

        public void setC_timer_model_id(String c_timer_model_id) {
            this.c_timer_model_id = c_timer_model_id;
        }

        public String getC_platform() {
            return c_platform;
        }

        public void setC_platform(String c_platform) {
            this.c_platform = c_platform;
        }

        /**
         * Returns the same string that was passed to setC_capacity_in_litre_CC, with no unit
         * conversion into or out of the L field.
         */
        public String getC_capacity_in_litre_CC() {
            return c_capacity_in_litre_CC;
        }

        public void setC_capacity_in_litre_CC(String c_capacity_in_litre_CC) {
            this.c_capacity_in_litre_CC = c_capacity_in_litre_CC;
        }

        public String getT_capacity_in_litrel() {
            return t_capacity_in_litrel;
        }

        public void setT_capacity_in_litrel(String t_capacity_in_litrel) {
            this.t_capacity_in_litrel = t_capacity_in_litrel;
        }

        /**
         * A cylinder count held as text, with no check that it is numeric or positive.
         */
        public String getT_cylinder_num() {
            return t_cylinder_num;
        }

        public void setT_cylinder_num(String t_cylinder_num) {
            this.t_cylinder_num = t_cylinder_num;
        }

        public String getC_type_of_at_transmission() {
            return c_type_of_at_transmission;
        }

        public void setC_type_of_at_transmission(String c_type_of_at_transmission) {
            this.c_type_of_at_transmission = c_type_of_at_transmission;
        }

        public String getC_mixture_preparation() {
            return c_mixture_preparation;
        }

        /**
         * Like every setter in this class, it keeps whatever string it is given, null included,
         * and replaces any earlier value.
         */
        public void setC_mixture_preparation(String c_mixture_preparation) {
            this.c_mixture_preparation = c_mixture_preparation;
        }
    }
}
