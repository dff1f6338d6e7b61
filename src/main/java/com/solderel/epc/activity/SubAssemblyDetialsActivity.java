/*
 * Shows the exploded pictures of one sub-assembly in a swipeable ViewPager, with the parts of the
 * selected picture listed below it. initEventAndData reads the picture bean, car info and tid from
 * the launching intent, sets up the part list, then requests the picture groups for tid and
 * pic_num. Each group becomes one pager page. Selecting a page replaces the listed parts and
 * records that page's pic_path, which the show-big-image click turns into an image URL for the
 * registered EPCParameterCallBack. Tapping a part opens EPCPartDetialsActivity with the shared
 * request code.
 */
package com.solderel.epc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solderel.epc.R;
import com.solderel.epc.adapter.MyFragmentStateViewPagerAdapter;
import com.solderel.epc.adapter.SubAssemblyPartAdapter;
import com.solderel.epc.bean.EpcPartBean;
import com.solderel.epc.bean.EpcPartListBean;
import com.solderel.epc.bean.EpcPictureBean;
import com.solderel.epc.bean.InfoCarBean;
import com.solderel.epc.bean.PicPathsBean;
import com.solderel.epc.fragment.PartPictureFragment;
import com.solderel.epc.interfaces.EPCParameterCallBack;
import com.solderel.epc.navigate.EPCAgent;
import com.solderel.epc.net.response.JavaHttpResponse;
import com.solderel.epc.net.retrofit.RetrofitHelper;
import com.solderel.epc.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SubAssemblyDetialsActivity extends BaseActivity {
    @BindView(R.id.photoViewPager)
    ViewPager photoViewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pic_name)
    TextView picName;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.aread_selected_part)
    TextView areadSelectedPart;
    private SubAssemblyPartAdapter subAssemblyPartAdapter;
    /**
     * One entry per picture group, in server order; index i is also pager page i, which is how
     * onPageSelected finds the parts for a page.
     */
    List<EpcPartListBean> mPicPathList = new ArrayList<>();
    /**
     * Parts of the currently selected picture. It is refilled with clear/addAll rather than by
     * assigning a new list, so the list object handed to SubAssemblyPartAdapter at construction is
     * the one that changes before each notifyDataSetChanged.
     */
    private List<EpcPartBean> mList = new ArrayList<>();
    private InfoCarBean infoCarBean;
    private String tid;
    /**
     * Picture number taken from the launching epcBean and sent with tid as the query for the
     * picture groups.
     */
    private String pic_num;
    /**
     * Request code used when opening the part detail screen; onActivityResult compares against it.
     */
    private static int EPCPARTDETIALCODE = 1000;
    /**
     * Path of the picture on the currently selected page; it stays null until a successful
     * response, which the show-big-image handler checks before building a URL.
     */
    private String pic_path;

    @Override
    protected int getLayout() {
        return R.layout.sub_assembly_activity;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "");
        toolbar.setNavigationIcon(R.drawable.left_arrow__black);
        // Declared final so the item click listener can forward it. It is dereferenced right away,
        // so the launching intent must carry an "epcBean" extra.
        final EpcPictureBean.ResultBean.ListBean epcBean = (EpcPictureBean.ResultBean.ListBean) getIntent().getSerializableExtra("epcBean");
        infoCarBean = (InfoCarBean) getIntent().getSerializableExtra("infoCarBean");
        tid = getIntent().getStringExtra("tid");
        String timer_sub_assembly = epcBean.getTimer_sub_assembly();
        pic_num = epcBean.getPic_num();
        // A null or empty sub-assembly name shows as empty text.
        picName.setText(TextUtils.isEmpty(timer_sub_assembly) ? "" : timer_sub_assembly);
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setItemAnimator(new DefaultItemAnimator());

        subAssemblyPartAdapter = new SubAssemblyPartAdapter(getContext(), mList);
        mRecycleView.setAdapter(subAssemblyPartAdapter);
        mRecycleView.addItemDecoration(new DividerItemDecoration(getContext(), manager.getOrientation()));
        // The position indexes mList, so it refers to the parts of the page selected at the moment
        // of the tap. The part, the picture bean, the car info, tid and the part's kps_code (as
        // "oe") all go to the detail screen.
        subAssemblyPartAdapter.setOnItemClickListener(new SubAssemblyPartAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                EpcPartBean epcPartBean = mList.get(position);
                String kps_code = epcPartBean.getKps_code();
                Intent intent = new Intent(getContext(), EPCPartDetialsActivity.class);
                intent.putExtra("epcBean", epcBean);
                intent.putExtra("EpcPartBean", epcPartBean);
                intent.putExtra("infoCarBean", infoCarBean);
                intent.putExtra("tid", tid);
                intent.putExtra("oe", kps_code);
                startActivityForResult(intent, EPCPARTDETIALCODE);
            }
        });

        // Called after the adapter and listener are in place, so the response can fill mList
        // straight away.
        getEpcPartListForNet();
    }

    /**
     * Shows the loading indicator and reads the stored access token. It runs the request on the io
     * scheduler and delivers the result on the main thread. bindToLifecycle ties the stream to
     * this activity's lifecycle.
     */
    private void getEpcPartListForNet() {
        startLoading();
        String token = getString(this, access_token, "");
        RetrofitHelper.getUdateApis().
                getCarPartByEpc(
                        tid,
                        pic_num,
                        token)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JavaHttpResponse<PicPathsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JavaHttpResponse<PicPathsBean> response) {
                        // Stopped before any branching, so the indicator is cleared whatever the
                        // response holds; onError stops it separately.
                        stopLoading();
                        if (null != response) {
                            // Only the code "000000" takes the data path; any other code shows the
                            // server's message as a toast and leaves the current pages and parts
                            // unchanged.
                            if (response.getCode().equals("000000")) {
                                PicPathsBean picPathsBean = response.getData();
                                List<EpcPartListBean> picPaths = picPathsBean.getPicPaths();
                                // Cleared before adding so a repeated response replaces the groups
                                // instead of appending to them.
                                mPicPathList.clear();
                                mPicPathList.addAll(picPaths);
                                if (null != mPicPathList && mPicPathList.size() > 0) {
                                    final ArrayList<String> picUrls = new ArrayList<>();
                                    List<Fragment> fragments = new ArrayList<>();
                                    //拿到所有图片地址拼成大图列表
                                    for (int i = 0; i < mPicPathList.size(); i++) {
                                        // Each page URL joins a fixed endpoint, the group's
                                        // pic_path and the stored token as query parameters; the
                                        // token is read again on every iteration.
                                        String imgUrl = "http://api.parts.example/interface/timer/pic/epc.do?pic_path=" + mPicPathList.get(i).getPic_path() + "&access_token=" + BaseActivity.getString(getContext(), BaseActivity.access_token, "");
                                        picUrls.add(imgUrl);
                                        PartPictureFragment partPictureFragment = new PartPictureFragment();
                                        Bundle arguments = new Bundle();
                                        // The fragment receives its image only through the
                                        // "imagePath" argument.
                                        arguments.putString("imagePath", imgUrl);
                                        partPictureFragment.setArguments(arguments);
                                        fragments.add(partPictureFragment);
                                    }
                                    MyFragmentStateViewPagerAdapter adapter = new MyFragmentStateViewPagerAdapter(getSupportFragmentManager(), fragments);
                                    photoViewPager.setAdapter(adapter);
                                    photoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                        }

                                        @Override
                                        public void onPageSelected(int position) {
                                            EpcPartListBean epcPartListBean = mPicPathList.get(position);
                                            pic_path = epcPartListBean.getPic_path();
                                            List<EpcPartBean> list = epcPartListBean.getList();
                                            mList.clear();
                                            mList.addAll(list);
                                            subAssemblyPartAdapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int state) {

                                        }
                                    });
                                    // The first page is not reported through onPageSelected when
                                    // the adapter is set, so group 0 is loaded by hand with the
                                    // same steps.
                                    EpcPartListBean epcPartListBean = mPicPathList.get(0);
                                    pic_path = epcPartListBean.getPic_path();
                                    List<EpcPartBean> list = epcPartListBean.getList();
                                    mList.clear();
                                    mList.addAll(list);
                                    subAssemblyPartAdapter.notifyDataSetChanged();
                                }
                            } else {
                                String message = response.getMessage();
                                ToastUtil.show(getContext(), message);
                            }
                        } else {
                            // A null response calls getAccess_token() instead of showing a
                            // message.
                            getAccess_token();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        stopLoading();
                        ToastUtil.showShort(getContext(), "请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.show_big_img)
    public void onViewClicked() {
        // An empty pic_path means no picture group has been shown yet, or the shown group has no
        // path. A short toast is shown and nothing is sent.
        if (TextUtils.isEmpty(pic_path)) {
            ToastUtil.showShort(getContext(), "暂无图片");
            return;
        }
        // The URL is delivered only when EPCAgent holds a registered callback; without one the
        // click does nothing.
        EPCParameterCallBack register = EPCAgent.getInstance(getContext()).getRegister();
        if (null != register) {
            String token = getString(getContext(), access_token, "");
            // Same URL shape as the pager pages, so the callback receives the image of the page
            // currently selected.
            String imgUrl = "http://api.parts.example/interface/timer/pic/epc.do?pic_path=" + pic_path + "&access_token=" + token;
            register.editImageCallBack(imgUrl);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EPCPARTDETIALCODE) {
        }
    }
}
