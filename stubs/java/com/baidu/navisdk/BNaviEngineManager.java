// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.BNaviEngineManager): the engine's init callbacks.
package com.baidu.navisdk;

public class BNaviEngineManager {

	public interface NaviEngineInitListener {
		void engineInitStart();

		void engineInitSuccess();

		void engineInitFail();
	}
}
