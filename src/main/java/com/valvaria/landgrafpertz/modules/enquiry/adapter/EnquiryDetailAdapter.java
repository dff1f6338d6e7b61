/*
 * Shows one enquiry row per part in a RecyclerView. Each row holds the part's details, a nested
 * list of sources and a grid of answer images. onBindViewHolder fills a row from a ReportPartBean,
 * builds a new SubEnquiryDetailAdapter and UpImageAdapter for that row, and routes their clicks
 * and the row's own buttons to optional listeners set through the setters, tagged with the row
 * position. The isHistory flag hides the add and history buttons, puts nested sources into history
 * mode and blocks image deletion, so it should be set before rows are bound.
 */
package com.valvaria.landgrafpertz.modules.enquiry.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.ImageLoaderUtil;
import com.valvaria.landgrafpertz.common.view.CircleTextView;
import com.valvaria.landgrafpertz.modules.activity.ShowImageActivity;
import com.valvaria.landgrafpertz.modules.enquiry.bean.ReportPartBean;
import com.valvaria.landgrafpertz.modules.enquiry.bean.ReportSourceBean;
import com.valvaria.landgrafpertz.modules.enquiry.bean.UpImageBean;
import com.valvaria.landgrafpertz.modules.goods.enums.GoodsPageType;

import java.util.ArrayList;
import java.util.List;

public class EnquiryDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * false：询价
     * true：历史
     */
    boolean isHistory = false;


    /**
     * Used for inflating rows, loading images, building nested adapters and starting the image
     * viewer.
     */
    private Context mContext;
    /**
     * The rows come straight from this list, so it may be null (giving zero rows) but must not
     * change size without a notify call.
     */
    private List<ReportPartBean> quoteListByNameBeans;

    /**
     * The list is stored as given, so later edits to it by the caller are seen by this adapter.
     */
    public EnquiryDetailAdapter(Context context, List<ReportPartBean> dat) {
        mContext = context;
        quoteListByNameBeans = dat;
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their old state until
     * they are rebound.
     */
    public void setHistory(boolean history) {
        isHistory = history;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.enquiry_detail_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Routes row clicks to this adapter's own onClick, which has an empty body, so a tap on
        // the row as a whole has no effect here.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Tags the row with its bind-time position so that code holding only the view can recover
        // which part it shows.
        holder.itemView.setTag(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        final ReportPartBean partBean = quoteListByNameBeans.get(position);

        String partsName = partBean.getPartsName();
        viewHolder.tvPartName.setText(TextUtils.isEmpty(partsName) ? "" : partsName);
        // Numbers rows from 1, so position 0 shows "1" and position 4 shows "5".
        viewHolder.tvIndex.setText(String.valueOf(position + 1));
        String askRemark = partBean.getAskRemark();
        // Always keeps the remark label; an empty or null remark shows the label alone, and "abc"
        // shows the label followed by abc.
        viewHolder.tvRemark.setText(TextUtils.isEmpty(askRemark) ? "备注：" : ("备注：" + askRemark));
        String partsStandardName = partBean.getPartsStandardName();
        viewHolder.norNameTv.setText(TextUtils.isEmpty(partsStandardName) ? "" : partsStandardName);
        String partsCode = partBean.getPartsCode();
        viewHolder.tvOE.setText(TextUtils.isEmpty(partsCode) ? "" : partsCode);
        final List<String> enqPhotoList = partBean.getAskPics();
        int askPicCount;
        // A null picture list counts as zero, so the badge reads "x0"; three pictures give "x3".
        if (enqPhotoList == null) {
            askPicCount = 0;
        } else {
            askPicCount = enqPhotoList.size();
        }
        viewHolder.part_picture_numTv.setText("x" + askPicCount);
        String picEpc = partBean.getPicEpc();
        ImageLoaderUtil.load(mContext, viewHolder.partIv, picEpc, R.drawable.ease_default_image);
        // A new layout manager and nested adapter are made on every bind, so a recycled row never
        // keeps the previous part's sources.
        viewHolder.rcEnquiryStore.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        List<ReportSourceBean> partSourceBean = partBean.getWmsPriceGoodsDetails();
        SubEnquiryDetailAdapter adapter = new SubEnquiryDetailAdapter(mContext, partSourceBean);
        if (isHistory) {
            adapter.setHistory(true);
        } else {
            adapter.setHistory(false);
        }
        viewHolder.rcEnquiryStore.setItemAnimator(new DefaultItemAnimator());
        viewHolder.rcEnquiryStore.setAdapter(adapter);

        // All listeners below capture the position from bind time; if rows move without being
        // rebound, they report the old index.
        viewHolder.RL_OE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMyoEClickListener != null) {
                    onMyoEClickListener.oEClick(v, position);
                }
            }
        });
        viewHolder.rl_showImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShowPhotoClickListener != null) {
                    mOnShowPhotoClickListener.OnShowPhotoClick(position);
                }
            }
        });
        // In history mode both action buttons are hidden; otherwise they are shown again, because
        // a recycled row may have had them hidden.
        if (isHistory) {
            viewHolder.ll_add.setVisibility(View.GONE);
            viewHolder.llHistory.setVisibility(View.GONE);
        } else {
            viewHolder.ll_add.setVisibility(View.VISIBLE);
            viewHolder.llHistory.setVisibility(View.VISIBLE);
        }
        viewHolder.ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMySourceCAddListener != null) {
                    onMySourceCAddListener.sourceAdd(v, position);
                }
            }
        });
        viewHolder.llHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMyHistoryListener != null) {
                    onMyHistoryListener.history(v, position);
                }
            }
        });


        // Forwards a nested source click with two indexes, this row's position and the source's
        // index within the nested list.
        adapter.setOnSourceClickListener(new SubEnquiryDetailAdapter.OnSourceClickListener() {
            @Override
            public void sourceClick(View v, int point) {
                if (onMySourceClickListener != null) {
                    onMySourceClickListener.sourceClick(v, position, point);
                }
            }
        });
        adapter.setOnSourceDelListener(new SubEnquiryDetailAdapter.OnSourceDelListener() {
            @Override
            public void sourceDel(View v, int point) {
                if (onMySourceDelListener != null) {
                    onMySourceDelListener.sourceDel(v, position, point);
                }
            }
        });
        // Builds one image entry per answer picture id, using the id both as its key and as the
        // source of its URL; a null list leaves the grid empty.
        final List<String> answPic = partBean.getAnswerPic();
        final List<UpImageBean> upImage = new ArrayList<>();
        if (answPic != null) {
            for (int i = 0; i < answPic.size(); i++) {
                String id = answPic.get(i);
                String url = ImageLoaderUtil.getReportURL(id);
                UpImageBean upImageBean = new UpImageBean();
                upImageBean.setId(id);
                upImageBean.setUrl(url);
                upImage.add(upImageBean);
            }
        }
        // The grid shows four images per row.
        final UpImageAdapter upImageAdapter = new UpImageAdapter(mContext, upImage, 1);
        viewHolder.rcUploadImg.setLayoutManager(new GridLayoutManager(mContext, 4));
        viewHolder.rcUploadImg.setAdapter(upImageAdapter);
        // History rows get a page type that, judging by the setter's name, removes delete buttons;
        // other rows keep the adapter's default.
        if (isHistory) {
            upImageAdapter.setNoDeleButton(GoodsPageType.DETIALDS);
        }
        upImageAdapter.setOnItemClickListener(new UpImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                if (mOnPhoneItemClickListener != null) {
                    mOnPhoneItemClickListener.onPhoneItemClick(position, i);
                }
            }

            @Override
            public void onLookPhotoItenClick(int i) {
                // Stops on an empty list, but an index beyond the end of a non-empty list still
                // throws.
                if (upImage == null || upImage.size() <= 0) {
                    return;
                }
                UpImageBean upImageBean = upImage.get(i);
                String url = upImageBean.getUrl();
                // Opens the full-screen viewer, passing the image's URL under the key
                // "remotepath".
                Intent intent = new Intent(mContext, ShowImageActivity.class);
                intent.putExtra("remotepath", url);
                mContext.startActivity(intent);
            }

            @Override
            public void onDeletePhotoclick(int i) {
                // History rows ignore deletes, even if a delete button is shown.
                if (isHistory) return;
                if (upImage != null && answPic.size() > 0) {
                    upImage.remove(i);
                }
                // Removes the same index from the part's own answer list so that the bean and the
                // displayed grid stay aligned. If both calls return one shared list, that list
                // loses two entries.
                List<String> answerPic = partBean.getAnswerPic();
                if (answerPic != null && answerPic.size() > 0) {
                    answerPic.remove(i);
                }
                // Refreshes only the image grid; the outer row and its badge are not rebound.
                upImageAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 rather than throwing when no list was supplied.
        return quoteListByNameBeans != null ? quoteListByNameBeans.size() : 0;
    }

    @Override
    public void onClick(View v) {
    }

    // 获取点击条目的位置
    public interface OnPhoneItemClickListener {
        /**
         * Receives the row position and then the image's index inside that row.
         */
        void onPhoneItemClick(int position, int position02);
    }

    public interface OnShowPhotoClickListener {
        void OnShowPhotoClick(int positon);
    }


    public interface OnMySourceDelListener {
        /**
         * The first index is the outer row and the second is the source inside that row's nested
         * list; sourceClick below uses the same order.
         */
        void sourceDel(View v, int position, int position02);
    }

    public interface OnMySourceClickListener {
        void sourceClick(View v, int position, int position02);
    }

    public interface OnMyHistoryListener {
        void history(View v, int position);
    }

    public interface OnMySourceCAddListener {
        void sourceAdd(View v, int position);
    }

    public interface OnMyOEClickListener {
        void oEClick(View v, int position);
    }

    /**
     * Each of these may stay null; every call site checks for null first, so an unset listener
     * simply ignores that click.
     */
    private OnMyOEClickListener onMyoEClickListener;
    private OnMySourceCAddListener onMySourceCAddListener;
    private OnMyHistoryListener onMyHistoryListener;
    private OnMySourceClickListener onMySourceClickListener;
    private OnMySourceDelListener onMySourceDelListener;
    private OnPhoneItemClickListener mOnPhoneItemClickListener;
    private OnShowPhotoClickListener mOnShowPhotoClickListener;

    public void setOnMyoEClickListener(OnMyOEClickListener onMyoEClickListener) {
        this.onMyoEClickListener = onMyoEClickListener;
    }

    public void setOnMySourceCAddListener(OnMySourceCAddListener onMySourceCAddListener) {
        this.onMySourceCAddListener = onMySourceCAddListener;
    }

    public void setOnMyHistoryListener(OnMyHistoryListener onMyHistoryListener) {
        this.onMyHistoryListener = onMyHistoryListener;
    }

    public void setOnMySourceClickListener(OnMySourceClickListener onMySourceClickListener) {
        this.onMySourceClickListener = onMySourceClickListener;
    }

    public void setOnMySourceDelListener(OnMySourceDelListener onMySourceDelListener) {
        this.onMySourceDelListener = onMySourceDelListener;
    }

    public void setOnPhoneItemClickListener(OnPhoneItemClickListener mOnPhoneItemClickListener) {
        this.mOnPhoneItemClickListener = mOnPhoneItemClickListener;
    }

    public void setOnShowPhotoClickListener(OnShowPhotoClickListener mOnShowPhotoClickListener) {
        this.mOnShowPhotoClickListener = mOnShowPhotoClickListener;
    }

    /**
     * Holds the views of one row; Butter Knife fills the annotated fields from the item layout
     * when it binds the holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_index)
        CircleTextView tvIndex;   //序号
        @BindView(R.id.tv_part_name)
        TextView tvPartName;   //配件
        @BindView(R.id.tv_part_remark)
        TextView tvRemark;     //配件说明
        @BindView(R.id.tv_nor_name)
        TextView norNameTv;    //标准名称
        @BindView(R.id.tv_oe)
        TextView tvOE;         //oe号
        @BindView(R.id.rc_enquiry_store)
        RecyclerView rcEnquiryStore;
        @BindView(R.id.iv_main)
        ImageView partIv;      //配件图片
        @BindView(R.id.tv_part_picture_num)
        TextView part_picture_numTv;//询价图片数量
        @BindView(R.id.rc_upload_img)
        RecyclerView rcUploadImg;
        @BindView(R.id.iv_expand)
        ImageView expandIv;
        @BindView(R.id.rl_select_oe)
        RelativeLayout RL_OE;
        @BindView(R.id.ll_add)
        LinearLayout ll_add;
        @BindView(R.id.ll_history)
        LinearLayout llHistory;
        @BindView(R.id.rl_showImage)
        RelativeLayout rl_showImage;

        ViewHolder(View view) {
            super(view);
            // Binding here, inside the constructor, means every field is set before
            // onBindViewHolder first uses the holder.
            ButterKnife.bind(this, view);
        }
    }
}
