/*
 * Reads a whole response into one string and forwards it to the CallBack supplied at construction.
 */
package cn.sylavik.dataloader;

import android.os.AsyncTask;

import java.net.URL;
import java.util.Scanner;

/**
 * GETs the url on a worker thread and hands the body to the CallBack on the main thread. A failed
 * request hands nothing on.
 */
public class DataGetLoader extends AsyncTask<String, Void, String> {

	CallBack mCallBack;

	public DataGetLoader(CallBack callBack) {
		mCallBack = callBack;
	}

	@Override
	protected String doInBackground(String... params) {
		try (Scanner scanner = new Scanner(new URL(params[0]).openStream(), "UTF-8")) {
			// The \A delimiter matches only at the start of input, so next() returns the entire
			// stream; an empty body makes next() throw, which also ends in null and no callback.
			return scanner.useDelimiter("\\A").next();
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (result != null) {
			mCallBack.setData(result);
		}
	}
}
