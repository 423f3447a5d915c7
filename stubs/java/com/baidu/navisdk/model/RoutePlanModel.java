// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.model.RoutePlanModel): the points of the
// planned route.
package com.baidu.navisdk.model;

import android.content.Context;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;

import java.util.ArrayList;

public class RoutePlanModel {

	public static ArrayList<RoutePlanNode> sNavNodeList = new ArrayList<RoutePlanNode>();

	private final ArrayList<RoutePlanNode> nodes = new ArrayList<RoutePlanNode>();
	private final RoutePlanNode pointSelectNode = new RoutePlanNode(0, 0, 0, null, null);

	public void setRouteInput(ArrayList<RoutePlanNode> input) {
		nodes.clear();
		nodes.addAll(input);
	}

	public ArrayList<RoutePlanNode> getRouteInput() {
		return new ArrayList<RoutePlanNode>(nodes);
	}

	public RoutePlanNode getStartNode() {
		return nodes.isEmpty() ? null : nodes.get(0);
	}

	public RoutePlanNode getEndNode() {
		return nodes.size() < 2 ? null : nodes.get(nodes.size() - 1);
	}

	public String getNodeName(Context context, RoutePlanNode node, boolean withDesc) {
		return node == null ? null : withDesc && node.getDescription() != null ? node.getDescription() : node.getName();
	}

	public String getStartName(Context context, boolean withDesc) {
		return getNodeName(context, getStartNode(), withDesc);
	}

	public String getEndName(Context context, boolean withDesc) {
		return getNodeName(context, getEndNode(), withDesc);
	}

	public RoutePlanNode getPointSelectNode() {
		return pointSelectNode;
	}
}
