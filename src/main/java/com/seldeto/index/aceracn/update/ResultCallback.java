/*
 * Callback that receives a string result together with a CatalogCallback.
 */
package com.seldeto.index.aceracn.update;

import com.seldeto.index.aceracn.utils.CatalogCallback;

public interface ResultCallback {
	public void onResult(String s, CatalogCallback callback); 	  
}
