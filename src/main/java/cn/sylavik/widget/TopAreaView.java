/*
 * Cascading province, city and county picker: each of the three labels opens a MenuPopWindow
 * loaded with the children of the level above, and the button reports the deepest chosen id. area2
 * and area3 hold the parent ids used to load the city and county lists, while areaId1 to areaId3
 * hold the chosen ids. Choosing a higher level resets the lower labels to their placeholder texts.
 */
package cn.sylavik.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sylavik.widget.MenuPopWindow.ItemCLick;

import tsou.activity.hand.wuhan.R;

public class TopAreaView extends FrameLayout implements View.OnClickListener {

	TextView textview1, textview2, textview3;
	Button button;

	Context mContext;
	/**
	 * An empty value means the level above has not been chosen yet, and that blocks opening the
	 * matching list.
	 */
	public String area1 = "", area2 = "", area3 = "";
	String areaId1 = "", areaId2 = "", areaId3 = "";

	public TopAreaView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	private void init(Context context) {
		mContext = context;
		LayoutInflater.from(context).inflate(R.layout.topareaview, this);

		textview1 = findViewById(R.id.textView1);
		textview2 = findViewById(R.id.textView2);
		textview3 = findViewById(R.id.textView3);
		button = findViewById(R.id.button1);

		textview1.setOnClickListener(this);
		textview2.setOnClickListener(this);
		textview3.setOnClickListener(this);
		button.setOnClickListener(this);
	}

	SchClickListener listener;

	public void setListener(SchClickListener clickListener) {
		this.listener = clickListener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView1:
			// Each tap builds a new popup with its own background, and all three popups drop down
			// below the first label.
			MenuPopWindow m = new MenuPopWindow(mContext, R.drawable.bg_dialog);
			m.showAsDropDown(textview1);
			m.setClickListener(new ItemCLick() {

				@Override
				public void click(AreaBean bean) {
					textview1.setText(bean.getTitle());
					areaId1 = bean.getId();
					textview2.setText("选择市");
					textview3.setText("选择县");
					// The chosen province id becomes the parent id for the city list.
					area2 = bean.getId();
					// the previously chosen city no longer belongs to this province
					area3 = "";
				}
			});
			m.loadData();

			break;
		case R.id.textView2:
			// The city list can open only after a province has been chosen.
			if (TextUtils.isEmpty(area2)) {
				Toast.makeText(mContext, "请选择省", Toast.LENGTH_SHORT).show();
				return;
			}
			MenuPopWindow p = new MenuPopWindow(mContext, R.drawable.bg_dialog2);
			p.showAsDropDown(textview1);
			p.setClickListener(new ItemCLick() {

				@Override
				public void click(AreaBean bean) {
					textview2.setText(bean.getTitle());
					areaId2 = bean.getId();
					textview3.setText("选择县");
					// The chosen city id becomes the parent id for the county list.
					area3 = bean.getId();
				}
			});
			p.loadData(area2);
			break;
		case R.id.textView3:
			if (TextUtils.isEmpty(area3)) {
				Toast.makeText(mContext, "请选择市", Toast.LENGTH_SHORT).show();
				return;
			}
			MenuPopWindow w = new MenuPopWindow(mContext, R.drawable.bg_dialog3);
			w.showAsDropDown(textview1);
			w.setClickListener(new ItemCLick() {

				@Override
				public void click(AreaBean bean) {
					textview3.setText(bean.getTitle());
					areaId3 = bean.getId();
				}
			});
			w.loadData(area3);
			break;
		case R.id.button1:
			if (listener != null) {
				// The deepest label not showing its placeholder wins. With a province and a city
				// chosen but the county still showing 选择县, areaId2 is passed. With none chosen, an
				// empty string is passed.
				String area = "";
				if (!textview1.getText().equals("选择省"))
					area = areaId1;
				if (!textview2.getText().equals("选择市"))
					area = areaId2;
				if (!textview3.getText().equals("选择县"))
					area = areaId3;

				listener.click(area);

			}
			break;
		}
	}

	public static interface SchClickListener {
		public void click(String areaId);
	}

}
