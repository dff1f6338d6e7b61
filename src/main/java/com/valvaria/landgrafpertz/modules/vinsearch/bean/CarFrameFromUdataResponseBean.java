/*
 * Holds a response as plain mutable objects in three levels. The outer envelope has a code, a
 * message and a data section. The data section wraps a list, and each list entry carries one flat
 * record of vehicle attributes. Values go in through setters and come out through getters; no
 * method parses, checks, converts or derives anything, so all format rules live in the code that
 * fills or reads these objects. Callers move outward-in with getData, then getList, then an
 * entry's getters, and each step can return null until its setter has run. Every entry attribute
 * except the integer id is held as text.
 */
package com.valvaria.landgrafpertz.modules.vinsearch.bean;

import java.util.List;

/**
 * Outer envelope for one response. The class declares no constructor, so the implicit no-argument
 * one is the only way to create it, and every field starts as null until a setter assigns it. The
 * class has no equals, hashCode or toString overrides, so two envelopes holding the same values
 * are still unequal under equals, and printing one shows only the class name and identity hash.
 */
public class CarFrameFromUdataResponseBean {

    /**
     * Status code kept as a String, not a number. Code that checks it must use equals rather than
     * ==, because == on two String objects compares identity. For example, a code built at runtime
     * from parsed text can equal a literal in value and still fail ==. The class does not declare
     * which values mean success.
     */
    private String code;
    /**
     * The whole payload sits under this one reference. It stays null until setData is called, so a
     * chain such as getData().getList() throws NullPointerException on an envelope whose data was
     * never set. Guard each step when the envelope may describe a failure.
     */
    private DataBean data;
    /**
     * Free-text companion to code. Nothing here links the two fields, so a message can be set
     * while code is null, or the other way round.
     */
    private String message;

    /**
     * Returns the stored reference unchanged, so the result is null until setCode runs, and no
     * default or trimming is applied.
     */
    public String getCode() {
        return code;
    }

    /**
     * Overwrites any earlier code with no check. Passing null clears it, and an empty string is
     * stored as given.
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the message exactly as stored, null if never set. Nothing trims or localises it
     * here.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Replaces the previous message. Nothing ties this call to setCode, so the two can be updated
     * in either order or independently.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the same DataBean object that was stored, not a copy. Any change made through the
     * returned object, such as calling setList on it, is seen by every other holder of this
     * envelope.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the caller's DataBean reference directly. If the caller later mutates that object,
     * the envelope reflects the change because both point to the same instance.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Middle layer whose only job is to hold the entry list. It is a static nested class, so it
     * can be created with its own implicit no-argument constructor and needs no enclosing envelope
     * instance. Reflection-based instantiation depends on this; a non-static inner class would
     * require an outer object.
     */
    public static class DataBean {
        /**
         * Declared as the List interface, so any List implementation the filler chooses is kept,
         * whether mutable, fixed-size or unmodifiable. A never-set list (null) and a set but empty
         * list are different states that callers must tell apart: for example, iterating getList()
         * directly throws NullPointerException in the first case and simply does nothing in the
         * second.
         */
        private List<ListBean> list;

        /**
         * Hands back the stored list itself. Adding or removing entries through the result changes
         * this DataBean's contents, and if the stored list is unmodifiable such calls throw
         * UnsupportedOperationException from the collections library.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list by reference with no copy and no null check. Entries added to
         * that list afterwards by the caller appear here too, and null entries inside the list are
         * accepted as they are.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One record in the list, flattened into several hundred independent properties. It is
         * static nested for the same reason as DataBean: it can be created without any outer
         * instance. No field depends on another, no value is computed, and the class enforces no
         * rule between related fields, so contradictory values can sit side by side.
         */
        public static class ListBean {
            /**
             * The only primitive field. As an int it defaults to 0 rather than null, so a record
             * that never had setId called is indistinguishable from one whose id really is 0.
             * Reading it never throws. Values outside the int range cannot be stored, so any
             * filler converting from a wider number must handle overflow before calling setId.
             */
            private int id;
            /**
             * Despite the id-like name this is a String, unlike the int id above. Comparing the
             * two needs an explicit conversion: for example, the text "42" parsed with
             * Integer.parseInt gives 42, while null or non-digit text makes parseInt throw
             * NumberFormatException.
             */
            private String level_id;
            /**
             * The first of the descriptive text fields. From here to seat_num the names use lower
             * snake_case, and each getter keeps the underscore, so JavaBeans introspection derives
             * property names such as factory_name from getFactory_name.
             */
            private String factory_name;
            private String brand_name;
            private String series_name;
            private String model_name;
            private String sales_name;
            /**
             * Year-like values are text. Sorting them as strings works only while all have the
             * same number of digits: "2019" sorts after "2018" correctly, but "999" would sort
             * after "2018". Parse them to numbers first when ordering matters.
             */
            private String style_year;
            private String emission_standard;
            private String car_type;
            private String car_level;
            /**
             * Price stays as the exact text supplied, including any unit, separator or decimal
             * form. Converting with new BigDecimal keeps the decimal digits exactly, whereas
             * Double.parseDouble can introduce binary rounding. Either conversion throws
             * NumberFormatException on text that is not a plain number.
             */
            private String guide_price;
            /**
             * Year and month of the same event are split across two independent String fields.
             * Building a date from them requires both to be non-null and numeric; a month held as
             * "3" or "03" parses to the same int but compares differently as text.
             */
            private String market_year;
            private String market_month;
            private String produce_year;
            private String stop_year;
            /**
             * Like the other measurement fields below, this keeps no unit and no numeric type.
             * Arithmetic on it means parsing first and knowing the unit from the source data, not
             * from this class.
             */
            private String output_size;
            private String fuel_type;
            private String fuel_num;
            /**
             * Power is stored here and again, independently, in horsepower and powerRpm further
             * down. Setting one never updates the others, so they can disagree.
             */
            private String max_power;
            private String cylinder_num;
            /**
             * The three consumption fields are separate Strings with no check that the average
             * lies between the other two.
             */
            private String oil_use_average;
            private String oil_use_city;
            private String oil_use_suburban;
            private String accelerate_time;
            private String speed_highest;
            private String engine_technology;
            private String bore;
            private String transmission_type;
            private String transmission_desc;
            private String gears_num;
            private String front_brake_type;
            private String rear_brake_type;
            private String front_suspension_type;
            private String rear_suspension_type;
            private String min_ground_distance;
            private String min_turn_radius;
            private String engine_position;
            /**
             * Independent from driveModel further down; the two differ by one letter and are never
             * synchronised. Code reading one should not assume the other holds the same value.
             */
            private String drive_mode;
            private String body_type;
            /**
             * From length through seat_num the fields are measurements and counts held as text. A
             * numeric comparison such as checking a minimum length must parse first, because as
             * strings "900" compares greater than "1200".
             */
            private String length;
            private String width;
            private String height;
            private String wheelbase;
            private String front_track;
            private String rear_wheel;
            /**
             * Separate from totalweight, loadingweight and tractionMass declared later; each is
             * stored independently and no sum or relation between them is checked.
             */
            private String weight;
            private String max_load_mass;
            private String tank_volume;
            private String luggage_volume;
            private String doors_num;
            private String seat_num;
            /**
             * Timestamps arrive and stay as raw text. Nothing parses them here, so their format is
             * whatever the filler stored, and sorting by them is only reliable if that format
             * sorts lexically.
             */
            private String create_time;
            private String update_time;
            /**
             * A deletion marker held as a String rather than a boolean. This class does not
             * interpret it, so each caller must decide which texts mean deleted and must handle
             * null.
             */
            private String is_del;
            private String brand_name_letter;
            /**
             * A String while id is an int, so joining records by these two kinds of identifiers
             * needs an explicit conversion on one side.
             */
            private String brand_id;
            /**
             * From this field on, names switch to camelCase. The getter getLyId yields the bean
             * property name lyId, so any tool that binds by property name expects exactly that
             * spelling.
             */
            private String lyId;
            private String salesVersion;
            /**
             * The following fields, up to intelligentStopStart, are identification texts, engine
             * figures and equipment entries, each an independent nullable String with no
             * enumeration of allowed values.
             */
            private String chassisCode;
            private String productionStatus;
            private String salesStatus;
            private String country;
            private String vehicleAttributes;
            private String generation;
            private String remark;
            /**
             * Independent from modelsCode, declared much later. The names differ only by an s, and
             * a rename or find-and-replace aimed at one can easily hit the other.
             */
            private String modelCode;
            /**
             * Separate from engineType further down; the class neither links nor compares them.
             */
            private String engineModel;
            private String engineManufacturer;
            private String cylinderVolume;
            private String induction;
            /**
             * Kept apart from max_power above and from rpm near the end; three power-related texts
             * can therefore each hold a different value.
             */
            private String horsepower;
            private String powerRpm;
            private String torqueNm;
            private String torqueRpm;
            private String cylinderArrangement;
            private String valvesPerCylinder;
            /**
             * A ratio kept as text. Splitting on a separator such as ':' or parsing as a decimal
             * is left to the caller, who must also handle null.
             */
            private String compressionRatio;
            private String fuelInjection;
            private String catalyst;
            private String coolingMethod;
            private String stroke;
            private String engineDescription;
            private String steering;
            private String powerSteering;
            /**
             * Together with departureAngle this pair exists alongside the combined
             * departureAccessAngle field declared later. All three are stored independently, so a
             * record may fill the pair, the combined one, or both with unrelated values.
             */
            private String accessAngle;
            private String departureAngle;
            private String driveModel;
            private String vehicleColor;
            private String valveSystem;
            private String cylinderHead;
            private String cylinderBlock;
            private String bodyStructure;
            private String parkingBrake;
            private String warrantyPeriod;
            private String roofType;
            private String calash;
            /**
             * Tyre and rim entries for each axle are separate from the combined tyresize and
             * tyremumber fields near the end, and nothing keeps them consistent.
             */
            private String frontTyre;
            private String rearTyre;
            private String frontRim;
            private String rearRim;
            private String rimsMaterial;
            private String spareWheel;
            /**
             * From here through seatbeltWarningLamp and the neighbouring entries, each field
             * records one piece of equipment as text. The class defines no vocabulary for present,
             * absent or optional, so callers must agree on the stored values themselves.
             */
            private String driverAirbag;
            private String passengerAirbag;
            private String frontSideAirbag;
            private String rearSideAirbag;
            private String frontCurtainAirbag;
            private String rearCurtainAirbag;
            private String kneeAirbag;
            private String tirePressureMonitor;
            private String runFlatTyre;
            private String seatbeltWarningLamp;
            private String isofix;
            private String latch;
            private String engineAntitheft;
            private String centralLocking;
            private String remoteControl;
            private String keylessEntry;
            private String keylessGo;
            /**
             * Short upper-case-looking names from here through hdc are stored exactly as named.
             * Their getters give the properties abs, ebd, eba, asr, esp, epb and hdc under
             * JavaBeans rules, because introspection lowercases only the first letter of a name
             * that does not start with two capitals.
             */
            private String abs;
            private String ebd;
            private String eba;
            private String asr;
            private String esp;
            private String epb;
            private String hdc;
            private String variableSuspension;
            private String airSuspension;
            private String variableSteeringRatio;
            private String blis;
            private String activeBrake;
            private String activeSteering;
            /**
             * Steering wheel entries through steeringWheelWithShift are six independent Strings
             * with the same presence-style meaning as the equipment fields above.
             */
            private String leatherSteeringWheel;
            private String heightAdjustableSteeringWheel;
            private String lengthAdjustableSteeringWheel;
            private String electricAdjustableSteeringWheel;
            private String multifunctionSteeringWheel;
            private String steeringWheelWithShift;
            /**
             * Seat-related entries run from here through rearCupHolder, all plain Strings with no
             * grouping object, so adding a new seat attribute means adding another field and
             * accessor pair here.
             */
            private String leatherSeat;
            private String sportSeat;
            private String heightAdjustableSeat;
            private String lumberSupportAdjustable;
            private String shoulderSupportAdjustable;
            private String driverSeatPowerAdjustable;
            private String passengerSeatPowerAdjustable;
            private String secondRowBackrestAdjustable;
            private String secondRowSeatPositionAdjustable;
            private String rearSeatPowerAdjustable;
            private String memorySeat;
            private String frontSeatHeater;
            private String rearSeatHeater;
            private String seatVentilation;
            private String seatMassage;
            private String overallRearSeatsFoldDown;
            private String rearSeatsProportionFoldDown;
            private String thirdRowSeat;
            private String frontCenterArmrest;
            private String rearCenterArmrest;
            private String rearCupHolder;
            /**
             * The spelling of the name is fixed by its accessors; changing the field name alone
             * would not change the property seen through getAmbientesLamp and setAmbientesLamp.
             */
            private String ambientesLamp;
            private String rearBackWindowGlassBlind;
            private String rearSideWindowGlassBlind;
            private String sunvisorMirror;
            private String powerTailgate;
            private String sportBodyDressUpKits;
            private String electricSuctionDoor;
            /**
             * Separate from panoramicSunroof, roofType and calash; the class does not prevent more
             * than one roof-related field from being filled at the same time.
             */
            private String sunroof;
            private String panoramicSunroof;
            /**
             * Lighting entries from here through highBeam are independent Strings; for example,
             * hidHeadlamp and ledHeadlamp may both be set.
             */
            private String hidHeadlamp;
            private String ledHeadlamp;
            private String daytimeRunningLamp;
            private String adaptiveHeadlamp;
            private String cornerHeadlamp;
            private String frontFogLamp;
            private String heightAdjustableHeadlamp;
            private String headlampWasher;
            private String frontPowerWindow;
            private String rearPowerWindow;
            private String antiPinchGlass;
            private String insulatedGlass;
            /**
             * Mirror entries through insideMirrorWithMemory follow the same pattern of one
             * nullable String each.
             */
            private String electricallyAdjustableOutsideMirror;
            private String heatedOutsideMirror;
            private String autoDimmingInsideMirror;
            private String powerFoldOutsideMirror;
            private String insideMirrorWithMemory;
            private String rearWiper;
            private String rainSensingWipers;
            private String dippedLights;
            private String highBeam;
            /**
             * Driver-assist and media entries from here through speakerNumber each hold one text
             * value; speakerNumber looks like a count but is a String, so parse before doing any
             * arithmetic.
             */
            private String cruiseControl;
            private String parkingAssist;
            private String rearViewCamera;
            private String tripComputer;
            private String hud;
            private String gps;
            private String interactiveInformationServices;
            private String lcdScreen;
            private String manMachineInteractiveSystem;
            private String internalHardDisk;
            private String bluetooth;
            private String vehicleTv;
            private String rearEntertainmentScreen;
            private String entertainmentConnector;
            private String mp3;
            private String singleDiscCd;
            private String multiDiscCd;
            private String virtualMultiDiscCd;
            private String singleDiscDvd;
            private String multiDiscDvd;
            private String speakerNumber;
            /**
             * Climate entries through refrigerator. The getter getAutoAC yields property autoAC
             * and getRearAC yields rearAC, since only the first letter is lowercased.
             */
            private String ac;
            private String autoAC;
            private String rearAC;
            private String rearVent;
            private String aczoneControl;
            private String pollenFilter;
            private String refrigerator;
            /**
             * Further assist entries through intelligentStopStart, again with no vocabulary
             * enforced.
             */
            private String automaticParking;
            private String nightVision;
            private String splitview;
            private String acc;
            private String panoramicCamera;
            private String rearParkingAid;
            private String telematics;
            private String intelligentStopStart;
            /**
             * From here to the end the fields are catalogue codes and load figures. The load
             * figures are text like the rest, so totals or ratios must be parsed before use.
             */
            private String transmissionModel;
            private String manufacturersCode;
            private String brandCode;
            private String seriesCode;
            private String modelsCode;
            private String carMakerFullName;
            private String modelBatch;
            private String modelTime;
            private String containerform;
            /**
             * Independent of the country field declared earlier, so both can be set with different
             * values.
             */
            private String countryOfOrigin;
            /**
             * The three cargo hold dimensions are separate Strings; computing a volume needs all
             * three parsed and non-null, or a NullPointerException or NumberFormatException
             * follows.
             */
            private String cargoholdlength;
            private String cargoholdwidth;
            private String cargoholdheight;
            private String totalweight;
            /**
             * Name used as it stands; the accessor pair derives property
             * inthequalityoftheutilizationfactor, so a filler that binds by name must match this
             * exact spelling.
             */
            private String inthequalityoftheutilizationfactor;
            private String loadingweight;
            private String tractionMass;
            /**
             * Combined angle field that coexists with accessAngle and departureAngle declared
             * earlier; the class never splits this value into the pair or merges the pair into it.
             */
            private String departureAccessAngle;
            private String frontRearSuspension;
            private String axleload;
            private String numberofaxles;
            private String fuelSystem;
            private String engineType;
            /**
             * Independent of powerRpm and torqueRpm; nothing here says which speed it refers to or
             * keeps it in step with them.
             */
            private String rpm;
            /**
             * Name kept as it stands; the accessors derive property tyremumber, so correcting the
             * spelling would change the property name that name-based binding sees.
             */
            private String tyremumber;
            private String tyresize;
            private String numberofleafspring;
            /**
             * The last snake_case field; getCab_bythenumber keeps the underscore, giving the
             * property cab_bythenumber.
             */
            private String cab_bythenumber;
            /**
             * Final attribute of the record, nullable like every String field here.
             */
            private String vehicleClasses;

            /**
             * Returns 0 for a record whose id was never set, because the int field has no null
             * state. Callers needing to detect a missing id cannot do so from this value alone.
             */
            public int getId() {
                return id;
            }

            /**
             * Accepts any int, including 0 and negative values, and performs no uniqueness check
             * across entries in the list.
             */
            public void setId(int id) {
                this.id = id;
            }

            /**
             * The underscore in the accessor name is kept in the derived property name level_id.
             * Renaming the accessor to camelCase would change what name-based tools look for.
             */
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

            public String getBrand_name() {
                return brand_name;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public String getSeries_name() {
                return series_name;
            }

            public void setSeries_name(String series_name) {
                this.series_name = series_name;
            }

            public String getModel_name() {
                return model_name;
            }

            public void setModel_name(String model_name) {
                this.model_name = model_name;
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

            public String getEmission_standard() {
                return emission_standard;
            }

            public void setEmission_standard(String emission_standard) {
                this.emission_standard = emission_standard;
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

            public String getOutput_size() {
                return output_size;
            }

            public void setOutput_size(String output_size) {
                this.output_size = output_size;
            }

            /**
             * Returns the fuel text as stored; like every getter here it applies no default, so
             * null means the setter was never called or was called with null.
             */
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

            public String getOil_use_average() {
                return oil_use_average;
            }

            public void setOil_use_average(String oil_use_average) {
                this.oil_use_average = oil_use_average;
            }

            public String getOil_use_city() {
                return oil_use_city;
            }

            public void setOil_use_city(String oil_use_city) {
                this.oil_use_city = oil_use_city;
            }

            public String getOil_use_suburban() {
                return oil_use_suburban;
            }

            public void setOil_use_suburban(String oil_use_suburban) {
                this.oil_use_suburban = oil_use_suburban;
            }

            public String getAccelerate_time() {
                return accelerate_time;
            }

            public void setAccelerate_time(String accelerate_time) {
                this.accelerate_time = accelerate_time;
            }

            public String getSpeed_highest() {
                return speed_highest;
            }

            public void setSpeed_highest(String speed_highest) {
                this.speed_highest = speed_highest;
            }

            public String getEngine_technology() {
                return engine_technology;
            }

            public void setEngine_technology(String engine_technology) {
                this.engine_technology = engine_technology;
            }

            public String getBore() {
                return bore;
            }

            public void setBore(String bore) {
                this.bore = bore;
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

            public String getGears_num() {
                return gears_num;
            }

            public void setGears_num(String gears_num) {
                this.gears_num = gears_num;
            }

            public String getFront_brake_type() {
                return front_brake_type;
            }

            public void setFront_brake_type(String front_brake_type) {
                this.front_brake_type = front_brake_type;
            }

            public String getRear_brake_type() {
                return rear_brake_type;
            }

            public void setRear_brake_type(String rear_brake_type) {
                this.rear_brake_type = rear_brake_type;
            }

            public String getFront_suspension_type() {
                return front_suspension_type;
            }

            public void setFront_suspension_type(String front_suspension_type) {
                this.front_suspension_type = front_suspension_type;
            }

            public String getRear_suspension_type() {
                return rear_suspension_type;
            }

            public void setRear_suspension_type(String rear_suspension_type) {
                this.rear_suspension_type = rear_suspension_type;
            }

            public String getMin_ground_distance() {
                return min_ground_distance;
            }

            public void setMin_ground_distance(String min_ground_distance) {
                this.min_ground_distance = min_ground_distance;
            }

            public String getMin_turn_radius() {
                return min_turn_radius;
            }

            public void setMin_turn_radius(String min_turn_radius) {
                this.min_turn_radius = min_turn_radius;
            }

            public String getEngine_position() {
                return engine_position;
            }

            public void setEngine_position(String engine_position) {
                this.engine_position = engine_position;
            }

            public String getDrive_mode() {
                return drive_mode;
            }

            public void setDrive_mode(String drive_mode) {
                this.drive_mode = drive_mode;
            }

            public String getBody_type() {
                return body_type;
            }

            public void setBody_type(String body_type) {
                this.body_type = body_type;
            }

            public String getLength() {
                return length;
            }

            public void setLength(String length) {
                this.length = length;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getWheelbase() {
                return wheelbase;
            }

            public void setWheelbase(String wheelbase) {
                this.wheelbase = wheelbase;
            }

            public String getFront_track() {
                return front_track;
            }

            public void setFront_track(String front_track) {
                this.front_track = front_track;
            }

            public String getRear_wheel() {
                return rear_wheel;
            }

            public void setRear_wheel(String rear_wheel) {
                this.rear_wheel = rear_wheel;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getMax_load_mass() {
                return max_load_mass;
            }

            public void setMax_load_mass(String max_load_mass) {
                this.max_load_mass = max_load_mass;
            }

            public String getTank_volume() {
                return tank_volume;
            }

            public void setTank_volume(String tank_volume) {
                this.tank_volume = tank_volume;
            }

            public String getLuggage_volume() {
                return luggage_volume;
            }

            public void setLuggage_volume(String luggage_volume) {
                this.luggage_volume = luggage_volume;
            }

            public String getDoors_num() {
                return doors_num;
            }

            public void setDoors_num(String doors_num) {
                this.doors_num = doors_num;
            }

            public String getSeat_num() {
                return seat_num;
            }

            public void setSeat_num(String seat_num) {
                this.seat_num = seat_num;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            /**
             * Returns the raw deletion marker; filtering deleted records is left to callers,
             * because the class applies no filtering of its own.
             */
            public String getIs_del() {
                return is_del;
            }

            public void setIs_del(String is_del) {
                this.is_del = is_del;
            }

            public String getBrand_name_letter() {
                return brand_name_letter;
            }

            public void setBrand_name_letter(String brand_name_letter) {
                this.brand_name_letter = brand_name_letter;
            }

            public String getBrand_id() {
                return brand_id;
            }

            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }

            /**
             * Getter for the first camelCase property; lyId is used as the property name exactly
             * as spelled, with no expansion.
             */
            public String getLyId() {
                return lyId;
            }

            public void setLyId(String lyId) {
                this.lyId = lyId;
            }

            public String getSalesVersion() {
                return salesVersion;
            }

            public void setSalesVersion(String salesVersion) {
                this.salesVersion = salesVersion;
            }

            public String getChassisCode() {
                return chassisCode;
            }

            public void setChassisCode(String chassisCode) {
                this.chassisCode = chassisCode;
            }

            public String getProductionStatus() {
                return productionStatus;
            }

            public void setProductionStatus(String productionStatus) {
                this.productionStatus = productionStatus;
            }

            public String getSalesStatus() {
                return salesStatus;
            }

            public void setSalesStatus(String salesStatus) {
                this.salesStatus = salesStatus;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getVehicleAttributes() {
                return vehicleAttributes;
            }

            public void setVehicleAttributes(String vehicleAttributes) {
                this.vehicleAttributes = vehicleAttributes;
            }

            public String getGeneration() {
                return generation;
            }

            public void setGeneration(String generation) {
                this.generation = generation;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getModelCode() {
                return modelCode;
            }

            public void setModelCode(String modelCode) {
                this.modelCode = modelCode;
            }

            public String getEngineModel() {
                return engineModel;
            }

            public void setEngineModel(String engineModel) {
                this.engineModel = engineModel;
            }

            public String getEngineManufacturer() {
                return engineManufacturer;
            }

            public void setEngineManufacturer(String engineManufacturer) {
                this.engineManufacturer = engineManufacturer;
            }

            public String getCylinderVolume() {
                return cylinderVolume;
            }

            public void setCylinderVolume(String cylinderVolume) {
                this.cylinderVolume = cylinderVolume;
            }

            public String getInduction() {
                return induction;
            }

            public void setInduction(String induction) {
                this.induction = induction;
            }

            public String getHorsepower() {
                return horsepower;
            }

            public void setHorsepower(String horsepower) {
                this.horsepower = horsepower;
            }

            public String getPowerRpm() {
                return powerRpm;
            }

            public void setPowerRpm(String powerRpm) {
                this.powerRpm = powerRpm;
            }

            public String getTorqueNm() {
                return torqueNm;
            }

            public void setTorqueNm(String torqueNm) {
                this.torqueNm = torqueNm;
            }

            public String getTorqueRpm() {
                return torqueRpm;
            }

            public void setTorqueRpm(String torqueRpm) {
                this.torqueRpm = torqueRpm;
            }

            public String getCylinderArrangement() {
                return cylinderArrangement;
            }

            public void setCylinderArrangement(String cylinderArrangement) {
                this.cylinderArrangement = cylinderArrangement;
            }

            public String getValvesPerCylinder() {
                return valvesPerCylinder;
            }

            public void setValvesPerCylinder(String valvesPerCylinder) {
                this.valvesPerCylinder = valvesPerCylinder;
            }

            public String getCompressionRatio() {
                return compressionRatio;
            }

            public void setCompressionRatio(String compressionRatio) {
                this.compressionRatio = compressionRatio;
            }

            public String getFuelInjection() {
                return fuelInjection;
            }

            public void setFuelInjection(String fuelInjection) {
                this.fuelInjection = fuelInjection;
            }

            public String getCatalyst() {
                return catalyst;
            }

            public void setCatalyst(String catalyst) {
                this.catalyst = catalyst;
            }

            public String getCoolingMethod() {
                return coolingMethod;
            }

            public void setCoolingMethod(String coolingMethod) {
                this.coolingMethod = coolingMethod;
            }

            public String getStroke() {
                return stroke;
            }

            public void setStroke(String stroke) {
                this.stroke = stroke;
            }

            public String getEngineDescription() {
                return engineDescription;
            }

            public void setEngineDescription(String engineDescription) {
                this.engineDescription = engineDescription;
            }

            public String getSteering() {
                return steering;
            }

            public void setSteering(String steering) {
                this.steering = steering;
            }

            public String getPowerSteering() {
                return powerSteering;
            }

            public void setPowerSteering(String powerSteering) {
                this.powerSteering = powerSteering;
            }

            public String getAccessAngle() {
                return accessAngle;
            }

            public void setAccessAngle(String accessAngle) {
                this.accessAngle = accessAngle;
            }

            public String getDepartureAngle() {
                return departureAngle;
            }

            public void setDepartureAngle(String departureAngle) {
                this.departureAngle = departureAngle;
            }

            public String getDriveModel() {
                return driveModel;
            }

            public void setDriveModel(String driveModel) {
                this.driveModel = driveModel;
            }

            public String getVehicleColor() {
                return vehicleColor;
            }

            public void setVehicleColor(String vehicleColor) {
                this.vehicleColor = vehicleColor;
            }

            public String getValveSystem() {
                return valveSystem;
            }

            public void setValveSystem(String valveSystem) {
                this.valveSystem = valveSystem;
            }

            public String getCylinderHead() {
                return cylinderHead;
            }

            public void setCylinderHead(String cylinderHead) {
                this.cylinderHead = cylinderHead;
            }

            public String getCylinderBlock() {
                return cylinderBlock;
            }

            public void setCylinderBlock(String cylinderBlock) {
                this.cylinderBlock = cylinderBlock;
            }

            public String getBodyStructure() {
                return bodyStructure;
            }

            public void setBodyStructure(String bodyStructure) {
                this.bodyStructure = bodyStructure;
            }

            public String getParkingBrake() {
                return parkingBrake;
            }

            public void setParkingBrake(String parkingBrake) {
                this.parkingBrake = parkingBrake;
            }

            public String getWarrantyPeriod() {
                return warrantyPeriod;
            }

            public void setWarrantyPeriod(String warrantyPeriod) {
                this.warrantyPeriod = warrantyPeriod;
            }

            public String getRoofType() {
                return roofType;
            }

            public void setRoofType(String roofType) {
                this.roofType = roofType;
            }

            public String getCalash() {
                return calash;
            }

            public void setCalash(String calash) {
                this.calash = calash;
            }

            public String getFrontTyre() {
                return frontTyre;
            }

            public void setFrontTyre(String frontTyre) {
                this.frontTyre = frontTyre;
            }

            public String getRearTyre() {
                return rearTyre;
            }

            public void setRearTyre(String rearTyre) {
                this.rearTyre = rearTyre;
            }

            public String getFrontRim() {
                return frontRim;
            }

            public void setFrontRim(String frontRim) {
                this.frontRim = frontRim;
            }

            public String getRearRim() {
                return rearRim;
            }

            public void setRearRim(String rearRim) {
                this.rearRim = rearRim;
            }

            public String getRimsMaterial() {
                return rimsMaterial;
            }

            public void setRimsMaterial(String rimsMaterial) {
                this.rimsMaterial = rimsMaterial;
            }

            public String getSpareWheel() {
                return spareWheel;
            }

            public void setSpareWheel(String spareWheel) {
                this.spareWheel = spareWheel;
            }

            public String getDriverAirbag() {
                return driverAirbag;
            }

            public void setDriverAirbag(String driverAirbag) {
                this.driverAirbag = driverAirbag;
            }

            public String getPassengerAirbag() {
                return passengerAirbag;
            }

            public void setPassengerAirbag(String passengerAirbag) {
                this.passengerAirbag = passengerAirbag;
            }

            public String getFrontSideAirbag() {
                return frontSideAirbag;
            }

            public void setFrontSideAirbag(String frontSideAirbag) {
                this.frontSideAirbag = frontSideAirbag;
            }

            public String getRearSideAirbag() {
                return rearSideAirbag;
            }

            public void setRearSideAirbag(String rearSideAirbag) {
                this.rearSideAirbag = rearSideAirbag;
            }

            public String getFrontCurtainAirbag() {
                return frontCurtainAirbag;
            }

            public void setFrontCurtainAirbag(String frontCurtainAirbag) {
                this.frontCurtainAirbag = frontCurtainAirbag;
            }

            public String getRearCurtainAirbag() {
                return rearCurtainAirbag;
            }

            public void setRearCurtainAirbag(String rearCurtainAirbag) {
                this.rearCurtainAirbag = rearCurtainAirbag;
            }

            public String getKneeAirbag() {
                return kneeAirbag;
            }

            public void setKneeAirbag(String kneeAirbag) {
                this.kneeAirbag = kneeAirbag;
            }

            public String getTirePressureMonitor() {
                return tirePressureMonitor;
            }

            public void setTirePressureMonitor(String tirePressureMonitor) {
                this.tirePressureMonitor = tirePressureMonitor;
            }

            public String getRunFlatTyre() {
                return runFlatTyre;
            }

            public void setRunFlatTyre(String runFlatTyre) {
                this.runFlatTyre = runFlatTyre;
            }

            public String getSeatbeltWarningLamp() {
                return seatbeltWarningLamp;
            }

            public void setSeatbeltWarningLamp(String seatbeltWarningLamp) {
                this.seatbeltWarningLamp = seatbeltWarningLamp;
            }

            public String getIsofix() {
                return isofix;
            }

            public void setIsofix(String isofix) {
                this.isofix = isofix;
            }

            public String getLatch() {
                return latch;
            }

            public void setLatch(String latch) {
                this.latch = latch;
            }

            public String getEngineAntitheft() {
                return engineAntitheft;
            }

            public void setEngineAntitheft(String engineAntitheft) {
                this.engineAntitheft = engineAntitheft;
            }

            public String getCentralLocking() {
                return centralLocking;
            }

            public void setCentralLocking(String centralLocking) {
                this.centralLocking = centralLocking;
            }

            public String getRemoteControl() {
                return remoteControl;
            }

            public void setRemoteControl(String remoteControl) {
                this.remoteControl = remoteControl;
            }

            public String getKeylessEntry() {
                return keylessEntry;
            }

            public void setKeylessEntry(String keylessEntry) {
                this.keylessEntry = keylessEntry;
            }

            public String getKeylessGo() {
                return keylessGo;
            }

            public void setKeylessGo(String keylessGo) {
                this.keylessGo = keylessGo;
            }

            /**
             * Property name derived from this getter is abs; the value is stored text with no
             * meaning attached by this class.
             */
            public String getAbs() {
                return abs;
            }

            public void setAbs(String abs) {
                this.abs = abs;
            }

            public String getEbd() {
                return ebd;
            }

            public void setEbd(String ebd) {
                this.ebd = ebd;
            }

            public String getEba() {
                return eba;
            }

            public void setEba(String eba) {
                this.eba = eba;
            }

            public String getAsr() {
                return asr;
            }

            public void setAsr(String asr) {
                this.asr = asr;
            }

            public String getEsp() {
                return esp;
            }

            public void setEsp(String esp) {
                this.esp = esp;
            }

            public String getEpb() {
                return epb;
            }

            public void setEpb(String epb) {
                this.epb = epb;
            }

            public String getHdc() {
                return hdc;
            }

            public void setHdc(String hdc) {
                this.hdc = hdc;
            }

            public String getVariableSuspension() {
                return variableSuspension;
            }

            public void setVariableSuspension(String variableSuspension) {
                this.variableSuspension = variableSuspension;
            }

            public String getAirSuspension() {
                return airSuspension;
            }

            public void setAirSuspension(String airSuspension) {
                this.airSuspension = airSuspension;
            }

            public String getVariableSteeringRatio() {
                return variableSteeringRatio;
            }

            public void setVariableSteeringRatio(String variableSteeringRatio) {
                this.variableSteeringRatio = variableSteeringRatio;
            }

            public String getBlis() {
                return blis;
            }

            public void setBlis(String blis) {
                this.blis = blis;
            }

            public String getActiveBrake() {
                return activeBrake;
            }

            public void setActiveBrake(String activeBrake) {
                this.activeBrake = activeBrake;
            }

            public String getActiveSteering() {
                return activeSteering;
            }

            public void setActiveSteering(String activeSteering) {
                this.activeSteering = activeSteering;
            }

            public String getLeatherSteeringWheel() {
                return leatherSteeringWheel;
            }

            public void setLeatherSteeringWheel(String leatherSteeringWheel) {
                this.leatherSteeringWheel = leatherSteeringWheel;
            }

            public String getHeightAdjustableSteeringWheel() {
                return heightAdjustableSteeringWheel;
            }

            public void setHeightAdjustableSteeringWheel(String heightAdjustableSteeringWheel) {
                this.heightAdjustableSteeringWheel = heightAdjustableSteeringWheel;
            }

            public String getLengthAdjustableSteeringWheel() {
                return lengthAdjustableSteeringWheel;
            }

            public void setLengthAdjustableSteeringWheel(String lengthAdjustableSteeringWheel) {
                this.lengthAdjustableSteeringWheel = lengthAdjustableSteeringWheel;
            }

            public String getElectricAdjustableSteeringWheel() {
                return electricAdjustableSteeringWheel;
            }

            public void setElectricAdjustableSteeringWheel(String electricAdjustableSteeringWheel) {
                this.electricAdjustableSteeringWheel = electricAdjustableSteeringWheel;
            }

            public String getMultifunctionSteeringWheel() {
                return multifunctionSteeringWheel;
            }

            public void setMultifunctionSteeringWheel(String multifunctionSteeringWheel) {
                this.multifunctionSteeringWheel = multifunctionSteeringWheel;
            }

            public String getSteeringWheelWithShift() {
                return steeringWheelWithShift;
            }

            public void setSteeringWheelWithShift(String steeringWheelWithShift) {
                this.steeringWheelWithShift = steeringWheelWithShift;
            }

            public String getLeatherSeat() {
                return leatherSeat;
            }

            public void setLeatherSeat(String leatherSeat) {
                this.leatherSeat = leatherSeat;
            }

            public String getSportSeat() {
                return sportSeat;
            }

            public void setSportSeat(String sportSeat) {
                this.sportSeat = sportSeat;
            }

            public String getHeightAdjustableSeat() {
                return heightAdjustableSeat;
            }

            public void setHeightAdjustableSeat(String heightAdjustableSeat) {
                this.heightAdjustableSeat = heightAdjustableSeat;
            }

            public String getLumberSupportAdjustable() {
                return lumberSupportAdjustable;
            }

            public void setLumberSupportAdjustable(String lumberSupportAdjustable) {
                this.lumberSupportAdjustable = lumberSupportAdjustable;
            }

            public String getShoulderSupportAdjustable() {
                return shoulderSupportAdjustable;
            }

            public void setShoulderSupportAdjustable(String shoulderSupportAdjustable) {
                this.shoulderSupportAdjustable = shoulderSupportAdjustable;
            }

            public String getDriverSeatPowerAdjustable() {
                return driverSeatPowerAdjustable;
            }

            public void setDriverSeatPowerAdjustable(String driverSeatPowerAdjustable) {
                this.driverSeatPowerAdjustable = driverSeatPowerAdjustable;
            }

            public String getPassengerSeatPowerAdjustable() {
                return passengerSeatPowerAdjustable;
            }

            public void setPassengerSeatPowerAdjustable(String passengerSeatPowerAdjustable) {
                this.passengerSeatPowerAdjustable = passengerSeatPowerAdjustable;
            }

            public String getSecondRowBackrestAdjustable() {
                return secondRowBackrestAdjustable;
            }

            public void setSecondRowBackrestAdjustable(String secondRowBackrestAdjustable) {
                this.secondRowBackrestAdjustable = secondRowBackrestAdjustable;
            }

            public String getSecondRowSeatPositionAdjustable() {
                return secondRowSeatPositionAdjustable;
            }

            public void setSecondRowSeatPositionAdjustable(String secondRowSeatPositionAdjustable) {
                this.secondRowSeatPositionAdjustable = secondRowSeatPositionAdjustable;
            }

            public String getRearSeatPowerAdjustable() {
                return rearSeatPowerAdjustable;
            }

            public void setRearSeatPowerAdjustable(String rearSeatPowerAdjustable) {
                this.rearSeatPowerAdjustable = rearSeatPowerAdjustable;
            }

            public String getMemorySeat() {
                return memorySeat;
            }

            public void setMemorySeat(String memorySeat) {
                this.memorySeat = memorySeat;
            }

            public String getFrontSeatHeater() {
                return frontSeatHeater;
            }

            public void setFrontSeatHeater(String frontSeatHeater) {
                this.frontSeatHeater = frontSeatHeater;
            }

            public String getRearSeatHeater() {
                return rearSeatHeater;
            }

            public void setRearSeatHeater(String rearSeatHeater) {
                this.rearSeatHeater = rearSeatHeater;
            }

            public String getSeatVentilation() {
                return seatVentilation;
            }

            public void setSeatVentilation(String seatVentilation) {
                this.seatVentilation = seatVentilation;
            }

            public String getSeatMassage() {
                return seatMassage;
            }

            public void setSeatMassage(String seatMassage) {
                this.seatMassage = seatMassage;
            }

            public String getOverallRearSeatsFoldDown() {
                return overallRearSeatsFoldDown;
            }

            public void setOverallRearSeatsFoldDown(String overallRearSeatsFoldDown) {
                this.overallRearSeatsFoldDown = overallRearSeatsFoldDown;
            }

            public String getRearSeatsProportionFoldDown() {
                return rearSeatsProportionFoldDown;
            }

            public void setRearSeatsProportionFoldDown(String rearSeatsProportionFoldDown) {
                this.rearSeatsProportionFoldDown = rearSeatsProportionFoldDown;
            }

            public String getThirdRowSeat() {
                return thirdRowSeat;
            }

            public void setThirdRowSeat(String thirdRowSeat) {
                this.thirdRowSeat = thirdRowSeat;
            }

            public String getFrontCenterArmrest() {
                return frontCenterArmrest;
            }

            public void setFrontCenterArmrest(String frontCenterArmrest) {
                this.frontCenterArmrest = frontCenterArmrest;
            }

            public String getRearCenterArmrest() {
                return rearCenterArmrest;
            }

            public void setRearCenterArmrest(String rearCenterArmrest) {
                this.rearCenterArmrest = rearCenterArmrest;
            }

            public String getRearCupHolder() {
                return rearCupHolder;
            }

            public void setRearCupHolder(String rearCupHolder) {
                this.rearCupHolder = rearCupHolder;
            }

            public String getAmbientesLamp() {
                return ambientesLamp;
            }

            public void setAmbientesLamp(String ambientesLamp) {
                this.ambientesLamp = ambientesLamp;
            }

            public String getRearBackWindowGlassBlind() {
                return rearBackWindowGlassBlind;
            }

            public void setRearBackWindowGlassBlind(String rearBackWindowGlassBlind) {
                this.rearBackWindowGlassBlind = rearBackWindowGlassBlind;
            }

            public String getRearSideWindowGlassBlind() {
                return rearSideWindowGlassBlind;
            }

            public void setRearSideWindowGlassBlind(String rearSideWindowGlassBlind) {
                this.rearSideWindowGlassBlind = rearSideWindowGlassBlind;
            }

            public String getSunvisorMirror() {
                return sunvisorMirror;
            }

            public void setSunvisorMirror(String sunvisorMirror) {
                this.sunvisorMirror = sunvisorMirror;
            }

            public String getPowerTailgate() {
                return powerTailgate;
            }

            public void setPowerTailgate(String powerTailgate) {
                this.powerTailgate = powerTailgate;
            }

            public String getSportBodyDressUpKits() {
                return sportBodyDressUpKits;
            }

            public void setSportBodyDressUpKits(String sportBodyDressUpKits) {
                this.sportBodyDressUpKits = sportBodyDressUpKits;
            }

            public String getElectricSuctionDoor() {
                return electricSuctionDoor;
            }

            public void setElectricSuctionDoor(String electricSuctionDoor) {
                this.electricSuctionDoor = electricSuctionDoor;
            }

            public String getSunroof() {
                return sunroof;
            }

            public void setSunroof(String sunroof) {
                this.sunroof = sunroof;
            }

            public String getPanoramicSunroof() {
                return panoramicSunroof;
            }

            public void setPanoramicSunroof(String panoramicSunroof) {
                this.panoramicSunroof = panoramicSunroof;
            }

            public String getHidHeadlamp() {
                return hidHeadlamp;
            }

            public void setHidHeadlamp(String hidHeadlamp) {
                this.hidHeadlamp = hidHeadlamp;
            }

            public String getLedHeadlamp() {
                return ledHeadlamp;
            }

            public void setLedHeadlamp(String ledHeadlamp) {
                this.ledHeadlamp = ledHeadlamp;
            }

            public String getDaytimeRunningLamp() {
                return daytimeRunningLamp;
            }

            public void setDaytimeRunningLamp(String daytimeRunningLamp) {
                this.daytimeRunningLamp = daytimeRunningLamp;
            }

            public String getAdaptiveHeadlamp() {
                return adaptiveHeadlamp;
            }

            public void setAdaptiveHeadlamp(String adaptiveHeadlamp) {
                this.adaptiveHeadlamp = adaptiveHeadlamp;
            }

            public String getCornerHeadlamp() {
                return cornerHeadlamp;
            }

            public void setCornerHeadlamp(String cornerHeadlamp) {
                this.cornerHeadlamp = cornerHeadlamp;
            }

            public String getFrontFogLamp() {
                return frontFogLamp;
            }

            public void setFrontFogLamp(String frontFogLamp) {
                this.frontFogLamp = frontFogLamp;
            }

            public String getHeightAdjustableHeadlamp() {
                return heightAdjustableHeadlamp;
            }

            public void setHeightAdjustableHeadlamp(String heightAdjustableHeadlamp) {
                this.heightAdjustableHeadlamp = heightAdjustableHeadlamp;
            }

            public String getHeadlampWasher() {
                return headlampWasher;
            }

            public void setHeadlampWasher(String headlampWasher) {
                this.headlampWasher = headlampWasher;
            }

            public String getFrontPowerWindow() {
                return frontPowerWindow;
            }

            public void setFrontPowerWindow(String frontPowerWindow) {
                this.frontPowerWindow = frontPowerWindow;
            }

            public String getRearPowerWindow() {
                return rearPowerWindow;
            }

            public void setRearPowerWindow(String rearPowerWindow) {
                this.rearPowerWindow = rearPowerWindow;
            }

            public String getAntiPinchGlass() {
                return antiPinchGlass;
            }

            public void setAntiPinchGlass(String antiPinchGlass) {
                this.antiPinchGlass = antiPinchGlass;
            }

            public String getInsulatedGlass() {
                return insulatedGlass;
            }

            public void setInsulatedGlass(String insulatedGlass) {
                this.insulatedGlass = insulatedGlass;
            }

            public String getElectricallyAdjustableOutsideMirror() {
                return electricallyAdjustableOutsideMirror;
            }

            public void setElectricallyAdjustableOutsideMirror(String electricallyAdjustableOutsideMirror) {
                this.electricallyAdjustableOutsideMirror = electricallyAdjustableOutsideMirror;
            }

            public String getHeatedOutsideMirror() {
                return heatedOutsideMirror;
            }

            public void setHeatedOutsideMirror(String heatedOutsideMirror) {
                this.heatedOutsideMirror = heatedOutsideMirror;
            }

            public String getAutoDimmingInsideMirror() {
                return autoDimmingInsideMirror;
            }

            public void setAutoDimmingInsideMirror(String autoDimmingInsideMirror) {
                this.autoDimmingInsideMirror = autoDimmingInsideMirror;
            }

            public String getPowerFoldOutsideMirror() {
                return powerFoldOutsideMirror;
            }

            public void setPowerFoldOutsideMirror(String powerFoldOutsideMirror) {
                this.powerFoldOutsideMirror = powerFoldOutsideMirror;
            }

            public String getInsideMirrorWithMemory() {
                return insideMirrorWithMemory;
            }

            public void setInsideMirrorWithMemory(String insideMirrorWithMemory) {
                this.insideMirrorWithMemory = insideMirrorWithMemory;
            }

            public String getRearWiper() {
                return rearWiper;
            }

            public void setRearWiper(String rearWiper) {
                this.rearWiper = rearWiper;
            }

            public String getRainSensingWipers() {
                return rainSensingWipers;
            }

            public void setRainSensingWipers(String rainSensingWipers) {
                this.rainSensingWipers = rainSensingWipers;
            }

            public String getDippedLights() {
                return dippedLights;
            }

            public void setDippedLights(String dippedLights) {
                this.dippedLights = dippedLights;
            }

            public String getHighBeam() {
                return highBeam;
            }

            public void setHighBeam(String highBeam) {
                this.highBeam = highBeam;
            }

            public String getCruiseControl() {
                return cruiseControl;
            }

            public void setCruiseControl(String cruiseControl) {
                this.cruiseControl = cruiseControl;
            }

            public String getParkingAssist() {
                return parkingAssist;
            }

            public void setParkingAssist(String parkingAssist) {
                this.parkingAssist = parkingAssist;
            }

            public String getRearViewCamera() {
                return rearViewCamera;
            }

            public void setRearViewCamera(String rearViewCamera) {
                this.rearViewCamera = rearViewCamera;
            }

            public String getTripComputer() {
                return tripComputer;
            }

            public void setTripComputer(String tripComputer) {
                this.tripComputer = tripComputer;
            }

            public String getHud() {
                return hud;
            }

            public void setHud(String hud) {
                this.hud = hud;
            }

            public String getGps() {
                return gps;
            }

            public void setGps(String gps) {
                this.gps = gps;
            }

            public String getInteractiveInformationServices() {
                return interactiveInformationServices;
            }

            public void setInteractiveInformationServices(String interactiveInformationServices) {
                this.interactiveInformationServices = interactiveInformationServices;
            }

            public String getLcdScreen() {
                return lcdScreen;
            }

            public void setLcdScreen(String lcdScreen) {
                this.lcdScreen = lcdScreen;
            }

            public String getManMachineInteractiveSystem() {
                return manMachineInteractiveSystem;
            }

            public void setManMachineInteractiveSystem(String manMachineInteractiveSystem) {
                this.manMachineInteractiveSystem = manMachineInteractiveSystem;
            }

            public String getInternalHardDisk() {
                return internalHardDisk;
            }

            public void setInternalHardDisk(String internalHardDisk) {
                this.internalHardDisk = internalHardDisk;
            }

            public String getBluetooth() {
                return bluetooth;
            }

            public void setBluetooth(String bluetooth) {
                this.bluetooth = bluetooth;
            }

            public String getVehicleTv() {
                return vehicleTv;
            }

            public void setVehicleTv(String vehicleTv) {
                this.vehicleTv = vehicleTv;
            }

            public String getRearEntertainmentScreen() {
                return rearEntertainmentScreen;
            }

            public void setRearEntertainmentScreen(String rearEntertainmentScreen) {
                this.rearEntertainmentScreen = rearEntertainmentScreen;
            }

            public String getEntertainmentConnector() {
                return entertainmentConnector;
            }

            public void setEntertainmentConnector(String entertainmentConnector) {
                this.entertainmentConnector = entertainmentConnector;
            }

            public String getMp3() {
                return mp3;
            }

            public void setMp3(String mp3) {
                this.mp3 = mp3;
            }

            public String getSingleDiscCd() {
                return singleDiscCd;
            }

            public void setSingleDiscCd(String singleDiscCd) {
                this.singleDiscCd = singleDiscCd;
            }

            public String getMultiDiscCd() {
                return multiDiscCd;
            }

            public void setMultiDiscCd(String multiDiscCd) {
                this.multiDiscCd = multiDiscCd;
            }

            public String getVirtualMultiDiscCd() {
                return virtualMultiDiscCd;
            }

            public void setVirtualMultiDiscCd(String virtualMultiDiscCd) {
                this.virtualMultiDiscCd = virtualMultiDiscCd;
            }

            public String getSingleDiscDvd() {
                return singleDiscDvd;
            }

            public void setSingleDiscDvd(String singleDiscDvd) {
                this.singleDiscDvd = singleDiscDvd;
            }

            public String getMultiDiscDvd() {
                return multiDiscDvd;
            }

            public void setMultiDiscDvd(String multiDiscDvd) {
                this.multiDiscDvd = multiDiscDvd;
            }

            public String getSpeakerNumber() {
                return speakerNumber;
            }

            public void setSpeakerNumber(String speakerNumber) {
                this.speakerNumber = speakerNumber;
            }

            public String getAc() {
                return ac;
            }

            public void setAc(String ac) {
                this.ac = ac;
            }

            /**
             * Introspection derives autoAC from this name because only the leading capital of
             * AutoAC is lowercased.
             */
            public String getAutoAC() {
                return autoAC;
            }

            public void setAutoAC(String autoAC) {
                this.autoAC = autoAC;
            }

            public String getRearAC() {
                return rearAC;
            }

            public void setRearAC(String rearAC) {
                this.rearAC = rearAC;
            }

            public String getRearVent() {
                return rearVent;
            }

            public void setRearVent(String rearVent) {
                this.rearVent = rearVent;
            }

            /**
             * The accessor spelling yields property aczoneControl, with a lowercase z, which
             * differs from the capital-C style of autoAC and rearAC just above.
             */
            public String getAczoneControl() {
                return aczoneControl;
            }

            public void setAczoneControl(String aczoneControl) {
                this.aczoneControl = aczoneControl;
            }

            public String getPollenFilter() {
                return pollenFilter;
            }

            public void setPollenFilter(String pollenFilter) {
                this.pollenFilter = pollenFilter;
            }

            public String getRefrigerator() {
                return refrigerator;
            }

            public void setRefrigerator(String refrigerator) {
                this.refrigerator = refrigerator;
            }

            public String getAutomaticParking() {
                return automaticParking;
            }

            public void setAutomaticParking(String automaticParking) {
                this.automaticParking = automaticParking;
            }

            public String getNightVision() {
                return nightVision;
            }

            public void setNightVision(String nightVision) {
                this.nightVision = nightVision;
            }

            public String getSplitview() {
                return splitview;
            }

            public void setSplitview(String splitview) {
                this.splitview = splitview;
            }

            public String getAcc() {
                return acc;
            }

            public void setAcc(String acc) {
                this.acc = acc;
            }

            public String getPanoramicCamera() {
                return panoramicCamera;
            }

            public void setPanoramicCamera(String panoramicCamera) {
                this.panoramicCamera = panoramicCamera;
            }

            public String getRearParkingAid() {
                return rearParkingAid;
            }

            public void setRearParkingAid(String rearParkingAid) {
                this.rearParkingAid = rearParkingAid;
            }

            public String getTelematics() {
                return telematics;
            }

            public void setTelematics(String telematics) {
                this.telematics = telematics;
            }

            public String getIntelligentStopStart() {
                return intelligentStopStart;
            }

            public void setIntelligentStopStart(String intelligentStopStart) {
                this.intelligentStopStart = intelligentStopStart;
            }

            public String getTransmissionModel() {
                return transmissionModel;
            }

            public void setTransmissionModel(String transmissionModel) {
                this.transmissionModel = transmissionModel;
            }

            public String getManufacturersCode() {
                return manufacturersCode;
            }

            public void setManufacturersCode(String manufacturersCode) {
                this.manufacturersCode = manufacturersCode;
            }

            public String getBrandCode() {
                return brandCode;
            }

            public void setBrandCode(String brandCode) {
                this.brandCode = brandCode;
            }

            public String getSeriesCode() {
                return seriesCode;
            }

            public void setSeriesCode(String seriesCode) {
                this.seriesCode = seriesCode;
            }

            public String getModelsCode() {
                return modelsCode;
            }

            public void setModelsCode(String modelsCode) {
                this.modelsCode = modelsCode;
            }

            public String getCarMakerFullName() {
                return carMakerFullName;
            }

            public void setCarMakerFullName(String carMakerFullName) {
                this.carMakerFullName = carMakerFullName;
            }

            public String getModelBatch() {
                return modelBatch;
            }

            public void setModelBatch(String modelBatch) {
                this.modelBatch = modelBatch;
            }

            public String getModelTime() {
                return modelTime;
            }

            public void setModelTime(String modelTime) {
                this.modelTime = modelTime;
            }

            public String getContainerform() {
                return containerform;
            }

            public void setContainerform(String containerform) {
                this.containerform = containerform;
            }

            public String getCountryOfOrigin() {
                return countryOfOrigin;
            }

            public void setCountryOfOrigin(String countryOfOrigin) {
                this.countryOfOrigin = countryOfOrigin;
            }

            public String getCargoholdlength() {
                return cargoholdlength;
            }

            public void setCargoholdlength(String cargoholdlength) {
                this.cargoholdlength = cargoholdlength;
            }

            public String getCargoholdwidth() {
                return cargoholdwidth;
            }

            public void setCargoholdwidth(String cargoholdwidth) {
                this.cargoholdwidth = cargoholdwidth;
            }

            public String getCargoholdheight() {
                return cargoholdheight;
            }

            public void setCargoholdheight(String cargoholdheight) {
                this.cargoholdheight = cargoholdheight;
            }

            public String getTotalweight() {
                return totalweight;
            }

            public void setTotalweight(String totalweight) {
                this.totalweight = totalweight;
            }

            public String getInthequalityoftheutilizationfactor() {
                return inthequalityoftheutilizationfactor;
            }

            public void setInthequalityoftheutilizationfactor(String inthequalityoftheutilizationfactor) {
                this.inthequalityoftheutilizationfactor = inthequalityoftheutilizationfactor;
            }

            public String getLoadingweight() {
                return loadingweight;
            }

            public void setLoadingweight(String loadingweight) {
                this.loadingweight = loadingweight;
            }

            public String getTractionMass() {
                return tractionMass;
            }

            public void setTractionMass(String tractionMass) {
                this.tractionMass = tractionMass;
            }

            public String getDepartureAccessAngle() {
                return departureAccessAngle;
            }

            public void setDepartureAccessAngle(String departureAccessAngle) {
                this.departureAccessAngle = departureAccessAngle;
            }

            public String getFrontRearSuspension() {
                return frontRearSuspension;
            }

            public void setFrontRearSuspension(String frontRearSuspension) {
                this.frontRearSuspension = frontRearSuspension;
            }

            public String getAxleload() {
                return axleload;
            }

            public void setAxleload(String axleload) {
                this.axleload = axleload;
            }

            public String getNumberofaxles() {
                return numberofaxles;
            }

            public void setNumberofaxles(String numberofaxles) {
                this.numberofaxles = numberofaxles;
            }

            public String getFuelSystem() {
                return fuelSystem;
            }

            public void setFuelSystem(String fuelSystem) {
                this.fuelSystem = fuelSystem;
            }

            public String getEngineType() {
                return engineType;
            }

            public void setEngineType(String engineType) {
                this.engineType = engineType;
            }

            public String getRpm() {
                return rpm;
            }

            public void setRpm(String rpm) {
                this.rpm = rpm;
            }

            /**
             * Returns the tyre text stored under this spelling; it is unrelated, in code, to
             * frontTyre and rearTyre.
             */
            public String getTyremumber() {
                return tyremumber;
            }

            public void setTyremumber(String tyremumber) {
                this.tyremumber = tyremumber;
            }

            public String getTyresize() {
                return tyresize;
            }

            public void setTyresize(String tyresize) {
                this.tyresize = tyresize;
            }

            public String getNumberofleafspring() {
                return numberofleafspring;
            }

            public void setNumberofleafspring(String numberofleafspring) {
                this.numberofleafspring = numberofleafspring;
            }

            /**
             * Accessor keeps the snake_case form, so this record mixes both naming styles in its
             * property names.
             */
            public String getCab_bythenumber() {
                return cab_bythenumber;
            }

            public void setCab_bythenumber(String cab_bythenumber) {
                this.cab_bythenumber = cab_bythenumber;
            }

            /**
             * Last getter of the record; like the others it returns the stored String or null,
             * with no conversion.
             */
            public String getVehicleClasses() {
                return vehicleClasses;
            }

            /**
             * Last setter; like all setters in the three classes, it only assigns, so the bean's
             * whole state is exactly the sequence of values its filler passed in.
             */
            public void setVehicleClasses(String vehicleClasses) {
                this.vehicleClasses = vehicleClasses;
            }
        }
    }
}
