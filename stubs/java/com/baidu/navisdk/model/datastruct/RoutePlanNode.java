// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.model.datastruct.RoutePlanNode): one point of a
// route, in degrees x 1e5.
package com.baidu.navisdk.model.datastruct;

public class RoutePlanNode {

	private final int latitudeE6;
	private final int longitudeE6;
	private final String name;
	private final String description;

	public RoutePlanNode(int latitudeE6, int longitudeE6, int from, String name, String description) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
		this.name = name;
		this.description = description;
	}

	public int getLatitudeE6() {
		return latitudeE6;
	}

	public int getLongitudeE6() {
		return longitudeE6;
	}

	public void setFrom(int from) {
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}
}
