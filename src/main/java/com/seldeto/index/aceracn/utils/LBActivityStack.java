/*
 * An ActivityGroup that keeps its child windows in two parallel lists, one of views and one of the
 * tags that name their child activities. startChildActivity launches a child and pushes its view,
 * goBack and popTo unwind the stack and destroy the removed children, and the back key goes
 * through goBack. setStacks must supply both lists before any other call.
 */
package com.seldeto.index.aceracn.utils;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;

public class LBActivityStack extends ActivityGroup {
	
	// 记录堆栈里的视图
	private ArrayList viewStack;

	// 记录视图对应的标记
	private ArrayList tagStack;

	// 返回上一个视图
	public void goBack() {
		if (viewStack.size() > 1) {
			// 移除最顶端的视图
			viewStack.remove(viewStack.size() - 1);
			// The view list is already one shorter, so the first lookup below names the new top
			// while the old top is still last in tagStack: with three entries the view list drops
			// to 2, the tag at index 1 is restarted, and the one at index 2 is destroyed.
			LocalActivityManager manager = getLocalActivityManager();
			// 获取当前Activity对应的标记
			String tag = (String) tagStack.get(viewStack.size() - 1);
			// 启动当前Activity
			Window currentWindow = manager.startActivity(tag, manager
					.getActivity(tag).getIntent().addFlags(
							Intent.FLAG_ACTIVITY_SINGLE_TOP));
			// 展示当前Activity
			setContentView(currentWindow.getDecorView());
			String tag1 = (String) tagStack.get(tagStack.size() - 1);
			// 销毁已经展示过的Activity
			destroyActivity2(tag1);
			tagStack.remove(tagStack.size() - 1);
		} else {
			// At the root, an open side menu is closed first; otherwise the back press goes to
			// AppUtils.
			if (AppUtils.isSideMenuOpen()) {
				AppUtils.closeSideMenu();
				AppUtils.setSideMenuOpen(false);
			} else {
				AppUtils.handleBackPressed(this, getParent());
			}
		}
	}

	// 回到指定的视图
	public void popTo(int indexPop) {
		for (int pop = 0; pop < indexPop; pop++) {
			if (viewStack.size() > 1) {
				// 移除最顶端的视图
				viewStack.remove(viewStack.size() - 1);
				View view = (View) viewStack.get(viewStack.size() - 1);
				// 展示指定的视图
				if (pop == indexPop - 1)
					setContentView(view);
				// 销毁已经展示过的视图
				String tag = (String) tagStack.get(tagStack.size() - 1);
				destroyActivity2(tag);
				tagStack.remove(tagStack.size() - 1);
			}
		}
	}

	// 压入下一个视图
	public void pushView(View view, String tag) {
		// 记录展示过的视图
		viewStack.add(view);
		tagStack.add(tag);
		// 展示当前的视图
		setContentView(view);
	}

	public void destroyActivity2(String activityName) {
		getLocalActivityManager().destroyActivity(activityName, true);
	}

	// 启动一个子Activity
	public void startChildActivity(String activityName, Intent intent) {
		// 启动当前Activity
		View view = getLocalActivityManager().startActivity(activityName,
				intent).getDecorView();
		// 压入当前的视图
		pushView(view, activityName);
	}

	public void setStacks(ArrayList views, ArrayList tags) {
		viewStack = views;
		tagStack = tags;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = true;
		switch (keyCode) {
		// Back is always consumed, because b stays true; other keys go to the default handler.
		case KeyEvent.KEYCODE_BACK:
			goBack();
			break;
		default:
			b = super.onKeyDown(keyCode, event);
			break;
		}
		return b;
	}
	

}
