/*
 * Drives MainActivity's three-level area picker against a local HTTP server that records each
 * requested id in mIds. Tests open levels by clicking, pick popup rows, then check labels, toasts
 * and the order of requests. Background loads finish inside execute, but their results wait on the
 * paused main looper until it is idled.
 */
package cn.sylavik.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import tsou.activity.hand.wuhan.MainActivity;
import tsou.activity.hand.wuhan.R;
import tsou.constant.NETWORK_CONST;

@RunWith(RobolectricTestRunner.class)
public class TopAreaViewTest {

	HttpServer mServer;
	List<String> mIds = new Vector<String>();
	MainActivity mActivity;

	@Before
	public void setUp() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Area "N" has the children "N1" and "N2", titled "aN1" and "aN2".
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		mServer.createContext("/Area_List", exchange -> {
			// Drops the query's first three characters, leaving the area id, such as 0 or 021.
			String id = exchange.getRequestURI().getQuery().substring(3);
			mIds.add(id);
			// Id "bad" gets a 200 object instead of a list, and "gone" gets the list with status
			// 404; %<s reuses the id, so "02" yields 021 and 022.
			byte[] body = (id.equals("bad") ? "{}" : String.format(
					"[{\"id\":\"%s1\",\"title\":\"a%<s1\"},{\"id\":\"%<s2\",\"title\":\"a%<s2\"}]", id)).getBytes();
			exchange.sendResponseHeaders(id.equals("gone") ? 404 : 200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		mServer.start();
		// Port 0 lets the system pick a free port, which is read back here before the activity is
		// built.
		NETWORK_CONST.port_serve = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
		mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		mServer.stop(0);
	}

	String text(int id) {
		return ((TextView) mActivity.findViewById(id)).getText().toString();
	}

	/**
	 * Clicking starts the load, idling delivers its result to the popup, then the row is clicked
	 * as both position and id.
	 */
	void pick(int id, int row) {
		mActivity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
				.performItemClick(null, row, row);
	}

	@Test
	public void province() {
		// Only the top-level list, id 0, is fetched; choosing row 1 selects 02 without fetching
		// its children.
		pick(R.id.textView1, 1);
		assertEquals("[0]", mIds.toString());
		assertEquals("a02", text(R.id.textView1));
		pick(R.id.textView2, 0);
		// Choosing a province again resets the city and county labels to their placeholders.
		pick(R.id.textView1, 0);
		assertEquals("a01", text(R.id.textView1));
		assertEquals("选择市", text(R.id.textView2));
		assertEquals("选择县", text(R.id.textView3));
		// The city chosen under the old province no longer opens a county list.
		mActivity.findViewById(R.id.textView3).performClick();
		assertEquals("请选择市", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void city() {
		mActivity.findViewById(R.id.textView2).performClick();
		assertEquals("请选择省", ShadowToast.getTextOfLatestToast());
		// No popup is created before a province is chosen.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
		pick(R.id.textView1, 1);
		pick(R.id.textView2, 0);
		pick(R.id.textView3, 0);
		// Reopening the city list fetches 02 again, and the new city resets the county label.
		pick(R.id.textView2, 1);
		assertEquals("[0, 02, 021, 02]", mIds.toString());
		assertEquals("a022", text(R.id.textView2));
		assertEquals("选择县", text(R.id.textView3));
	}

	@Test
	public void county() {
		pick(R.id.textView1, 0);
		mActivity.findViewById(R.id.textView3).performClick();
		assertEquals("请选择市", ShadowToast.getTextOfLatestToast());
		pick(R.id.textView2, 1);
		pick(R.id.textView3, 0);
		// Each level fetches the children of the level above: 0, then province 01, then city 012.
		assertEquals("[0, 01, 012]", mIds.toString());
		assertEquals("a0121", text(R.id.textView3));
	}

	@Test
	public void search() {
		mActivity.findViewById(R.id.button1).performClick();
		assertEquals("", ShadowToast.getTextOfLatestToast());
		pick(R.id.textView1, 0);
		pick(R.id.textView2, 1);
		mActivity.findViewById(R.id.button1).performClick();
		// The search reports the deepest chosen level, here city 012, since no county was chosen.
		assertEquals("012", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void answerThatIsNotAListOrFailsKeepsTheRows() {
		MenuPopWindow popup = new MenuPopWindow(mActivity, R.drawable.bg_dialog);
		popup.loadData();
		popup.loadData("bad");
		popup.loadData("gone");
		// All three requests already ran; idling delivers their results, and the bad and 404
		// answers leave the rows from id 0 in place.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[0, bad, gone]", mIds.toString());
		assertEquals("a01", ((AreaBean) popup.mAdapter.getItem(0)).getTitle());
	}
}
