/*
 * Holds three parallel-looking but independent lists: engine strings, year strings and
 * CarModelListBean records. The nested class is a flat record in which every field is a String
 * with a plain getter and setter, covering names, ids, prices, years, counts and parts. Neither
 * class holds any logic beyond storing and returning values, so any parsing, checking or matching
 * happens in the code that uses them.
 */
package valvaria.library.selectcarstyle.model.bean;

import java.util.List;

/**
 * Neither this class nor its nested class overrides equals, hashCode or toString, so two beans
 * holding identical values compare unequal, and List.contains or a HashSet matches them only by
 * identity.
 */
public class CarThirdBean {


    /**
     * Nothing links the three lists by index, so their sizes may differ; each list stays null
     * until its setter runs.
     */
    private List<String> carModelEngineList;
    /**
     * Entries are text; sorted as Strings, "2009" comes before "2019" as expected for four-digit
     * years, but "10" sorts before "9".
     */
    private List<String> carModelYearList;
    /**
     * Each entry is one CarModelListBean; a null list and an empty list are different states, so
     * callers must check for both.
     */
    private List<CarModelListBean> carModelList;

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this bean; the other two
     * list getters work the same way.
     */
    public List<String> getCarModelEngineList() {
        return carModelEngineList;
    }

    /**
     * Keeps the reference passed in, including null, which makes the getter return null again;
     * setCarModelYearList and setCarModelList do the same.
     */
    public void setCarModelEngineList(List<String> carModelEngineList) {
        this.carModelEngineList = carModelEngineList;
    }

    public List<String> getCarModelYearList() {
        return carModelYearList;
    }

    public void setCarModelYearList(List<String> carModelYearList) {
        this.carModelYearList = carModelYearList;
    }

    public List<CarModelListBean> getCarModelList() {
        return carModelList;
    }

    public void setCarModelList(List<CarModelListBean> carModelList) {
        this.carModelList = carModelList;
    }

    /**
     * It is static, so it can be created without a CarThirdBean instance; every field in it is a
     * String, including prices, years and counts.
     */
    public static class CarModelListBean {

        private String vin;//车架号
        /**
         * Identifiers such as id, brand_id, series_id, model_id and factory_id are strings, so
         * compare them with equals; == only checks references.
         */
        private String id;
        private String uqi_checode;
        private String uqi_checode_name;
        private String vehicleCode;
        private String level_id;
        private String factory_name;
        private String factory_id;
        private String brand_name;
        private String brand_id;
        private String series_name;
        private String series_id;
        private String model_name;
        private String model_id;
        private String vehcode;
        private String sales_name;
        private String style_year;
        private String dischang;
        private String car_type;//车型（车身结构）
        private String car_level;//汽车等级
        /**
         * Held as text, so numeric use needs parsing, and Double.parseDouble throws on a null or
         * non-numeric value.
         */
        private String guide_price;
        /**
         * Year and month are two separate strings; a caller building a date needs both and must
         * handle either being null.
         */
        private String market_year;
        private String market_month;
        private String produce_year;//生产年份
        /**
         * Stored apart from produce_year, and the two are not checked against each other.
         */
        private String stop_year;
        /**
         * Text as well; a value such as "1.4" needs Double.parseDouble to give 1.4 before it can
         * be compared numerically.
         */
        private String engine_size;//排量
        private String fuel_type;
        private String fuel_num;
        private String max_power;
        private String cylinder_num;//气缸数
        private String transmission_type;// 变速箱类型
        private String transmission_desc;
        /**
         * Counts such as gear_num, gate_num, seat_num and cylinder_num are text:
         * Integer.parseInt("6") gives 6, while comparing them as strings puts "10" before "6".
         */
        private String gear_num;
        private String drive_type;//驱动方式
        private String bodywork;
        private String gate_num;
        private String seat_num;
        private String front_tire;
        /**
         * Spelled rear_tyre, so its accessors are getRear_tyre and setRear_tyre, unlike the
         * front_tire pair.
         */
        private String rear_tyre;
        private String front_wheelhub;
        private String rear_hub;
        private String hub_material;
        private String spare_tire;
        private String connection_goods;
        private String inair_form;//进气形式
        private String array_type;//气缸排列形式
        private String supply_oil;//供油方式
        private String wheel_base;
        private String engine_model;
        private String mark1;
        private String mark2;
        /**
         * Free text, with no set of allowed values in this class; the setter accepts anything,
         * including null.
         */
        private String status;
        private String ctime;
        private String utime;
        /**
         * This field and vehicleCode are camelCase while the rest use underscores; any code that
         * maps keys to fields by name depends on each exact spelling.
         */
        private String uqiCheCodeNameNew;

        public String getId() {
            return id;
        }

        /**
         * Each setter in this class stores its argument as given, with no trimming or validation,
         * so empty strings and null pass through unchanged to the getters.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getUqi_checode() {
            return uqi_checode;
        }

        public void setUqi_checode(String uqi_checode) {
            this.uqi_checode = uqi_checode;
        }

        public String getUqi_checode_name() {
            return uqi_checode_name;
        }

        public void setUqi_checode_name(String uqi_checode_name) {
            this.uqi_checode_name = uqi_checode_name;
        }

        public String getVehicleCode() {
            return vehicleCode;
        }

        public void setVehicleCode(String vehicleCode) {
            this.vehicleCode = vehicleCode;
        }

        public String getLevel_id() {
            return level_id;
        }

        public void setLevel_id(String level_id) {
            this.level_id = level_id;
        }

        public String getFactory_name() {
            return factory_name;
        }

        public void setFactory_name(String factory_name) {
            this.factory_name = factory_name;
        }

        public String getFactory_id() {
            return factory_id;
        }

        public void setFactory_id(String factory_id) {
            this.factory_id = factory_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getSeries_name() {
            return series_name;
        }

        public void setSeries_name(String series_name) {
            this.series_name = series_name;
        }

        public String getSeries_id() {
            return series_id;
        }

        public void setSeries_id(String series_id) {
            this.series_id = series_id;
        }

        public String getModel_name() {
            return model_name;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }

        public String getModel_id() {
            return model_id;
        }

        public void setModel_id(String model_id) {
            this.model_id = model_id;
        }

        public String getVehcode() {
            return vehcode;
        }

        public void setVehcode(String vehcode) {
            this.vehcode = vehcode;
        }

        public String getSales_name() {
            return sales_name;
        }

        public void setSales_name(String sales_name) {
            this.sales_name = sales_name;
        }

        public String getStyle_year() {
            return style_year;
        }

        public void setStyle_year(String style_year) {
            this.style_year = style_year;
        }

        public String getDischang() {
            return dischang;
        }

        public void setDischang(String dischang) {
            this.dischang = dischang;
        }

        public String getCar_type() {
            return car_type;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public String getCar_level() {
            return car_level;
        }

        public void setCar_level(String car_level) {
            this.car_level = car_level;
        }

        public String getGuide_price() {
            return guide_price;
        }

        public void setGuide_price(String guide_price) {
            this.guide_price = guide_price;
        }

        public String getMarket_year() {
            return market_year;
        }

        public void setMarket_year(String market_year) {
            this.market_year = market_year;
        }

        public String getMarket_month() {
            return market_month;
        }

        public void setMarket_month(String market_month) {
            this.market_month = market_month;
        }

        public String getProduce_year() {
            return produce_year;
        }

        public void setProduce_year(String produce_year) {
            this.produce_year = produce_year;
        }

        public String getStop_year() {
            return stop_year;
        }

        public void setStop_year(String stop_year) {
            this.stop_year = stop_year;
        }

        public String getEngine_size() {
            return engine_size;
        }

        public void setEngine_size(String engine_size) {
            this.engine_size = engine_size;
        }

        public String getFuel_type() {
            return fuel_type;
        }

        public void setFuel_type(String fuel_type) {
            this.fuel_type = fuel_type;
        }

        public String getFuel_num() {
            return fuel_num;
        }

        public void setFuel_num(String fuel_num) {
            this.fuel_num = fuel_num;
        }

        public String getMax_power() {
            return max_power;
        }

        public void setMax_power(String max_power) {
            this.max_power = max_power;
        }

        public String getCylinder_num() {
            return cylinder_num;
        }

        public void setCylinder_num(String cylinder_num) {
            this.cylinder_num = cylinder_num;
        }

        public String getTransmission_type() {
            return transmission_type;
        }

        public void setTransmission_type(String transmission_type) {
            this.transmission_type = transmission_type;
        }

        public String getTransmission_desc() {
            return transmission_desc;
        }

        public void setTransmission_desc(String transmission_desc) {
            this.transmission_desc = transmission_desc;
        }

        public String getGear_num() {
            return gear_num;
        }

        public void setGear_num(String gear_num) {
            this.gear_num = gear_num;
        }

        public String getDrive_type() {
            return drive_type;
        }

        public void setDrive_type(String drive_type) {
            this.drive_type = drive_type;
        }

        public String getBodywork() {
            return bodywork;
        }

        public void setBodywork(String bodywork) {
            this.bodywork = bodywork;
        }

        public String getGate_num() {
            return gate_num;
        }

        public void setGate_num(String gate_num) {
            this.gate_num = gate_num;
        }

        public String getSeat_num() {
            return seat_num;
        }

        public void setSeat_num(String seat_num) {
            this.seat_num = seat_num;
        }

        public String getFront_tire() {
            return front_tire;
        }

        public void setFront_tire(String front_tire) {
            this.front_tire = front_tire;
        }

        public String getRear_tyre() {
            return rear_tyre;
        }

        public void setRear_tyre(String rear_tyre) {
            this.rear_tyre = rear_tyre;
        }

        public String getFront_wheelhub() {
            return front_wheelhub;
        }

        public void setFront_wheelhub(String front_wheelhub) {
            this.front_wheelhub = front_wheelhub;
        }

        public String getRear_hub() {
            return rear_hub;
        }

        public void setRear_hub(String rear_hub) {
            this.rear_hub = rear_hub;
        }

        public String getHub_material() {
            return hub_material;
        }

        public void setHub_material(String hub_material) {
            this.hub_material = hub_material;
        }

        public String getSpare_tire() {
            return spare_tire;
        }

        public void setSpare_tire(String spare_tire) {
            this.spare_tire = spare_tire;
        }

        public String getConnection_goods() {
            return connection_goods;
        }

        public void setConnection_goods(String connection_goods) {
            this.connection_goods = connection_goods;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getInair_form() {
            return inair_form;
        }

        public void setInair_form(String inair_form) {
            this.inair_form = inair_form;
        }

        public String getArray_type() {
            return array_type;
        }

        public void setArray_type(String array_type) {
            this.array_type = array_type;
        }

        public String getSupply_oil() {
            return supply_oil;
        }

        public void setSupply_oil(String supply_oil) {
            this.supply_oil = supply_oil;
        }

        public String getWheel_base() {
            return wheel_base;
        }

        public void setWheel_base(String wheel_base) {
            this.wheel_base = wheel_base;
        }

        public String getEngine_model() {
            return engine_model;
        }

        public void setEngine_model(String engine_model) {
            this.engine_model = engine_model;
        }

        public String getMark1() {
            return mark1;
        }

        public void setMark1(String mark1) {
            this.mark1 = mark1;
        }

        public String getMark2() {
            return mark2;
        }

        public void setMark2(String mark2) {
            this.mark2 = mark2;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * ctime and utime are kept as raw strings with no parsing, so their format is whatever the
         * setter received.
         */
        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getUtime() {
            return utime;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public String getUqiCheCodeNameNew() {
            return uqiCheCodeNameNew;
        }

        public void setUqiCheCodeNameNew(String uqiCheCodeNameNew) {
            this.uqiCheCodeNameNew = uqiCheCodeNameNew;
        }
    }
}
