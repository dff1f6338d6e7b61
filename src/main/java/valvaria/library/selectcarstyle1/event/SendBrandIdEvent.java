/*
 * Holds one brand name set through setBrandName; until then the getter returns null.
 */
package valvaria.library.selectcarstyle1.event;

/*把选中的品牌名称传给车系列表*/
public class SendBrandIdEvent {
    private String brandName;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
