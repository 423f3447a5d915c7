// Stand-in for the Baidu navigation SDK (com.baidu.nplatform.comapi.basestruct.MapStatus): the navigation
// map's camera; the centre is in Mercator metres (see JNITools.LL2MC).
package com.baidu.nplatform.comapi.basestruct;

public class MapStatus {

	public int _Rotation;
	public int _Overlooking;
	public int _Xoffset;
	public int _Yoffset;
	public int _CenterPtX;
	public int _CenterPtY;
	public int _Level;
}
