/*
 * Bundles a brand bean with its position into one mutable object, so a receiver gets the chosen
 * item and its row index together.
 */
package valvaria.library.selectcarstyle.event;

import valvaria.library.selectcarstyle.model.bean.BrandListBean;

/*用于与品牌列表的选择事件*/
public class SelectedBrandEvent {

    private BrandListBean brandListBean;
    /**
     * Stored as given; nothing here checks it against any list's size.
     */
    private int position;

    public SelectedBrandEvent(BrandListBean brandListBean, int position) {
        this.brandListBean = brandListBean;
        this.position = position;
    }

    public BrandListBean getBrandListBean() {
        return brandListBean;
    }

    public void setBrandListBean(BrandListBean brandListBean) {
        this.brandListBean = brandListBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
