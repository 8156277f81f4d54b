/*
 * Holds an area's id and display title, exposed only through getters.
 */
package cn.sylavik.widget;

/** One area as the server's JSON gives it. */
public class AreaBean {

	String id, title;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}
}
