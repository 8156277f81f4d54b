/*
 * Shows a drop-down popup holding a ListView of areas fetched as JSON for a parent id, and reports
 * the tapped row through an ItemCLick listener. The constructor sizes and styles the window.
 * loadData fills mList from the loader callback and refreshes MenuPopAdapter, which reads mList
 * directly. A tap hands the matching AreaBean to the listener and closes the window, so the
 * listener should be set before the user can tap a row.
 */
package cn.sylavik.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sylavik.dataloader.CallBack;
import cn.sylavik.dataloader.DataGetLoader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tsou.activity.hand.wuhan.R;
import tsou.constant.NETWORK_CONST;

public class MenuPopWindow extends PopupWindow implements
		OnItemClickListener {

	/**
	 * Shared by the adapter and onItemClick. Each successful load replaces it as a whole and never
	 * edits it in place.
	 */
	List<AreaBean> mList = new ArrayList<AreaBean>();
	ListView mListView;

	MenuPopAdapter mAdapter;

	Context mContext;

	int mScreenWidth, mScreenHeight;

	ItemCLick clickListener;

	public MenuPopWindow(Context context, int resId) {
		super(context);

		init(context, resId);
	}

	private void init(Context context, int resId) {
		mContext = context;
		ListView listView = new ListView(mContext);
		mAdapter = new MenuPopAdapter();
		listView.setAdapter(mAdapter);

		listView.setDivider(new ColorDrawable(0x88808080));
		listView.setDividerHeight(5);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		listView.setCacheColorHint(Color.TRANSPARENT);

		listView.setOnItemClickListener(this);

		// The context must be an Activity, because both the display size here and the layout
		// inflater in getView come from this cast.
		mScreenWidth = ((Activity) mContext).getWindowManager()
				.getDefaultDisplay().getWidth();
		mScreenHeight = ((Activity) mContext).getWindowManager()
				.getDefaultDisplay().getHeight();

		// The window takes 80% of the screen width and 60% of its height, for example 864 by 1152
		// pixels on a 1080 by 1920 screen.
		setWidth((int) (mScreenWidth * 0.8f));
		setHeight((int) (mScreenHeight * 0.6f));
		setContentView(listView);

		// 必须设置 背景 否则外部点击不消失
		setBackgroundDrawable(mContext.getResources().getDrawable(resId));
		setFocusable(true);
	}

	public void loadData() {
		// Without an argument, the list with id 0 is requested.
		loadData("0");
	}

	public void setClickListener(ItemCLick itemClick) {
		this.clickListener = itemClick;
	}

	public void loadData(String id) {
		DataGetLoader get = new DataGetLoader(new CallBack() {

			@Override
			public void setData(String data) {
				try {
					// Replaces the whole list. A parse error is logged and the previous rows stay
					// shown.
					mList = new Gson().fromJson(data,
							new TypeToken<List<AreaBean>>() {
							}.getType());

					mAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					Log.e("MenuPopWindow", "unreadable area list: " + data, e);
				}

			}
		});

		// The id is appended to the Area_List URL as its only query parameter.
		get.execute(NETWORK_CONST.port_serve + "Area_List?id=" + id);
	}

	class MenuPopAdapter extends BaseAdapter {

		class ViewHolder {
			TextView text;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A recycled view that carries no ViewHolder tag is not reused, and a fresh row is
			// inflated instead.
			if (convertView != null && convertView.getTag() != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				holder = new ViewHolder();
				convertView = ((Activity) mContext).getLayoutInflater()
						.inflate(R.layout.popupmenu_item, null);

				// The root view of the popupmenu_item layout must itself be a TextView, or this
				// cast fails.
				holder.text = (TextView) convertView;
				
				convertView.setTag(holder);
			}

			holder.text.setText(mList.get(position).getTitle());

			return convertView;
		}

	}

	public static interface ItemCLick {
		public void click(AreaBean bean);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With no listener set, a tap does nothing and leaves the window open.
		if (clickListener != null) {
			clickListener.click(mList.get(position));
			dismiss();
		}
	}

}
