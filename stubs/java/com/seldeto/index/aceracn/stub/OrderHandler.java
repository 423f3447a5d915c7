/*
 * Stand-in for the store server's order address (the OrderLink setting, /php/OrderSubmit): a
 * POSTed order (JSON with basic_data, send_to_branch_data and store) is kept in memory and the
 * store e-mail it names is checked against the store list; a GET with ?store= lists the orders
 * kept for that store.
 */
package com.seldeto.index.aceracn.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class OrderHandler implements ContentServer.Handler {
	private final JSONArray orders = new JSONArray();

	public synchronized String answer(ContentServer.Request r) throws IOException {
		try {
			if (r.method.equals("GET")) {
				JSONArray list = new JSONArray();
				for (int i = 0; i < orders.length(); i++)
					if (orders.getJSONObject(i).getString("store").equals(r.params.get("store")))
						list.put(orders.getJSONObject(i));
				return new JSONObject().put(r.params.get("store"), list).toString();
			}
			JSONObject order = new JSONObject(r.body);
			JSONObject customer = order.getJSONObject("basic_data");
			JSONObject branch = order.getJSONObject("send_to_branch_data");
			String store = order.getString("store");
			if (customer.getString("name").length() == 0 || branch.getString("order_detail").length() == 0
					|| !isStoreMail(r, store, branch.getString("order_email")))
				return "Order failed";
			orders.put(order);
			return "Order sent";
		} catch (JSONException e) {
			return "Order failed";
		}
	}

	/** Whether the order goes to an address of the store list (data/json/JsonOrderEmailList.json). */
	private static boolean isStoreMail(ContentServer.Request r, String store, String mail) throws IOException, JSONException {
		JSONArray stores = new JSONObject(new String(Files.readAllBytes(new File(r.data, "json/JsonOrderEmailList.json").toPath()),
				StandardCharsets.UTF_8)).getJSONArray(store);
		for (int i = 0; i < stores.length(); i++)
			if (stores.getJSONObject(i).getString("order_email").equals(mail))
				return true;
		return false;
	}
}
