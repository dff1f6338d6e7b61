/*
 * Event object carrying a chosen BrandListBean and its position. Both are set by the constructor
 * and can be replaced through setters, and neither is checked, so a null bean or a negative index
 * passes through.
 */
package valvaria.library.selectcarstyle1.event;

import valvaria.library.selectcarstyle1.model.bean.BrandListBean;

/**
 * 选中品牌事件：携带所选品牌及其位置
 */
public class SelectedBrandEvent {
    private BrandListBean brandListBean;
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
