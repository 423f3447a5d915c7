// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.util.logic.RoutePlanUtil): distances (metres)
// and times (seconds) as text, in the Chinese units the app asks for (ZH, style 2).
package com.baidu.navisdk.util.logic;

public class RoutePlanUtil {

	public enum UnitLangEnum {
		ZH
	}

	/** [number, unit], e.g. 1250 m gives ["1.3", km]; under 1000 m the metres are whole. */
	public static String[] formatDistance(int meters, UnitLangEnum lang) {
		if (meters >= 1000) {
			return new String[] { String.format(java.util.Locale.US, "%.1f", meters / 1000.0), "\u516c\u91cc" };
		}
		return new String[] { String.valueOf(Math.max(0, meters)), "\u7c73" };
	}

	public static void formatDistance(int meters, UnitLangEnum lang, StringBuffer out) {
		String[] d = formatDistance(meters, lang);
		out.append(d[0]).append(d[1]);
	}

	/** Hours and minutes, e.g. 4500 s gives 1 hour 15 minutes. */
	public static String formatTime2(int seconds, int style) {
		int minutes = (seconds + 59) / 60;
		int h = minutes / 60, m = minutes % 60;
		return h > 0 ? h + "\u5c0f\u65f6" + (m > 0 ? m + "\u5206\u949f" : "") : m + "\u5206\u949f";
	}
}
