package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.utils.AppUtils;

class NewsJsonSaver implements Runnable {
	final IndexNewsActivity activity;
	
	NewsJsonSaver(IndexNewsActivity a) {
		activity = a;
	}

	/**
	 * The path is the JsonNews setting followed directly by the store code and ".json", with no
	 * separator added.
	 */
	public void run() {
		String pathJsonNews = AppUtils.getSetting("JsonNews");
		StringBuilder builder = new StringBuilder();
		builder.append(pathJsonNews);
		builder.append(AppUtils.getStoreCode());
		builder.append(".json");
		AppUtils.loadJson(builder.toString(), activity.activity);
	}
}
