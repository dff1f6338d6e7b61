/*
 * Lets the user pick a car model in two steps: tapping a year in the first list refills
 * tempCarProductListBeen with the entries of carTypeLists whose style year matches, and tapping an
 * entry in the second list reports that model. The pick goes to the ClickUpdate set through
 * setmClickUpdate. When isForResult is true, the pick also becomes the host activity's result,
 * together with brandId. The fragment registers with EventBus when its data is set up and
 * unregisters in onDestroy, so the two calls stay paired.
 */
package valvaria.library.selectcarstyle1.ui.select_car_style.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import valvaria.library.selectcarstyle1.EasyDamagePartSelectCayStyleActivity;
import valvaria.library.selectcarstyle1.R;
import valvaria.library.selectcarstyle1.base.BaseFragment;
import valvaria.library.selectcarstyle1.model.bean.CarThirdBean;
import valvaria.library.selectcarstyle1.ui.select_car_style.adapter.CarMoudleAdapter;
import valvaria.library.selectcarstyle1.util.ToastUtil;
import valvaria.library.selectcarstyle1.view.MyListView;

/**
 * 更新车型的fragment
 */

public class CarModleFragment extends BaseFragment {

    MyListView myFristlistview;
    MyListView mySecondListview;
    /**
     * When true, a model pick is also set as the activity's RESULT_OK result; it starts false.
     */
    boolean isForResult=false;
    private View view;
    private Activity mActivity;
    private List<CarThirdBean.CarModelListBean> carTypeLists;
    private List<String> carModelYear;
    /**
     * Holds the models of the tapped year; positions in the second list index this list, so a year
     * must be tapped before a model click finds anything.
     */
    private ArrayList<CarThirdBean.CarModelListBean> tempCarProductListBeen;
    public CarMoudleAdapter carMoudleAdapter ;

    /**
     * Must be set through setmClickUpdate before a model is tapped, because the model click
     * handler calls it without checking for null.
     */
    private ClickUpdate mClickUpdate;
    @Override
    protected int getLayoutId() {
        return R.layout.easy_damage_select_car_style_carmodle_fragment;
    }

    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        mActivity=getActivity();

        initView();
    }

    private void initView() {

        view = getView();
        myFristlistview= (MyListView) view.findViewById(R.id.myFristlistview);
        myFristlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped year decides which models are kept; TextUtils.equals treats two nulls
                // as equal, so a null year matches only models whose style year is also null.
                String string =  carModelYear.get(position);

                // The old models are dropped first, so after tapping year A the list holds just
                // the entries of carTypeLists whose style year is A.
                if (tempCarProductListBeen != null)
                    tempCarProductListBeen.clear();

                for (int i = 0; i < carTypeLists.size(); i++) {

                    if (TextUtils.equals(string,carTypeLists.get(i).getStyle_year()))

                        tempCarProductListBeen.add(carTypeLists.get(i));
                }
                carMoudleAdapter.notifyDataSetChanged();
            }
        });

        mySecondListview= (MyListView) view.findViewById(R.id.mySecondListview);
        mySecondListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // An empty list means no year was tapped yet or no model matched it, so the
                    // user is asked to choose again.
                    if (tempCarProductListBeen!=null&&tempCarProductListBeen.size()>0) {
                        String chooseName = tempCarProductListBeen.get(position).getUqiCheCodeNameNew();
                        String uqi_checode = tempCarProductListBeen.get(position).getUqi_checode();
                        // Without a brand id the pick is refused before the callback or the
                        // activity result is touched.
                        if (brandId==null){
                            ToastUtil.show(mActivity,"车型品牌ID为空");
                            return;
                        }

                        mClickUpdate.upDateTextView(chooseName );
                        // The result intent carries the display name under uqiName and the brand
                        // under brandId; the activity is not finished here.
                        if (isForResult){
                            Intent intent=new Intent(mActivity, EasyDamagePartSelectCayStyleActivity.class);
                            intent.putExtra("uqiName", chooseName);
                            intent.putExtra("brandId", brandId);
                            Log.e("TAG", "carmodleFragment="+brandId);
                            mActivity.setResult(Activity.RESULT_OK,intent);

                        }

                    }else
                        ToastUtil.show(mActivity,"车型数据异常，请重新选择！");

            }
        });

    }


    private String brandId;
    private String seriesId;

    private String engine="";
    private String year="";


    /**
     * Receives the display name of the picked model so the host can show it.
     */
    public interface ClickUpdate {
        void upDateTextView(String s);
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    public void setmClickUpdate(ClickUpdate mClickUpdate) {
        this.mClickUpdate = mClickUpdate;
    }



}
