/*
 * Fills a home dashboard with counts, amounts, a Top-10 parts list, an order-status pie chart and
 * a revenue-trend line chart, all fetched from the server through Retrofit and RxJava.
 * initEventAndData first wires the views in initViewLayout, so the time-label fields are set
 * before the six opening requests pass them in. Each response is read only when its code is
 * "000000"; any other code shows the server message as a toast. Every statistics panel has a
 * preset selector that sends a type code and refetches, and a time label that opens a date-range
 * picker seeded by DataPickEngine. The revenue trend caches three series so that tab switches
 * redraw without a new request, and the enquiry and part selections are kept in fields so
 * refreshTopAndBottomOrde can repeat them.
 */
package com.valvaria.landgrafpertz.modules.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseFragment;
import com.valvaria.landgrafpertz.common.Bean.EnquiryReportStatisticsResponseBean;
import com.valvaria.landgrafpertz.common.Bean.GetOrderRevenueTrendDataResponseBean;
import com.valvaria.landgrafpertz.common.Bean.HomeOptionData;
import com.valvaria.landgrafpertz.common.Bean.LineChartDataBean;
import com.valvaria.landgrafpertz.common.Bean.OptionBean;
import com.valvaria.landgrafpertz.common.Bean.PartStatisticsResponseBean;
import com.valvaria.landgrafpertz.common.Bean.PieDataBean;
import com.valvaria.landgrafpertz.common.Bean.ReturnStatisticsResponseBean;
import com.valvaria.landgrafpertz.common.Bean.RevenueReportResponseBean;
import com.valvaria.landgrafpertz.common.Bean.Top10Bean;
import com.valvaria.landgrafpertz.common.Bean.TopAndBottomOrderResponseBean;
import com.valvaria.landgrafpertz.common.adapter.GridAdapter;
import com.valvaria.landgrafpertz.common.adapter.PartTopTenAdapter;
import com.valvaria.landgrafpertz.common.entity.EXEntity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.ActionDialogUtils;
import com.valvaria.landgrafpertz.common.utils.DateUtilByGushi;
import com.valvaria.landgrafpertz.common.utils.SheetItemClickListener;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.common.view.MyGridView;
import com.valvaria.landgrafpertz.inteface.DateClickListener;
import com.valvaria.landgrafpertz.modules.enquiry.activity.EnquiryReportStatisticsActivity;
import com.valvaria.landgrafpertz.modules.enquiry.activity.MineEnquiryActivity;
import com.valvaria.landgrafpertz.modules.goods.activity.GoodsActivity;
import com.valvaria.landgrafpertz.modules.order.OrderStateSwitchCallBack;
import com.valvaria.landgrafpertz.modules.vinsearch.enums.CarFramePageType;
import com.valvaria.landgrafpertz.navigate.Navigate;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HomeFragment extends BaseFragment {


    private static final String TAG = "HomeFragment";
    @BindView(R.id.mainTl)
    TabLayout mainTab;
    @BindView(R.id.tv_receivableAmount)
    TextView tvReceivableAmount;//应收金额
    @BindView(R.id.tv_enquirySum)
    TextView tvEnquirySum;//询价数量
    @BindView(R.id.tv_noQuotation)
    TextView tvNoQuotation;//未报价数量
    @BindView(R.id.tv_quotedPrice)
    TextView tvQuotedPrice;//已报价数量
    @BindView(R.id.tv_returnMoney)
    TextView tvReturnMoney;//退货金额
    @BindView(R.id.tv_returnNumber)
    TextView tvReturnNumber;//退货数量
    @BindView(R.id.tv_orderAmount)
    TextView tvOrderAmount;//订单金额/数量
    @BindView(R.id.changyongGridview)
    MyGridView changyongGridview;
    /**
     * These three time labels are looked up in initViewLayout and stay null until it runs; the
     * request methods write the server's date range into them only when they are passed non-null.
     */
    private TextView enquiry_statistic_timeTv;
    private TextView revenue_timeTv;
    private TextView return_goodTimeTv;
    /**
     * Set only when the host activity implements OrderStateSwitchCallBack, otherwise it stays null
     * and toGoOrderState does nothing.
     */
    private OrderStateSwitchCallBack orderStateSwitchCallBack;
    @BindView(R.id.tv_ordersToDay)
    TextView tvOrdersToDay;
    @BindView(R.id.tv_toQuote)
    TextView tvToQuote;
    @BindView(R.id.tv_toSendOrder)
    TextView tvToSendOrder;
    @BindView(R.id.tv_twaitReceivingOrder)
    TextView tvTwaitReceivingOrder;
    @BindView(R.id.tv_returnOfOrder)
    TextView tvReturnOfOrder;
    @BindView(R.id.tv_transactionAmount)
    TextView tvTransactionAmount;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    /**
     * Styled once by initOrderPieChart, then refilled by setOrderPieChartData on every
     * top-and-bottom order response.
     */
    @BindView(R.id.orderPieChart)//订单统计的饼图
            PieChart orderPieChart;
    private PartTopTenAdapter partTopTenAdapter;

    /**
     * A new picker is built on every tap of a time label, and this field is what lets the confirm
     * and cancel handlers inside its custom layout dismiss it.
     */
    private TimePickerView pvCustomTime;
    /**
     * Both labels live in the picker's custom layout and are reassigned on each build. The
     * untagged slot of leftTv holds a boolean for which side the wheel edits, while the keyed tags
     * hold the chosen Dates that confirm compares.
     */
    private TextView leftTv, rightTv;
    @BindView(R.id.revenueTrendLineChart)//营收趋势的折线图
            LineChart revenueTrendLineChart;
    private TextView revenue_tendencyLayTimeTv;
    /**
     * The three series are refilled together on each trend response and kept, so a tab switch can
     * redraw from memory.
     */
    private List<LineChartDataBean> mReceiptAmountList = new ArrayList<>();//收款金额对应的时间和金额列表
    private List<LineChartDataBean> mOrderNumberList = new ArrayList<>();//订单数量对应的时间和金额
    private List<LineChartDataBean> mOrderAmountList = new ArrayList<>();//订单金额对应的时间和金额
    /**
     * X-axis labels; entry x = i in setRevenueTrendLineChartData maps to index i here, which is
     * how the axis formatter finds a label.
     */
    private List<String> revenueTrendLineChartXdataList = new ArrayList<>();
    /**
     * 当前的营收趋势的类型;默认是订单的类型
     */
    private final int REVENUE_TREND_TYPE_ORDER_AMOUNT = 1;//订单金额
    private final int REVENUE_TREND_TYPE_RECEIPT_AMOUNT = 2;//收款金额
    private final int REVENUE_TREND_TYPE_ORDER_NUMBER = 3;//订单数量
    /**
     * Read both by the trend response, to choose which cached series to draw, and by the tab
     * listener, which sets it.
     */
    private int currentRevenueTrendType = REVENUE_TREND_TYPE_ORDER_AMOUNT;
    /**
     * Starts as "JR" to match the opening request and becomes "ZDY" after a custom range is
     * confirmed; refreshTopAndBottomOrde replays it.
     */
    private String enquiryType = "JR";//当前询价统计的类型
    /**
     * Holds the "start至end" text only for "ZDY"; choosing a preset resets it to "".
     */
    private String enquiryDateRange = "";//当前询价统计的自定义时间
    /**
     * Starts as "XLFX" to match the opening part request and is updated by the part selector so a
     * refresh keeps the current analysis.
     */
    private String partType = "XLFX";//当前配件统计的类型
    /**
     * Positions here match the grid adapter's positions, so the item-click handler reads the
     * tapped entry by position.
     */
    List<EXEntity> commonUseList = new ArrayList<>();

    @Override
    protected void initEventAndData() {
        // getContext() is typed as Activity by the base class, so the host can be checked directly
        // for the order-state callback.
        Activity context = getContext();
        if (context instanceof OrderStateSwitchCallBack) {
            orderStateSwitchCallBack = (OrderStateSwitchCallBack) context;
        }
        // Must run before the requests below: it assigns the time-label fields that are passed to
        // them and attaches the chart formatters.
        initViewLayout();
        getTopAndBottomOrderDataForNet();
        // The enquiry, revenue and return panels start with "JR" and the trend with "BZ", matching
        // the default texts set in initViewLayout.
        getEnquiryReportStatisticsForNet(enquiry_statistic_timeTv, "JR", "");//询价统计
        getRevenuesReportForNet(revenue_timeTv, "JR", "");//营收简报
        getReturnStatisticsForNet(return_goodTimeTv, "JR", "");//退货统计
        getPartStatisticsForNet("XLFX");//配件统计
        getOrderRevenueTrendDataForNet(revenue_tendencyLayTimeTv, "BZ", "");//营收趋势

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        mRecycleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // The adapter is created after the requests are sent, but responses are delivered on the
        // main thread after this method returns, so it already exists when getPartStatisticsForNet
        // calls notifyDataSetChanged.
        partTopTenAdapter = new PartTopTenAdapter(getContext(), mList);
        mRecycleView.setAdapter(partTopTenAdapter);

    }
    /**
     * 刷新当前订单统计数据
     */
    public void refreshTopAndBottomOrde() {
        // Refreshes only the order counts and pie chart, the enquiry panel and the part list; the
        // revenue, return and trend panels are left as they are.
        getTopAndBottomOrderDataForNet();
        // When the enquiry panel is on a custom range, null is passed so the label the user picked
        // is not replaced by the server's dates.
        getEnquiryReportStatisticsForNet("ZDY".equals(enquiryType) ? null : enquiry_statistic_timeTv, enquiryType, enquiryDateRange);//询价统计
        getPartStatisticsForNet(partType);//配件统计
    }

    /**
     * 请求订单统计即订单列表的数据
     */
    private void getTopAndBottomOrderDataForNet() {
        // Network work runs on the io scheduler and results come back on the main thread. The
        // stream also goes through the base fragment's bindToLifecycle so it is tied to the
        // fragment's lifecycle.
        RetrofitHelper.getBaseApis().getTopAndBottomOrderData()
                .subscribeOn(Schedulers.io())
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TopAndBottomOrderResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TopAndBottomOrderResponseBean bean) {
                        if (bean != null) {
                            String code = bean.getCode();
                            String message = bean.getMessage();
                            Log.e(TAG, "onNext" + bean.getMessage());
                            // Only code "000000" counts as success; a null bean is ignored without
                            // any message.
                            if ("000000".equals(code)) {
                                TopAndBottomOrderResponseBean.DataBean data = bean.getData();
                                // The top section feeds the six counter labels, and the bottom
                                // section feeds the pie chart below.
                                TopAndBottomOrderResponseBean.DataBean.IndexTopBean indexTop = data.getIndexTop();
                                tvOrdersToDay.setText(indexTop.getOrdersToDay() + "");//今日订单
                                tvToQuote.setText(indexTop.getToQuote() + "");//待报价
                                tvToSendOrder.setText(indexTop.getToSendOrder() + "");//待发货
                                tvTwaitReceivingOrder.setText(indexTop.getWaitReceivingOrder() + "");//待收货
                                tvReturnOfOrder.setText(indexTop.getReturnOfOrder() + "");//退货单
                                // Each value is concatenated with "" to turn it into text, so a
                                // numeric amount shows in Java's default number format.
                                tvTransactionAmount.setText(indexTop.getTransactionAmount() + "");//成交金额

                                //下面的饼图形状数据处理
                                TopAndBottomOrderResponseBean.DataBean.IndexBottomBean indexBottom = data.getIndexBottom();
                                // The pie data is rebuilt in full on each response; the styling
                                // from initOrderPieChart stays on the chart.
                                setOrderPieChartData(orderPieChart, indexBottom);
                            } else {
                                ToastUtil.show(getContext(), message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures here are only logged, unlike the other panels, which also show
                        // a retry toast.
                        Log.e(TAG, "onError" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onCompleted");
                    }
                });
    }

    /**
     * 请求询价统计
     */
    private void getEnquiryReportStatisticsForNet(final TextView timeTV, String type, String dateRange) {
        // type is a period code such as "JR" or "ZDY"; dateRange is "" for presets and the
        // "start至end" text for "ZDY".
        RetrofitHelper.getBaseApis().getEnquiryReportStatistics(type, dateRange)
                .subscribeOn(Schedulers.io())
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EnquiryReportStatisticsResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EnquiryReportStatisticsResponseBean bean) {
                        if (bean != null) {
                            String code = bean.getCode();
                            String message = bean.getMessage();
                            Log.e(TAG, "onNext" + bean.getMessage());
                            if ("000000".equals(code)) {
                                EnquiryReportStatisticsResponseBean.DataBean.AskForPriceBean askForPrice = bean.getData().getAskForPrice();
                                String dendTime = askForPrice.getDendTime();
                                String dstartTime = askForPrice.getDstartTime();
                                // The custom-range path passes null, so the label keeps exactly
                                // the text the picker produced.
                                if (timeTV != null) {//如果不为空，更新时间；
                                    timeTV.setText(dstartTime + "至" + dendTime);
                                }

                                EnquiryReportStatisticsResponseBean.DataBean.AskForPriceBean.ResultBean result = askForPrice.getResult();
                                // Only the three enquiry counters change; the preset selector's
                                // text is set by the caller before the request.
                                tvEnquirySum.setText(result.getEnquirySum() + "");
                                tvNoQuotation.setText(result.getNoQuotation() + "");
                                tvQuotedPrice.setText(result.getQuotedPrice() + "");
                            } else {
                                ToastUtil.show(getContext(), message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError" + e.getMessage());
                        e.printStackTrace();
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onCompleted");
                    }
                });
    }

    /**
     * 请求订单报价即营收简报的数据
     */
    private void getRevenuesReportForNet(final TextView timeTV, String type, String dateRange) {
        // Unlike the enquiry and return panels, both the preset and the custom paths pass the time
        // label, so the server's range always overwrites it.
        RetrofitHelper.getBaseApis().getRevenuesReport(type, dateRange)
                .subscribeOn(Schedulers.io())
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RevenueReportResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RevenueReportResponseBean bean) {
                        if (bean != null) {
                            String code = bean.getCode();
                            String message = bean.getMessage();
                            Log.e(TAG, "onNext" + bean.getMessage());
                            if ("000000".equals(code)) {
                                RevenueReportResponseBean.DataBean.OrderRevenueBean orderRevenue = bean.getData().getOrderRevenue();
                                String dendTime = orderRevenue.getDendTime();
                                String dstartTime = orderRevenue.getDstartTime();
                                if (timeTV != null) {//如果不为空，更新时间；
                                    timeTV.setText(dstartTime + "至" + dendTime);
                                }
                                RevenueReportResponseBean.DataBean.OrderRevenueBean.ResultBean result = orderRevenue.getResult();
                                double receivableAmount = result.getReceivableAmount();
                                int orderSum = result.getOrderSum();
                                // Joins amount and count with "/" and "笔"; for example an amount
                                // of 1200.0 and 3 orders shows "1200.0/3笔".
                                tvOrderAmount.setText(receivableAmount + "/" + orderSum + "笔");
                                // The same receivable amount also fills the separate receivable
                                // label.
                                tvReceivableAmount.setText(result.getReceivableAmount() + "");
                            } else {
                                ToastUtil.show(getContext(), message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError" + e.getMessage());
                        e.printStackTrace();
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onCompleted");
                    }
                });
    }

    /**
     * 请求营收趋势的数据
     */
    private void getOrderRevenueTrendDataForNet(final TextView timeTV, String type, String dateRange) {
        // type is "BZ" at start, a code from HomeOptionData.getRevenueList for presets, or "ZDY"
        // with a "start至end" range for a custom choice.
        RetrofitHelper.getBaseApis()
                .getOrderRevenueTrendData(type, dateRange)
                .subscribeOn(Schedulers.io())
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetOrderRevenueTrendDataResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetOrderRevenueTrendDataResponseBean bean) {
                        if (bean != null) {
                            if ("000000".equals(bean.getCode())) {
                                GetOrderRevenueTrendDataResponseBean.DataBean.RevenueTrendBean revenueTrend = bean.getData().getRevenueTrend();
                                //收款金额
                                List<LineChartDataBean> receiptAmount = revenueTrend.getReceiptAmount();
                                //订单数量
                                List<LineChartDataBean> orderNumber = revenueTrend.getOrderNumber();
                                //订单金额
                                List<LineChartDataBean> orderAmount = revenueTrend.getOrderAmount();
                                // Each cache is cleared before refilling, so a shorter response
                                // never leaves old points behind; the lists are copied so later
                                // edits to the bean do not reach them.
                                mOrderAmountList.clear();
                                mOrderAmountList.addAll(orderAmount);
                                mReceiptAmountList.clear();
                                mReceiptAmountList.addAll(receiptAmount);
                                mOrderNumberList.clear();
                                mOrderNumberList.addAll(orderNumber);
                                String dendTime = revenueTrend.getDendTime();
                                String dstartTime = revenueTrend.getDstartTime();
                                if (timeTV != null) {//如果不为空，更新时间；
                                    timeTV.setText(dstartTime + "至" + dendTime);
                                }
                                //营收趋势的图表数据加载
                                switch (currentRevenueTrendType) {
                                    case REVENUE_TREND_TYPE_ORDER_AMOUNT:
                                        setRevenueTrendLineChartData(revenueTrendLineChart, mOrderAmountList);
                                        break;
                                    case REVENUE_TREND_TYPE_RECEIPT_AMOUNT:
                                        setRevenueTrendLineChartData(revenueTrendLineChart, mReceiptAmountList);
                                        break;
                                    case REVENUE_TREND_TYPE_ORDER_NUMBER:
                                        setRevenueTrendLineChartData(revenueTrendLineChart, mOrderNumberList);
                                        break;
                                }

                            } else {
                                ToastUtil.showShort(getContext(), bean.getMessage());
                            }
                        } else {
                            // A null bean is sent to onError, which only prints the stack trace,
                            // so nothing is shown to the user.
                            onError(new Throwable("返回数据有误"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // No toast on failure here; the chart keeps whatever it last showed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 请求退货统计的数据
     */
    private void getReturnStatisticsForNet(final TextView timeTV, String type, String dateRange) {
        // The preset path passes the time label so the server's range replaces it; the custom path
        // passes null and keeps the picked text.
        RetrofitHelper.getBaseApis()
                .getReturnStatistics(type, dateRange)
                .subscribeOn(Schedulers.io())
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReturnStatisticsResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ReturnStatisticsResponseBean bean) {
                        if (bean != null) {
                            String code = bean.getCode();
                            String message = bean.getMessage();
                            Log.e(TAG, "onNext" + bean.getMessage());
                            if ("000000".equals(code)) {
                                ReturnStatisticsResponseBean.DataBean.SalesReturnBean salesReturn = bean.getData().getSalesReturn();
                                String dendTime = salesReturn.getDendTime();
                                String dstartTime = salesReturn.getDstartTime();
                                if (timeTV != null) {//如果不为空，更新时间；
                                    timeTV.setText(dstartTime + "至" + dendTime);
                                }
                                ReturnStatisticsResponseBean.DataBean.SalesReturnBean.ResultBean result = salesReturn.getResult();
                                // Amount and count are shown as plain text, with no unit appended.
                                tvReturnMoney.setText(result.getReturnMoney() + "");
                                tvReturnNumber.setText(result.getReturnNumber() + "");
                            } else {
                                ToastUtil.show(getContext(), message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError" + e.getMessage());
                        e.printStackTrace();
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onCompleted");
                    }
                });
    }

    /**
     * Backing list shared with partTopTenAdapter: row 0 is a header row for the current type,
     * followed by the server rows.
     */
    List<Top10Bean> mList = new ArrayList<>();

    /**
     * 请求配件统计销量分析和需求分析前10条的数据
     */
    private void getPartStatisticsForNet(final String type) {
        // type selects the analysis, "XLFX" at start or a code from
        // HomeOptionData.getPartOptionList afterwards; there is no date range for this panel.
        RetrofitHelper.getBaseApis()
                .getPartStatistics(type)
                .subscribeOn(Schedulers.io())
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PartStatisticsResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PartStatisticsResponseBean bean) {
                        if (bean != null) {
                            String code = bean.getCode();
                            String message = bean.getMessage();
                            Log.e(TAG, "onNext" + bean.getMessage());
                            if ("000000".equals(code)) {
                                List<Top10Bean> result = bean.getData().getAccessories().getResult();
                                // A null or empty result leaves the list untouched, so the rows of
                                // the previous type stay on screen.
                                if (result != null && result.size() > 0) {
                                    // Cleared only after a non-empty result arrives, so the header
                                    // and rows are replaced in one step.
                                    mList.clear();
                                    //添加列表的抬头
                                    if (type.equals("XLFX")) {
                                        // The header's column texts differ by type: "XLFX" fills
                                        // the fourth column, "XQFX" the third. For any other type
                                        // no header is added and data starts at row 0.
                                        mList.add(new Top10Bean(type, "序号", "配件名称", "", "成交次数"));
                                    } else if (type.equals("XQFX")) {
                                        mList.add(new Top10Bean(type, "序号", "配件名称", "询价次数", ""));
                                    }
                                    // Each row is stamped with the same type as the header so
                                    // every row of the list carries the current analysis type.
                                    for (int i = 0; i < result.size(); i++) {
                                        Top10Bean bean1 = result.get(i);
                                        bean1.setType(type);
                                    }
                                    // The rows follow the header, for example a result of 10 rows
                                    // gives 11 list items.
                                    mList.addAll(result);
                                    partTopTenAdapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtil.show(getContext(), message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError" + e.getMessage());
                        e.printStackTrace();
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onCompleted");
                    }
                });
    }

    /**
     * Bound to the banner image, but the handler has no body, so a tap does nothing.
     */
    @OnClick(R.id.banner_iv)
    void onBannerIvClick() {
    }

    /**
     * 初始化数据和相应
     */
    private void initViewLayout() {
        // Each entry pairs an icon with a name, and the click handler below matches on exactly
        // these names.
        commonUseList.add(new EXEntity(R.drawable.icon_kehu, "客户管理"));
        commonUseList.add(new EXEntity(R.drawable.icon_shangpin, "商品管理"));
        commonUseList.add(new EXEntity(R.drawable.icon_kaidan, "销售开单"));
        commonUseList.add(new EXEntity(R.drawable.icon_xunbaojia, "询报价"));
        commonUseList.add(new EXEntity(R.drawable.icon_fahuo, "发货管理"));
        commonUseList.add(new EXEntity(R.drawable.icon_tongji, "询价统计"));
        commonUseList.add(new EXEntity(R.drawable.icon_vin, "车型查询"));
        commonUseList.add(new EXEntity(R.drawable.icon_epc, "Epc查询"));
        // The adapter reads commonUseList, so the grid order is the insertion order above.
        GridAdapter adapter = new GridAdapter(getContext(), commonUseList);
        changyongGridview.setAdapter(adapter);
        changyongGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The choice is made by the entry's name string, not its position; a name with no
                // branch, or with an empty branch, starts nothing.
                String name = commonUseList.get(position).getName();
                // A fresh Intent is built on every click, and only the branches that call setClass
                // use it.
                Intent intent = new Intent();
                if ("客户管理".equals(name)) {
                    Navigate.startClientActivity(getContext());
                } else if ("商品管理".equals(name)) {
                    intent.setClass(getContext(), GoodsActivity.class);
                    startActivity(intent);
                } else if ("销售开单".equals(name)) {
                    //无操作
                } else if ("询报价".equals(name)) {
                    intent.setClass(getContext(), MineEnquiryActivity.class);
                    startActivity(intent);
                } else if ("询价统计".equals(name)) {
                    intent.setClass(getContext(), EnquiryReportStatisticsActivity.class);
                    startActivity(intent);
                } else if ("应收账款".equals(name)) {
                    //无操作
                } else if ("车型查询".equals(name)) {
                    // The VIN and EPC entries open the same car-frame screen with the same
                    // arguments, and only the page-type enum tells them apart.
                    Navigate.startCarFrameActivity(getContext(), "vehicle_part", "", CarFramePageType.VIN);
                } else if ("Epc查询".equals(name)) {
                    Navigate.startCarFrameActivity(getContext(), "vehicle_part", "", CarFramePageType.EPC);
                }
            }
        });

        //询报价统计
        View enquiry_statistics = mView.findViewById(R.id.enquiry_statistics);
        // Each panel includes the same header layout with filt_name, tv_date and tv_time, so every
        // lookup goes through the panel's root view to get its own copy.
        TextView filt_nameTV = (TextView) enquiry_statistics.findViewById(R.id.filt_name);
        filt_nameTV.setText("询报价统计 ");
        // tv_date shows the preset name and opens the preset sheet, while tv_time shows the
        // "start至end" range and opens the picker.
        final TextView enquiry_statistic_dateTv = (TextView) enquiry_statistics.findViewById(R.id.tv_date);
        enquiry_statistic_dateTv.setText("今日");
        enquiry_statistic_timeTv = (TextView) enquiry_statistics.findViewById(R.id.tv_time);

        enquiry_statistic_dateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<OptionBean> optionList = HomeOptionData.getOptionList();

                // The sheet returns a display name for the label and a type code for the request.
                ActionDialogUtils.showDialog(getContext(), optionList, new SheetItemClickListener() {
                    @Override
                    public void onClick(String name, String type) {
                        enquiry_statistic_dateTv.setText(name);
                        // Stored so refreshTopAndBottomOrde repeats the same preset; clearing the
                        // custom range keeps the two fields consistent.
                        enquiryType = type;
                        enquiryDateRange = "";
                        getEnquiryReportStatisticsForNet(enquiry_statistic_timeTv, type, "");
                    }
                });

            }
        });
        enquiry_statistic_timeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seeds the picker from the label's current text, falling back to today when the
                // label has no "至".
                DataPickEngine dataPickEngine = new DataPickEngine().invoke(enquiry_statistic_timeTv);
                Calendar startCalendar = dataPickEngine.getStartCalendar();
                Calendar endCalendar = dataPickEngine.getEndCalendar();
                initCustomTimePicker(startCalendar, endCalendar, new DateClickListener() {
                    @Override
                    public void onClick(String startTime, String endTime) {
                        String dateText = startTime + "至" + endTime;
                        enquiry_statistic_timeTv.setText(dateText);
                        enquiry_statistic_dateTv.setText("自定义");
                        enquiryType = "ZDY";
                        enquiryDateRange = dateText;
                        // null keeps the text set just above; type and range are saved first so a
                        // later refresh repeats this custom query.
                        getEnquiryReportStatisticsForNet(null, "ZDY", dateText);
                    }
                });
            }
        });

        //营收简报
        View revenue = mView.findViewById(R.id.revenue);
        TextView filt_name = (TextView) revenue.findViewById(R.id.filt_name);
        filt_name.setText("营收简报  ");
        final TextView revenue_dateTv = (TextView) revenue.findViewById(R.id.tv_date);
        revenue_dateTv.setText("今日");
        revenue_timeTv = (TextView) revenue.findViewById(R.id.tv_time);

        // The revenue selection is not stored in any field, and refreshTopAndBottomOrde does not
        // refetch this panel.
        revenue_dateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<OptionBean> optionList = HomeOptionData.getOptionList();

                ActionDialogUtils.showDialog(getContext(), optionList, new SheetItemClickListener() {
                    @Override
                    public void onClick(String name, String type) {
                        revenue_dateTv.setText(name);
                        getRevenuesReportForNet(revenue_timeTv, type, "");
                    }
                });

            }
        });
        revenue_timeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataPickEngine dataPickEngine = new DataPickEngine().invoke(revenue_timeTv);
                Calendar startCalendar = dataPickEngine.getStartCalendar();
                Calendar endCalendar = dataPickEngine.getEndCalendar();
                initCustomTimePicker(startCalendar, endCalendar, new DateClickListener() {
                    @Override
                    public void onClick(String startTime, String endTime) {
                        String dateText = startTime + "至" + endTime;
                        revenue_timeTv.setText(dateText);
                        revenue_dateTv.setText("自定义");
                        // Passes the label itself, so the server's returned range replaces the
                        // picked text once the response arrives.
                        getRevenuesReportForNet(revenue_timeTv, "ZDY", dateText);
                    }
                });
            }
        });

        //营收趋势

        View revenue_tendency = mView.findViewById(R.id.revenue_tendency);
        TextView revenue_tendencyTv = (TextView) revenue_tendency.findViewById(R.id.filt_name);
        revenue_tendencyTv.setText("营收趋势  ");

        final TextView revenue_tendencyDateTv = (TextView) revenue_tendency.findViewById(R.id.tv_date);
        // Starts on "本周" to match the "BZ" code of the opening trend request.
        revenue_tendencyDateTv.setText("本周");
        revenue_tendencyLayTimeTv = (TextView) revenue_tendency.findViewById(R.id.tv_time);

        revenue_tendencyDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trend uses its own option list, separate from the one the other date panels
                // share.
                ArrayList<OptionBean> revenueList = HomeOptionData.getRevenueList();

                ActionDialogUtils.showDialog(getContext(), revenueList, new SheetItemClickListener() {
                    @Override
                    public void onClick(String name, String type) {
                        revenue_tendencyDateTv.setText(name);
                        // A new range refetches all three series; the tab that is already selected
                        // decides which one is drawn.
                        getOrderRevenueTrendDataForNet(revenue_tendencyLayTimeTv, type, "");
                    }
                });


            }
        });
        revenue_tendencyLayTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataPickEngine dataPickEngine = new DataPickEngine().invoke(revenue_tendencyLayTimeTv);
                Calendar startCalendar = dataPickEngine.getStartCalendar();
                Calendar endCalendar = dataPickEngine.getEndCalendar();
                initCustomTimePicker(startCalendar, endCalendar, new DateClickListener() {
                    @Override
                    public void onClick(String startTime, String endTime) {
                        String dateText = startTime + "至" + endTime;
                        revenue_tendencyLayTimeTv.setText(dateText);
                        revenue_tendencyDateTv.setText("自定义");
                        // The trend label is overwritten again by the server's range when the
                        // response arrives.
                        getOrderRevenueTrendDataForNet(revenue_tendencyLayTimeTv, "ZDY", dateText);
                    }
                });
            }
        });

        //配件销售统计TOP10

        View part_sell = mView.findViewById(R.id.part_sell);

        TextView part_sell_nameTv = (TextView) part_sell.findViewById(R.id.filt_name);
        // This panel has a selector but no date range, so its time label is hidden below.
        part_sell_nameTv.setText("配件统计TOP10");

        final TextView part_sellDateTv = (TextView) part_sell.findViewById(R.id.tv_date);
        part_sellDateTv.setText("销量分析");
        TextView partTimeTv = (TextView) part_sell.findViewById(R.id.tv_time);
        // INVISIBLE rather than GONE, so the header keeps its layout; this label gets no click
        // listener.
        partTimeTv.setVisibility(View.INVISIBLE);
        partTimeTv.setText("000-00-00至00-00-00");
        part_sellDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<OptionBean> partOptionList = HomeOptionData.getPartOptionList();

                ActionDialogUtils.showDialog(getContext(), partOptionList, new SheetItemClickListener() {
                    @Override
                    public void onClick(String name, String type) {
                        part_sellDateTv.setText(name);
                        // Saved so refreshTopAndBottomOrde requests the same analysis again.
                        partType = type;
                        getPartStatisticsForNet(type);
                    }
                });

            }
        });

        //退货统计

        View return_good = mView.findViewById(R.id.return_good);

        TextView return_good_nameTv = (TextView) return_good.findViewById(R.id.filt_name);
        return_good_nameTv.setText("退货统计");

        final TextView return_goodDateTv = (TextView) return_good.findViewById(R.id.tv_date);
        return_goodDateTv.setText("今日");
        return_goodTimeTv = (TextView) return_good.findViewById(R.id.tv_time);

        // Like the revenue panel, the return selection lives only in the labels and is not
        // repeated by a refresh.
        return_goodDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<OptionBean> optionList = HomeOptionData.getOptionList();

                ActionDialogUtils.showDialog(getContext(), optionList, new SheetItemClickListener() {
                    @Override
                    public void onClick(String name, String type) {
                        return_goodDateTv.setText(name);
                        getReturnStatisticsForNet(return_goodTimeTv, type, "");
                    }
                });


            }
        });
        return_goodTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataPickEngine dataPickEngine = new DataPickEngine().invoke(return_goodTimeTv);
                Calendar startCalendar = dataPickEngine.getStartCalendar();
                Calendar endCalendar = dataPickEngine.getEndCalendar();
                initCustomTimePicker(startCalendar, endCalendar, new DateClickListener() {
                    @Override
                    public void onClick(String startTime, String endTime) {
                        String dateText = startTime + "至" + endTime;
                        return_goodTimeTv.setText(dateText);
                        return_goodDateTv.setText("自定义");
                        // null keeps the picked text on the label instead of the server's range.
                        getReturnStatisticsForNet(null, "ZDY", dateText);
                    }
                });
            }
        });


        //营收趋势下面的TAB
        mainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab is identified by its visible text, so these strings must match the tab
                // titles in the layout exactly; a tab with any other text changes nothing.
                CharSequence tabText = tab.getText();
                String tabNameStr = tabText.toString();
                // Each branch saves the type before drawing, so a later trend response redraws the
                // same series.
                if ("订单金额".equals(tabNameStr)) {
                    currentRevenueTrendType = REVENUE_TREND_TYPE_ORDER_AMOUNT;
                    setRevenueTrendLineChartData(revenueTrendLineChart, mOrderAmountList);
                } else if ("收款金额".equals(tabNameStr)) {
                    currentRevenueTrendType = REVENUE_TREND_TYPE_RECEIPT_AMOUNT;
                    setRevenueTrendLineChartData(revenueTrendLineChart, mReceiptAmountList);
                } else if ("订单量".equals(tabNameStr)) {
                    currentRevenueTrendType = REVENUE_TREND_TYPE_ORDER_NUMBER;
                    setRevenueTrendLineChartData(revenueTrendLineChart, mOrderNumberList);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //初始化营收趋势线性图的格式
        initRevenueTrendLineChart(revenueTrendLineChart);
        //初始化订单的饼图的格式
        initOrderPieChart(orderPieChart);
    }

    /**
     * 初始化营收趋势的折线图
     *
     * @param lineChart
     */
    private void initRevenueTrendLineChart(LineChart lineChart) {
        // Only style and interaction are set here; data comes later from
        // setRevenueTrendLineChartData.
        lineChart.setDrawGridBackground(false);
        Description description = lineChart.getDescription();
        description.setEnabled(false);
        //可支持拖拽还有双指缩放
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        //横坐标和纵坐标都多哪个方向缩放
        lineChart.setPinchZoom(true);
        //不显示图例
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        //最多在界面上显示的条目数
        lineChart.setVisibleXRangeMaximum(14);
        lineChart.setExtraOffsets(5, 10, 5, 5);
        //X轴显示设置
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(12);
        xAxis.setGranularity(1f);//值最小为1，如果小于1说明不做间隔
        xAxis.setAvoidFirstLastClipping(true);
        // The axis passes float positions, and the formatter maps them back to the time strings of
        // the series now drawn.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String xlableText = "";
                int size = revenueTrendLineChartXdataList.size();
                if (revenueTrendLineChartXdataList != null && size > 0) {
                    // Truncation turns 2.0 into index 2; with three labels, positions 0 to 2
                    // return a time and position 3 returns "".
                    int showIndex = (int) value;
                    if (showIndex < size) {
                        xlableText = revenueTrendLineChartXdataList.get(showIndex);
                    }
                }
                return xlableText;
            }
        });
        //Y轴的样式设置
        YAxis leftYAxis = lineChart.getAxisLeft();
        // Both Y axes are hidden, so the only values shown are the numbers drawn on the points.
        leftYAxis.setEnabled(false);
        leftYAxis.removeAllLimitLines();
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setDrawLimitLinesBehindData(true);
        lineChart.getAxisRight().setEnabled(false);
        // The X animation plays when the chart is set up, and each data load adds its own Y
        // animation.
        lineChart.animateX(1500);
        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
    }

    /**
     * 设置营收趋势中的折线图数据
     *
     * @param lineChart
     */
    private void setRevenueTrendLineChartData(LineChart lineChart, List<LineChartDataBean> list) {
        // The label list is cleared and rebuilt together with the entries so index i in both
        // refers to the same point.
        ArrayList<Entry> values = new ArrayList<>();
        revenueTrendLineChartXdataList.clear();
        for (int i = 0; i < list.size(); i++) {
            LineChartDataBean lineChartDataBean = list.get(i);
            String time = lineChartDataBean.getTime();
            revenueTrendLineChartXdataList.add(time);
            float value = lineChartDataBean.getValue();
            // The x value is the list position, not the time, which spaces points evenly whatever
            // gaps lie between their dates.
            values.add(new Entry(i, value));
        }
        // 判断图表中原来是否有数据
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            //获取数据1
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            // When a dataset already exists only its values are swapped, so the styling from the
            // first load is kept and not rebuilt.
            set1.setValues(values);
            //刷新数据
            lineChart.getData().notifyDataChanged();
            // Both the data object and the chart must be notified, or the chart keeps its old
            // bounds.
            lineChart.notifyDataSetChanged();
        } else {
            // 创建一个数据集,并给它一个类型
            LineDataSet set1 = new LineDataSet(values, "时间日期");
            // This branch runs only on the first load, when the chart has no dataset yet.
            set1.setDrawIcons(false);
            // 在这里设置线
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);//设置拐点变成曲线
            set1.setColor(Color.BLUE);//设置线条颜色
            set1.setLineWidth(2f);//设置线条粗细
            set1.setCircleColor(Color.BLUE);//设置小圆点颜色
            set1.setCircleRadius(6f);//设置小圆点半径
            set1.setDrawCircleHole(true);//设置是否画小圆点中间的空洞
            set1.setCircleHoleRadius(3f);//设置小圆点中间的空洞的半径
            set1.setValueTextSize(14f);//设置圆点上的文字的字体大小
            set1.setDrawFilled(true);
            // The gradient fill needs API 18 or higher, as the library states; older devices get a
            // solid fill.
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_blue);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1);
            // 创建一个数据集的数据对象
            LineData data = new LineData(dataSets);
            // 谁知数据
            lineChart.setData(data);
        }
        //设置显示的最多的条目个数
        lineChart.moveViewToX(0);
        // Together with the moveViewToX call just before, each load shows the first 8 points and
        // the rest are reached by dragging.
        lineChart.setVisibleXRangeMaximum(8);
        lineChart.invalidate();
        // invalidate redraws now and animateY replays the rise of the points on every series
        // switch.
        lineChart.animateY(3000);
    }

    /**
     * 初始化订单的饼图
     *
     * @param pieChart
     */
    private void initOrderPieChart(PieChart pieChart) {
        // Slices show raw counts, not percentages; the value formatter in setOrderPieChartData
        // builds the labels.
        pieChart.setUsePercentValues(false);
        Description description = pieChart.getDescription();
        description.setEnabled(false);

        pieChart.setDrawCenterText(true);
        // The center text is built once here and does not change with the order data.
        pieChart.setCenterText(generateCenterSpannableText());
        //不显示图例
        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);
        pieChart.setExtraOffsets(30f, 0, 30f, 0);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        // The hole at 58 sits inside a translucent ring at 61, giving a thin white band around the
        // center.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        // The animation starts before any data is set, when the chart is first prepared.
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    private CharSequence generateCenterSpannableText() {
        // Both characters are covered by the image span below, so the drawable is shown in their
        // place and the text itself is not seen.
        String totalOrderNumberStr = "12";
        SpannableString totalOrderNumberSp = new SpannableString(totalOrderNumberStr);
        // The icon is drawn at dimen_40 square; without setBounds an ImageSpan drawable would have
        // no size.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_pie_order);
        drawable.setBounds(0, 0, (int) getResources().getDimension(R.dimen.dimen_40),
                (int) getResources().getDimension(R.dimen.dimen_40));
        ImageSpan imageSpan = new ImageSpan(drawable);
        totalOrderNumberSp.setSpan(imageSpan, 0, totalOrderNumberStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return totalOrderNumberSp;
    }

    /**
     * 设置饼图的数据和图例
     */
    void setOrderPieChartData(PieChart pieChart, TopAndBottomOrderResponseBean.DataBean.IndexBottomBean indexBottom) {
        // Five slices in a fixed order, each with an empty label and a PieDataBean that the value
        // formatter reads.
        ArrayList<PieEntry> values = new ArrayList<PieEntry>();
        int finish = indexBottom.getFinish();
        int nonPayment = indexBottom.getNonPayment();
        int cancel = indexBottom.getCancel();
        int delivered = indexBottom.getDelivered();
        int toSendOrder = indexBottom.getToSendOrder();
        // The PieEntry value sets the slice size and the PieDataBean carries the same number for
        // the label, so the two always match.
        values.add(new PieEntry(finish, "", new PieDataBean("已完成", finish)));
        values.add(new PieEntry(nonPayment, "", new PieDataBean("未支付", nonPayment)));
        values.add(new PieEntry(cancel, "", new PieDataBean("已取消", cancel)));
        values.add(new PieEntry(delivered, "", new PieDataBean("已发货", delivered)));
        values.add(new PieEntry(toSendOrder, "", new PieDataBean("待发货", toSendOrder)));
        PieDataSet dataSet = new PieDataSet(values, "");
        //向圆弧之间添加空白,然后可以看到每个块之间的空隙
        dataSet.setSliceSpace(3f);
        //单击弧形时会移出一段距离的
        dataSet.setSelectionShift(10f);
        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // The palettes are joined into one list, and each slice takes the color at its own index
        // in it.
        for (int c : ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.JOYFUL_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.COLORFUL_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.LIBERTY_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.PASTEL_COLORS) {
            colors.add(c);
        }
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        //设置折线的偏移率，就是折点的那个点的位置
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        //设置所有值的位置，位于外侧还是内侧
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        // The formatter ignores the numeric value and builds the label from the entry's attached
        // data.
        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                            ViewPortHandler viewPortHandler) {
                // The cast holds because every entry made above carries a PieDataBean; with title
                // "已完成" and value 5 the label reads "已完成5".
                PieDataBean data = (PieDataBean) entry.getData();
                return data.getTitle() + data.getValue();
            }
        });
        pieData.setValueTextSize(12f);
        pieData.setValueTextColor(Color.BLACK);
        pieChart.setData(pieData);
        // Clears any highlighted slice from the previous data.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * Turns a time label's "start至end" text into a start and an end Calendar for the picker.
     * invoke must be called before either getter, or both return null.
     */
    public class DataPickEngine {
        private Calendar startCalendar;
        private Calendar endCalendar;

        public Calendar getStartCalendar() {
            return startCalendar;
        }

        public Calendar getEndCalendar() {
            return endCalendar;
        }

        /**
         * Expects the view's text to read "start至end", the form every response and picker callback
         * writes. Text without "至" seeds both ends with today. Both halves are parsed with
         * DateUtilByGushi.strToDate2, so they must match the format dateToString2 and getTime
         * produce.
         */
        public DataPickEngine invoke(TextView enquiry_statistic_timeTv) {
            String enquiry_time = enquiry_statistic_timeTv.getText().toString();
            // With more than one "至", only the first two parts are used.
            String[] split = enquiry_time.split("至");
            // An empty or preset label without "至" gives one part, so both ends fall back to the
            // current time.
            if (split.length < 2) {
                startCalendar = Calendar.getInstance();
                endCalendar = Calendar.getInstance();
                return this;
            }
            String startDate = split[0];
            String endDate = split[1];
            Date strToDate2 = DateUtilByGushi.strToDate2(startDate);
            Date strToDate22 = DateUtilByGushi.strToDate2(endDate);
            startCalendar = DateUtilByGushi.toCalendar(strToDate2);
            endCalendar = DateUtilByGushi.toCalendar(strToDate22);
            return this;
        }
    }

    /**
     *
     * @param startCalendar 开始时间
     * @param endCalendar 结束时间
     * @param dateClickListener 日期是否改变的监听事件
     */
    private void initCustomTimePicker(Calendar startCalendar, Calendar endCalendar, final DateClickListener dateClickListener) {
        // The wheel always opens on today, whatever range was passed; the range only fills the two
        // labels and their date tags.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Date start = startCalendar.getTime();
        Date end = endCalendar.getTime();
        // The labels show dates formatted by dateToString2, while later wheel changes are
        // formatted by getTime, so both must yield the same form for DataPickEngine to parse them
        // back.
        final String startTimeStr = DateUtilByGushi.dateToString2(start);
        final String endTimeStr = DateUtilByGushi.dateToString2(end);
        // This select listener only logs; the range actually used is read from the two labels when
        // confirm is pressed.
        pvCustomTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                Log.e(TAG, time);
            }
        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        LinearLayout ll_start = (LinearLayout) v.findViewById(R.id.ll_start);
                        LinearLayout ll_end = (LinearLayout) v.findViewById(R.id.ll_end);
                        leftTv = (TextView) v.findViewById(R.id.left_tv);
                        // The start side is active when the picker opens; this untagged boolean is
                        // what onTimeSelectChanged reads.
                        leftTv.setTag(true);
                        leftTv.setText(startTimeStr);
                        rightTv = (TextView) v.findViewById(R.id.right_tv);
                        rightTv.setText(endTimeStr);
                        // Keyed tags keep the real Dates next to the display text, so confirm
                        // compares Dates rather than parsing strings.
                        leftTv.setTag(R.id.tag_start_date, startCalendar.getTime());
                        rightTv.setTag(R.id.tag_end_date, endCalendar.getTime());
                        final View left_view = v.findViewById(R.id.left_view);
                        final View right_view = v.findViewById(R.id.right_view);
                        Button ibtnconfirm = (Button) v.findViewById(R.id.btnSubmit);
                        Button ibtncancel = (Button) v.findViewById(R.id.btnCancel);
                        //选择开始日期
                        ll_start.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                left_view.setVisibility(View.VISIBLE);
                                right_view.setVisibility(View.GONE);
                                // Switching sides only moves the indicator and the flag; the wheel
                                // keeps its position, so the next scroll writes its date to the
                                // newly chosen side.
                                leftTv.setTag(true);
                            }
                        });
                        //点击选择结束日期
                        ll_end.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                left_view.setVisibility(View.GONE);
                                right_view.setVisibility(View.VISIBLE);
                                // With the flag false, wheel changes go to the end label and its
                                // tag.
                                leftTv.setTag(false);
                            }
                        });
                        ibtnconfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // These local strings shadow the opening values, so confirm sends
                                // what the labels show now, including any wheel edits.
                                String startTimeStr = leftTv.getText().toString();
                                String endTimeStr = rightTv.getText().toString();
                                Date leftTag = (Date) leftTv.getTag(R.id.tag_start_date);
                                Date rightTag = (Date) rightTv.getTag(R.id.tag_end_date);
                                // Date.compareTo gives a negative result only when the start is
                                // earlier, so a start equal to or after the end is rejected and
                                // the picker stays open.
                                int compareResult = leftTag.compareTo(rightTag);
                                if (compareResult != -1) {
                                    ToastUtil.showShort(getContext(), "开始日期不能小于结束日期！");
                                    return;
                                } else {
                                    // The callback runs before the dialog closes; each caller
                                    // updates its labels and sends the request from it.
                                    if (dateClickListener != null) {
                                        dateClickListener.onClick(startTimeStr, endTimeStr);
                                    }
                                }

                                //返回选中的日期
                                pvCustomTime.returnData();
                                // Reached only for a valid range, so a rejected range leaves the
                                // dialog open for correction.
                                pvCustomTime.dismiss();
                            }
                        });
                        ibtncancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i(TAG, "onTimeSelectChanged");
                        // Reads the untagged slot set in customLayout, which always holds a
                        // Boolean before the wheel can move.
                        boolean tag1 = (boolean) leftTv.getTag();
                        if (tag1 == true) {
                            leftTv.setText(getTime(date));
                            leftTv.setTag(R.id.tag_start_date, date);
                        } else {
                            rightTv.setText(getTime(date));
                            rightTv.setTag(R.id.tag_end_date, date);
                        }
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})//年月日时分秒 的显示与否
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
        // The custom layout listeners are attached during build, so the labels and tags exist
        // before the picker is shown.
        pvCustomTime.show();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Formats as year-month-day with no time part, the same "yyyy-MM-dd" form that goes into
        // the labels and the request range.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the @BindView fields no longer point to views, so nothing should write to
        // them after this point.
        unbinder.unbind();
    }

    /**
     * Assigned in onCreateView and used in onDestroyView.
     */
    Unbinder unbinder;


    @OnClick({2131296966, 2131296910, 2131297006, 2131297011, 2131296982, 2131297009})
    public void onViewClicked(View view) {
        // Only four ids have a case; a click on any other view in the annotation matches none and
        // does nothing.
        switch (view.getId()) {
            case R.id.ll_Quote:
                Intent intent = new Intent();
                intent.setClass(getContext(), MineEnquiryActivity.class);
                // The extra 1 tells the enquiry screen which state to open on.
                intent.putExtra("enquiry_statue", 1);
                startActivity(intent);
                break;
            // Every order case passes tab index 0 and differs only in the state name handed to the
            // host.
            case R.id.ll_ordersToDay:
                toGoOrderState("全部", 0);
                break;
            case R.id.ll_toSendOrder:
                toGoOrderState("待发货", 0);
                break;
            case R.id.ll_twaitReceivingOrder:
                toGoOrderState("已发货", 0);
                break;
        }
    }

    /**
     * 跳转之中订单列表页
     *
     * @param state
     * @param tabIndex
     */
    private void toGoOrderState(String state, int tabIndex) {
        // Without a host that implements the callback, order taps do nothing.
        if (orderStateSwitchCallBack != null) {
            orderStateSwitchCallBack.onSelectState(state, tabIndex);
        }
    }

    @Override
    protected int getLayoutId() {
        // The base fragment inflates this layout, and onCreateView binds the views of that
        // inflated layout.
        return R.layout.fragment_home;
    }
}
