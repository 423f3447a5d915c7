/*
 * A mutable holder for five order-form texts; AppUtils.sendOrder reads all five getters to prefill
 * the form's fields, and the same object is then handed to the submit listener.
 */
package com.seldeto.index.aceracn.menu;

/**
 * The customer data of an order: host is the name, port the phone, path the email, query the
 * address and fragment the note.
 */
public class UrlParts {
	/**
	 * Every field starts null, and the setters store any value without checks.
	 */
	private String host;
	private String port;
	private String path;
	private String query;
	private String fragment;

	public void setFragment(String fragment) {
		this.fragment = fragment;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public String getHost() {
		return host;
	}
	public String getPort() {
		return port;
	}
	public String getPath() {
		return path;
	}
	public String getQuery() {
		return query;
	}
	public String getFragment() {
		return fragment;
	}
}
