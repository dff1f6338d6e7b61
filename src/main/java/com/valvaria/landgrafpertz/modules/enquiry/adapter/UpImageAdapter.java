/*
 * Shows a grid of uploaded images with an optional trailing add tile, capped at a maximum count.
 * onBindViewHolder makes each tile either a loaded image with a delete icon or an add icon with a
 * photo count, chosen by position and by whether the item's url is null. getItemCount decides
 * whether the add tile exists, from the list size, mMaxNum and the page type set through
 * setNoDeleButton. Taps on the three icons reach the single OnItemClickListener through the inner
 * ViewHolder, which is non-static so it can read mOnItemClickListener.
 */
package com.valvaria.landgrafpertz.modules.enquiry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.view.SquareRelativeLayout;
import com.valvaria.landgrafpertz.modules.enquiry.bean.UpImageBean;
import com.valvaria.landgrafpertz.modules.goods.enums.GoodsPageType;

import java.util.List;

/**
 * ui 的adapter
 */

public class UpImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<UpImageBean> imgPaths;
    /**
     * Cap on tiles: once the list holds at least this many items, getItemCount returns exactly
     * mMaxNum, so items past it are not shown.
     */
    private int mMaxNum;
    private OnItemClickListener mOnItemClickListener;


    public UpImageAdapter(Context context, List<UpImageBean> imgPaths, int maxNum) {
        this.mContext = context;
        this.imgPaths = imgPaths;
        mMaxNum = maxNum;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_up_image, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Of the page types, only DETIALDS changes behaviour in this adapter: it hides delete icons
     * and drops the add tile.
     */
    GoodsPageType mPageType = GoodsPageType.ADD;//默认是新增商品上传图片

    /**
     * Takes any page type, not only one that removes buttons; the effect appears on rows bound and
     * counts taken after the call.
     */
    public void setNoDeleButton(GoodsPageType pageType) {
        mPageType = pageType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        ViewHolder viewholder = (ViewHolder) holder;
        // Positions past the list end are the add tile; for example, with 3 images and mMaxNum 5,
        // getItemCount is 4 and position 3 falls into the outer else branch.
        if (position < imgPaths.size()) {
            String url = imgPaths.get(position).getUrl();
            // An item whose url is null is shown as an add tile, the same as the trailing slot.
            if (url != null) {
                viewholder.ivAddPhoto.setVisibility(View.GONE);
                viewholder.tvPhotoCount.setVisibility(View.GONE);
                viewholder.ivDisPlayItemPhoto.setVisibility(View.VISIBLE);
                // Glide shows ease_default_image until the load finishes, then cross-fades to the
                // image, and DiskCacheStrategy.ALL keeps both the source and the resized result on
                // disk.
                Glide.with(mContext)
                        .load(url)
                        .placeholder(R.drawable.ease_default_image)
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewholder.ivDisPlayItemPhoto);
                if (mPageType == GoodsPageType.DETIALDS) {
                    viewholder.ivDelete.setVisibility(View.GONE);
                } else {
                    viewholder.ivDelete.setVisibility(View.VISIBLE);
                }
            } else {
                // Every view's visibility is set in each branch, because a recycled holder keeps
                // the visibility left by the row it showed before.
                viewholder.ivDisPlayItemPhoto.setVisibility(View.GONE);
                viewholder.ivDelete.setVisibility(View.GONE);
                viewholder.ivAddPhoto.setVisibility(View.VISIBLE);
                viewholder.tvPhotoCount.setVisibility(View.VISIBLE);
            }
        } else {
            viewholder.ivDisPlayItemPhoto.setVisibility(View.GONE);
            viewholder.ivDelete.setVisibility(View.GONE);
            viewholder.ivAddPhoto.setVisibility(View.VISIBLE);
            viewholder.tvPhotoCount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // With mMaxNum 5: 0 images give 1 (just the add tile), 3 give 4, and 5 or more give 5 with
        // no add tile. In DETIALDS mode the add tile is dropped, so 3 images give 3 and 0 give 0.
        if (imgPaths.size() < mMaxNum) {
            if (mPageType == GoodsPageType.DETIALDS) {
                return (imgPaths == null || imgPaths.size() == 0) ? 0 : imgPaths.size();
            }
            return (imgPaths == null || imgPaths.size() == 0) ? 1 : imgPaths.size() + 1;
        } else {
            return mMaxNum;
        }
    }

    /**
     * Inner rather than static so the click methods can read the adapter's mOnItemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        SquareRelativeLayout rootView;
        @BindView(R.id.ivDisPlayItemPhoto)
        ImageView ivDisPlayItemPhoto;
        @BindView(R.id.ivAddPhoto)
        ImageView ivAddPhoto;
        @BindView(R.id.tv_photo_count)
        TextView tvPhotoCount;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.ivAddPhoto)
        public void ivAddPhoto() {
            if (mOnItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder's
                // position is not known, and that value is passed to the listener as is.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }

        @OnClick(R.id.ivDisPlayItemPhoto)
        public void ivDisPlayItemPhoto() {
            if (mOnItemClickListener != null) {
                // Tapping a shown photo reports its current adapter position to
                // onLookPhotoItenClick.
                mOnItemClickListener.onLookPhotoItenClick(getAdapterPosition());
            }
        }

        @OnClick(R.id.ivDelete)
        public void ivDelete() {
            if (mOnItemClickListener != null) {
                // The delete icon is visible only on image tiles outside DETIALDS mode, so only
                // those tiles can reach onDeletePhotoclick.
                mOnItemClickListener.onDeletePhotoclick(getAdapterPosition());
            }
        }

    }


    public interface OnItemClickListener {
        void onItemClick(int position);

        void onLookPhotoItenClick(int position);

        void onDeletePhotoclick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
