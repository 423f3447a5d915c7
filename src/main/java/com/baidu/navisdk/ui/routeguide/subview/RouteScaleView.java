/*
 * Shows a map scale bar. updateScale reads screen width, zoom level and meters per pixel from the
 * MapScaleHelper singleton, picks a label distance for the level, and sizes the bar in pixels.
 * setHighlighted swaps the text colour and the bar drawable for the two themes.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.ui.routeguide.control.MapScaleHelper;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.seldeto.index.aceracn.R;

public class RouteScaleView {
	
	private Context context;
	private RelativeLayout container = null;
	private TextView scaleText = null;
	private TextView scaleBar = null;	
	
	public RouteScaleView (Context context,View view){
		this.context = context;
		container = (RelativeLayout)view.findViewById(R.id.scale_container);
		scaleText = (TextView)view.findViewById(R.id.scaleText);
		scaleBar = (TextView)view.findViewById(R.id.scaleBar);		
	}
	
	/**
	 * 更新比例尺
	 */
	public void updateScale(){
		int scalews = MapScaleHelper.getInstance().getScreenWidth();//屏幕分辨率w
		int level = MapScaleHelper.getInstance().getLevel();
		double u = MapScaleHelper.getInstance().getMetersPerPixel();
        String scaleStr = "";
        int dis = MapScaleHelper.getScaleDistance(level);
        LogUtil.e("Meter","room updateScale dis="+dis+" level="+level+" u="+u);
		// The bar length in pixels is the label distance divided by meters per pixel, rounded up:
		// dis 500 with u 2.0 gives 250.
		int scalel = (int) Math.ceil(dis / u);
		// 比例尺过长时提高等级，直到不超过屏幕宽度的一半
		while(scalel > scalews/2&& level>=3&&level<=19)
		{
			// The loop also stops once level passes 19, so the bar can stay wider than half the
			// screen.
			level++;
			dis = MapScaleHelper.getScaleDistance(level);
			scalel = (int) Math.ceil(dis / u);
		}
		if (dis >= 1000){
			
			// dis / 1000 is integer division done before the float assignment, so 2500 shows as 2
			// km.
			float s= dis / 1000 ;
			scaleStr = (int)(s) + JarUtils.getResources().getString(R.string.baidu_navi_route_scale_unit_km);
		}else{
			scaleStr = dis + JarUtils.getResources().getString(R.string.baidu_navi_route_scale_unit_m);
		}
		//重新设置画面
		scaleText.setText(scaleStr);
		// The bar's pixel width is the value computed for the final level.
		scaleBar.setWidth(scalel);
	}
	
	@SuppressLint("NewApi")
	public void setHighlighted(boolean z) {
		if (scaleText != null) {
			scaleText.setTextColor(z ? -13223362 : -1052432);
		}
		if(scaleBar != null){
			scaleBar.setBackgroundDrawable(z ? JarUtils.getResources().getDrawable(R.drawable.navigation_btn_search01) : JarUtils.getResources().getDrawable(R.drawable.navigation_tab_baidu01));
			
		}
	}
	
	public void show(){
		if(container != null){
			container.setVisibility(View.VISIBLE);
		}
	}

}
