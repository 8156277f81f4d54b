/*
 * Holds the app server's base URL in a static field that tests reassign.
 */
package tsou.constant;

public class NETWORK_CONST {
	// The app server's base URL: stubs/server.py on this machine. Tests point it at their own.
	public static String port_serve = "http://localhost:8080/";
}
