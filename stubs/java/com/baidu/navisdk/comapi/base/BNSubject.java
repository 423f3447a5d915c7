// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.comapi.base.BNSubject): something observers watch.
package com.baidu.navisdk.comapi.base;

public class BNSubject {
}
