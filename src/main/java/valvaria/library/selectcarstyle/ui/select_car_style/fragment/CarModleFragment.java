/*
 * Shows a year list and a car-model list and reports the tapped model. initEventAndData registers
 * on the EventBus, so a SelectedMoudleEvent stores the brand id and calls initData. Tapping a year
 * copies the entries of carTypeLists whose style year matches into tempCarProductListBeen and
 * refreshes carMoudleAdapter. Tapping a model, when models are listed and a brand id is known,
 * passes its name to the ClickUpdate set through setmClickUpdate and, if isForResult is true, sets
 * the activity result with that name and the brand id. onDestroy unregisters from the EventBus.
 */
package valvaria.library.selectcarstyle.ui.select_car_style.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import valvaria.library.selectcarstyle.R;
import valvaria.library.selectcarstyle.SelectCayStyleActivity;
import valvaria.library.selectcarstyle.base.BaseFragment;
import valvaria.library.selectcarstyle.event.SelectedMoudleEvent;
import valvaria.library.selectcarstyle.model.bean.CarThirdBean;
import valvaria.library.selectcarstyle.ui.select_car_style.adapter.CarMoudleAdapter;
import valvaria.library.selectcarstyle.util.ToastUtil;
import valvaria.library.selectcarstyle.view.MyListView;

public class CarModleFragment extends BaseFragment {

    private View view;
    /**
     * Both views are looked up from view, which initView takes from getView first.
     */
    MyListView myFristlistview,mySecondListview;
    public CarMoudleAdapter carMoudleAdapter;
    private List<String> carModelYear;
    private String brandId,seriesId;
    private Activity mActivity;
    private List<CarThirdBean.CarModelListBean> carTypeLists;
    private ClickUpdate mClickUpdate;
    /**
     * When true, a model tap also sets RESULT_OK on the host activity with extras uqiName and
     * brandId; it starts false.
     */
    boolean isForResult = false;
    /**
     * Models of the selected year; the model list's tap handler reads the tapped position from
     * this list.
     */
    private ArrayList<CarThirdBean.CarModelListBean> tempCarProductListBeen;
    private String engine="";
    private String year="";

    @Override
    protected int getLayoutId() {
        return R.layout.select_car_style_carmodle_fragment;
    }

    /**
     * Registration here is undone in onDestroy, so SelectedMoudleEvent reaches this fragment
     * between those two points.
     */
    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        mActivity= getActivity();

        initView();

    }

    private void initView() {
        view = getView();
        myFristlistview=(MyListView) view.findViewById(R.id.myFristlistview);//年份
        myFristlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes carModelYear, and that year filters carTypeLists by
                // getStyle_year with TextUtils.equals, which also accepts nulls; year "Y" keeps
                // only models whose style year is "Y".
                String selectedYear = carModelYear.get(position);

                // The previous year's models are removed first, so picks of different years don't
                // pile up.
                if (tempCarProductListBeen != null) {
                    tempCarProductListBeen.clear();
                }

                for (int i = 0; i < carTypeLists.size(); i++) {
                    if (TextUtils.equals(selectedYear, carTypeLists.get(i).getStyle_year())) {
                        tempCarProductListBeen.add(carTypeLists.get(i));
                    }
                }


                carMoudleAdapter.notifyDataSetChanged();
            }
        });

        mySecondListview=(MyListView) view.findViewById(R.id.mySecondListview);//车型
        mySecondListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//点击车型
                // A null or empty model list shows a toast instead of reading a position.
                if(tempCarProductListBeen!=null && tempCarProductListBeen.size()>0){
                    String d_mapping_id = tempCarProductListBeen.get(position).getUqiCheCodeNameNew();
                    tempCarProductListBeen.get(position).getUqi_checode();
                    // Without a brand id the tap stops after a toast, before the callback or the
                    // result are touched.
                    if(brandId==null){
                        ToastUtil.show(mActivity,"车型品牌ID为空");
                        return;
                    }

                    // mClickUpdate must have been set through setmClickUpdate before any model is
                    // tapped.
                    mClickUpdate.upDateTextView(d_mapping_id);//外部点击回调
                    if(isForResult){
                        Intent intent = new Intent(mActivity, SelectCayStyleActivity.class);
                        intent.putExtra("uqiName",d_mapping_id);
                        intent.putExtra("brandId",brandId);
                        Log.e("TAG","carmodleFragment="+brandId);
                        // setResult only records the result; the activity is not finished here.
                        mActivity.setResult(Activity.RESULT_OK, intent);
                    }else{
                        Log.e("TAG","carmodleFragment="+brandId);
                    }
                }else{

                    ToastUtil.show(mActivity,"车型数据异常，请重新选择！");
                }
            }
        });
    }


    @Subscribe
    public void SelectedMoudleEvent(SelectedMoudleEvent brandEvent) {//接收品牌ID
        this.brandId=brandEvent.getBrandId();
        initData(seriesId);
    }

    private void initData(String productSeriesId) {
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sets the listener that receives each tapped model's name.
     */
    public void setmClickUpdate(ClickUpdate clickUpdate){
        this.mClickUpdate=clickUpdate;
    }
    /**
     * Receives the getUqiCheCodeNameNew value of the tapped model.
     */
    public interface ClickUpdate{
         void upDateTextView(String carModelName);
    }
}
