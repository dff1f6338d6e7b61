/*
 * Serializable summary of one car's level, factory, brand, series, year style and sales name, all
 * held as strings, plus a toString that prints each field.
 */
package valvaria.library.selectcarstyle1.model.bean;

import java.io.Serializable;

public class EasyDamagePartCarBean implements Serializable {
    /**
     * An explicit UID keeps objects serialized earlier readable after fields are added, as long as
     * this value stays 4156.
     */
    private static final long serialVersionUID = 4156L;
    private String level_id;
    private String factory_name;
    /**
     * Naming mixes camelCase (brandName, seriesName, yearStyle) with snake_case (level_id,
     * sales_name); a mapping by field name must use each spelling as written.
     */
    private String brandName;
    private String seriesName;
    private String yearStyle;
    private String sales_name;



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

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getYearStyle() {
        return yearStyle;
    }

    public void setYearStyle(String yearStyle) {
        this.yearStyle = yearStyle;
    }

    public String getSales_name() {
        return sales_name;
    }

    public void setSales_name(String sales_name) {
        this.sales_name = sales_name;
    }

    @Override
    public String toString() {
        // Each field is wrapped in single quotes, and an unset field prints as the text null; with
        // only level_id "10" set, the output begins level_id='10', factory_name='null'.
        return "EasyDamagePartCarBean{" +
                "level_id='" + level_id + '\'' +
                ", factory_name='" + factory_name + '\'' +
                ", brandName='" + brandName + '\'' +
                ", seriesName='" + seriesName + '\'' +
                ", yearStyle='" + yearStyle + '\'' +
                ", sales_name='" + sales_name + '\'' +
                '}';
    }

    /**
     * Static accessor returning the same constant that the serialization runtime reads from the
     * field.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
