/*
 * Shows a company's goods as a paged, filterable list and lets the user put items on or off sale
 * or delete them. Loaddata builds the list query from the search box, pageNo, clztStatus and
 * goodType, and each trigger (resume, search, pull to refresh, load more, drawer filters, a bus
 * event) sets pageNo before calling it. Its replies replace or extend allList, the list the
 * adapter draws. The category list is fetched once at start and feeds the category popup.
 * Long-press actions are sent to the server and, on success, applied to the shown rows without a
 * reload.
 */
package com.valvaria.landgrafpertz.modules.goods.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.event.GoodsActivityUpdateUiEvent;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.ImageLoaderUtil;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.common.utils.StringUtils;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.goods.adapter.ClassfiyListAdapter;
import com.valvaria.landgrafpertz.modules.goods.adapter.GoodListAdapter;
import com.valvaria.landgrafpertz.modules.goods.adapter.QualityListAdapter;
import com.valvaria.landgrafpertz.modules.goods.enums.GoodsPageType;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.ClassfiyBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.ClassfiyResponseBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodListCallBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodsEntity;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.QualityBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.UpDownShelfResponseBean;
import com.valvaria.landgrafpertz.modules.goods.interfaces.ClassfiyFilterCallBack;
import com.valvaria.landgrafpertz.modules.goods.interfaces.GoodDeleteCallBack;
import com.valvaria.landgrafpertz.modules.goods.interfaces.GoodStateFilterCallBack;
import com.valvaria.landgrafpertz.modules.goods.interfaces.UpDownShelfedCallBack;
import com.valvaria.landgrafpertz.navigate.Navigate;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Layout resource that holds the toolbar, refresh list, drawer and filter views bound below.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_goodslist;
    }

    private static final String TAG = "GoodsActivity";
    private static final int REQUEST_CODE_GOODS_CLASSIFY = 1001;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.good_reclyView)
    RecyclerView goodReclyView;


    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.drawer_content)
    LinearLayout drawerContent;

    @BindView(R.id.ll_allState)
    LinearLayout llAllState;  //所有状态
    @BindView(R.id.tv_state)
    TextView stateTv;
    @BindView(R.id.ll_classify)
    LinearLayout ll_classify; //商品分类
    @BindView(R.id.tv_classfiy)
    TextView classfiyTv;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.tv_resest)
    TextView tvResest;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.tv_up)
    TextView tvUp;

    private EditText et_name;

    /**
     * One-based page number sent with the next list request. Callers set it before Loaddata, and a
     * failed load-more reply rolls back its increment.
     */
    private int pageNo = 1;
    /**
     * allList is handed to the adapter in initView, so it is the adapter's data. Every change to
     * it must be followed by a notify call on the adapter.
     */
    private GoodListAdapter adapter;
    private ArrayList<GoodsEntity> allList = new ArrayList<>();
    /**
     * Filled by getClassfyData and passed to the category popup, which also stores the check flag
     * of the chosen entry in these beans.
     */
    List<ClassfiyBean> mClassfiyList  = new ArrayList<>();

    /**
     * Both filters are sent only when non-empty, so null or "" means no filter on that field.
     */
    private String clztStatus; //上下架状态查询条件
    private String goodType;   //商品分类查询条件

    /**
     * Delivered on the main thread while registered (between initEventAndData and onDestroy). Any
     * post of this event reloads the list from the first page with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsActivityUpdateUiEvent(GoodsActivityUpdateUiEvent event) {
        pageNo = 1;
        Loaddata();
    }

    @Override
    protected void initEventAndData() {

        setToolBar(mToolbar, "商品列表");
        // The state popup casts this tag to Integer to pick its checked row. Without this default
        // of 0, the first popup would unbox a null tag and throw.
        llAllState.setTag(R.id.ll_allState, 0);
        // Categories are requested only here, once per activity instance, not on resume.
        getClassfyData();
        // initView assigns et_name, which Loaddata reads, so it must run before the first Loaddata
        // in onResume.
        initView();
        // The first page is requested by onResume, which always follows.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initEventAndData, so the bus keeps no reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after initEventAndData, which is
        // the launch request. pageNo is reset here, so the list restarts from the first page.
        pageNo = 1;
        Loaddata();
    }

    private void getClassfyData(){
       // The request runs on the io scheduler and is observed on the main thread, so mClassfiyList
       // is only touched on the UI thread.
       RetrofitHelper.getUdateApis().getClassifyData()
               .subscribeOn(Schedulers.io())
               .compose(this.<ClassfiyResponseBean>bindToLifecycle())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Observer<ClassfiyResponseBean>() {
                   @Override
                   public void onSubscribe(Disposable d) {

                   }

                   @Override
                   public void onNext(ClassfiyResponseBean mClassfiyBeans) {
                       if (mClassfiyBeans != null) {
                           String code = mClassfiyBeans.getCode();
                           String message = mClassfiyBeans.getMessage();
                           // "000000" is the success code checked by every request in this class.
                           // Any other code shows the server's message instead.
                           if (TextUtils.equals(code, "000000")) {
                               List<ClassfiyBean> result = mClassfiyBeans.getData().getList();
                               // The list is replaced only by a non-empty result, so an empty
                               // reply keeps earlier entries (none at launch) and the category
                               // popup then shows an empty list.
                               if (result != null && result.size()>0) {
                                      mClassfiyList.clear();
                                      mClassfiyList.addAll(result);
                               }
                           } else {
                               ToastUtil.showShort(getContext(), message);
                           }
                       }
                   }

                   @Override
                   public void onError(Throwable e) {
                       // Failures are only logged. The user sees no message, and the category list
                       // stays as it was.
                       stopRefreshLayout();
                       Log.e(TAG, "onError" + e.getMessage());
                   }

                   @Override
                   public void onComplete() {
                       stopRefreshLayout();
                       Log.e(TAG, "onCompleted");
                   }
               });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_add_good:   //新增商品
                Navigate.startGoodsClassifyActivity(getContext());
                return true;
            case R.id.action_screen:      //查询条件筛选
                // Opens the filter drawer; its choices are applied by the @OnClick handlers below.
                mDrawerLayout.openDrawer(drawerContent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void initView() {
        // Looked up by hand rather than bound with @BindView; every Loaddata call reads its text
        // as the search condition.
        et_name = (EditText) findViewById(R.id.et_name);
        et_name.setHint("请输入查询条件");
        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key triggers a reload. Returning false leaves the action
                // unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // pageNo is reset for every search, including one with an empty box.
                    pageNo = 1;
                    Loaddata();
                }
                return false;
            }
        });
        // Clearing only empties the box (see onClick); the list is not reloaded until the next
        // search or filter change.
        findViewById(R.id.im_delect).setOnClickListener(this);
        //配置配件列表
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        goodReclyView.setLayoutManager(layoutmanager);
        goodReclyView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The adapter receives allList itself, so later clear/addAll calls on allList change what
        // it shows.
        adapter = new GoodListAdapter(getContext(), allList);
        goodReclyView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GoodListAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GoodsEntity goodsEntity = allList.get(position);
                String good_id = goodsEntity.getId();
                // Only goods whose type code is "6" open the detail screen in detail mode; every
                // other type just shows a not-supported toast.
                if (goodsEntity.getGood_type().equals("6")){//机滤
                    Navigate.startOilFilterActivity(getContext(),good_id,GoodsPageType.DETIALDS);

                } else {
                    ToastUtil.showShort(getContext(),"暂不支持");
                }
            }

            @Override
            public void onUpShef(View view, int position) {

            }

            @Override
            public void onDownShef(View view, int position) {

            }

            @Override
            public void onLookMorePicture(View view, int position) {
                GoodsEntity goodsEntity = allList.get(position);
                // getPictuerId holds a comma-separated list of picture ids. An empty or null value
                // shows a no-picture toast and opens nothing.
                if (TextUtils.isEmpty(goodsEntity.getPictuerId())){
                    ToastUtil.showShort(getContext(),"暂无图片");
                } else {
                    // For example "a,b" yields two ids and two URLs. String.split drops trailing
                    // empty pieces, so "a,b," also yields two.
                    String[] pictureIds = goodsEntity.getPictuerId().split(",");

                    List<String> pictureUrlLists = new ArrayList<String>();
                    for (int i = 0; i < pictureIds.length; i++) {

                        String pictureUrl = ImageLoaderUtil.getReportURL(pictureIds[i]);
                        pictureUrlLists.add(pictureUrl);
                    }
                    Navigate.startActivitySharePhoto(getContext(), pictureUrlLists);

                }
            }
        });
        adapter.setOnItemLongClickListener(new GoodListAdapter.MyItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final int position) {
                // The entity and its status text are captured when the dialog opens. The checks
                // below compare against that snapshot, not against a later state.
                final GoodsEntity goodsEntity = allList.get(position);
                final String clzt = goodsEntity.getClzt();

                final String[] items = {"上架", "下架", "删除"};
                AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                        .setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final String good_id = goodsEntity.getId();
                                if (which == 0) {     //上架
                                    // A repeat request for the status the item already has is
                                    // refused locally, and no network call is made.
                                    if (clzt.equals("上架")) {
                                        ToastUtil.showShort(getContext(), "当前是上架状态！");
                                        return;
                                    }
                                    // "1" puts the item on sale and "0" takes it off. On success
                                    // only this entity's status text and its row are updated; the
                                    // list is not reloaded.
                                    upDownShelf(good_id, "1", new UpDownShelfedCallBack() {
                                        @Override
                                        public void call() {
                                            goodsEntity.setClzt("上架");
                                            adapter.notifyItemChanged(position);
                                            ToastUtil.showShort(getContext(), "上架成功");
                                        }
                                    });
                                } else if (which == 1) { //下架
                                    if (clzt.equals("下架")) {
                                        ToastUtil.showShort(getContext(), "当前是下架状态！");
                                        return;
                                    }
                                    upDownShelf(good_id, "0", new UpDownShelfedCallBack() {
                                        @Override
                                        public void call() {
                                            goodsEntity.setClzt("下架");
                                            adapter.notifyItemChanged(position);
                                            ToastUtil.showShort(getContext(), "下架成功");
                                        }
                                    });
                                } else if (which == 2) { //删除
                                    // Deletion asks for no confirmation; choosing the item sends
                                    // the request at once.
                                    goodDelecForNet(good_id,new GoodDeleteCallBack(){

                                        @Override
                                        public void call() {
                                            // The index is looked up again when the reply arrives,
                                            // since the list may have reloaded in the meantime.
                                            int index = allList.indexOf(goodsEntity);
                                            // When the reloaded list no longer holds this entity,
                                            // nothing is removed and only the toast shows.
                                            if (index >= 0) {
                                                allList.remove(index);
                                                adapter.notifyItemRemoved(index);
                                                // Rows after the removed one shift up, so their
                                                // positions are rebound. For example, removing index
                                                // 2 from 5 items leaves 4 and rebinds the range (2,
                                                // 2).
                                                adapter.notifyItemRangeChanged(index, allList.size() - index);
                                            }
                                            ToastUtil.showShort(getContext(), "已删除");
                                        }
                                    });
                                }
                                // The dialog closes as soon as the request is sent; the result
                                // arrives later through the callbacks above.
                                dialog.dismiss();
                            }
                        })
                        .create();
                alertDialog.show();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refreshing flag keeps a second pull or load-more from starting while a list
                // request is still pending. Loaddata's onNext or onError clears it.
                if (!refreshing) {
                    pageNo = 1;
                    refreshing = true;
                    Loaddata();
                }
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (!refreshing) {
                    // The page is advanced before the request. Loaddata's failure paths step it
                    // back, so a failed load-more can be retried for the same page.
                    pageNo++;
                    refreshing = true;
                    Loaddata();
                }
            }
        });
    }

    /**
     * Ends both the pull-to-refresh and the load-more indicators, whichever is running. It is
     * called from every request in this class, including the category and shelf requests.
     */
    private void stopRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            // Marks load-more as not finished, so the list keeps accepting load-more pulls even
            // after an empty page.
            refreshLayout.setLoadmoreFinished(false);
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * True from a pull or load-more gesture until its list reply or error arrives. Other callers
     * of Loaddata neither check it nor set it.
     */
    private boolean refreshing = false;

    private void Loaddata() {
        // Concatenating with "" turns the Editable into a plain String, so an empty box sends an
        // empty condition.
        String name = et_name.getText() + "";
        // 商品列表请求参数
        Map<String, String> params = new HashMap();
        params.put("companyId", SpUtil.getString(this, Constant.COMPANYID, ""));
        params.put("condition", name + "");
        // Fixed page size of 10. Together with pageNo this selects, for example, items 11 to 20 on
        // page 2.
        params.put("pageSize", "10");
        params.put("pageNo", pageNo + "");
        params.put("isOverstocked", "0");
        // For example, with clztStatus "4" and goodType null, the request carries clztStatus=4 and
        // no goodType key.
        if (!StringUtils.isEmpty(clztStatus)) {
            params.put("clztStatus", clztStatus);
        }
        if (!StringUtils.isEmpty(goodType)) {
            params.put("goodType", goodType);
        }
        RetrofitHelper.getBaseApis().goodsList(params)
                .subscribeOn(Schedulers.io())
                .compose(this.<GoodListCallBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodListCallBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GoodListCallBean goodCallBean) {
                        // The flag is cleared and the indicators stopped before the reply is
                        // checked, so a failed or empty reply also ends the gesture.
                        refreshing = false;
                        stopRefreshLayout();
                        if (goodCallBean != null) {
                            String code = goodCallBean.getCode();
                            String message = goodCallBean.getMessage();
                            if (TextUtils.equals(code, "000000")) {
                                List<GoodsEntity> result = goodCallBean.getResult();
                                // An empty page 1 clears the list and shows a no-data toast. An
                                // empty later page keeps the rows and shows a no-more-data toast,
                                // and pageNo stays at that page.
                                if (result == null || result.size() == 0) {
                                    //没有更多数据了
                                    if (pageNo == 1) {
                                        allList.clear();
                                        adapter.notifyDataSetChanged();
                                        Toast.makeText(GoodsActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(GoodsActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                    }
                                    return;
                                }
                                // Page 1 replaces the rows, and any later page is appended to
                                // them.
                                if (pageNo == 1) {
                                    allList.clear();
                                }
                                allList.addAll(result);
                                adapter.notifyDataSetChanged();
                            } else {
                                // On a failure code, a load-more step is undone; page 1 is never
                                // decremented below 1.
                                if (pageNo > 1) {
                                    pageNo--;
                                }
                                ToastUtil.showShort(getContext(), message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshing = false;
                        stopRefreshLayout();
                        // For example, a network error while loading page 3 sets pageNo back to 2,
                        // so the next load-more asks for page 3 again.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        Log.e(TAG, "onError" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // onComplete does not clear refreshing; for a single reply, onNext has
                        // already done so.
                        stopRefreshLayout();
                        Log.e(TAG, "onCompleted");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_title_back:
                finish();
                break;
            // Only empties the search box. The list keeps its current rows until something calls
            // Loaddata.
            case R.id.im_delect:
                et_name.setText("");
                break;
            default:
        }
    }

    @OnClick({R.id.tv_resest, R.id.tv_confirm, R.id.tv_down, R.id.tv_up})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_resest:   //重置条件
                et_name.setText("");
                // Reset clears the search text and status filter but keeps the category filter, and
                // restarts from the first page.
                clztStatus = null;
                stateTv.setText("所有");
                // Tag 0 is the "所有" row of the state popup, so the next popup shows it checked.
                // clztStatus is null here, so no status parameter is sent.
                llAllState.setTag(R.id.ll_allState, 0);
                pageNo = 1;
                Loaddata();
                break;
            case R.id.tv_down:   //下架
                // The list filter uses the status popup's codes (已下架 "5", 已上架 "4"), while
                // upDownShelf below sends "1" to put an item on sale.
                clztStatus = "5";
                stateTv.setText("已下架");
                // The tag is the popup list position: 4 is "已下架" and 3 is "已上架". This keeps the
                // popup's checked row in step with the filter set here.
                llAllState.setTag(R.id.ll_allState, 4);
                pageNo = 1;
                Loaddata();
                break;
            case R.id.tv_up:  //上架
                clztStatus = "4";
                stateTv.setText("已上架");
                llAllState.setTag(R.id.ll_allState, 3);
                pageNo = 1;
                Loaddata();
                break;
            default:
        }
        // Runs for all four buttons. tv_confirm reaches only this line, since every filter change
        // has already reloaded the list.
        mDrawerLayout.closeDrawers();
    }

    @OnClick({R.id.ll_allState, R.id.ll_brand, R.id.ll_classify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_allState:   //所有状态
                // Choosing "所有" in this popup sends code "1" as clztStatus, whereas the reset
                // button removes the parameter entirely.
                initAllStatePopuptWindow(llAllState, new GoodStateFilterCallBack() {
                    @Override
                    public void stateParameter(String name, String code) {
                        clztStatus = code;
                        stateTv.setText(name);
                        pageNo = 1;
                        Loaddata();
                    }
                });
                break;
            case R.id.ll_classify:  //商品分类
                // The popup lists the shared mClassfiyList, so it is empty until getClassfyData
                // has delivered entries.
                initClassfiyPopuptWindow(ll_classify, mClassfiyList, new ClassfiyFilterCallBack() {
                    @Override
                    public void classfiyParameter(String name, String code) {
                        goodType = code;
                        classfiyTv.setText(name);
                        pageNo = 1;
                        Loaddata();
                    }
                });
                break;
            case R.id.ll_brand:

                break;
            default:
                break;
        }

    }

    private void initAllStatePopuptWindow(View view, GoodStateFilterCallBack mGoodStateFilterCallBack) {
        // Status options with the codes sent as clztStatus; their positions match the tag values
        // set elsewhere (0 to 4).
        final List<QualityBean> mQualityList2 = new ArrayList<>();
        //商品状态
        mQualityList2.add(new QualityBean("所有", "1", false));
        mQualityList2.add(new QualityBean("现货", "2", false));
        mQualityList2.add(new QualityBean("缺货", "3", false));
        mQualityList2.add(new QualityBean("已上架", "4", false));
        mQualityList2.add(new QualityBean("已下架", "5", false));
        // Marks the row whose position is stored in llAllState's tag, so the previously chosen
        // status shows as checked.
        mQualityList2.get((Integer) llAllState.getTag(R.id.ll_allState)).setCheck(true);
        View popupView = getContext().getLayoutInflater().inflate(R.layout.all_state_popwindow, null, false);
        // The last argument makes the popup focusable, so it takes input and closes on an outside
        // touch or back press.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The window attributes are read and written back unchanged around showing the popup.
        WindowManager.LayoutParams params = getContext().getWindow().getAttributes();
        popupWindow.showAsDropDown(view, 0, 5);
        getContext().getWindow().setAttributes(params);
        //触摸弹窗视图时使其消失
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the popup's own view dismisses it. Returning false leaves the event
                // unconsumed.
                popupWindow.dismiss();
                return false;
            }
        });
        popupView.setFocusable(true);
        ListView listView = (ListView) popupView.findViewById(R.id.quality_listView);
        QualityListAdapter qualityListAdapter = new QualityListAdapter(getContext(), mQualityList2);
        listView.setAdapter(qualityListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String stateName = mQualityList2.get(position).getSource_name();
                String stateId = mQualityList2.get(position).getSource_key();
                // The chosen position becomes the new tag, so the next popup checks this row, and
                // the callback then applies the filter and reloads.
                llAllState.setTag(R.id.ll_allState, position);
                if (mGoodStateFilterCallBack != null) {
                    mGoodStateFilterCallBack.stateParameter(stateName, stateId);
                }
                popupWindow.dismiss();
            }
        });
    }

    private void initClassfiyPopuptWindow(View view, final List<ClassfiyBean> mClassfiyList, ClassfiyFilterCallBack mClassfiyFilterCallBack) {
        // Reuses the state popup's layout and list id, with a category adapter in place of the
        // status one.
        View popupView = getContext().getLayoutInflater().inflate(R.layout.all_state_popwindow, null, false);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        WindowManager.LayoutParams params = getContext().getWindow().getAttributes();
        popupWindow.showAsDropDown(view, 0, 5);
        getContext().getWindow().setAttributes(params);
        //触摸弹窗视图时使其消失
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return false;
            }
        });
        popupView.setFocusable(true);
        ListView listView = (ListView) popupView.findViewById(R.id.quality_listView);
        ClassfiyListAdapter mClassfiyListAdapter = new ClassfiyListAdapter(getContext(), mClassfiyList);
        listView.setAdapter(mClassfiyListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String classfiyName = mClassfiyList.get(position).getName();
                // The category code is turned into a String, because the list query and the
                // callback take strings.
                String classfiyId = mClassfiyList.get(position).getCode() + "";

                // Exactly one bean is left checked, so the adapter shows the current choice when
                // the popup opens again.
                for (int i = 0; i < mClassfiyList.size(); i++) {
                    if (i == position) {
                        mClassfiyList.get(i).setCheck(true);
                    } else {
                        mClassfiyList.get(i).setCheck(false);
                    }
                }

                if (mClassfiyFilterCallBack != null) {
                    mClassfiyFilterCallBack.classfiyParameter(classfiyName, classfiyId);
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 修改商品上下架状态
     */
    private void upDownShelf(String goodId, String state, final UpDownShelfedCallBack callback) {
        // Shared by the on-sale and off-sale actions. The callback runs only on a non-null reply
        // with code "000000", on the main thread.
        RetrofitHelper.getBaseApis().updateGoodsClzt(goodId, state)
                .subscribeOn(Schedulers.io())
                .compose(this.<UpDownShelfResponseBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpDownShelfResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpDownShelfResponseBean mUpDownShelfResponseBeans) {

                        if (mUpDownShelfResponseBeans != null) {
                            String code = mUpDownShelfResponseBeans.getCode();
                            String message = mUpDownShelfResponseBeans.getMessage();
                            // On success the callback applies the change to the shown row;
                            // getData() must be non-null here, because getAppInfo is read from it.
                            if (TextUtils.equals(code, "000000")) {
                                UpDownShelfResponseBean.DataBean data = mUpDownShelfResponseBeans.getData();
                                String appInfo = data.getAppInfo();
                                if (callback != null) {
                                    callback.call();
                                }
                            } else {
                                ToastUtil.showShort(getContext(), message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors are only logged, so the callback never runs and the row
                        // keeps its old status.
                        stopRefreshLayout();
                        Log.e(TAG, "onError" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        stopRefreshLayout();
                        Log.e(TAG, "onCompleted");
                    }
                });
    }


    /**
     * 删除商品
     */
    private void goodDelecForNet(String goodId,final GoodDeleteCallBack callBack) {
        // Uses the same reply type and success rule as upDownShelf. The callback removes the row
        // only after the server accepts the deletion.
        RetrofitHelper.getBaseApis().deleteGoodById(goodId)
                .subscribeOn(Schedulers.io())
                .compose(this.<UpDownShelfResponseBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpDownShelfResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpDownShelfResponseBean mUpDownShelfResponseBeans) {

                        if (mUpDownShelfResponseBeans != null) {
                            String code = mUpDownShelfResponseBeans.getCode();
                            String message = mUpDownShelfResponseBeans.getMessage();
                            // Only code "000000" removes the row; any other code shows the
                            // server's message and leaves the list as it was.
                            if (TextUtils.equals(code, "000000")) {
                                UpDownShelfResponseBean.DataBean data = mUpDownShelfResponseBeans.getData();
                                String appInfo = data.getAppInfo();
                                if (callBack != null) {
                                    callBack.call();
                                }
                            } else {
                                ToastUtil.showShort(getContext(), message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error the row stays in the list and the failure is only
                        // logged.
                        stopRefreshLayout();
                        Log.e(TAG, "onError" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        stopRefreshLayout();
                        Log.e(TAG, "onCompleted");
                    }
                });
    }


}
