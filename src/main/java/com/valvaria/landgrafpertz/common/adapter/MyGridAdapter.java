/*
 * Fills a grid of menu entries, each showing a remote image and a name, and opens a screen when an
 * entry is tapped. The constructor pads the given list to a multiple of three entries. getView
 * inflates or reuses a cell through a holder kept in the view tag, then loads the image. Each
 * cell's click handler picks the target screen from the entry's id.
 */
package com.valvaria.landgrafpertz.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.common.entity.EXEntity;
import com.valvaria.landgrafpertz.common.entity.UserInfoEntity;
import com.valvaria.landgrafpertz.modules.activity.CreateGoodsOrderActivity;
import com.valvaria.landgrafpertz.modules.activity.OverStockGoodsActivity;
import com.valvaria.landgrafpertz.modules.activity.deliveryQueryActivity;
import com.valvaria.landgrafpertz.modules.client.activity.AddClientActivity;
import com.valvaria.landgrafpertz.modules.client.activity.ClientListActivity;
import com.valvaria.landgrafpertz.modules.goods.activity.GoodsActivity;

import java.util.List;

public class MyGridAdapter extends BaseAdapter {

	private Context mContext;
	private List<UserInfoEntity.MenuListBean> sheet;



	public MyGridAdapter(Context context,
			List<UserInfoEntity.MenuListBean> sheet) {
		mContext = context;
		// 用空白项把菜单补齐到 3 的整数倍
		EXEntity eXEntity = new EXEntity(0, "");
		// For example, 7 entries leave remainder 1 and get two padding entries, making 9, while 8
		// entries get one. The caller's own list is modified, and the same padding object is added
		// twice.
		if (sheet.size()%3==1){
			sheet.add(eXEntity);
			sheet.add(eXEntity);
		}else if (sheet.size()%3==2){
			sheet.add(eXEntity);
		}
		this.sheet = sheet;

	}

	@Override
	public int getCount() {
		 
		return sheet.size();
	}

	@Override
	public Object getItem(int position) {
		 
		// Returns the position, not the menu entry; getItemId does the same.
		return position;
	}

	@Override
	public long getItemId(int position) {
		 
		return position;
	}
	
	class ViewHolder{
		TextView tv;
		ImageView iv;
	}
	

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		 // This new holder is discarded when a reused view supplies its own through the tag.
		 ViewHolder holder = new ViewHolder();
		 if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.grid_item, parent, false);
			holder.tv = (TextView) convertView.findViewById(R.id.tv_item);
			holder.iv = (ImageView) convertView.findViewById(R.id.iv_item);
			convertView.setTag(holder);
		}
		 else {
			holder = (ViewHolder) convertView.getTag();
		}
		 
		 BitmapDisplayConfig configSrc = new BitmapDisplayConfig();
		 configSrc.setShowOriginal(false);
		 // An entry whose id, image and name are all empty strings is treated as padding. A failed
		 // image load then shows a white drawable, and the click handler ignores the entry.
		 if ("".equals(sheet.get(position).getId())&&"".equals(sheet.get(position).getImage())&&"".equals(sheet.get(position).getName())){
			 configSrc.setLoadFailedDrawable(mContext.getResources().getDrawable(R.drawable.white));
		 }else {
			 configSrc.setLoadFailedDrawable(mContext.getResources().getDrawable(R.drawable.temp2));
		 }
		 // The image name is appended to a fixed remote path, so a null image name ends up as the
		 // text "null" in the URL.
		 String url="http://www.images.example/uplus//m/ddt/images/DDTMenus/"+sheet.get(position).getImage();
		// A new BitmapUtils is created on every getView call, for each cell drawn.
		BitmapUtils bitmapUtils=new BitmapUtils(mContext);
		bitmapUtils.display(holder.iv, url,configSrc);
		// Prefixing "" makes a null name display as the text "null".
		holder.tv.setText(""+sheet.get(position).getName());
		
		convertView.setOnClickListener(new View.OnClickListener() {
			private Intent intent=null;

			@Override
			public void onClick(View v) {




				if ("".equals(sheet.get(position).getId())&&"".equals(sheet.get(position).getImage())&&"".equals(sheet.get(position).getName())){
				}else {


				// The id checks are separate and the ids are distinct, so at most one of them
				// matches. An entry also needs a non-null name to open any screen.
				if (sheet.get(position).getName()!=null &&"14".equals(sheet.get(position).getId())) {
					 intent = new Intent(mContext, GoodsActivity.class);
				}
				if (sheet.get(position).getName() != null && "31".equals(sheet.get(position).getId())) {
					intent = new Intent(mContext, CreateGoodsOrderActivity.class);
				}
				if (sheet.get(position).getName() != null && "32".equals(sheet.get(position).getId())) {
					intent = new Intent(mContext, deliveryQueryActivity.class);
				}


					if (sheet.get(position).getName() != null && "33".equals(sheet.get(position).getId())) {
					intent = new Intent(mContext, AddClientActivity.class);
				}



				if (sheet.get(position).getName() != null && "45".equals(sheet.get(position).getId())) {
					intent = new Intent(mContext, ClientListActivity.class);
				}
				if (sheet.get(position).getName() != null && "66".equals(sheet.get(position).getId())) {
					intent = new Intent(mContext, OverStockGoodsActivity.class);
				}


				if (intent != null) {
					mContext.startActivity(intent);
				}

				}

			}
		});
		return convertView;

	}

}
