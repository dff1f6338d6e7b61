/*
 * Shows a list of enquiry records in a RecyclerView and picks a row layout from each record's
 * status string. Status "1", or any unrecognized status, gets a row with a live countdown; the
 * other statuses get a plain row. getItemViewType maps the status to an enum ordinal,
 * onCreateViewHolder inflates the layout for that ordinal, and onBindViewHolder fills the texts.
 * For countdown rows it also starts a once-per-second Rx timer, whose Disposable is stored on the
 * row view and disposed in onViewRecycled. Row clicks come to this adapter's onClick, which reads
 * the position stored as the row tag and forwards it to the registered listener.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.modules.enquiry.bean.EnquiryMiniBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MineEnquiryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;

    /**
     * The constructor replaces this with the caller's list without copying it, so later changes to
     * that list appear after a notify call.
     */
    private List<EnquiryMiniBean> mEnquiryMiniBeanList=new ArrayList<>();


    private MyItemClickListener mItemClickListener;


    public MineEnquiryAdapter(Context context, List<EnquiryMiniBean> enquiryMiniBeanList) {
        this.context = context;
        this.mEnquiryMiniBeanList = enquiryMiniBeanList;
    }

    /**
     * Only each constant's ordinal leaves the adapter, as the view type. Both getItemViewType and
     * onCreateViewHolder compare through ordinal(), so reordering the constants keeps them
     * consistent.
     */
    public enum ITEM_TYPE{
        ITEM_WAIT_REPORT,
        ITEM_AREAD_REPORT,
        ITEM_OUT_TIME,
        ITEM_CHENG_JIAO,
        ITEM_GUAN_BI
    }

    @Override
    public int getItemViewType(int position) {

        // Any status outside "1" to "5", including null, keeps this default and therefore gets the
        // countdown layout.
        ITEM_TYPE itemType = ITEM_TYPE.ITEM_WAIT_REPORT;
        String status = mEnquiryMiniBeanList.get(position).getStatus();
        if ("1".equals(status)) {
            itemType = ITEM_TYPE.ITEM_WAIT_REPORT;
        }else if ("2".equals(status)){
            itemType = ITEM_TYPE.ITEM_AREAD_REPORT;
        }else if ("3".equals(status)){
            itemType = ITEM_TYPE.ITEM_OUT_TIME;
        }else if ("4".equals(status)){
            itemType = ITEM_TYPE.ITEM_CHENG_JIAO;
        }else if ("5".equals(status)){
            itemType = ITEM_TYPE.ITEM_GUAN_BI;
        }


        return itemType.ordinal();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Only ITEM_WAIT_REPORT gets the countdown layout; the other four ordinals share the plain
        // layout and holder.
        if (viewType == ITEM_TYPE.ITEM_WAIT_REPORT.ordinal()){
            //待报价，带倒计时
            View view = LayoutInflater.from(context).inflate(R.layout.mine_enquiry_item_with_watch,parent,false);
            // Every row uses this adapter as its click listener; the clicked position comes from
            // the tag set in onBindViewHolder.
            view.setOnClickListener(this);
            return new WithWatchViewHolder(view);
        }else {
            //其他状态
            View view = LayoutInflater.from(context).inflate(R.layout.mine_enquiry_item,parent,false);
            view.setOnClickListener(this);
            return new WaitViewHolder(view);

        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The tag is set on every bind rather than at creation, because a recycled view can be
        // rebound to a different position.
        holder.itemView.setTag(position);
        EnquiryMiniBean bean = mEnquiryMiniBeanList.get(position);

        String status = bean.getStatus();
        String status_name = bean.getStatus_name(); //询价单状态
        String ask_time = bean.getAsk_time(); //询价时间
        String store_name = bean.getStore_name(); //公司名
        String car_model = bean.getCar_model();  //品牌车型
        String parts_num = bean.getParts_num();  //配件名字加数量
        String platformName = bean.getPlatformName(); //平台名称

        if (holder instanceof  WaitViewHolder){

            WaitViewHolder viewHolder = (WaitViewHolder)holder;

            // Text colour follows status: 1 red, 2 green, 3 and 5 gray, 4 blue. Any other status
            // leaves whatever colour the reused view last had.
            if ("1".equals(status)){
                viewHolder.stateTv.setTextColor(Color.RED);
            }else if ("2".equals(status)){
                viewHolder.stateTv.setTextColor(Color.GREEN);
            }else if ("3".equals(status)){
                viewHolder.stateTv.setTextColor(Color.GRAY);
            }else if ("4".equals(status)){
                viewHolder.stateTv.setTextColor(Color.BLUE);
            }else if ("5".equals(status)){
                viewHolder.stateTv.setTextColor(Color.GRAY);
            }

            // A closed record (status "5") with no status name shows the fixed closed label
            // instead of an empty string.
            if ("5".equals(status)){
                viewHolder.stateTv.setText(TextUtils.isEmpty(status_name) ? "已关闭" : status_name);
            }else {
                viewHolder.stateTv.setText(TextUtils.isEmpty(status_name) ? "" : status_name);
            }


            viewHolder.brandNameTv.setText(TextUtils.isEmpty(car_model) ? "" : car_model);

            viewHolder.timeTv.setText(TextUtils.isEmpty(ask_time) ? "" : ask_time);

            // A null store name or part count is concatenated as the text "null", unlike the
            // fields around it, which fall back to an empty string.
            viewHolder.inforTV.setText(store_name+"    "+parts_num);

            viewHolder.platmNameTv.setText(TextUtils.isEmpty(platformName) ? "" : platformName);


        }else if (holder instanceof WithWatchViewHolder){

            WithWatchViewHolder viewHolder = (WithWatchViewHolder)holder;

            // This is the remaining time in milliseconds. Zero or a negative value starts no timer
            // and shows a zeroed countdown instead.
            final long count = bean.getDiffTime(); //获取剩余的有效时间（毫秒）


            if ("1".equals(status)){
                viewHolder.stateTv.setTextColor(Color.RED);
            }else if ("2".equals(status)){
                viewHolder.stateTv.setTextColor(Color.GREEN);
            }else if ("3".equals(status)){
                viewHolder.stateTv.setTextColor(Color.GRAY);
            }else if ("4".equals(status)){
                viewHolder.stateTv.setTextColor(Color.BLUE);
            }else if ("5".equals(status)){
                viewHolder.stateTv.setTextColor(Color.GRAY);
            }

            viewHolder.stateTv.setText(TextUtils.isEmpty(status_name) ? "" : status_name);

            viewHolder.brandNameTv.setText(TextUtils.isEmpty(car_model) ? "" : car_model);

            viewHolder.timeTv.setText(TextUtils.isEmpty(ask_time) ? "" : ask_time);

            viewHolder.inforTV.setText(store_name+"    "+parts_num);

            viewHolder.platmNameTv.setText(TextUtils.isEmpty(platformName) ? "" : platformName);

            if (count >0){

                // The timer emits 0, 1, 2, ... once a second, starting immediately.
                // take(count/1000+1) ends it at the tick where the remaining whole seconds reach
                // zero. For example, count = 3,725,000 gives 3726 ticks, the first showing
                // 01:02:05 and the last 00:00:00. bindToLifecycle ends the stream with the hosting
                // screen, and it requires context to be an RxAppCompatActivity; otherwise the cast
                // throws.
                Observable<String> observable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(((RxAppCompatActivity)context).bindToLifecycle())//绑定生命周期
                        .take(count/1000+1)
                        .map(new Function<Long, String>() {
                            @Override
                            public String apply(Long aLong) throws Exception {
                                // s is the remaining milliseconds at tick aLong, and each field
                                // subtracts the larger units already counted. For example, s =
                                // 3,725,000 gives day 0, hour 1, min 62 - 60 = 2 and sec 3725 -
                                // 3600 - 120 = 5.
                                long s = count-aLong*1000;
                                long day = s/(24*60*60*1000);
                                long hour = s/(60*60*1000)-(day*24);
                                long min = s/(60*1000)-day*24*60-hour*60;
                                long sec = s/1000-day*24*60*60-hour*60*60-min*60;

                                // The result is HH:mm:ss with each field zero-padded to two
                                // digits. day only reduces hour and is never written, so 26 hours
                                // remaining shows as 02:00:00.
                                StringBuffer stringBuffer = new StringBuffer();
                                if (hour < 10){
                                    stringBuffer.append("0"+hour);
                                }else {
                                    stringBuffer.append(hour);
                                }
                                stringBuffer.append(":");
                                if (min < 10){
                                    stringBuffer.append("0"+min);
                                }else {
                                    stringBuffer.append(min);
                                }

                                stringBuffer.append(":");
                                if (sec < 10){
                                    stringBuffer.append("0"+sec);
                                }else {
                                    stringBuffer.append(sec);
                                }

                                return stringBuffer.toString();
                            }
                        })
                 .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(Schedulers.io());


                // observeOn(mainThread) above delivers each value on the UI thread, so watchTV can
                // be set directly in onNext.
                observable.subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is kept on the row view so onViewRecycled can stop this
                        // timer. Without it, a reused row would also receive ticks from the
                        // previous record's countdown.
                        viewHolder.itemView.setTag(R.id.mine_enquiry_adapter_time_disposable,d);
                    }

                    @Override
                    public void onNext(String s) {
                        viewHolder.watchTV.setText("  剩余时限 "+s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {

                    }

                });

                viewHolder.itemView.setTag(R.id.mine_enquiry_adapter_time_observable,observable);

            }else {
                viewHolder.watchTV.setText("  剩余时限 00:00:00");
            }


        }

    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        // Only countdown rows carry a timer. Disposing it here stops ticks that would otherwise
        // keep writing into a view that now shows another record.
        if (holder instanceof WithWatchViewHolder){

            WithWatchViewHolder waitHolder = (WithWatchViewHolder)holder;
            Disposable disposable = (Disposable)waitHolder.itemView.getTag(R.id.mine_enquiry_adapter_time_disposable);

            // The tag is null when this view has never started a timer.
            if (disposable != null){
                disposable.dispose();
            }

            Observable observable = (Observable)waitHolder.itemView.getTag(R.id.mine_enquiry_adapter_time_observable);

        }
    }

    @Override
    public int getItemCount() {
        // This throws if the constructor was given a null list.
        return mEnquiryMiniBeanList.size();
    }


    /**
     * Holder for the plain row layout. ButterKnife.bind fills its fields, so they are non-null
     * only while the binding is in place.
     */
    class WaitViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_brand_name)
        TextView brandNameTv;
        @BindView(R.id.tv_ctime)
        TextView timeTv;
        @BindView(R.id.tv_platm_name)
        TextView platmNameTv;
        @BindView(R.id.tv_status)
        TextView stateTv;
        @BindView(R.id.tv_info)
        TextView inforTV;


        WaitViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }




    /**
     * Holder for the countdown layout: the same five texts as the plain holder, plus watchTV for
     * the remaining time.
     */
    class WithWatchViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_status)
        TextView stateTv;
        @BindView(R.id.tv_watch)
        TextView watchTV;
        @BindView(R.id.tv_ctime)
        TextView timeTv;
        @BindView(R.id.tv_brand_name)
        TextView brandNameTv;

        @BindView(R.id.tv_platm_name)
        TextView platmNameTv;

        @BindView(R.id.tv_info)
        TextView inforTV;


        WithWatchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }




    @Override
    public void onClick(View view) {
        //将点击事件转移到回调接口
        if (mItemClickListener != null){
            // This unboxes the Integer set in onBindViewHolder. It is the position at the last
            // bind, not a value read back from the RecyclerView.
            final int position = (int)view.getTag();
            mItemClickListener.onItemClick(view,position);
        }
    }

    /**
     * Passing null turns off forwarding, and row clicks are then ignored.
     */
    public void setOnItemClickListener(MyItemClickListener mItemClickListener){
        this.mItemClickListener = mItemClickListener;
    }


    public interface MyItemClickListener{
        void onItemClick(View view,int postion);
    }
}
