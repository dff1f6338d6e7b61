/*
 * Lists the pictures of one assembly for the selected car, reached from two entry points that the
 * dataSourceType extra tells apart. initEventAndData reads the extras, picks the toolbar title,
 * sets up the RecyclerView, and starts one of two RxJava requests: by assembly id for the standard
 * entry, or by factory type and sub-assembly for the original entry. Each successful response is
 * stored twice in the same order, raw in epcInfoBeanList and as display beans in
 * epcSecondLevelUIBeanList, so a tapped adapter position can index the raw list. A tap builds an
 * EpcPictureBean item and opens the sub-assembly detail screen.
 */
package com.solderel.epc.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.solderel.epc.R;
import com.solderel.epc.R2;
import com.solderel.epc.adapter.EpcSecondLevelAdapter;
import com.solderel.epc.bean.AssemblyAndTimerBean;
import com.solderel.epc.bean.EpcPictureBean;
import com.solderel.epc.bean.EpcSecondLevelUIBean;
import com.solderel.epc.bean.GetPicInfoByFactoryTypeResponseBean;
import com.solderel.epc.bean.InfoCarBean;
import com.solderel.epc.navigate.Navigate;
import com.solderel.epc.net.retrofit.RetrofitHelper;
import com.solderel.epc.utils.ImageLoaderUtil;
import com.solderel.epc.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/*
  <pre>
        Description: EPC二级页面
        二级页面有两个入口点, 一个是点击标准配件点击到二级页面,
        一个是点击原始配件点击到二级页面, 因此需要让用户知晓数据源在哪里(即是标准配件还是原始配件)
  </pre>
*/
public class EPCSecondLevelActivity extends BaseActivity {
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.mainRv)
    RecyclerView mainRv;
    String tid;
    @BindView(R2.id.aread_selected_part)
    TextView areadSelectedPart;
    /**
     * Carries tid, the titles and the query keys for both request kinds; it must be present in the
     * Intent because initEventAndData dereferences it right away.
     */
    private AssemblyAndTimerBean.SubListBean subListBean;
    private InfoCarBean infoCarBean;

    public static final String INTENT_KEY_DATA_SOURCE_TYPE = "dataSourceType";//入口标识key
    public static final String INTENT_KEY_SUB_LIST_BEAN = "subListBean";//列表bean
    public static final String INTENT_KEY_INFO_CAR_BEAN = "infoCarBean";//车辆信息

    public static final int DATA_SOURCE_TYPE_STANDARD = 1;//入口标识, 标准配件
    public static final int DATA_SOURCE_TYPE_ORIGINAL = 2;//入口标识, 原始配件

    /**
     * Read once from the Intent, and an absent extra means the standard entry. Values other than 1
     * or 2 leave the title empty, start no request and make taps do nothing.
     */
    int dataSourceType = DATA_SOURCE_TYPE_STANDARD;
    /**
     * Display rows for the adapter, which is built over this list; rows are appended here and then
     * notifyDataSetChanged is called.
     */
    List<EpcSecondLevelUIBean> epcSecondLevelUIBeanList = new ArrayList<>();
    /**
     * Raw response items in the same order as the display rows; onItemClick reads the picture
     * number, path and timer sub-assembly from here by position.
     */
    List<GetPicInfoByFactoryTypeResponseBean.DataBean.ListBean> epcInfoBeanList = new ArrayList<>();
    private EpcSecondLevelAdapter epcSecondLevelAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_epc_second_level;
    }

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        dataSourceType = intent.getIntExtra(INTENT_KEY_DATA_SOURCE_TYPE, DATA_SOURCE_TYPE_STANDARD);
        subListBean = (AssemblyAndTimerBean.SubListBean) intent.getSerializableExtra(INTENT_KEY_SUB_LIST_BEAN);
        tid = subListBean.getTid();
        infoCarBean = (InfoCarBean) intent.getSerializableExtra(INTENT_KEY_INFO_CAR_BEAN);
        String toolbarTitle = "";
        //区分两种入口的处理
        if (DATA_SOURCE_TYPE_STANDARD == dataSourceType) {
            toolbarTitle = subListBean.getAssembly();
        } else if (DATA_SOURCE_TYPE_ORIGINAL == dataSourceType) {
            toolbarTitle = subListBean.getSub_assembly();
        }
        setToolBar(toolbar, toolbarTitle);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        mainRv.setLayoutManager(llm);
        mainRv.setItemAnimator(new DefaultItemAnimator());
        epcSecondLevelAdapter = new EpcSecondLevelAdapter(getContext(), epcSecondLevelUIBeanList);
        mainRv.setAdapter(epcSecondLevelAdapter);
        // The divider follows the layout manager's orientation, which is vertical by default for
        // LinearLayoutManager.
        mainRv.addItemDecoration(new DividerItemDecoration(getContext(), llm.getOrientation()));
        epcSecondLevelAdapter.setOnItemClickListener(onItemClickListener);
        if (DATA_SOURCE_TYPE_STANDARD == dataSourceType) {
            //标准配件
            startLoading();
            String assemblyId = subListBean.getTimer_assembly_id();
            String token = getString(this, access_token, "");
            // Standard request: tid plus the timer assembly id. The call runs on the io scheduler,
            // bindToLifecycle ties the stream to the activity lifecycle so it ends with the
            // screen, and observeOn moves the callbacks to the main thread before they touch the
            // adapter.
            RetrofitHelper.getUdateApis().carpartGetPicInfoByAssemblyId(tid, assemblyId, token)
                    .subscribeOn(Schedulers.io())
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GetPicInfoByFactoryTypeResponseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(GetPicInfoByFactoryTypeResponseBean picBean) {
                            stopLoading();

                            // A null response is treated as a token problem and only asks
                            // BaseActivity for a new access token.
                            if (picBean != null) {
                                // "000000" is the success code; putting the literal first sends a
                                // null code down the failure path instead of throwing.
                                if ("000000".equals(picBean.getCode())) {
                                    List<GetPicInfoByFactoryTypeResponseBean.DataBean.ListBean> listBeans = picBean.getData().getList();
                                    if (listBeans != null) {
                                        // The raw list is replaced, but rows are only appended to
                                        // the display list, which starts empty because this
                                        // request runs once per activity instance.
                                        epcInfoBeanList.clear();
                                        epcInfoBeanList.addAll(listBeans);
                                        for (GetPicInfoByFactoryTypeResponseBean.DataBean.ListBean listBean : listBeans) {
                                            String pic_path = listBean.getPic_path();
                                            EpcSecondLevelUIBean epcSecondLevelUIBean = new EpcSecondLevelUIBean();
                                            // Each image URL combines the picture path with the
                                            // access token, which is read again for every item.
                                            epcSecondLevelUIBean.setImageUrl(ImageLoaderUtil.getUrlByPath(pic_path, getString(getContext(), access_token, "")));
                                            epcSecondLevelUIBean.setName(listBean.getPic_name());
                                            epcSecondLevelUIBean.setEnable(listBean.getEnable());
                                            epcSecondLevelUIBeanList.add(epcSecondLevelUIBean);
                                        }
                                        epcSecondLevelAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    String message = picBean.getMessage();
                                    ToastUtil.showShort(getContext(), message);
                                }
                            } else {
                                getAccess_token();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network or mapping errors stop the spinner and show a retry prompt;
                            // nothing retries automatically.
                            stopLoading();
                            e.printStackTrace();
                            ToastUtil.showShort(getContext(), "请求异常, 请重试");
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else if (DATA_SOURCE_TYPE_ORIGINAL == dataSourceType) {
            //原始配件
            String factoryType = subListBean.getAssembly();
            String subAssembly = subListBean.getSub_assembly();
            startLoading();
            String token = getString(this, access_token, "");
            // Uses the same threading and lifecycle binding as the standard request.
            RetrofitHelper.getUdateApis().carpartGetPicInfoByFactoryType(tid, factoryType, subAssembly, token)
                    .subscribeOn(Schedulers.io())
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GetPicInfoByFactoryTypeResponseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(GetPicInfoByFactoryTypeResponseBean picBean) {
                            stopLoading();
                            if (picBean != null) {
                                if ("000000".equals(picBean.getCode())) {
                                    List<GetPicInfoByFactoryTypeResponseBean.DataBean.ListBean> listBeans = picBean.getData().getList();
                                    if (listBeans != null) {
                                        epcInfoBeanList.clear();
                                        epcInfoBeanList.addAll(listBeans);
                                        for (GetPicInfoByFactoryTypeResponseBean.DataBean.ListBean listBean : listBeans) {
                                            String pic_path = listBean.getPic_path();
                                            EpcSecondLevelUIBean epcSecondLevelUIBean = new EpcSecondLevelUIBean();
                                            epcSecondLevelUIBean.setImageUrl(ImageLoaderUtil.getUrlByPath(pic_path, getString(getContext(), access_token, "")));
                                            epcSecondLevelUIBean.setName(listBean.getPic_name());
                                            epcSecondLevelUIBeanList.add(epcSecondLevelUIBean);
                                        }
                                        epcSecondLevelAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    String message = picBean.getMessage();
                                    ToastUtil.showShort(getContext(), message);
                                }
                            } else {
                                getAccess_token();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            stopLoading();
                            e.printStackTrace();
                            ToastUtil.showShort(getContext(), "请求异常, 请重试");
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Maps a tapped row back to the raw item at the same index, turns its path into a full URL
     * with the token, and packs pic_num, that URL and timer_sub_assembly into a new EpcPictureBean
     * item for the next screen.
     */
    EpcSecondLevelAdapter.MyItemClickListener onItemClickListener = new EpcSecondLevelAdapter.MyItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // An empty raw list means no response has arrived yet, so taps are ignored.
            if (epcInfoBeanList != null && epcInfoBeanList.size() > 0) {
                GetPicInfoByFactoryTypeResponseBean.DataBean.ListBean dataBean = epcInfoBeanList.get(position);
                String pic_num = dataBean.getPic_num();
                String pic_path = dataBean.getPic_path();
                String timer_sub_assembly = dataBean.getTimer_sub_assembly();
                String imageUrl = ImageLoaderUtil.getUrlByPath(pic_path, BaseActivity.getString(getContext(), access_token, ""));
                // The car bean supplies both the tid and an argument for the next screen; without
                // it the tap stops with an error toast.
                if (null == infoCarBean) {
                    ToastUtil.showShort(getContext(), "数据异常");
                    return;
                }
                // This local tid comes from infoCarBean and shadows the field read from
                // subListBean.
                String tid = infoCarBean.getTid();
                EpcPictureBean.ResultBean.ListBean epcBean = new EpcPictureBean.ResultBean.ListBean();
                epcBean.setPic_num(pic_num);
                epcBean.setPic_path(imageUrl);
                epcBean.setTimer_sub_assembly(timer_sub_assembly);
                // Both entry types open the same sub-assembly detail screen with the same
                // arguments.
                if (DATA_SOURCE_TYPE_STANDARD == dataSourceType) {
                    //标准配件跳转到总成详情页
                    Navigate.startSubAssemblyDetialsActivityy(getContext(), tid, epcBean, infoCarBean);
                } else if (DATA_SOURCE_TYPE_ORIGINAL == dataSourceType) {
                    //原始配件跳转到总成详情页
                    Navigate.startSubAssemblyDetialsActivityy(getContext(), tid, epcBean, infoCarBean);
                }

            }
        }
    };

    /**
     * No refresh happens here; the list is fetched only once, from initEventAndData.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
