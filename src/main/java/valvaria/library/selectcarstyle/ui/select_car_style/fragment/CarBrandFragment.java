/*
 * Shows car brands in an expandable list grouped by index letter, lets the user narrow them by
 * typing, and posts the tapped brand on the EventBus. initEventAndData builds the views and the
 * adapter, then initData sends a first search with an empty keyword. Each edit of the search box
 * sends another search with the box's text. All replies reach one callback, which drops any reply
 * not for latestSearchCall and otherwise refills firstKeyList and brandListList in place, so the
 * adapter built on those same lists sees the change. A 401 reply calls getAccess_token, and
 * onAccessTokenSaved sends the current search again.
 */
package valvaria.library.selectcarstyle.ui.select_car_style.fragment;

import android.app.Activity;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import valvaria.library.selectcarstyle.R;
import valvaria.library.selectcarstyle.R2;
import valvaria.library.selectcarstyle.base.BaseFragment;
import valvaria.library.selectcarstyle.event.SelectedBrandEvent;
import valvaria.library.selectcarstyle.model.bean.AllBrandBean;
import valvaria.library.selectcarstyle.model.bean.BrandListBean;
import valvaria.library.selectcarstyle.model.bean.SearchBrandResposeBean;
import valvaria.library.selectcarstyle.model.net.RetrofitHelper;
import valvaria.library.selectcarstyle.ui.select_car_style.adapter.CarBrandFristAdapter;
import valvaria.library.selectcarstyle.util.ToastUtil;
import valvaria.library.selectcarstyle.view.SideBar;

public class CarBrandFragment extends BaseFragment {

    private static final String TAG = "CarBrandFragment";
    /**
     * Filled in by CarBrandFragment_ViewBinding from the layout and set back to null by unbind, so
     * code that can run later, such as reply handling, checks them for null first.
     */
    @BindView(R2.id.sidrbar)
    SideBar sidrbar;
    @BindView(R2.id.dialog)
    TextView dialog;
    @BindView(R2.id.auto_search)
    EditText autoSearch;
    @BindView(R2.id.expand_listview)
    ExpandableListView expandListview;
    private CarBrandFristAdapter carBrandFristAdapter;

    private View view;

    /**
     * Group titles, one per letter group; index i here matches index i in brandListList. The
     * adapter holds these very list objects, so in this class they are cleared and refilled, never
     * reassigned.
     */
    private List<String> firstKeyList = new ArrayList<>();
    /**
     * Brands of each group, parallel to firstKeyList; the child click listener reads
     * brandListList.get(group).get(child).
     */
    private List<List<BrandListBean>> brandListList = new ArrayList<>();


    private Activity mActivity;

    private List<BrandListBean> serachBrandBeanList = new ArrayList<>();

    /**
     * The search whose reply may update the list; initData and every text change set it before
     * enqueueing, so an older search whose reply arrives late is dropped.
     */
    private Call<SearchBrandResposeBean> latestSearchCall;

    @Override
    protected int getLayoutId() {
        return R.layout.select_car_style_fragment_car_brand;
    }

    /**
     * mActivity must be set before initView, which hands it to the adapter; initData comes last so
     * the adapter and listeners exist before any reply arrives.
     */
    @Override
    protected void initEventAndData() {
        mActivity = getActivity();
        initView();
        initData();
    }

    private void initView() {
        // No group arrow is drawn; since every group is expanded after each load, the groups act
        // as fixed letter headings.
        expandListview.setGroupIndicator(null);
        expandListview.setFocusable(false);

        // The adapter gets the same list objects the callback later refills, so
        // notifyDataSetChanged alone shows new data.
        carBrandFristAdapter = new CarBrandFristAdapter(mActivity, firstKeyList, brandListList);
        carBrandFristAdapter.setBrandOnItemClick(brandOnItemClick);
        expandListview.setAdapter(carBrandFristAdapter);
        expandListview.setOnChildClickListener(brandElvOnChildClickListener);

        sidrbar.setTextView(dialog);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                dialog.setText(s);

                // Each group whose title contains the touched letter is selected in turn, so the
                // last match wins; with titles "A" and "AB", touching "A" ends on the "AB" group.
                for (int i = 0; i < firstKeyList.size(); i++) {//侧边栏字母与一级列表匹配
                    if (firstKeyList.get(i).contains(s)) {
                        expandListview.setSelectedGroup(i);
                        final int position = i;
                        new Runnable() {
                            @Override
                            public void run() {
                                expandListview.smoothScrollToPosition(position);
                            }
                        };
                        Log.e(TAG, "I==" + i);
                    }
                }

            }
        });

        autoSearch.setLongClickable(false);//禁止长按监听
        autoSearch.clearFocus();
        // Html.fromHtml wraps the hint in small tags so it renders smaller than typed text.
        autoSearch.setHint(Html.fromHtml("<small>请输入品牌</small>"));

        autoSearch.addTextChangedListener(textWatcher);//输入框输入监听
    }

    /**
     * Shows the loading indicator and sends the first search with an empty keyword; the token is
     * read through BaseFragment's getString with "" as its default.
     */
    private void initData() {
        startLoading("");
        String access_token = getString(getContext(), BaseFragment.access_token, "");
        latestSearchCall = RetrofitHelper.getUDataApis()
                .brandSearchBrand("", access_token);
        latestSearchCall.enqueue(searchBrandResposeBeanCallback);
    }


    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each keystroke enqueues its own request on the shared callback; only the reply to
            // the latest request updates the list.
            String searchStr = s.toString();
            // The token is read again on every keystroke, so a token saved after a refresh is used
            // at once.
            String access_token = getString(getContext(), BaseFragment.access_token, "");
            Call<SearchBrandResposeBean> searchBrandCall = RetrofitHelper
                    .getUDataApis()
                    .brandSearchBrand(searchStr, access_token);
            latestSearchCall = searchBrandCall;
            searchBrandCall.enqueue(searchBrandResposeBeanCallback);
        }
    };

    /**
     * Shared by initData, the text watcher and the retry from onAccessTokenSaved; it runs once per
     * reply.
     */
    Callback<SearchBrandResposeBean> searchBrandResposeBeanCallback = new Callback<SearchBrandResposeBean>() {
        @Override
        public void onResponse(Call<SearchBrandResposeBean> call, Response<SearchBrandResposeBean> response) {
            // This runs before the staleness check, so every reply, even one dropped as stale,
            // ends the loading indicator.
            stopLoading();
            if (call != latestSearchCall) {
                return;
            }
            // A 401 has no usable body; it triggers a token refresh, and onAccessTokenSaved asks
            // for the list again with the new token.
            if (response.code() != 401) {
                SearchBrandResposeBean bean = response.body();
                // A null body, such as one from an error status other than 401, is dropped without
                // a message and the old list stays shown.
                if (bean == null) {
                    return;
                }
                // Only code "000000" rebuilds the list; any other code shows the server's message
                // in a toast and keeps the current list.
                if ("000000".equals(bean.getCode())) {
                    List<AllBrandBean> all_brand = bean.getData().getAll_brand();
                    List<String> all_letter = bean.getData().getAll_letter();

                    String[] string = all_letter.toArray(new String[all_letter.size()]);

                    // The new lists are built in locals that shadow the fields, so the shown data
                    // changes only after the whole reply is parsed.
                    List<String> firstKeyList = new ArrayList<String>();
                    List<List<BrandListBean>> brandListList = new ArrayList<>();

                    // Each AllBrandBean becomes one group: its t_letter is the title and each
                    // brand name string is wrapped in a BrandListBean, so t_letter "B" with
                    // brand_list ["X1","X2"] gives a group "B" with two children.
                    for (int i = 0; i < all_brand.size(); i++) {

                        AllBrandBean allBrandBean = all_brand.get(i);
                        String tLetter = allBrandBean.getT_letter();
                        firstKeyList.add(tLetter);
                        List<String> brand_list = allBrandBean.getBrand_list();

                        List<BrandListBean> brandListBeen = new ArrayList<BrandListBean>();
                        for (int j = 0; j < brand_list.size(); j++) {
                            String brandStr = brand_list.get(j);
                            BrandListBean brandBean = new BrandListBean();
                            brandBean.setBrandName(brandStr);
                            brandListBeen.add(brandBean);
                        }

                        brandListList.add(brandListBeen);
                    }

                    // The fields are cleared and refilled rather than reassigned, because the
                    // adapter keeps references to these same lists.
                    CarBrandFragment.this.firstKeyList.clear();
                    CarBrandFragment.this.firstKeyList.addAll(firstKeyList);

                    CarBrandFragment.this.brandListList.clear();
                    CarBrandFragment.this.brandListList.addAll(brandListList);

                    carBrandFristAdapter.notifyDataSetChanged();
                    // Every group is expanded after each load; expandListview is checked because
                    // the views may already be unbound when the reply arrives.
                    for (int j = 0; j < firstKeyList.size(); j++) {
                        if (expandListview != null) {
                            expandListview.expandGroup(j);
                        }
                    }

                } else {
                    ToastUtil.show(getContext(), bean.getMessage());
                }
            } else {
                getAccess_token();
            }
        }

        @Override
        public void onFailure(Call<SearchBrandResposeBean> call, Throwable t) {
            // A network failure also ends loading and shows a toast; no retry follows.
            stopLoading();
            t.printStackTrace();
            ToastUtil.show(mActivity, "网络异常，请检查您的网络哦！");
        }
    };

    @Override
    protected void onAccessTokenSaved() {
        // Asks again for the brands of the search box's text with the new token, unless the view is
        // already gone.
        if (autoSearch != null) {
            // Going through the watcher sets latestSearchCall, so the retry's reply is the one the
            // callback accepts.
            textWatcher.afterTextChanged(autoSearch.getText());
        }
    }

    private BrandOnItemClick brandOnItemClick = new BrandOnItemClick() {
        @Override
        public void onItemClick(BrandListBean brandListBean, int position) {
        }
    };

    /**
     * Listener type passed to the adapter through setBrandOnItemClick; it receives a brand and its
     * position.
     */
    public interface BrandOnItemClick {
        public void onItemClick(BrandListBean brandListBean, int position);
    }

    /**
     * Posts the tapped brand and its child index as a SelectedBrandEvent; i is the group index and
     * i1 the child index into brandListList, the same lists the adapter shows.
     */
    ExpandableListView.OnChildClickListener brandElvOnChildClickListener = new ExpandableListView.OnChildClickListener() {

        @Override
        public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {

            List<BrandListBean> brandListBeen = brandListList.get(i);

            BrandListBean brandListBean = brandListBeen.get(i1);

            EventBus.getDefault().post(new SelectedBrandEvent(brandListBean, i1));

            // Returning false leaves the click unconsumed, so the list's default click handling
            // still runs.
            return false;
        }
    };

}
