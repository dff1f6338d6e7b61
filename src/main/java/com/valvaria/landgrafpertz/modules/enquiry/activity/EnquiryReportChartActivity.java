/*
 * Shows ask-for-price statistics as a bar chart: each bar is one entry's askSum, and each x label
 * is that entry's askDate. On start it configures the chart and requests the default statistic.
 * The radio buttons request type "4" or "5". The date fields open a date picker, and once both
 * dates are filled it requests type "5" for that range. Every response goes through
 * askForPriceStatisticChartController into setStatisticData, which refills the chartXdateList read
 * by the x-axis formatter and the marker, so bar index i always shows date i. The view fields are
 * set by EnquiryReportChartActivity_ViewBinding.
 */
package com.valvaria.landgrafpertz.modules.enquiry.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.DateUtilByGushi;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.enquiry.bean.AskForPriceStatisticChartResponseBean;
import com.valvaria.landgrafpertz.modules.mpchart.MyAxisValueFormatter;
import com.valvaria.landgrafpertz.modules.mpchart.XYMarkerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EnquiryReportChartActivity extends BaseActivity {

    private static final String TAG = "MineEnquiryActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mainBarChart)
    BarChart mChart;
    @BindView(R.id.startDateTv)
    TextView startDateTv;
    @BindView(R.id.endDateTv)
    TextView endDateTv;
    @BindView(R.id.currentMonthRb)
    RadioButton currentMonthRb;
    @BindView(R.id.in30DaysRb)
    RadioButton in30DaysRb;
    @BindView(R.id.dateLayout)
    LinearLayout dateLayout;
    @BindView(R.id.dateRg)
    RadioGroup dateRg;

    /**
     * Dates of the bars now shown, in bar order. setStatisticData rewrites it, and the x-axis
     * formatter and the marker read it, so its order must match the BarEntry x values.
     */
    ArrayList<String> chartXdateList = new ArrayList<>();

    @Override
    protected void setOrientation() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_enquiry_report_chart;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "询报价统计");
        toolbar.setSubtitle("图表展示");
        initView();
        // The first load sends the same request as checking currentMonthRb: type "4" with an empty
        // keyword and empty dates.
        askForPriceStatisticChartController("","4", "", "");

    }

    /**
     * Configures the chart once; bars and labels arrive later through setStatisticData, so nothing
     * here depends on chartXdateList being filled.
     */
    private void initView() {
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);

        mChart.getDescription().setEnabled(false);

        // if more than 30 entries are displayed in the chart, no values will be
        // drawn
        mChart.setMaxVisibleValueCount(30);

        // pinching scales the x- and y-axis together
        mChart.setPinchZoom(true);

        mChart.setDrawGridBackground(false);

        // Turns an x value into a label by truncating it to an index into chartXdateList, so 2.0
        // and 2.6 both give the third date. An index at or past the list's size, or an empty list,
        // gives an empty label.
        IAxisValueFormatter xAxisFormatter = new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String labele = "";
                int listSize = chartXdateList.size();
                if (chartXdateList != null && listSize > 0) {
                    int index = (int) value;
                    if (index < listSize) {
                        labele = chartXdateList.get(index);
                    }
                }
                return labele;
            }
        };

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // With granularity 1 the axis labels only whole x values, and those are exactly the bar
        // indexes that setStatisticData assigns.
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(xAxisFormatter);

        IAxisValueFormatter custom = new MyAxisValueFormatter();

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setDrawGridLines(false);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        mChart.getLegend().setEnabled(false);

        // The marker shares xAxisFormatter, so a highlighted bar is labelled with the same date as
        // its axis position.
        XYMarkerView mv = new XYMarkerView(this, xAxisFormatter);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart

        // The screen starts in radio-button mode, and onDateIvClicked swaps this pair of
        // visibilities.
        dateLayout.setVisibility(View.GONE);
        dateRg.setVisibility(View.VISIBLE);
    }


    /**
     * Opens a date picker that starts at date and is limited by the optional millisecond bounds,
     * where null means no bound. The picked date is written into textView. If both date fields are
     * then filled, the chart is reloaded for that range. The dialog is built without a date-set
     * listener, so the result is read only in the positive button handler.
     */
    public void pickDate(final TextView textView, Date date, final Long minMillis, final Long maxMillis) {
        final Context context = EnquiryReportChartActivity.this;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        //日期选择框的初始年月日
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Log.w(TAG, "pickDate:  year = " + year + " month = " + month + " day = " + day);

        final DatePickerDialog mDialog = new DatePickerDialog(context, null, year, month, day);
        DatePicker picker = mDialog.getDatePicker();
        //设置日期可选范围
        if(minMillis!=null) {
            picker.setMinDate(minMillis);
        }
        if(maxMillis!=null) {
            picker.setMaxDate(maxMillis);

        }

        mDialog.setButton(DialogInterface.BUTTON_POSITIVE, "完成", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DatePicker datePick = mDialog.getDatePicker();
                //默认月份是从0到11，所以在原有的基础上要加1
                String dateStr = datePick.getYear() + "-" + (datePick.getMonth() + 1) + "-" + datePick.getDayOfMonth();
                textView.setText(dateStr);
                String startDateStr = startDateTv.getText().toString();
                String endDateStr = endDateTv.getText().toString();
                // A request needs both ends of the range, so choosing only one date shows a toast
                // instead of loading.
                if (!TextUtils.isEmpty(startDateStr) && !TextUtils.isEmpty(endDateStr)) {
                    // Unchecking calls onCurrentMonthRbCheck and onIn30DaysRbCheck with false,
                    // which they ignore, so only the range request below is sent.
                    currentMonthRb.setChecked(false);
                    in30DaysRb.setChecked(false);
                    askForPriceStatisticChartController("","5",startDateStr,endDateStr);
                }else {
                    ToastUtil.showShort(getContext(),"请选择日期！");
                }
            }
        });
        mDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.out.println("BUTTON_NEGATIVE~~");
            }
        });
        mDialog.show();

    }


    /**
     * The parameter is the clicked start-date view, supplied by the binding, and the picked date
     * is written into it. The picker opens at the current start date, or seven days before now
     * when none is set. Its maximum is the end date, or, with no end date, today formatted as
     * yyyy-MM-dd and parsed back by DateUtilByGushi.strToDate2.
     */
    @OnClick(R.id.startDateTv)
    public void onStartDateTvClicked(TextView startDateTv) {
        Calendar cal = Calendar.getInstance();
        Date weekEnd = cal.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String weekEndStr = simpleDateFormat.format(weekEnd);
        String startDateStr = startDateTv.getText().toString();
        Date startDateBefore;
        if (TextUtils.isEmpty(startDateStr)) {
            cal.add(Calendar.DAY_OF_MONTH, -7);
            startDateBefore = cal.getTime();
        } else {
            startDateBefore = DateUtilByGushi.strToDate2(startDateStr);
        }
        String endStr = endDateTv.getText().toString();
        Date endDate;
        if (TextUtils.isEmpty(endStr)) {
            endDate = DateUtilByGushi.strToDate2(weekEndStr);
        } else {
            endDate = DateUtilByGushi.strToDate2(endStr);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endDate);
        pickDate(startDateTv, startDateBefore, null, calendar.getTimeInMillis());
    }

    /**
     * Opens the picker for the end date, starting at and capped at 30 days after the start date.
     * With no start date, the start is taken as 30 days before now, so the picker opens at today
     * and cannot go later.
     */
    @OnClick(R.id.endDateTv)
    public void onEndDateTvClicked(TextView endDateTv) {
        String startDateStr = this.startDateTv.getText().toString();
        Date startDate;
        if (TextUtils.isEmpty(startDateStr)) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, -30);
            startDate = calendar.getTime();
        } else {
            startDate = DateUtilByGushi.strToDate2(startDateStr);
        }
        Calendar cal = Calendar.getInstance();
        Date weekEnd = cal.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // cal first holds now, but is reset to startDate before the 30 days are added, so both the
        // cap and the initial date count from the start.
        cal.setTime(startDate);
        cal.add(Calendar.DAY_OF_MONTH, 30);
        // The cap keeps the time of day carried by startDate, while the initial date goes through
        // a yyyy-MM-dd format and a strToDate2 parse.
        long millis = cal.getTimeInMillis();
        String weekEndStr = simpleDateFormat.format(cal.getTime());
        Date endDate = DateUtilByGushi.strToDate2(weekEndStr);
        pickDate(endDateTv, endDate, null, millis);
    }

    /**
     * Toggles between the custom date fields and the radio group, keeping exactly one of them
     * visible. isShown also requires the view's ancestors to be visible.
     */
    @OnClick(R.id.dateIv)
    public void onDateIvClicked(ImageView dateIv) {
        if (dateLayout.isShown()) {
            dateLayout.setVisibility(View.GONE);
            dateRg.setVisibility(View.VISIBLE);
        } else {
            dateLayout.setVisibility(View.VISIBLE);
            dateRg.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the bars from the response list. Entry i gets x = i and y = askSum, and its askDate
     * goes into chartXdateList at the same index. An empty list gives a chart with no bars and no
     * labels.
     */
    private void setStatisticData(BarChart mChart, List<AskForPriceStatisticChartResponseBean.DataBean.AskForPriceStaticsticChartBean> askForPriceStaticsticChart) {
        ArrayList<BarEntry> yValues = new ArrayList<>();
        // Cleared before refilling so labels from the previous response never remain at indexes
        // the new data does not reach.
        chartXdateList.clear();
        for (int i = 0; i < askForPriceStaticsticChart.size(); i++) {
            AskForPriceStatisticChartResponseBean.DataBean.AskForPriceStaticsticChartBean askForPriceStaticsticChartBean = askForPriceStaticsticChart.get(i);
            int askSum = askForPriceStaticsticChartBean.getAskSum();
            String askDate = askForPriceStaticsticChartBean.getAskDate();
            chartXdateList.add(askDate);
            yValues.add(new BarEntry(i, askSum));
        }
        BarDataSet dataSet;
        // After the first load, the existing data set is reused and notified of its new values,
        // which keeps the styling set below. Only the first load creates the data set and the
        // BarData.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            dataSet = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            dataSet.setValues(yValues);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            dataSet = new BarDataSet(yValues, "label");
            dataSet.setDrawIcons(false);
            dataSet.setColors(ColorTemplate.MATERIAL_COLORS);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.9f);

            mChart.setData(data);
        }

        // Every load shows the chart from the first bar, then redraws and replays the rising
        // animation.
        mChart.moveViewToX(0);
        mChart.invalidate();
        //Y轴上升效果动画
        mChart.animateY(2000);

    }

    /**
     * 询报价统计图表查询
     */
    private void askForPriceStatisticChartController(String keyword, String statisticType, String startDate, String endDate) {
        // Sends the statistic request with the given keyword, statisticType and date strings,
        // using empty strings for unused ones. The call runs on an io thread and the result is
        // handled on the main thread. The loading indicator started here is stopped in onNext,
        // onError and onComplete, so whichever of them arrives ends it. bindToLifecycle from the
        // base class ties the subscription to this activity's lifecycle.
        startLoading("");
        RetrofitHelper.getStatisticsCenterApis().askForPriceStatisticChartController(keyword, statisticType, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AskForPriceStatisticChartResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AskForPriceStatisticChartResponseBean askForPriceStatisticChartResponseBean) {
                        stopLoading();
                        if (askForPriceStatisticChartResponseBean != null) {
                            String code = askForPriceStatisticChartResponseBean.getCode();
                            String message = askForPriceStatisticChartResponseBean.getMessage();
                            Log.e(TAG, "onNext" + askForPriceStatisticChartResponseBean.getMessage());
                            // Only code "000000" is treated as success and drawn; any other code
                            // shows the server's message. A null response is ignored apart from
                            // stopping the loader.
                            if ("000000".equals(code)) {
                                AskForPriceStatisticChartResponseBean.DataBean data = askForPriceStatisticChartResponseBean.getData();
                                List<AskForPriceStatisticChartResponseBean.DataBean.AskForPriceStaticsticChartBean> askForPriceStaticsticChart = data.getAskForPriceStaticsticChart();
                                setStatisticData(mChart, askForPriceStaticsticChart);
                            } else {
                                ToastUtil.show(getContext(), message);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError" + e.getMessage());
                        stopLoading();
                        e.printStackTrace();
                        ToastUtil.show(getContext(), "请求失败请重试");
                    }

                    @Override
                    public void onComplete() {
                        stopLoading();
                        Log.e(TAG, "onCompleted");
                    }
                });
    }

    /**
     * Called both when the button is checked and when it is unchecked, but only a check sends a
     * request. Switching radio buttons therefore loads once, from the newly checked button.
     */
    @OnCheckedChanged(R.id.currentMonthRb)
    public void onCurrentMonthRbCheck(CompoundButton buttonView, boolean ischange) {
        Log.e(TAG, "onCurrentMonthRbCheck: ischange = " + ischange);
        if (ischange) {
            askForPriceStatisticChartController("","4", "", "");
        }
    }

    /**
     * Same pattern as onCurrentMonthRbCheck, but the request uses type "5" with no dates.
     */
    @OnCheckedChanged(R.id.in30DaysRb)
    public void onIn30DaysRbCheck(CompoundButton buttonView, boolean ischange) {
        Log.e(TAG, "onIn30DaysRbCheck: ischange = " + ischange);
        if (ischange) {
            askForPriceStatisticChartController("", "5","","");
        }
    }

}
