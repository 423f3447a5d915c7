/*
 * Stand-in for the store server's member calls (/php/Member...): accounts, login, profile and
 * password changes, member coupons and opinions (a new one is unread until marked read).
 * Everything is kept in memory from what was posted since the server started; the store's
 * settings (languages, grade names, coupons) come from data/server/member.json and the VIP
 * function json (its "validation" decides whether a new account is certified at once).
 */
package com.seldeto.index.aceracn.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MemberHandler implements ContentServer.Handler {
	private final Map<String, Map<String, String>> members = new LinkedHashMap<String, Map<String, String>>();
	private final Map<String, Integer> couponUses = new HashMap<String, Integer>();
	private final List<Map<String, String>> opinions = new ArrayList<Map<String, String>>();
	private final List<Map<String, String>> messages = new ArrayList<Map<String, String>>();
	private JSONObject settings;
	private File data;

	private static final String[] FIELDS = { "name", "phone", "email", "birthday", "sex", "sex_code",
			"contact_with_email_flag", "real_name", "city", "district", "address", "comment" };

	public synchronized String answer(ContentServer.Request r) throws IOException {
		data = r.data;
		try {
			String call = r.path.substring(r.path.lastIndexOf('/') + 1);
			Map<String, String> p = r.params;
			if (call.equals("MemberLogin"))
				return login(p);
			if (call.equals("MemberLogout") || call.equals("MemberForgetPassword"))
				return p.containsKey("account") ? "" : null;
			if (call.equals("MemberAccountCheck"))
				return members.containsKey(key(p)) ? "Dupliacted" : "OK";
			if (call.equals("MemberInsertModify"))
				return insertModify(p);
			if (call.equals("MemberPasswordChange"))
				return changePassword(p);
			if (call.equals("MemberCoupon"))
				return coupons(p);
			if (call.equals("MemberCouponCheck"))
				return checkCoupon(p);
			if (call.equals("MemberCouponPasswordCheck"))
				return checkCouponPassword(p);
			if (call.equals("MemberCouponUse"))
				return useCoupon(p);
			if (call.equals("MemberOpinion"))
				return opinionList(p);
			if (call.equals("MemberOpinionAdd"))
				return addOpinion(p);
			if (call.equals("MemberOpinionMarkRead"))
				return markRead(p);
			if (call.equals("MemberOpinionGetDetail"))
				return opinionDetail(p);
			if (call.equals("MemberOpinionReply"))
				return reply(p);
			return null;
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	private static String key(Map<String, String> p) {
		return p.get("store") + "/" + p.get("account");
	}

	private JSONObject settings() throws IOException, JSONException {
		if (settings == null)
			settings = new JSONObject(read("server/member.json"));
		return settings;
	}

	private String read(String name) throws IOException {
		return new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8);
	}

	private static String today() {
		return new SimpleDateFormat("yyyy/MM/dd").format(new Date());
	}

	/** The same signature the app makes of a password (MD5, hex). */
	static String signature(String password) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)))
				sb.append(String.format("%02x", b));
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The text of a localized {language: text} object for every store language. */
	private JSONObject localized(String name) throws IOException, JSONException {
		return settings().getJSONObject("messages").getJSONObject(name);
	}

	private String login(Map<String, String> p) throws IOException, JSONException {
		Map<String, String> m = members.get(key(p));
		if (m == null || !m.get("signature").equals(p.get("signature")))
			return "Login Fail";
		JSONArray entries = new JSONArray();
		JSONArray languages = settings().getJSONArray("languages");
		for (int i = 0; i < languages.length(); i++) {
			String language = languages.getString(i);
			JSONObject o = new JSONObject();
			for (String f : FIELDS)
				o.put(f, m.get(f));
			o.put("account", m.get("account"));
			o.put("store", m.get("store"));
			o.put("vip_grade_seq", m.get("vip_grade_seq"));
			o.put("vip_grade_name", gradeName(m.get("vip_grade_seq"), language));
			o.put("language", language);
			o.put("certificate_flag", m.get("certificate_flag"));
			o.put("creation_date", m.get("creation_date"));
			entries.put(o);
		}
		return new JSONObject().put(p.get("store"), entries).toString();
	}

	private String gradeName(String seq, String language) throws IOException, JSONException {
		JSONObject names = settings().getJSONObject("grades").getJSONObject(seq);
		return names.optString(language, names.getString(settings().getJSONArray("languages").getString(0)));
	}

	private String insertModify(Map<String, String> p) throws IOException, JSONException {
		Map<String, String> m = members.get(key(p));
		if (m == null) {
			if (p.get("account") == null || p.get("account").length() == 0 || p.get("signature") == null)
				return "Insert failed";
			m = new HashMap<String, String>();
			m.put("account", p.get("account"));
			m.put("store", p.get("store"));
			m.put("signature", p.get("signature"));
			m.put("vip_grade_seq", p.get("vip_grade_seq"));
			JSONObject vip = new JSONObject(read("json/JsonVIP.json")).getJSONArray(p.get("store")).getJSONObject(0);
			m.put("certificate_flag", vip.getString("validation").equals("manual") ? "N" : "Y");
			m.put("creation_date", today());
			for (String f : FIELDS)
				m.put(f, p.containsKey(f) ? p.get(f) : "");
			members.put(key(p), m);
			return "Insert success";
		}
		if (!m.get("signature").equals(p.get("signature")))
			return "password failed";
		for (String f : FIELDS)
			if (p.containsKey(f))
				m.put(f, p.get(f));
		return "Update success";
	}

	private String changePassword(Map<String, String> p) {
		Map<String, String> m = members.get(key(p));
		if (m == null || !m.get("signature").equals(p.get("signature")))
			return "password failed";
		m.put("signature", p.get("new_signature"));
		return "password changed";
	}

	/** How a coupon stands for a member: null when usable, else the name of the message. */
	private String couponState(JSONObject c, String account) throws JSONException {
		String today = today();
		if (today.compareTo(c.getString("date_from")) < 0)
			return "coupon_not_started";
		if (today.compareTo(c.getString("date_to")) > 0)
			return "coupon_expired";
		Integer used = couponUses.get(account + "/" + c.getString("id"));
		if (c.getString("quantity").length() > 0 && used != null && used >= Integer.parseInt(c.getString("quantity")))
			return "coupon_used_up";
		return null;
	}

	private JSONObject coupon(String id) throws IOException, JSONException {
		JSONArray all = settings().getJSONArray("coupons");
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).getString("id").equals(id))
				return all.getJSONObject(i);
		return null;
	}

	private Map<String, String> member(Map<String, String> p) {
		return members.get(key(p));
	}

	private String coupons(Map<String, String> p) throws IOException, JSONException {
		Map<String, String> m = member(p);
		JSONArray list = new JSONArray();
		JSONArray all = settings().getJSONArray("coupons");
		for (int i = 0; m != null && i < all.length(); i++) {
			JSONObject c = all.getJSONObject(i);
			if (Integer.parseInt(c.getString("grade")) > Integer.parseInt(m.get("vip_grade_seq")))
				continue;
			JSONObject o = new JSONObject();
			for (String f : new String[] { "id", "title", "content", "image_url", "date_from", "date_to", "limited_time" })
				o.put(f, c.getString(f));
			o.put("vip_grade_name", gradeName(c.getString("grade"), p.get("language")));
			Integer used = couponUses.get(m.get("account") + "/" + c.getString("id"));
			o.put("rest_of_quantity", c.getString("quantity").length() == 0 ? ""
					: String.valueOf(Integer.parseInt(c.getString("quantity")) - (used == null ? 0 : used)));
			o.put("password_flag", c.getString("password").length() > 0 ? "Y" : "N");
			o.put("start_flag", today().compareTo(c.getString("date_from")) < 0 ? "N" : "Y");
			String state = couponState(c, m.get("account"));
			JSONObject check = new JSONObject();
			for (Iterator<String> it = localized("coupon_usable").keys(); it.hasNext();) {
				String language = it.next();
				check.put(language, state == null ? "" : localized(state).getString(language));
			}
			o.put("check_desc", check);
			o.put("show_desc", c.getJSONObject("show_desc"));
			list.put(o);
		}
		return new JSONObject().put(p.get("store"), list).toString();
	}

	private String checkCoupon(Map<String, String> p) throws IOException, JSONException {
		JSONObject c = coupon(p.get("coupon_id"));
		String state = c == null || member(p) == null ? "coupon_unknown" : couponState(c, p.get("account"));
		return new JSONObject().put(p.get("store"), state == null ? "" : localized(state)).toString();
	}

	private String checkCouponPassword(Map<String, String> p) throws IOException, JSONException {
		JSONObject c = coupon(p.get("coupon_id"));
		boolean ok = c != null && signature(c.getString("password")).equals(p.get("signature"));
		return new JSONObject().put(p.get("store"), ok ? "Success" : localized("coupon_wrong_password")).toString();
	}

	private String useCoupon(Map<String, String> p) throws IOException, JSONException {
		JSONObject c = coupon(p.get("coupon_id"));
		String state = c == null || member(p) == null ? "coupon_unknown" : couponState(c, p.get("account"));
		if (state == null) {
			String k = p.get("account") + "/" + p.get("coupon_id");
			couponUses.put(k, couponUses.containsKey(k) ? couponUses.get(k) + 1 : 1);
			state = "coupon_use_done";
		}
		return new JSONObject().put(p.get("store"), localized(state)).toString();
	}

	private String opinionList(Map<String, String> p) throws JSONException {
		JSONArray list = new JSONArray();
		for (Map<String, String> o : opinions)
			if (o.get("account").equals(p.get("account")) && o.get("community").equals(p.get("community")))
				list.put(new JSONObject(o));
		return new JSONObject().put(p.get("account"), list.length() == 0 ? (Object) "" : list).toString();
	}

	private Map<String, String> opinion(String id) {
		for (Map<String, String> o : opinions)
			if (o.get("id").equals(id))
				return o;
		return null;
	}

	private String addOpinion(Map<String, String> p) throws IOException, JSONException {
		if (p.get("subject") == null || p.get("subject").trim().length() == 0 || p.get("content") == null
				|| p.get("content").trim().length() == 0)
			return localized("opinion_incomplete").getString(settings().getJSONArray("languages").getString(0));
		Map<String, String> o = new LinkedHashMap<String, String>();
		o.put("id", String.valueOf(opinions.size() + 1));
		o.put("subject", p.get("subject"));
		o.put("content", p.get("content"));
		o.put("type", p.get("type"));
		o.put("readed", "N");
		o.put("creation_date", today());
		o.put("account", p.get("account"));
		o.put("community", p.get("community"));
		opinions.add(o);
		addMessage(o.get("id"), p);
		return "Insert success";
	}

	/** A message of a conversation; one posted by an account that is no member of the community is the community's. */
	private void addMessage(String id, Map<String, String> p) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		m.put("communication_id", id);
		m.put("account", p.get("account"));
		m.put("content", p.get("content"));
		m.put("creation_date", today());
		m.put("is_community", members.containsKey(p.get("community") + "/" + p.get("account")) ? "N" : "Y");
		m.put("backend_name", p.get("account"));
		messages.add(m);
	}

	private String markRead(Map<String, String> p) {
		Map<String, String> o = opinion(p.get("id"));
		if (o == null)
			return null;
		o.put("readed", "Y");
		return "";
	}

	private String opinionDetail(Map<String, String> p) throws JSONException {
		JSONArray list = new JSONArray();
		Map<String, String> o = opinion(p.get("communication_id"));
		if (o != null && o.get("account").equals(p.get("account")))
			for (Map<String, String> m : messages)
				if (m.get("communication_id").equals(o.get("id")))
					list.put(new JSONObject(m));
		return new JSONObject().put(p.get("account"), list).toString();
	}

	private String reply(Map<String, String> p) throws IOException, JSONException {
		if (opinion(p.get("communication_id")) == null || p.get("content") == null || p.get("content").trim().length() == 0)
			return localized("opinion_incomplete").getString(settings().getJSONArray("languages").getString(0));
		addMessage(p.get("communication_id"), p);
		return "Insert success";
	}
}
