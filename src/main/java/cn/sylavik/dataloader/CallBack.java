/*
 * DataGetLoader passes each successfully loaded body to setData as text.
 */
package cn.sylavik.dataloader;

public interface CallBack {
	public void setData(String data);
}
