/*
 * Holds one letter group of a brand index: an initial letter and the list of brand names under it,
 * as in the sample record above.
 */
package valvaria.library.selectcarstyle.model.bean;

import java.util.List;

public class AllBrandBean {

    /**
     * t_letter : A
     * brand_list : ["奥迪","AC Schnitzer","阿斯顿马丁","阿尔法·罗密欧","AMG"]
     */
   private String t_letter;
    /**
     * 品牌名称
     */
    private List<String> brand_list;

    /**
     * desc:品牌首字母
     */
    public String getT_letter() {
        return t_letter;
    }

    public void setT_letter(String t_letter) {
        this.t_letter = t_letter;
    }

    /**
     * desc:品牌名称数组
     */
    public List<String> getBrand_list() {
        // Returns the stored list itself, so a caller's edits change this bean; it is null until
        // set.
        return brand_list;
    }

    public void setBrand_list(List<String> brand_list) {
        this.brand_list = brand_list;
    }
}
