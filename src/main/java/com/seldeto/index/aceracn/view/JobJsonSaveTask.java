package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.utils.AppUtils;

class JobJsonSaveTask implements Runnable {
	final IndexJobActivity activity;

	JobJsonSaveTask(IndexJobActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// loading is set before the request is issued, so JobFilterClickListener ignores clicks
		// meanwhile.
		this.activity.loading = true;
		String fileName = AppUtils.getSetting("JsonJob");
		StringBuilder jsonPath = new StringBuilder();
		jsonPath.append(fileName);
		jsonPath.append(AppUtils.getStoreCode());
		// The path is the JsonJob storage path, followed by the store code and ".json".
		jsonPath.append(".json");
		AppUtils.loadJson(jsonPath.toString(), this.activity.activity);
	}
}
