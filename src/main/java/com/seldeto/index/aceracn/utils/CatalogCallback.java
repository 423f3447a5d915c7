/*
 * Three callbacks a screen implements so work run for it can report completion, arrived data, or a
 * download's outcome.
 */
package com.seldeto.index.aceracn.utils;

/**
 * What a screen hears back from work that AppUtils and the update center run for it:
 * the work finished (the order screens clear their basket), data arrived, or a later
 * download finished or failed with the given text.
 */
public interface CatalogCallback {
	public void onComplete();

	public void onDataLoaded(String data);

	public void onDownloadComplete(String message);
}
