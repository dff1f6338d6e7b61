/*
 * Serializable result pairing one model year, kept as text, with the number of car models for it;
 * carModelSum is 0 and year is null until set.
 */
package valvaria.library.selectcarstyle1.event;

import java.io.Serializable;

/**
 * 选车车型界面年款返回实体类
 */
public class SelectYearBean implements Serializable {
    private static final long ID = 1023L;

    //年款对应车型数量
    private int carModelSum;
    //年款
    private String year;

    public int getCarModelSum() {
        return carModelSum;
    }

    public void setCarModelSum(int carModelSum) {
        this.carModelSum = carModelSum;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
