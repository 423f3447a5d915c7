/*
 * Holds one profile photo page's strings, its loaded bitmap and the View that shows it, all stored
 * and returned unchanged. The item holds a strong reference to that View, and so to the View's
 * Context, until setView(null) runs or the item itself is dropped. Unset fields read null.
 */
package com.seldeto.index.aceracn.menu;

import android.graphics.Bitmap;
import android.view.View;

/**
 * One profile photo page: title is the seq, subtitle the id, status the md5 and badge the image
 * url. view is the page while it is shown, icon the loaded picture.
 */
public class PreviewItem {
	private String title;
	private String subtitle;
	private String status;
	/**
	 * The image url is kept together with its md5 in status, so replace both together when the
	 * picture changes.
	 */
	private String badge;
	private View view;
	private Bitmap icon;

	public String getBadge() {
		return badge;
	}

	public Bitmap getIcon() {
		return icon;
	}

	public String getStatus() {
		return status;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTitle() {
		return title;
	}

	public View getView() {
		return view;
	}

	public void setBadge(String badge) {
		this.badge = badge;
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setView(View view) {
		this.view = view;
	}
}
