/*
 * Shows a TopAreaView built without attributes as the whole screen, and toasts each area id its
 * listener is given.
 */
package tsou.activity.hand.wuhan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import cn.sylavik.widget.TopAreaView;
import cn.sylavik.widget.TopAreaView.SchClickListener;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TopAreaView view = new TopAreaView(this, null);
		view.setListener(new SchClickListener() {

			@Override
			public void click(String areaId) {
				// The tests read this toast to check which id a search reports.
				Toast.makeText(MainActivity.this, areaId, Toast.LENGTH_SHORT).show();
			}
		});
		setContentView(view);
	}
}
