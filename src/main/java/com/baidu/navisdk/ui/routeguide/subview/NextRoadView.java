/*
 * Drives the next-road panel of route guidance. The constructor binds views from an already
 * inflated layout, then updateData and applyRouteInfo read keyed Bundle values (turn icon
 * resource, remaining and start distance, road name, route totals) and push formatted text, icons
 * and a progress value into those views. In distance and time strings, the runs that are not
 * numbers are shrunk to a pixel size derived from screen density. applyRouteInfo also edits the
 * shared RoutePlanModel.sNavNodeList when a waypoint is close, and starts a background history
 * refresh. show, hide and the animate methods switch visibility.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.model.ContinueNaviHistoryHelper;
import com.baidu.navisdk.util.SysOSAPI;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.navisdk.util.logic.RoutePlanUtil;
import com.baidu.navisdk.util.logic.RoutePlanUtil.UnitLangEnum;
import com.seldeto.index.aceracn.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NextRoadView extends BaseSubView {
	
	HashMap cache = new HashMap();
	
	ImageView closeButton;

	FrameLayout container;

	Context context;

	
	TextView roadNameText;
	private View contentView;
	private TextView distanceText;
	private ImageView turnIcon;
	private ProgressBar progressBar;
	private RelativeLayout panel;
	private TextView actionText;
	private ImageView actionIcon;
	private TextView totalDistanceText;
	private TextView totalTimeText;
	private RelativeLayout detailLayout;
	private RelativeLayout sectionLeft;
	private RelativeLayout sectionRight;
	private RelativeLayout sectionMiddle;
	private RelativeLayout root;
	/**
	 * Set to true by show and to false by hide.
	 */
	private boolean visible;
	/**
	 * Both sizes start at 15, but the constructor replaces them with 15 scaled by
	 * SysOSAPI.density. The result is in pixels, which is what AbsoluteSizeSpan's int constructor
	 * takes.
	 */
	private int unitTextSize = 15;
	private int distanceTextSize = 15;
	/**
	 * Expects contental to contain every id looked up here; the three section views are searched
	 * under routeinfo_detail_layout. A missing id yields null, and a later call on that view
	 * fails. updateLocateIcon runs before the text sizes are scaled and before onInit.
	 */
	public NextRoadView(Context context, View contental, RouteViewListener listener){
		this.context = context;
		this.listener = listener;
		this.root = ((RelativeLayout)contental.findViewById(R.id.nextroadview_root));
		this.container = ((FrameLayout)contental.findViewById(R.id.nextroadview_content));
		this.panel = (RelativeLayout)contental.findViewById(R.id.nextroadview_panel);
		this.closeButton = ((ImageView)contental.findViewById(R.id.nextroadview_closeButton));
		this.detailLayout = (RelativeLayout)contental.findViewById(R.id.routeinfo_detail_layout);
		this.sectionLeft = (RelativeLayout)detailLayout.findViewById(R.id.distancedetails_section_left);
		this.sectionMiddle = (RelativeLayout)detailLayout.findViewById(R.id.distancedetails_section_middle);
		this.sectionRight = (RelativeLayout)detailLayout.findViewById(R.id.distancedetails_section_right);
		this.turnIcon = ((ImageView)contental.findViewById(R.id.nextroadview_turnIcon));
		this.distanceText = ((TextView)contental.findViewById(R.id.nextroadview_distance));
		this.progressBar = ((ProgressBar)contental.findViewById(R.id.nextroadview_progress));
		// The bar stays empty until the first distance update arrives.
		this.progressBar.setProgress(0);

		this.panel.setOnTouchListener(new PanelTouchListener(this));
		this.contentView = contental.findViewById(R.id.nextroadview_roadname_layout);
		this.roadNameText = ((TextView)contental.findViewById(R.id.nextroadview_roadname));
		this.totalDistanceText = ((TextView)contental.findViewById(R.id.routeinfo_distance_text));
		this.totalTimeText = ((TextView)contental.findViewById(R.id.routeinfo_time_text));
		this.contentView.setOnTouchListener(new ContentTouchListener(this));
		this.actionIcon = ((ImageView)contental.findViewById(R.id.routeinfo_action_icon));

		this.actionText = ((TextView)contental.findViewById(R.id.routeinfo_action_text));
		updateLocateIcon();
		
		unitTextSize = (int)(SysOSAPI.density * 15.0f);
		distanceTextSize = (int)(SysOSAPI.density * 15.0f);
		
		onInit();
	}
	
	/**
	 * Turns distance covered into a 0–100 percentage with integer arithmetic. With rem 300 and
	 * start 1000 it is (1000-300)*100/1000 = 70. rem above start gives 0. rem or start at zero or
	 * below gives 100, so a finished or unknown segment shows a full bar.
	 */
	private void updateProgress(int rem, int start) {
		int i = 0;
		if (rem > 0 && start > 0) {
			if(rem > start) {
				i = 0;
			}else{
				i = (start - rem) * 100 / start;
			}
			
		}else{
			i = 100;
		}
		LogUtil.e("RouteGuide", "next road Pos = " + i+" startDist = "+start+" Rem = "+rem);
		this.progressBar.setProgress(i);
	}
	
	/**
	 * Shrinks every run of characters other than digits and '<' to unitTextSize, so the numbers
	 * keep the TextView's own size. Unlike the distance setters, '.' is not excluded, so a dot is
	 * sized as unit text. Null or empty input leaves the previous text in place.
	 */
	private void setTotalTimeText(String timestr){
		if(!TextUtils.isEmpty(timestr)){
			SpannableString s = new SpannableString(timestr);
			Pattern p = Pattern.compile("[^0-9<]+");
			Matcher m = p.matcher(timestr);
			while (m.find()) {
				s.setSpan(new AbsoluteSizeSpan(unitTextSize), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			totalTimeText.setText(s);
		}
	}

	/**
	 * Uses the same span rule as the time text but keeps '.' at full size, so in "12.5km" only
	 * "km" is shrunk.
	 */
	private void setTotalDistanceText(String str){
		if(!TextUtils.isEmpty(str)){
			SpannableString s = new SpannableString(str);
			Pattern p = Pattern.compile("[^0-9.<]+");
			Matcher m = p.matcher(str);
			while (m.find()) {
				s.setSpan(new AbsoluteSizeSpan(unitTextSize), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			totalDistanceText.setText(s);
		}
	}
	
	
	/**
	 * Same rule as setTotalDistanceText, but it uses distanceTextSize and writes to the next-turn
	 * distance view.
	 */
	private void setDistanceText(String str){
		if(!TextUtils.isEmpty(str)){
			SpannableString s = new SpannableString(str);
			Pattern p = Pattern.compile("[^0-9.<]+");
			Matcher m = p.matcher(str);
			while (m.find()) {
				s.setSpan(new AbsoluteSizeSpan(distanceTextSize), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			distanceText.setText(s);
		}
	}
	
	/**
	 * Locate mode 2 shows the previous icon and hides the count text. Any other mode shows the
	 * remove icon with its count text. This mirrors the mode that setActionCount skips.
	 */
	private void updateLocateIcon(){
		if (BNavConfig.pRGLocateMode == 2) {
			actionIcon.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.navigation_btn_previous01));
			actionText.setVisibility(View.GONE);
		} else {
			actionIcon.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.navigation_btn_remove01));
			actionText.setVisibility(View.VISIBLE);
		}
		actionIcon.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Rebuilds the continue-navigation history from the current node list, skipping index 0. After
	 * applyRouteInfo drops a waypoint, the stored history follows the shortened route.
	 */
	final void refreshHistory() {
		ContinueNaviHistoryHelper.getInstance(this.context).clearAllHistories();
		for(int i = 1;i<RoutePlanModel.sNavNodeList.size();i++){
			ContinueNaviHistoryHelper.getInstance(this.context).addHistory((RoutePlanNode) RoutePlanModel.sNavNodeList.get(i));
		}
	}
	
	@Override
	public void show() {
		LogUtil.e("RouteGuide", "show BEGIN");
		root.setVisibility(View.VISIBLE);
		contentView.setVisibility(View.VISIBLE);
		visible = true;
	}
	
	@Override
	public void hide() {
		// INVISIBLE, unlike GONE, keeps the views' layout space.
		root.setVisibility(View.INVISIBLE);
		contentView.setVisibility(View.INVISIBLE);
		visible = false;
	}

	/**
	 * updatetype 1 carries next-turn data: remain_dist and start_dist, plus optional resid and
	 * road_name. updatetype 2 carries route totals, with totaltime formatted by formatTime2 in
	 * mode 2. Any other type is only logged. Missing int keys read as 0, so a type-1 bundle
	 * without distances shows a full progress bar.
	 */
	public void updateData(Bundle data) {
		if(data != null){
			LogUtil.e("RouteGuide", "updateData");
			int updateType = data.getInt("updatetype");
			if(updateType == 1){
					int remain_dist = data.getInt("remain_dist");
					int start_dist = data.getInt("start_dist");
					LogUtil.e("RouteGuide", "next road startDist = " + start_dist+" Rem = "+remain_dist);
					updateProgress(remain_dist,start_dist );
					StringBuffer distbuf = new StringBuffer();
					RoutePlanUtil.formatDistance(remain_dist, UnitLangEnum.ZH,  distbuf);
					if(distbuf != null){
						setDistanceText(distbuf.toString());			
					}
					if(data.containsKey("resid")){
						int resid = data.getInt("resid");
						turnIcon.setImageDrawable(JarUtils.getResources().getDrawable(resid));
					}
					if(data.containsKey("road_name")){
						String roadName = data.getString("road_name");
						LogUtil.e("RouteGuide", roadName);
						roadNameText.setText(roadName);
					}
			}else if(updateType == 2){
					int totaldist = data.getInt("totaldist");
					int toatltime = data.getInt("totaltime");
					StringBuffer distbuf = new StringBuffer();
					RoutePlanUtil.formatDistance(totaldist, UnitLangEnum.ZH,  distbuf);
					setTotalDistanceText(distbuf.toString());
					String strtime = RoutePlanUtil.formatTime2(toatltime,2);
					setTotalTimeText(strtime);
			}
			else
				LogUtil.e("RouteGuide", "SimpleGuideModel updateType = "+updateType);
		}
	}

	/**
	 * Picks the action icon by count: below 3 remove, 3 to 5 reorder, above 5 reload. It then
	 * writes the count as text, and does nothing at all in locate mode 2. count must be non-null,
	 * because the comparisons unbox it.
	 */
	public void setActionCount(Integer count) {
		if(BNavConfig.pRGLocateMode  != 2) {
			if(count < 3) {
				actionIcon.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.navigation_btn_remove01));
			}else if((count >= 3)&&(count <= 5))
				actionIcon.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.navigation_btn_reorder01));
			else if (count > 5) 
				actionIcon.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.navigation_btn_reload01));
			actionText.setText(count.toString());
		}
			
	}

	/**
	 * Restyles only when panel, contentView and roadNameText are all present. true selects
	 * alpha_background and one shared colour for all four texts. false selects alert_share, with a
	 * separate colour for the road name.
	 */
	public void setHighlighted(boolean z) {
		if ((panel != null) && (contentView != null) && (roadNameText != null)) {
			panel.setBackgroundDrawable(z ? JarUtils.getResources().getDrawable(R.drawable.alpha_background) : JarUtils.getResources().getDrawable(R.drawable.alert_share));
			contentView.setBackgroundDrawable(z ? JarUtils.getResources().getDrawable(R.drawable.alpha_background) : JarUtils.getResources().getDrawable(R.drawable.alert_share));
			roadNameText.setTextColor(z ? -11775138 : -1);
			totalDistanceText.setTextColor(z ? -11775138 : -4997951);
			totalTimeText.setTextColor(z ? -11775138 : -4997951);
			actionText.setTextColor(z ? -11775138 : -4997951);
		}
	}
	@Override
	public void applyTheme(boolean day) {
		// The day flag is passed through unchanged as the highlighted state.
		setHighlighted(day);
	}

	/**
	 * Unlike updateData, applies each key only if it is present, so a partial Bundle leaves the
	 * other views unchanged. resid stays 0 and remain_dist stays -1 when absent, which stops the
	 * waypoint check below from firing.
	 */
	public void applyRouteInfo(Bundle localBundle) {
		int resid = 0;
		int remain_dist = -1;
		if (localBundle.containsKey("resid")) {
			resid = localBundle.getInt("resid");
			turnIcon.setImageDrawable(JarUtils.getResources().getDrawable(resid));
		}

		if (localBundle.containsKey("remain_dist")) {
			remain_dist = localBundle.getInt("remain_dist");
			updateProgress(remain_dist, localBundle.getInt("start_dist"));
				StringBuffer distbuf = new StringBuffer();
				RoutePlanUtil.formatDistance(remain_dist, UnitLangEnum.ZH,  distbuf);
				if(distbuf != null){
					setDistanceText(distbuf.toString());			
				}
		}
		if (localBundle.containsKey("road_name")) {
			String roadName = localBundle.getString("road_name");
			roadNameText.setText(roadName);
		}

		if (localBundle.containsKey("totaldist")) {
			int totaldist = localBundle.getInt("totaldist");
			StringBuffer distbuf = new StringBuffer();
			RoutePlanUtil.formatDistance(totaldist, UnitLangEnum.ZH,  distbuf);
				setTotalDistanceText(distbuf.toString());	
		}

		if (localBundle.containsKey("totaltime")) {
			int toatltime = localBundle.getInt("totaltime");
				String strtime = RoutePlanUtil.formatTime2(toatltime, 2);
				setTotalTimeText(strtime);
		}
		
		// 接近途经点时将其从路线中移除，并在后台刷新续航历史
		if((RoutePlanModel.sNavNodeList.size() >= 3) &&((resid == R.drawable.segment_white)||(resid == R.drawable.segment_white_focus))
				&&(remain_dist < 120 && remain_dist >= 0)) {
			// Index 1 is the node after the start, and requiring three or more nodes keeps both
			// start and destination. Example: remain_dist 80, resid segment_white and four nodes
			// removes one and leaves three. A later call can remove another. The history rewrite
			// runs through RefreshHistoryTask on a new thread.
			RoutePlanModel.sNavNodeList.remove(1);
			new Thread(new RefreshHistoryTask(this)).start();
		}
	}
	public void clearCache() {
		this.cache.clear();
	}

	public void onInit() {

	}
	
	public void showRoot(){
		root.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Attaches push_down_in only when the road name is not already on screen, so repeated calls do
	 * not replay it. ShowAnimationListener receives the animation's events.
	 */
	public void animateShow() {
		if (contentView != null) {
			Animation loadAnimation = JarUtils.loadAnimation(context, R.anim.push_down_in);
			loadAnimation.setAnimationListener(new ShowAnimationListener(this));
			if (!roadNameText.isShown()) {
				contentView.setAnimation(loadAnimation);
			}
			roadNameText.setVisibility(View.VISIBLE);
			contentView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Works like animateShow, but with no listener and without changing roadNameText's own
	 * visibility.
	 */
	public void showContent() {
		if (contentView != null) {
			Animation loadAnimation = JarUtils.loadAnimation(context, R.anim.push_down_in);
			if (!roadNameText.isShown()) {
				contentView.setAnimation(loadAnimation);
			}
			contentView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Runs push_up_out only while the road name is shown, and leaves contentView VISIBLE here.
	 * HideAnimationListener receives the animation's events.
	 */
	public void animateHide() {
		if (contentView != null) {
			Animation loadAnimation = JarUtils.loadAnimation(context, R.anim.push_up_out);
			loadAnimation.setAnimationListener(new HideAnimationListener(this));
			if (roadNameText.isShown()) {
				contentView.setAnimation(loadAnimation);
			}
			contentView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Needs root, container and closeButton all present. clearAnimation stops any running
	 * animation on the container before the container is shown again without the close button.
	 */
	public void resetLayout() {
		if ((root != null) && (container != null) && (closeButton != null)) {
			root.setVisibility(View.VISIBLE);
			container.setVisibility(View.VISIBLE);
			container.clearAnimation();
			closeButton.setVisibility(View.GONE);
		}
	}

}
