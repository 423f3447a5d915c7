/*
 * Stand-in for the store server's video card calls (/php/VCard...). The cards the store hands
 * out carry a QR code with a token; data/server/vcard.json lists the tokens and whether a card
 * is still open. VCardData tells the app what a token stands for: unknown ("unuseable"), closed,
 * open and empty ("Y": the scanning member may write it) or written ("N": the card uploaded for
 * it). VCardUpload (multipart) writes an open card once, or, sent without a token, makes a new
 * card and answers its token; the card's image_url or video_url names the uploaded file, which
 * GET /php/VCardMedia/<file> gives back.
 */
package com.seldeto.index.aceracn.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class VCardHandler implements ContentServer.Handler {
	private final Map<String, JSONObject> cards = new HashMap<String, JSONObject>();
	/** Uploaded files' bytes by their media name (card token and extension). */
	private final Map<String, byte[]> media = new HashMap<String, byte[]>();

	public synchronized byte[] answerBytes(ContentServer.Request r) throws IOException {
		if (r.path.startsWith("/php/VCardMedia/"))
			return media.get(r.path.substring("/php/VCardMedia/".length()));
		return ContentServer.Handler.super.answerBytes(r);
	}

	public synchronized String answer(ContentServer.Request r) throws IOException {
		try {
			if (r.path.endsWith("/VCardData"))
				return data(r);
			if (r.path.endsWith("/VCardUpload"))
				return upload(r);
			return null;
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	private static String read(File data, String name) throws IOException {
		return new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8);
	}

	/** "open" or "closed" for a printed card or one written without a card, else null. */
	private String tokenState(ContentServer.Request r, String token) throws IOException, JSONException {
		JSONObject tokens = new JSONObject(read(r.data, "server/vcard.json")).getJSONObject("tokens");
		if (token == null)
			return null;
		return tokens.has(token) ? tokens.getString(token) : cards.containsKey(token) ? "open" : null;
	}

	private String data(ContentServer.Request r) throws IOException, JSONException {
		String token = r.params.get("token");
		String state = tokenState(r, token);
		if (state == null)
			return new JSONObject().put("useable", "unuseable").toString();
		if (state.equals("closed"))
			return new JSONObject().put("useable", "closed").toString();
		JSONObject card = cards.get(token);
		if (card == null)
			return new JSONObject().put("useable", "Y").toString();
		return card.toString();
	}

	private String upload(ContentServer.Request r) throws IOException, JSONException {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		Map<String, String> files = new LinkedHashMap<String, String>();
		Map<String, byte[]> contents = new HashMap<String, byte[]>();
		parseMultipart(r.raw, fields, files, contents);
		String token = fields.get("token");
		String state = tokenState(r, token);
		if (token == null)
			token = "web" + (cards.size() + 1);
		else if (state == null)
			return new JSONObject().put("msg", "This card is not valid").toString();
		else if (state.equals("closed"))
			return new JSONObject().put("msg", "This card is closed").toString();
		else if (cards.containsKey(token))
			return new JSONObject().put("msg", "This card has been written already").toString();
		if (!fields.containsKey("content"))
			return new JSONObject().put("msg", "The message is missing").toString();
		JSONObject theme = null;
		JSONArray themes = new JSONObject(read(r.data, "json/JsonVcard.json")).getJSONArray(
				new JSONObject(read(r.data, "server/vcard.json")).getString("store"));
		for (int i = 0; i < themes.length(); i++)
			if (themes.getJSONObject(i).getString("id").equals(fields.get("theme")))
				theme = themes.getJSONObject(i);
		if (theme == null)
			theme = themes.getJSONObject(0);
		JSONObject card = new JSONObject();
		card.put("useable", "N");
		card.put("sender_email", fields.containsKey("sender_email") ? fields.get("sender_email") : "");
		card.put("content", fields.get("content"));
		for (String k : new String[] { "theme_top", "theme_top_md5", "theme_btm", "theme_btm_md5", "theme_side", "theme_side_md5" })
			card.put(k, theme.getString(k));
		card.put("video_url", "");
		card.put("image_url", "");
		for (Map.Entry<String, String> f : files.entrySet()) {
			String name = f.getValue();
			String file = token + name.substring(Math.max(0, name.lastIndexOf('.')));
			card.put(f.getKey().equals("video") ? "video_url" : "image_url", ContentServer.BASE + "/php/VCardMedia/" + file);
			media.put(file, contents.get(f.getKey()));
		}
		cards.put(token, card);
		return new JSONObject().put("msg", "success").put("token", token).toString();
	}

	/** Splits a multipart/form-data body (ISO-8859-1 bytes as text) into its fields and its files' names and bytes. */
	static void parseMultipart(byte[] body, Map<String, String> fields, Map<String, String> files, Map<String, byte[]> contents) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		int eol = text.indexOf("\r\n");
		if (eol <= 0)
			return;
		String boundary = text.substring(0, eol);
		for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
			int head = part.indexOf("\r\n\r\n");
			if (head < 0)
				continue;
			String headers = part.substring(0, head);
			String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
			java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
			if (!name.find())
				continue;
			java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
			if (file.find()) {
				files.put(name.group(1), file.group(1));
				contents.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
			} else if (!fields.containsKey(name.group(1))) {
				fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
	}
}
