package valvaria.library.selectcarstyle.ui.select_car_style.interfaces;

/**
 * 监听车品质侧滑栏点击，回调方法，获取 点击索引position 与 车品质类型 outQuality
 */
public interface OutQualityItemClickCallBack {

    /**
     * position is the index of the clicked item in the side panel.
     */
    public void getOutQualityItemArguments(int position, String outQuality);

}
