/*
 * Collects order search filters (customer, order number, a date range, an order status and a
 * platform) and returns them to the calling screen as an activity result. The date range exists
 * only as text on startDateTv, in the form start至end. DataPickEngine parses that text back into
 * calendars, the custom time picker edits the two ends, and its submit writes the text back. The
 * status code and the platform id are kept apart from their labels, in a view tag and in
 * platform_id, because the result carries the codes rather than the labels.
 */
package com.valvaria.landgrafpertz.modules.order.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.Bean.PlatfomListBean;
import com.valvaria.landgrafpertz.common.utils.DateUtilByGushi;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.inteface.DateClickListener;
import com.valvaria.landgrafpertz.modules.order.bean.OrderStatusBean;
import com.valvaria.landgrafpertz.navigate.Navigate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderFiltrateParameterActivity extends BaseActivity {

    public static final String TAG = "OrderFiltrateParameterActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.customerEt)
    EditText customerEt;
    @BindView(R.id.ordrNumEt)
    EditText ordrNumEt;
    @BindView(R.id.startDateTv)
    TextView startDateTv;
    @BindView(R.id.statusTv)
    TextView statusTv;
    @BindView(R.id.PlatformTv)
    TextView PlatformTv;
    int status = 0;
    /**
     * Built anew on every tap of the date field. The submit and cancel buttons inside its custom
     * layout use this field to dismiss it.
     */
    private TimePickerView pvCustomTime;
    /**
     * Start label inside the picker. Its untagged tag is a Boolean: true means wheel changes edit
     * the start, false means they edit the end. Its tag_start_date tag holds the chosen start
     * Date.
     */
    private TextView leftTv;
    /**
     * End label inside the picker. Its tag_end_date tag holds the chosen end Date that submit
     * compares against the start.
     */
    private TextView rightTv;
    /**
     * Set only in onActivityResult when a platform is picked. It stays null until then and goes
     * into the query result as it is.
     */
    private String platform_id;
    AlertDialog alertDialog;

    /**
     * Request code for the platform list screen, matched again in onActivityResult.
     */
    public static final int SELECTED_PLATFROM_REQUEST_CODE = 100;
    /**
     * Extra under which the platform list screen returns a Serializable PlatfomListBean.
     */
    public static final String INTENT_KEY_PLATFROM_DATA = "platfrom_data";
    public static final String INTENT_KEY_PLATFROM_ID = "platfrom_id";

    /**
     * Keys under which onQueryBtnClicked puts the filters into the result intent. The caller reads
     * the extras back with these same strings.
     */
    public static final String INTENT_RESULT_KEY_ORDER_SN = "orderSn";
    public static final String INTENT_RESULT_KEY_STATUS = "orderStatus";
    public static final String INTENT_RESULT_KEY_CUSTOMER = "receivePersion";
    public static final String INTENT_RESULT_KEY_TIME = "times";
    String receivePersion;
    String orderSn;
    String orderStatus;
    String times;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_filtrate_parameter;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "订单搜索");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // RESULT_CANCELED lets the caller tell a back press apart from a query, which
                // finishes with RESULT_OK.
                OrderFiltrateParameterActivity.this.setResult(RESULT_CANCELED, intent);
                finish();
            }
        });
        // Fills the default range at start-up, so the first tap on the date field has text to
        // parse.
        initDate();
    }

    /**
     * Writes the default range, the seven days before today up to today, in yyyy-MM-dd form joined
     * by 至. Calendar.add carries across month ends, so starting from the 3rd of a month gives a
     * start date in the previous month.
     */
    void initDate() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String endTime = format.format(date);
        // Today is formatted as the end before the subtraction, and the same Calendar then serves
        // for the start.
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        Date startTimeDate = calendar.getTime();
        String startTime = format.format(startTimeDate);
        startDateTv.setText(startTime + "至" + endTime);
    }

    @OnClick(R.id.startDateTv)
    public void onStartDateTvClicked() {
        String dateStr = startDateTv.getText().toString().trim();
        // After a reset the text is empty, so the default range is written first; DataPickEngine
        // needs both halves of start至end.
        if (TextUtils.isEmpty(dateStr)) {
            initDate();
        }
        // Turns the current start至end text into two Calendars, which seed the picker's labels and
        // its Date tags.
        DataPickEngine pickEngine = new DataPickEngine().invoke(startDateTv);
        Calendar startCalendar = pickEngine.getStartCalendar();
        Calendar endCalendar = pickEngine.getEndCalendar();
        // This listener runs only when the picker's submit accepts the range. It writes the range
        // back in the same start至end form that DataPickEngine splits on the next tap.
        initCustomTimePicker(startCalendar, endCalendar, new DateClickListener() {
            @Override
            public void onClick(String startTime, String endTime) {
                String dateStr = startTime + "至" + endTime;
                startDateTv.setText(dateStr);
            }
        });

    }

    /**
     * Shows a fixed list of order statuses, each a label with its status code, in a single-choice
     * dialog with nothing preselected (-1).
     */
    @OnClick(R.id.statusTv)
    public void onStatusTvClicked(TextView view) {
        final List<OrderStatusBean> orderStatusBeans = new ArrayList();
        orderStatusBeans.add(new OrderStatusBean("取消", "0"));
        orderStatusBeans.add(new OrderStatusBean("支付", "10"));
        orderStatusBeans.add(new OrderStatusBean("货到付款-已确认-优汽配送", "12"));
        orderStatusBeans.add(new OrderStatusBean("货到付款-已确认-厂商配送", "13"));
        orderStatusBeans.add(new OrderStatusBean("在线支付-已付款-任意配送", "20"));
        orderStatusBeans.add(new OrderStatusBean("已发货 ", "30"));
        orderStatusBeans.add(new OrderStatusBean("已收货", "40"));
        orderStatusBeans.add(new OrderStatusBean("已完成", "50"));
        orderStatusBeans.add(new OrderStatusBean("拒签", "60"));
        orderStatusBeans.add(new OrderStatusBean("评价", "70"));

        // The dialog takes plain labels, so the names are copied in list order. That way the index
        // passed to the callback also indexes orderStatusBeans.
        String[] strings = new String[orderStatusBeans.size()];
        for (int i = 0; i < orderStatusBeans.size(); i++) {
            strings[i] = orderStatusBeans.get(i).getName();
        }
        new AlertDialog.Builder(this).
                setSingleChoiceItems(strings, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OrderStatusBean orderStatusBean = orderStatusBeans.get(which);
                        String name = orderStatusBean.getName();
                        String code = orderStatusBean.getCode();
                        statusTv.setText(TextUtils.isEmpty(name) ? "" : name);
                        // The label is shown, while the code goes into a tag keyed by
                        // R.id.statusTv. onQueryBtnClicked reads that tag, so choosing the third
                        // entry sends "12", not its label.
                        statusTv.setTag(R.id.statusTv, code);
                        // A single-choice dialog stays open after a pick, so it is closed here.
                        dialog.dismiss();
                    }
                }).create().show();

    }

    /**
     * Builds and shows a date-only picker whose custom layout has a start label and an end label.
     * Tapping one side chooses which label the wheel edits, and every wheel change rewrites that
     * label and its Date tag. Submit checks the two Date tags and, if start comes before end,
     * hands both label texts to dateClickListener. startDateTv is untouched until then.
     */
    private void initCustomTimePicker(Calendar startCalendar, Calendar endCalendar, final DateClickListener dateClickListener) {

        // The wheel opens on the current date, not on either end of the passed range; the labels
        // show the range instead.
        Calendar calendar = Calendar.getInstance();
        final Date startDate = startCalendar.getTime();
        final Date endDate = endCalendar.getTime();
        final String startTimeString = DateUtilByGushi.dateToString2(startDate);
        final String endTimeString = DateUtilByGushi.dateToString2(endDate);

        pvCustomTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Only logs the date. The range is taken from the labels in the submit handler.
                String date_str = getTime(date);
                Log.e(TAG, date_str);

            }
        }).setDate(calendar)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final LinearLayout ll_start = (LinearLayout) v.findViewById(R.id.ll_start);
                        final LinearLayout ll_end = (LinearLayout) v.findViewById(R.id.ll_end);
                        final TextView tv_start = (TextView) v.findViewById(R.id.left_tv);

                        // Kept in fields so the change listener, which is set outside this layout
                        // callback, can reach both labels.
                        leftTv = tv_start;
                        // Wheel edits go to the start label until the end side is tapped.
                        leftTv.setTag(true);
                        leftTv.setText(startTimeString);
                        final TextView tv_end = (TextView) v.findViewById(R.id.right_tv);
                        rightTv = tv_end;
                        rightTv.setText(endTimeString);
                        // Seeds the Date tags that submit compares, so submitting without turning
                        // the wheel still checks the passed range.
                        tv_start.setTag(R.id.tag_start_date, startCalendar.getTime());
                        tv_end.setTag(R.id.tag_end_date, endCalendar.getTime());
                        final View left_view = v.findViewById(R.id.left_view);
                        final View right_view = v.findViewById(R.id.right_view);

                        Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        Button btnCancel = (Button) v.findViewById(R.id.btnCancel);

                        ll_start.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // left_view and right_view only mark which side is active. The
                                // Boolean tag on leftTv is what the change listener reads.
                                left_view.setVisibility(View.VISIBLE);
                                right_view.setVisibility(View.GONE);
                                leftTv.setTag(true);
                            }
                        });

                        ll_end.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                left_view.setVisibility(View.GONE);
                                right_view.setVisibility(View.VISIBLE);
                                leftTv.setTag(false);
                            }
                        });

                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The label texts are what the caller receives. The Date tags are
                                // used only for the order check.
                                String startDate = leftTv.getText().toString();
                                String endDate = rightTv.getText().toString();

                                Date startDate2 = (Date) leftTv.getTag(R.id.tag_start_date);
                                Date endDate2 = (Date) rightTv.getTag(R.id.tag_end_date);
                                int result = startDate2.compareTo(endDate2);

                                // Date.compareTo returns -1 only when the start is strictly
                                // earlier, so equal or reversed dates keep the picker open and
                                // show a toast.
                                if (result != -1) {
                                    ToastUtil.showShort(getContext(), "开始日期必须小于结束日期！");
                                    return;
                                }

                                if (dateClickListener != null) {
                                    dateClickListener.onClick(startDate, endDate);
                                }
                                // returnData passes the wheel's date to the select listener above,
                                // which only logs it.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel drops whatever was picked, and startDateTv keeps its old
                                // text.
                                pvCustomTime.dismiss();
                            }
                        });

                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i(TAG, "onTimeSelectChanged");
                        // The Boolean tag comes from customLayout, which runs when the picker is
                        // built, before it is shown.
                        if ((boolean) leftTv.getTag()) {//开始时间
                            leftTv.setText(getTime(date));
                            leftTv.setTag(R.id.tag_start_date, date);
                        } else {//结束时间
                            rightTv.setText(getTime(date));
                            rightTv.setTag(R.id.tag_end_date, date);
                        }
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();

        pvCustomTime.show();

    }

    /**
     * Formats a picked Date as yyyy-MM-dd for the picker labels and logs its epoch milliseconds.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @OnClick(R.id.resetBtn)
    public void onResetBtnClicked() {
        // Clears the text fields, the range, and the status label and code. An empty range is
        // restored to the last seven days on the next tap of the date field, but a query sent
        // before that carries an empty times.
        customerEt.setText("");
        ordrNumEt.setText("");
        startDateTv.setText("");
        statusTv.setText("");
        statusTv.setTag(R.id.statusTv, null);
    }

    @OnClick(R.id.queryBtn)
    public void onQueryBtnClicked() {
        // Untouched fields come through as empty strings. orderStatus is null when no status was
        // picked or after a reset, and times is empty after a reset.
        String receivePersion = customerEt.getText().toString().trim();
        String orderSn = ordrNumEt.getText().toString().trim();
        String orderStatus = (String) statusTv.getTag(R.id.statusTv);
        String times = startDateTv.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra(INTENT_RESULT_KEY_CUSTOMER, receivePersion);
        intent.putExtra(INTENT_RESULT_KEY_ORDER_SN, orderSn);
        intent.putExtra(INTENT_RESULT_KEY_STATUS, orderStatus);
        intent.putExtra(INTENT_RESULT_KEY_TIME, times);
        intent.putExtra(INTENT_KEY_PLATFROM_ID, platform_id);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.PlatformTv)
    public void onViewsClicked() {
        // Asks the platform list screen for a pick. The answer arrives in onActivityResult under
        // SELECTED_PLATFROM_REQUEST_CODE.
        Navigate.startPlatFromListActivityForResult(getContext(), 1, SELECTED_PLATFROM_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored, which leaves the previous platform
        // and its label in place.
        if (SELECTED_PLATFROM_REQUEST_CODE == requestCode && RESULT_OK == resultCode) {
            // The chosen platform comes back as a PlatfomListBean. Its id is kept for the query
            // and its name is shown on PlatformTv.
            PlatfomListBean bean = (PlatfomListBean) data.getSerializableExtra(INTENT_KEY_PLATFROM_DATA);
            String name = bean.getName();
            platform_id = bean.getId();
            PlatformTv.setText(TextUtils.isEmpty(name) ? "" : name);
        }
    }

    /**
     * Parses the start至end text of a TextView into two Calendars. invoke fills the fields and
     * returns the same instance so the getters can be chained on it; both getters return null
     * before invoke.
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

        public DataPickEngine invoke(TextView startDateTv) {
            String dateStr = startDateTv.getText().toString();
            // Splits on the same separator that initDate and the picker callback write, giving the
            // start before it and the end after it.
            String dateStrs[] = dateStr.split("至");
            String startData = dateStrs[0];
            String endData = dateStrs[1];
            // Each half goes through DateUtilByGushi.strToDate2 and then toCalendar.
            Date startDate = DateUtilByGushi.strToDate2(startData);
            Date endDate = DateUtilByGushi.strToDate2(endData);
            startCalendar = DateUtilByGushi.toCalendar(startDate);
            endCalendar = DateUtilByGushi.toCalendar(endDate);
            return this;
        }
    }
}
