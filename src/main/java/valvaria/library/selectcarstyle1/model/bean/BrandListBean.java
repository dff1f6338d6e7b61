package valvaria.library.selectcarstyle1.model.bean;

/**
 * One brand row of the brand list.
 */
public class BrandListBean {
    private String brandName;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
