// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.util.jar.JarUtils): the SDK's resources, which
// here are the application's (the context is set when the engine or a map view is created).
package com.baidu.navisdk.util.jar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class JarUtils {

	private static Context context;

	public static void setContext(Context c) {
		context = c;
	}

	public static Resources getResources() {
		return context.getResources();
	}

	public static View inflate(Activity activity, int layout, ViewGroup root) {
		return LayoutInflater.from(activity).inflate(layout, root);
	}

	public static Animation loadAnimation(Context c, int anim) {
		return AnimationUtils.loadAnimation(c, anim);
	}
}
