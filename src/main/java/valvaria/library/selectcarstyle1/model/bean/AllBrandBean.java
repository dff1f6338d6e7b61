/*
 * Groups brand names, as plain strings, under one index letter; both fields stay null until set,
 * and the list is stored and returned by reference.
 */
package valvaria.library.selectcarstyle1.model.bean;

import java.util.List;

public class AllBrandBean {


    /**
     * brand_list : [null]
     * brand_name_letter : H
     */

    private String brand_name_letter;
    private List<String> brand_list;

    public String getBrand_name_letter() {
        return brand_name_letter;
    }

    public void setBrand_name_letter(String brand_name_letter) {
        this.brand_name_letter = brand_name_letter;
    }

    public List<String> getBrand_list() {
        return brand_list;
    }

    public void setBrand_list(List<String> brand_list) {
        this.brand_list = brand_list;
    }
}
