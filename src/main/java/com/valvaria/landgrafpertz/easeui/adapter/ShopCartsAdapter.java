/*
 * Drives a two-level shopping cart list in which each group is a store (ShopCartEntity) and each
 * child is one of its cart items (GoodsInfos). Check states live in two static maps keyed by store
 * id and by store id then cart id; initDate seeds every id with false before any row is bound. The
 * view methods bind rows from the shared list and those maps. Every checkbox, quantity or delete
 * action updates a map or the entity, then posts to the supplied Handler. Code 3002 carries the
 * string rebuilt by getSelectedInfos, 3003 whether every store is checked, and 1334 that the last
 * store was removed.
 */
package com.valvaria.landgrafpertz.easeui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.utils.DialogUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.utils.AppInfo;
import com.valvaria.landgrafpertz.common.utils.CHGUtils;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.easeui.bean.ShopCartEntity;
import com.valvaria.landgrafpertz.easeui.bean.ShopCartEntity.GoodsInfos;
import com.valvaria.landgrafpertz.easeui.utils.CommDatas;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

@SuppressLint("HandlerLeak")
public class ShopCartsAdapter extends BaseExpandableListAdapter {
    /**
     * Set only by the Activity constructor; the quantity and delete dialogs pass it to DialogUtils
     * as the dialog owner.
     */
    private Activity activity;
    /**
     * Used for inflating rows, loading images, toasts and the network check; the Activity
     * constructor stores the application context here.
     */
    private Context context;
    /**
     * list列表
     */
    private static List<ShopCartEntity> lst;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    /**
     * Receives message codes 3002, 3003 and 1334 from the row listeners and from updateGoodsInfos.
     */
    private Handler mHandler;
    /**
     * 用来控制CheckBox的选中状况
     */

    // 用来控制组的选中状态(key为店铺ID，value为组的选中状态)
    private static HashMap<String, Boolean> isSelectedGroup;
    // 用来控制子项的选中状态(stroreId为组ID,cartId为子项的ID,value为子项的选中状态)
    private static HashMap<String, HashMap<String, Boolean>> isSelectedChild;

    /**
     * Both constructors store the list and handler, then call initDate, which must run before any
     * view is bound because the row bindings unbox values from the selection maps.
     */
    public ShopCartsAdapter(Activity actvty, Handler handler, List<ShopCartEntity> strList) {
        context = actvty.getApplicationContext();
        this.activity = actvty;
        lst = strList;
        mHandler = handler;
        isSelectedGroup=new HashMap<>();
        isSelectedChild=new HashMap<>();
        initDate();
    }

    /**
     * Leaves the activity field unset; initDate still rebuilds both selection maps.
     */
    public ShopCartsAdapter(Context context, Handler handler, List<ShopCartEntity> strList) {
        this.context = context;
        lst = strList;
        mHandler = handler;
        initDate();
    }

    /**
     * Initializes the shared ImageLoader, marks every store and every cart item unchecked, and
     * builds the display options used by getChildView.
     */
    private void initDate() {

        // Runs on every construction, because the ImageLoader singleton needs a configuration
        // before displayImage is called.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        isSelectedGroup=new HashMap<>();
        isSelectedChild=new HashMap<>();
        // One entry per store id and one inner map per store holding each cart id; a store with an
        // empty goods list still gets an empty inner map.
        for (int i = 0; i < lst.size(); i++) {
            isSelectedGroup.put(lst.get(i).getStore_id(), false);
            HashMap<String, Boolean> item = new HashMap<>();
            for (int j = 0; j < lst.get(i).getGoods_list().size(); j++) {
                item.put(lst.get(i).getGoods_list().get(j).getCart_id(), false);
            }
            isSelectedChild.put(lst.get(i).getStore_id(), item);
        }
        // Any missing URL, pending load or failed load shows the default icon. RGB_565 stores 2
        // bytes per pixel instead of ARGB_8888's 4, roughly halving bitmap memory for the
        // thumbnails.
        options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.icon_default_small)
                .showImageForEmptyUri(R.drawable.icon_default_small)//如果地址为空的时候显示图片
                .showImageOnFail(R.drawable.icon_default_small)//如果加载失败显示图片
                .cacheInMemory(true)//下载图片缓存到内存中
                .cacheOnDisc(true)//存储到SD卡上
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Returns the live group map rather than a copy, so callers' writes change what the rows and
     * totals read.
     */
    public static HashMap<String, Boolean> getIsSelected() {
        return isSelectedGroup;
    }

    public static HashMap<String, HashMap<String, Boolean>> getIsSelectedChild() {
        return isSelectedChild;
    }

    /**
     * Rewrites every store's child map to isAllSelected but leaves the group flags untouched, so
     * the caller must still set the group entries it gets back.
     */
    public static HashMap<String, Boolean> getIsSelected(boolean isAllSelected) {
        selectedAllChild(isAllSelected);
        return isSelectedGroup;
    }

    /**
     * Replaces each store's inner map with a fresh one instead of updating the old map; cart ids
     * not in the current list disappear from the map.
     */
    private static void selectedAllChild(boolean isAllSelected) {
        for (int i = 0; i < lst.size(); i++) {
            HashMap<String, Boolean> item = new HashMap<String, Boolean>();
            for (int j = 0; j < lst.get(i).getGoods_list().size(); j++) {
                item.put(lst.get(i).getGoods_list().get(j).getCart_id(), isAllSelected);
            }
            getIsSelectedChild().put(lst.get(i).getStore_id(), item);
        }
    }

    @Override
    public int getGroupCount() {
        return lst.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return lst.get(groupPosition).getGoods_list().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return lst.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return lst.get(groupPosition).getGoods_list().get(childPosition);
    }

    /**
     * Ids are plain positions, so they change after a deletion; hasStableIds returning false tells
     * the list not to rely on them.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Binds a store header. A recycled view keeps its holder in the tag, so inflation and
     * findViewById happen only for new views.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        final ViewHolderGroup holderGroup;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.shop_cart_title_textview, null);
            holderGroup = new ViewHolderGroup();
            holderGroup.checkBox = (CheckBox) convertView
                    .findViewById(R.id.checkbox_title);
            holderGroup.title = (TextView) convertView
                    .findViewById(R.id.tv_name);
            convertView.setTag(holderGroup);
        } else {
            holderGroup = (ViewHolderGroup) convertView.getTag();
        }

        final ShopCartEntity entity = lst.get(groupPosition);
        holderGroup.title.setText(entity.getStore_name());
        // The store id is put in the tag before setChecked so that CheckBoxChangedListener, which
        // reads the tag, always sees the store that the row now shows.
        holderGroup.checkBox.setTag(entity.getStore_id());
        holderGroup.checkBox.setChecked(getIsSelected().get(entity.getStore_id()));
        // A new listener is attached on every bind. Ticking the box itself only changes the group
        // flag, while clicking the whole row also cascades to the children.
        holderGroup.checkBox.setOnCheckedChangeListener(new CheckBoxChangedListener());

        // Toggles the store checkbox and forces every child of that store to the same value. The
        // setChecked call fires CheckBoxChangedListener, which updates the group flag and posts
        // 3003 and 3002 before the children are rewritten.
        convertView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Boolean> item = getIsSelectedChild().get(entity.getStore_id());
                if (!holderGroup.checkBox.isChecked()) {
                    holderGroup.checkBox.setChecked(true);
                    for (int i = 0; i < entity.getGoods_list().size(); i++) {
                        item.put(entity.getGoods_list().get(i).getCart_id(), true);
                    }
                } else {
                    holderGroup.checkBox.setChecked(false);
                    for (int i = 0; i < entity.getGoods_list().size(); i++) {
                        item.put(entity.getGoods_list().get(i).getCart_id(), false);
                    }
                }
                // Puts back the same inner map that was edited in place; notifyDataSetChanged then
                // rebinds the child rows so their boxes show the new state.
                getIsSelectedChild().put(entity.getStore_id(), item);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Binds one cart item: name, price, quantity, image and checkbox. It wires add, subtract,
     * quantity-dialog and delete actions, each capturing this row's store, goods list and item.
     */
    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.uqionline_shop_carts_item, null);
            viewHolder = new ViewHolder();
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_title_child);
            viewHolder.imgShop = (ImageView) convertView.findViewById(R.id.img_hot_sales);
            viewHolder.llImgDel = (LinearLayout) convertView.findViewById(R.id.ll_add_carts);
            viewHolder.imgDel = (ImageView) convertView.findViewById(R.id.iv_add_carts);
            viewHolder.llAdd = (LinearLayout) convertView.findViewById(R.id.ll_addtion);
            viewHolder.llSub = (LinearLayout) convertView.findViewById(R.id.ll_subtraction);
            viewHolder.title = (TextView) convertView.findViewById(R.id.quick_buy);
            viewHolder.price = (TextView) convertView.findViewById(R.id.quick_buy_type);
            viewHolder.number = (TextView) convertView.findViewById(R.id.ed_goods_number);
            // Keeps the quantity field from taking focus on touch, so a tap reaches the click
            // listener below and opens the quantity dialog instead of inline editing.
            viewHolder.number.setFocusableInTouchMode(false);
            viewHolder.devider = convertView.findViewById(R.id.devider_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ShopCartEntity en = lst.get(groupPosition);
        final List<GoodsInfos> lstGoodsInfos = en.getGoods_list();
        final GoodsInfos goodsInfos = lstGoodsInfos.get(childPosition);
        viewHolder.title.setText(goodsInfos.getGoods_name());
        // Promotion type rules shared with getSelectedInfos: "0" uses goods_price and "1" always
        // uses goods_promotion_price. "2" uses the promotion price only once goods_num reaches
        // lower_limit, and any other type falls back to goods_price.
        final String type = goodsInfos.getGoods_promotion_type();
        String displayPrice;

        boolean isShouldDisplayPromotionPrice = false;
        if (!"0".equals(type)) {
            int goodsNum = CHGUtils.parseInt(goodsInfos.getGoods_num());
            int lowerLimit = CHGUtils.parseInt(goodsInfos.getLower_limit());
            // Example: type "2", lower_limit "5", goods_num "4" gives 4 >= 5 false, so goods_price
            // is shown; at 5 the promotion price is shown.
            isShouldDisplayPromotionPrice = (goodsNum >= lowerLimit);
            if ("2".equals(type) && isShouldDisplayPromotionPrice) {
                displayPrice = goodsInfos.getGoods_promotion_price();
            } else if ("1".equals(type)) {
                displayPrice = goodsInfos.getGoods_promotion_price();
            } else {
                displayPrice = goodsInfos.getGoods_price();
            }
        } else {
            displayPrice = goodsInfos.getGoods_price();
        }
        // Hides the divider under the last item of each store so that no line sits directly above
        // the next store header.
        if (childPosition == lstGoodsInfos.size() - 1) {
            viewHolder.devider.setVisibility(View.GONE);
        } else {
            viewHolder.devider.setVisibility(View.VISIBLE);
        }
        viewHolder.price.setText(displayPrice);

        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setTag(goodsInfos.getCart_id());
        // Unboxes the stored Boolean, so both the store id and this cart id must already be keys;
        // initDate and selectedAllChild seed them.
        boolean chiedChecked = getIsSelectedChild().get(en.getStore_id()).get(goodsInfos.getCart_id());
        viewHolder.checkBox.setChecked(chiedChecked);
        // Marking one item updates its flag through isAllSelected, then sets the store flag to
        // true only if every item of that store is now checked. It then refreshes the rows, posts
        // the all-stores state (3003) and the new selection summary (3002).
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String tag = (String) buttonView.getTag();

                if (isAllSelected(en, tag, isChecked)) {
                    getIsSelected().put(en.getStore_id(), true);
                } else {
                    getIsSelected().put(en.getStore_id(), false);
                }

                notifyDataSetChanged();

                selectAllChanged();
                mHandler.sendMessage(mHandler.obtainMessage(3002, String.valueOf(getSelectedInfos())));
            }
        });
        viewHolder.number.setText(goodsInfos.getGoods_num());
        // Uses the caching options from initDate; an empty or unloadable URL shows the default
        // icon.
        imageLoader.displayImage(goodsInfos.getGoods_image(), viewHolder.imgShop, options);
        // Adds one to the displayed count, applying the same storage and upper_limit checks as the
        // dialog.
        viewHolder.llAdd.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!AppInfo.checkInternet(context)) {
                    ToastUtil.show(context, R.string.network_is_not_connected);
                    return;
                }

                int curNumber = CHGUtils.parseInt(viewHolder.number.getText().toString().trim()) + 1;
                if (exceedsLimits(goodsInfos, type, curNumber)) {
                    return;
                }
                // Only type "2" depends on quantity, so only it switches to the promotion price
                // here, once the new count reaches lower_limit.
                if ("2".equals(type)) {
                    int lowerLimit = CHGUtils.parseInt(goodsInfos.getLower_limit());
                    if (curNumber >= lowerLimit) {
                        viewHolder.price.setText(goodsInfos.getGoods_promotion_price());
                    }
                }
                // Writes the new count into the entity first, so the 3002 summary posted inside is
                // computed with the updated quantity.
                updateGoodSelectedNum(curNumber + "", goodsInfos);
                viewHolder.number.setText(curNumber + "");

            }
        });
        // Decrements only while the count is above 1, so this button never takes an item below
        // one.
        viewHolder.llSub.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!AppInfo.checkInternet(context)) {
                    ToastUtil.show(context, R.string.network_is_not_connected);
                    return;
                }

                int currentNumber = CHGUtils.parseInt(viewHolder.number.getText().toString().trim());
                if (currentNumber > 1) {
                    int curNumber = currentNumber - 1;
                    // Mirrors the add button: for type "2", dropping below lower_limit reverts the
                    // display to goods_price.
                    if ("2".equals(type)) {
                        int lowerLimit = CHGUtils.parseInt(goodsInfos.getLower_limit());
                        if (curNumber < lowerLimit) {
                            viewHolder.price.setText(goodsInfos.getGoods_price());
                        }
                    }
                    updateGoodSelectedNum(curNumber + "", goodsInfos);
                    viewHolder.number.setText(curNumber + "");
                }
            }
        });
        // Opens a dialog holding an editable copy of the count; its own +/- buttons change only
        // that copy until the positive button commits it.
        viewHolder.number.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_shop_car, null);
                final EditText nums = (EditText) view.findViewById(R.id.ed_goods_number);
                nums.setText(viewHolder.number.getText().toString().trim());
                view.findViewById(R.id.ll_sub).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num = CHGUtils.parseInt(nums.getText().toString().trim());
                        // The dialog minus stops at 1, as the row button does.
                        if (num > 1) {
                            num--;
                            nums.setText(num + "");
                        }
                    }
                });
                view.findViewById(R.id.ll_add).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num = CHGUtils.parseInt(nums.getText().toString().trim());
                        num++;
                        // Rejects a step that would exceed the limits, leaving the field unchanged.
                        if (exceedsLimits(goodsInfos, type, num)) {
                            return;
                        }
                        nums.setText(num + "");
                    }
                });
                AlertDialog.Builder builder = DialogUtils.getAlertDialog(activity, true);
                builder.setTitle("修改购买数量")
                        .setView(view)
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {

                                    // Checks storage and the type "1" limit again because the
                                    // count can be typed directly, bypassing the +/- checks. Only
                                    // values passing both are written to the entity and the row.
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (!AppInfo.checkInternet(context)) {
                                            ToastUtil.show(context, R.string.network_is_not_connected);
                                            return;
                                        }
                                        int num = CHGUtils.parseInt(nums.getText().toString().trim());
                                        if (num < 1) {
                                            return;
                                        }
                                        if (exceedsLimits(goodsInfos, type, num)) {
                                            return;
                                        }
                                        updateGoodSelectedNum(num + "", goodsInfos);
                                        viewHolder.number.setText(num + "");
                                    }
                                })
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).create().show();
            }
        });
        // Asks for confirmation before deleting. The removal itself runs only on the positive
        // button and only when the network check passes.
        viewHolder.imgDel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = DialogUtils.getAlertDialog(activity, true);
                AlertDialog alert = builder.setTitle("提示")
                        .setMessage("确定删除该商品？")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (!AppInfo.checkInternet(context)) {
                                    ToastUtil.show(context, R.string.network_is_not_connected);
                                    return;
                                }
                                // Set just before the item is removed; the flag belongs to
                                // CommDatas and is read elsewhere.
                                CommDatas.isLogining = true;
                                updateGoodsInfos(lstGoodsInfos, goodsInfos, groupPosition, childPosition);

                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();
                alert.show();
            }
        });

        return convertView;
    }

    /**
     * Stores the quantity as a string on the shared GoodsInfos and immediately posts a fresh 3002
     * summary. The caller updates the visible count separately.
     */
    /**
     * Whether num exceeds goods_storage, or for type "1" the upper_limit, saying which with a
     * toast. An upper_limit of 0 or less means no cap. Example: storage "10" and num 11, or
     * upper_limit "3" and num 4 (4 > 3 > 0), are refused.
     */
    private boolean exceedsLimits(GoodsInfos goodsInfos, String type, int num) {
        if (num > CHGUtils.parseInt(goodsInfos.getGoods_storage())) {
            ToastUtil.show(context, "超出库存数量了,亲");
            return true;
        }
        int limitNum = CHGUtils.parseInt(goodsInfos.getUpper_limit());
        if ("1".equals(type) && num > limitNum && limitNum > 0) {
            ToastUtil.show(context, "超出可闪购最大数量了,亲");
            return true;
        }
        return false;
    }

    private void updateGoodSelectedNum(String number, GoodsInfos goodsInfos) {
        goodsInfos.setGoods_num(number);
        mHandler.sendMessage(mHandler.obtainMessage(3002, String.valueOf(getSelectedInfos())));
    }

    // 删除商品，组内只剩这一件时删除整组
    private void updateGoodsInfos(List<GoodsInfos> lstGoodsInfo, GoodsInfos goodsInfos, int groupPosition, int childPosition) {
        if (lstGoodsInfo.size() == 1) {
            lst.remove(groupPosition);
            getIsSelected().remove(groupPosition);
            notifyDataSetChanged();

            if (lst == null
                    || lst.size() == 0) {
                // Sent only when the cart has become empty, with the count as a string, so the
                // payload is "0".
                mHandler.sendMessage(mHandler.obtainMessage(1334, lst.size() + ""));
            }
        } else {
            lstGoodsInfo.remove(childPosition);
            // The row's childPosition and cart id come from the bind that created the listener;
            // notifyDataSetChanged afterwards rebinds rows with the shifted positions.
            isSelectedChild.get(lst.get(groupPosition).getStore_id()).remove(goodsInfos.getCart_id());
        }
        notifyDataSetChanged();
        // Posts the recomputed summary after removal, so the total no longer includes the deleted
        // item.
        mHandler.sendMessage(mHandler.obtainMessage(3002, getSelectedInfos()));
    }

    /**
     * Listener for the store checkbox: stores the new value under the store id held in the tag,
     * then posts 3003 and the 3002 summary. It does not change the child flags.
     */
    private final class CheckBoxChangedListener implements
            OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            String tag = (String) buttonView.getTag();
            getIsSelected().put(tag, isChecked);
            selectAllChanged();
            mHandler.sendMessage(mHandler.obtainMessage(3002, getSelectedInfos()));
        }
    }

    /**
     * Posts code 3003 with a Boolean saying whether every store flag is true, for a screen-level
     * select-all control to follow.
     */
    private void selectAllChanged() {
        if (isSelectedAllShop()) {
            mHandler.sendMessage(mHandler.obtainMessage(3003, true));
        } else {
            mHandler.sendMessage(mHandler.obtainMessage(3003, false));
        }
    }

    /**
     * Builds the selection summary by walking every store. A checked store counts all its items,
     * and an unchecked store counts only its checked items.
     */
    private String getSelectedInfos() {

        StringBuffer cartIdbuffer = new StringBuffer();
        StringBuffer gcidbuffer = new StringBuffer();
        // Each counted item adds its unit price times goods_num, with the unit price picked by the
        // same promotion rules used to display the row.
        double price = 0;
        for (int i = 0; i < lst.size(); i++) {
            ShopCartEntity entity = lst.get(i);
            if (getIsSelected().get(entity.getStore_id())) {
                for (int j = 0; j < entity.getGoods_list().size(); j++) {
                    GoodsInfos goodsInfos = entity.getGoods_list().get(j);
                    int goodsNum = CHGUtils.parseInt(goodsInfos.getGoods_num());
                    String promotionType = goodsInfos.getGoods_promotion_type();
                    double displayPrice = 0;
                    boolean isShouldDisplayPromotionPrice = false;
                    if (!"0".equals(promotionType)) {
                        int lowerLimit = CHGUtils.parseInt(goodsInfos.getLower_limit());
                        isShouldDisplayPromotionPrice = (goodsNum >= lowerLimit);
                        if ("2".equals(promotionType) && isShouldDisplayPromotionPrice) {
                            displayPrice = CHGUtils.parseDouble(goodsInfos.getGoods_promotion_price());
                        } else if ("1".equals(promotionType)) {
                            displayPrice = CHGUtils.parseDouble(goodsInfos.getGoods_promotion_price());
                        } else {
                            displayPrice = CHGUtils.parseDouble(goodsInfos.getGoods_price());
                        }
                    }

                    // Type "0" is skipped by the branch above and resolved here, so every counted
                    // item ends with a price.
                    if ("0".equals(promotionType)) {
                        displayPrice = CHGUtils.parseDouble(goodsInfos.getGoods_price());
                    }
                    price += displayPrice * goodsNum;
                    if (cartIdbuffer.length() == 0) {
                        // As in the per-item branch below, the first buffer records
                        // cart_id|goods_num and the second goods_id|goods_num.
                        cartIdbuffer.append(goodsInfos.getCart_id());
                        cartIdbuffer.append("|");
                        cartIdbuffer.append(goodsInfos.getGoods_num());
                    } else {
                        cartIdbuffer.append(",");
                        cartIdbuffer.append(goodsInfos.getCart_id());
                        cartIdbuffer.append("|");
                        cartIdbuffer.append(goodsInfos.getGoods_num());
                    }
                    if (gcidbuffer.length() == 0) {
                        gcidbuffer.append(goodsInfos.getGoods_id());
                        gcidbuffer.append("|");
                        gcidbuffer.append(goodsInfos.getGoods_num());
                    } else {
                        gcidbuffer.append(",");
                        gcidbuffer.append(goodsInfos.getGoods_id());
                        gcidbuffer.append("|");
                        gcidbuffer.append(goodsInfos.getGoods_num());
                    }

                }
            } else {
                for (int j = 0; j < entity.getGoods_list().size(); j++) {
                    GoodsInfos goodsInfos = entity.getGoods_list().get(j);
                    if (getIsSelectedChild().get(entity.getStore_id()).get(goodsInfos.getCart_id())) {
                        int goodsNum = CHGUtils.parseInt(goodsInfos.getGoods_num());
                        String promotionType = goodsInfos.getGoods_promotion_type();
                        double displayPrice = 0;
                        boolean isShouldDisplayPromotionPrice = false;
                        if (!"0".equals(promotionType)) {
                            int lowerLimit = CHGUtils.parseInt(goodsInfos.getLower_limit());
                            isShouldDisplayPromotionPrice = (goodsNum >= lowerLimit);
                            if ("2".equals(promotionType) && isShouldDisplayPromotionPrice) {
                                displayPrice = CHGUtils.parseDouble(goodsInfos.getGoods_promotion_price());
                            } else if ("1".equals(promotionType)) {
                                displayPrice = CHGUtils.parseDouble(goodsInfos.getGoods_promotion_price());
                            } else {
                                displayPrice = CHGUtils.parseDouble(goodsInfos.getGoods_price());
                            }
                        }

                        if ("0".equals(promotionType)) {
                            displayPrice = CHGUtils.parseDouble(goodsInfos.getGoods_price());
                        }
                        price += displayPrice * goodsNum;
                        if (cartIdbuffer.length() == 0) {
                            cartIdbuffer.append(goodsInfos.getCart_id());
                            cartIdbuffer.append("|");
                            cartIdbuffer.append(goodsInfos.getGoods_num());
                        } else {
                            cartIdbuffer.append(",");
                            cartIdbuffer.append(goodsInfos.getCart_id());
                            cartIdbuffer.append("|");
                            cartIdbuffer.append(goodsInfos.getGoods_num());
                        }
                        if (gcidbuffer.length() == 0) {
                            gcidbuffer.append(goodsInfos.getGoods_id());
                            gcidbuffer.append("|");
                            gcidbuffer.append(goodsInfos.getGoods_num());
                        } else {
                            gcidbuffer.append(",");
                            gcidbuffer.append(goodsInfos.getGoods_id());
                            gcidbuffer.append("|");
                            gcidbuffer.append(goodsInfos.getGoods_num());
                        }
                    }
                }
            }

        }
        // With nothing counted the result is just "0.00". Otherwise it is "ids&total&goodsIds";
        // for example cart c1 (3 at 10) and c2 (4 at regular 5) give "c1|3,c2|4&50.00&g1|3,g2|4".
        String strPrice = "0.00";
        if (cartIdbuffer.toString().length() != 0 && gcidbuffer.toString().length() != 0) {
            // The pattern always keeps two decimals, so 50 is written as "50.00".
            strPrice = new DecimalFormat("######0.00").format(price);

            return cartIdbuffer.toString() + "&" + strPrice + "&" + gcidbuffer.toString();
        } else {
            return strPrice;
        }

    }

    /**
     * Records the new state for the item named by tag, then counts the store's checked items; the
     * store is all selected only when that count equals its item count. An empty store gives 0 ==
     * 0, so it counts as all selected.
     */
    private boolean isAllSelected(ShopCartEntity shopCartEntity, String tag,
                                  boolean isChecked) {
        boolean isALLSelected = true;
        isSelectedChild.get(shopCartEntity.getStore_id()).put(tag, isChecked);
        int childSize = shopCartEntity.getGoods_list().size();
        int checkedNum = 0;
        for (int i = 0; i < childSize; i++) {
            if (isSelectedChild.get(shopCartEntity.getStore_id()).get(
                    shopCartEntity.getGoods_list().get(i).getCart_id())) {
                checkedNum++;
            }
        }
        if (childSize == checkedNum) {
            isALLSelected = true;
        } else {
            isALLSelected = false;
        }
        return isALLSelected;
    }

    /**
     * Counts stores whose flag is true and treats the cart as all selected when that count is at
     * least the store count, so an empty cart also yields true.
     */
    private boolean isSelectedAllShop() {
        boolean isAllShopCategory = true;
        int lstSize = lst.size();
        int selectedShopCategory = 0;
        for (int i = 0; i < lstSize; i++) {
            if (getIsSelected().get(lst.get(i).getStore_id())) {
                selectedShopCategory++;
            }
        }
        if (lstSize <= selectedShopCategory) {
            isAllShopCategory = true;
        } else {
            isAllShopCategory = false;
        }
        return isAllShopCategory;
    }

    /**
     * Children are never selectable by the list itself; all item interaction goes through the
     * row's own checkbox and buttons.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Caches a child row's views in the convertView tag so recycled rows skip findViewById.
     */
    static class ViewHolder {
        CheckBox checkBox;
        ImageView imgShop, imgDel;
        LinearLayout llImgDel, llAdd, llSub;
        TextView groupTitle, title, price, number;
        View devider;
    }

    /**
     * The header equivalent of ViewHolder, holding the store checkbox and the store name.
     */
    class ViewHolderGroup {
        CheckBox checkBox;
        TextView title;
    }
}
