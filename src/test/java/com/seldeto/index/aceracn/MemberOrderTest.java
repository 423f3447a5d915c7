/*
 * Runs the member (VIP) and order flows of the app under Robolectric, starting each test with
 * AppStart.start and driving the screens by setting text, clicking views and polling with
 * AppStart.idleUntil until a screen, dialog text or row count shows up. Server data is set up and
 * checked outside the app: post and get call the PHP endpoints under ContentServer.BASE, for
 * example register creates a member before the app logs in and memberOnServer reads back what the
 * app saved. Several tests call ContentServer.stop partway through a flow to check that the app
 * reports the failure instead of an earlier success or a stale result. Each tab hosts its screens
 * in an ActivityGroup, and the helpers child, waitForRows, row and click read that group's current
 * activity and its list adapters. AppStart.stop runs after every test.
 */
package com.seldeto.index.aceracn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.seldeto.index.aceracn.stub.ContentServer;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.view.IndexMemberActivity;
import com.seldeto.index.aceracn.view.IndexMemberActivityStack;
import com.seldeto.index.aceracn.view.IndexMemberCouponActivity;
import com.seldeto.index.aceracn.view.IndexMemberDetailActivity;
import com.seldeto.index.aceracn.view.IndexMemberModifyActivity;
import com.seldeto.index.aceracn.view.IndexMemberOpinionActivity;
import com.seldeto.index.aceracn.view.IndexMemberOpinionDetailActivity;
import com.seldeto.index.aceracn.view.IndexMemberOpinionReplyActivity;
import com.seldeto.index.aceracn.view.IndexMemberRegisterFirstActivity;
import com.seldeto.index.aceracn.view.IndexMemberRegisterSecondActivity;
import com.seldeto.index.aceracn.view.IndexOrderActivity;
import com.seldeto.index.aceracn.view.IndexOrderInformationActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Member (VIP) and order jobs, each run from the program's start: the tab is opened, then the
 * user's actions go through the app's screens to the content server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberOrderTest {
	/**
	 * Prefix for every HTTP call the tests make themselves; for example post("MemberLogin", ...)
	 * goes to BASE + "/php/MemberLogin".
	 */
	private static final String PHP = ContentServer.BASE + "/php/";

	/**
	 * Runs after each test, whether it passed or failed.
	 */
	@After
	public void stop() {
		AppStart.stop();
	}

	/**
	 * Amy is created directly on the server with secret1, and the login form is then sent secret2;
	 * the app must show the login-failed dialog and save nothing.
	 */
	@Test
	public void wrongPasswordIsRefused() throws Exception {
		TabActivity main = AppStart.start();
		register("amy@mail.example", "secret1", "Amy");
		IndexMemberActivity login = loginScreen(main);
		Button button = (Button) login.findViewById(R.id.button_login);
		// The caption colour must differ from the fill of its GradientDrawable background, or the
		// text would not be readable; the cast fails if the background is some other drawable.
		assertNotEquals("caption in its own colour", button.getCurrentTextColor(),
				((GradientDrawable) button.getBackground()).getColor().getDefaultColor());
		((TextView) login.findViewById(R.id.account_edit)).setText("amy@mail.example");
		((TextView) login.findViewById(R.id.password_edit)).setText("secret2");
		login.findViewById(R.id.button_login).performClick();
		// dialogText gives "" until a dialog with a text_title view is the latest one, so the wait
		// ends only when the refusal text appears.
		AppStart.idleUntil("refusal", () -> dialogText().equals(login.getString(R.string.member_login_failed)));
		// An empty MemberData file shows that the refused login left no member behind.
		assertTrue(login.getSharedPreferences("MemberData", Context.MODE_PRIVATE).getAll().isEmpty());
	}

	/**
	 * Registers bob through both register steps, logs him in, and checks that the edit screen
	 * shows the birthday and sex he entered.
	 */
	@Test
	public void registerThenLogIn() throws Exception {
		TabActivity main = AppStart.start();
		IndexMemberActivity login = loginScreen(main);
		// The login screen's parent is the VIP tab's ActivityGroup; every later screen of the flow
		// is looked up on it with child.
		ActivityGroup stack = (ActivityGroup) login.getParent();
		Activity first = registerFirstStep(login);
		first.findViewById(R.id.button_next_step).performClick();

		// child waits until the second step is the current activity, so this line also checks that
		// the first step accepted its input.
		Activity second = child(stack, IndexMemberRegisterSecondActivity.class);
		type(second, R.id.edit_member_name, "Bob");
		type(second, R.id.edit_member_phone, "0911222333");
		second.findViewById(R.id.birthday_text).performClick();
		// Taken right after the tap, so the latest dialog is the date picker the tap opened.
		Dialog date = ShadowDialog.getLatestDialog();
		((TextView) date.findViewById(R.id.year)).setText("1990");
		((TextView) date.findViewById(R.id.month)).setText("5");
		((TextView) date.findViewById(R.id.day)).setText("17");
		// Year 1990, month 5, day 17 come back on the edit screen as "1990/5/17", with no zero
		// padding (see the wait on that screen below).
		date.findViewById(R.id.button_sure).performClick();
		second.findViewById(R.id.sex_text).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.boy).performClick();
		second.findViewById(R.id.button_send).performClick();

		// Only the success dialog has a title_text view, so the wait ends once registering is
		// done.
		AppStart.idleUntil("registered", () -> ShadowDialog.getLatestDialog().findViewById(R.id.title_text) != null);
		assertEquals(login.getString(R.string.member_register_success1),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_text)).getText().toString());
		// Both register screens must be finished before the success dialog is dismissed, leaving
		// the login form on top of the stack.
		assertTrue(first.isDestroyed() && second.isDestroyed());
		ShadowDialog.getLatestDialog().findViewById(R.id.button_sure).performClick();
		// the register screens are gone and the login form is shown again
		type(login, R.id.account_edit, "bob@mail.example");
		type(login, R.id.password_edit, "pw1234");
		login.findViewById(R.id.button_login).performClick();
		// A good login puts the member card on top, and its name field holds the name typed in
		// step two.
		Activity card = child(stack, IndexMemberDetailActivity.class);
		assertEquals("Bob", text(card, R.id.member_data_name));
		card.findViewById(R.id.image_edit).performClick();
		Activity modify = child(stack, IndexMemberModifyActivity.class);
		// The edit screen fills its fields after loading them, so the test waits on the birthday
		// field instead of reading it at once.
		AppStart.idleUntil("profile", () -> text(modify, R.id.member_modify_data_birthday).equals("1990/5/17"));
		assertEquals(login.getString(R.string.member_boy), text(modify, R.id.member_modify_data_sex));
	}

	/**
	 * After the terms are accepted the server is stopped; tapping next must leave step one current
	 * and show the network-unavailable message.
	 */
	@Test
	public void registerCheckWithoutAnswerStaysOnItsStep() throws Exception {
		TabActivity main = AppStart.start();
		IndexMemberActivity login = loginScreen(main);
		ActivityGroup stack = (ActivityGroup) login.getParent();
		Activity first = registerFirstStep(login);
		// Kept so the wait below can tell a new dialog apart from the terms dialog.
		Dialog terms = ShadowDialog.getLatestDialog();
		ContentServer.stop();
		first.findViewById(R.id.button_next_step).performClick();
		// Ends on either a new dialog or a change of screen, so a flow that moves on wrongly fails
		// on the assert below instead of timing out.
		AppStart.idleUntil("check ended", () -> ShadowDialog.getLatestDialog() != terms
				|| stack.getLocalActivityManager().getCurrentActivity() != first);
		assertEquals(first, stack.getLocalActivityManager().getCurrentActivity());
		assertEquals(login.getString(R.string.network_unavailable_message), dialogText());
	}

	/**
	 * Asks for a password mail for amy and expects a dialog whose content shows the
	 * member_forget_finish text.
	 */
	@Test
	public void forgotPasswordConfirmsMail() throws Exception {
		TabActivity main = AppStart.start();
		IndexMemberActivity login = loginScreen(main);
		login.findViewById(R.id.forget_layout).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		((TextView) ask.findViewById(R.id.edit_member_account)).setText("amy@mail.example");
		ask.findViewById(R.id.button_send).performClick();
		// Ends as soon as a dialog other than the account prompt is the latest one.
		AppStart.idleUntil("mail sent", () -> ShadowDialog.getLatestDialog() != ask);
		ArrayList<View> shown = new ArrayList<View>();
		// Searches the whole decor view of the new dialog; exactly one view must carry the text,
		// and it must be visible.
		ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(shown,
				login.getString(R.string.member_forget_finish), View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, shown.size());
		assertTrue(shown.get(0).isShown());
	}

	/**
	 * Changes Amy's phone and password through the edit screen, checks both on the server, then
	 * checks that a second password change made while the server is stopped is reported as failed.
	 */
	@Test
	public void editProfileAndPassword() throws Exception {
		IndexMemberModifyActivity modify = (IndexMemberModifyActivity) fromAmysCard(R.id.image_edit, IndexMemberModifyActivity.class);
		// The fields fill in after the profile loads; waiting on the account text makes the phone
		// edit come after that load.
		AppStart.idleUntil("profile", () -> text(modify, R.id.member_modify_data_account).equals("amy@mail.example"));
		type(modify, R.id.member_modify_data_phone_edit, "0987654321");
		modify.findViewById(R.id.button_data_send).performClick();
		AppStart.idleUntil("saved", () -> dialogText().equals(modify.getString(R.string.member_modify_success)));
		// Logging in over HTTP with the old password reads back the stored profile and confirms
		// the new phone.
		assertEquals("0987654321", memberOnServer("amy@mail.example", "secret1").getString("phone"));

		modify.findViewById(R.id.password_modify_button).performClick();
		type(modify, R.id.member_modify_password_old_edit, "secret1");
		type(modify, R.id.member_modify_password_new_edit, "secret9");
		type(modify, R.id.member_modify_password_confirm_edit, "secret9");
		modify.findViewById(R.id.button_password_send).performClick();
		// The edit screen clears the old-password field once the change is done, which ends this
		// wait.
		AppStart.idleUntil("changed", () -> text(modify, R.id.member_modify_password_old_edit).equals(""));
		// The login only returns a member when secret9 is accepted, so this shows the server now
		// holds the new password.
		assertEquals("Amy", memberOnServer("amy@mail.example", "secret9").getString("name"));
		// The saved signature is AppUtils.encodePassword of the new password, the same encoding
		// register and memberOnServer send.
		assertEquals(AppUtils.encodePassword("secret9"),
				modify.getSharedPreferences("MemberData", Context.MODE_PRIVATE).getString("signature", ""));

		// a second change that gets no answer is not shown as the first one's success
		Dialog changed = ShadowDialog.getLatestDialog();
		// Dismissed so the wait below can tell the next dialog from this one.
		changed.findViewById(R.id.button_sure).performClick();
		ContentServer.stop();
		type(modify, R.id.member_modify_password_old_edit, "secret9");
		type(modify, R.id.member_modify_password_new_edit, "secret5");
		type(modify, R.id.member_modify_password_confirm_edit, "secret5");
		modify.findViewById(R.id.button_password_send).performClick();
		// Ends once any newer dialog appears; it must carry the failure text, not the success text
		// of the first change.
		AppStart.idleUntil("second change ended", () -> ShadowDialog.getLatestDialog() != changed);
		assertEquals(modify.getString(R.string.member_modify_failed), dialogText());
		// The failed change leaves the stored signature at secret9.
		assertEquals(AppUtils.encodePassword("secret9"),
				modify.getSharedPreferences("MemberData", Context.MODE_PRIVATE).getString("signature", ""));
	}

	/**
	 * Amy sends an opinion, the store replies to it over HTTP, Amy replies in turn, and the
	 * opinion changes from unread to read once its detail has been opened.
	 */
	@Test
	public void opinionIsSentReadRepliedAndLeft() throws Exception {
		// the card keeps its opinion button hidden (as the first commit has it); its tap still opens the opinions
		Activity opinions = fromAmysCard(R.id.opinion_button, IndexMemberOpinionActivity.class);
		// The stack holding the opinion screens; child uses it to follow the screens as they
		// change.
		ActivityGroup stack = (ActivityGroup) opinions.getParent();
		// Amy has no opinions yet, so the screen shows the form for a new one.
		AppStart.idleUntil("new opinion form", () -> opinions.findViewById(R.id.opinion_add_layout).isShown());
		opinions.findViewById(R.id.classification_button).performClick();
		// Picks the third category; the detail screen later shows it as "Products".
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		type(opinions, R.id.subject_edit, "Late delivery");
		type(opinions, R.id.content_edit, "The parcel came a day late");
		opinions.findViewById(R.id.button_send).performClick();
		// Confirms the sent notice so the list can reload.
		ShadowDialog.getLatestDialog().findViewById(R.id.button_sure).performClick();
		ListView list = (ListView) opinions.findViewById(R.id.listOpinion);
		waitForRows(list, 1);
		// the list can show while the reload after sending still fetches the types
		AppStart.idleUntil("opinions loaded", () -> opinions.findViewById(R.id.reload_button).getAnimation() == null);
		TextView subject = (TextView) row(list, 0).findViewById(R.id.title);
		assertEquals("Late delivery", subject.getText().toString());
		// Unread titles are black; after reading they turn R.color.gray, which is checked at the
		// end.
		assertEquals("unread", Color.BLACK, subject.getCurrentTextColor());
		// the store answers from its own account, which is no member
		String id = new JSONObject(get("MemberOpinion?community=demostore&account=" + enc("amy@mail.example")))
				.getJSONArray("amy@mail.example").getJSONObject(0).getString("id");
		// Posted with account=demostore so the reply counts as the store's.
		post("MemberOpinionReply", "communication_id=" + id + "&community=demostore&account=demostore&content=" + enc("On its way"));

		click(list, 0);
		Activity detail = child(stack, IndexMemberOpinionDetailActivity.class);
		assertEquals("Products", text(detail, R.id.classification_text));
		// The reply button gets its listener only once the detail has loaded.
		AppStart.idleUntil("reply", () -> detail.findViewById(R.id.image_reply).hasOnClickListeners());
		detail.findViewById(R.id.image_reply).performClick();
		Activity reply = child(stack, IndexMemberOpinionReplyActivity.class);
		type(reply, R.id.content_edit, "Thanks for asking");
		reply.findViewById(R.id.button_send).performClick();
		// Confirming the sent notice returns to the detail screen, which child waits for.
		ShadowDialog.getLatestDialog().findViewById(R.id.button_sure).performClick();
		child(stack, IndexMemberOpinionDetailActivity.class);
		ListView messages = (ListView) detail.findViewById(R.id.listOpinion);
		// Three messages, in order: Amy's opinion, the store's reply and Amy's reply.
		waitForRows(messages, 3);
		assertEquals("The parcel came a day late", text(row(messages, 0), R.id.content));
		assertEquals("On its way", text(row(messages, 1), R.id.content));
		// The store's message is told apart by the lite_gray_white2 background of its row.
		assertEquals("the store's", detail.getResources().getColor(R.color.lite_gray_white2),
				((ColorDrawable) row(messages, 1).findViewById(R.id.list_content_layout).getBackground()).getColor());
		assertEquals("Thanks for asking", text(row(messages, 2), R.id.content));

		// The back key is sent to the detail activity itself, which returns to the opinion list.
		detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		child(stack, IndexMemberOpinionActivity.class);
		// The list reloads; it must still hold one opinion, its title now gray as read.
		AppStart.idleUntil("read", () -> list.getAdapter().getCount() == 1 && ((TextView) row(list, 0).findViewById(R.id.title))
				.getCurrentTextColor() == opinions.getResources().getColor(R.color.gray));
		opinions.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		child(stack, IndexMemberDetailActivity.class);
	}

	/**
	 * Amy has three coupons: the first has 2 left and drops to 1 when used, the second asks for a
	 * password and refuses "4321", and the third has not started.
	 */
	@Test
	public void couponsAreUsedUp() throws Exception {
		Activity coupons = fromAmysCard(R.id.coupon_button, IndexMemberCouponActivity.class);
		ListView list = (ListView) coupons.findViewById(android.R.id.list);
		waitForRows(list, 3);
		assertEquals("Free coffee", text(row(list, 0), R.id.member_coupon_title));
		// The remaining count is the end of the text, as in "... 2 pcs".
		assertTrue(text(row(list, 0), R.id.member_coupon_rest_of_quantity).endsWith(" 2 pcs"));
		assertEquals(coupons.getString(R.string.member_coupon_not_start_button_text), text(row(list, 2), R.id.use_button));

		row(list, 0).findViewById(R.id.use_button).performClick();
		// Confirms the use prompt before the coupon is sent.
		ShadowDialog.getLatestDialog().findViewById(R.id.button_sure).performClick();
		AppStart.idleUntil("used", () -> dialogText().equals("Coupon used, enjoy!"));
		// The list reloads after the use; the first coupon must now show 1 left.
		AppStart.idleUntil("reloaded", () -> text(row(list, 0), R.id.member_coupon_rest_of_quantity).endsWith(" 1 pcs"));

		row(list, 1).findViewById(R.id.use_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.button_sure).performClick();
		// The second coupon opens a password dialog instead of being used at once.
		AppStart.idleUntil("password asked", () -> ShadowDialog.getLatestDialog().findViewById(R.id.edit_coupon_password) != null);
		Dialog password = ShadowDialog.getLatestDialog();
		((TextView) password.findViewById(R.id.edit_coupon_password)).setText("4321");
		password.findViewById(R.id.button_send).performClick();
		AppStart.idleUntil("refused", () -> dialogText().equals("Wrong coupon password"));
	}

	/**
	 * Amy's card shows her account, name and grade; logging out clears the member data but keeps
	 * the last account, and a login with the server stopped is refused.
	 */
	@Test
	public void loginShowsMemberCardAndLogoutForgetsMember() throws Exception {
		TabActivity main = AppStart.start();
		register("amy@mail.example", "secret1", "Amy");
		Activity card = logIn(main, "amy@mail.example", "secret1");
		assertEquals("amy@mail.example", text(card, R.id.member_data_account));
		assertEquals("Amy", text(card, R.id.member_data_name));
		assertEquals("Member", text(card, R.id.member_data_grade));
		IndexMemberActivityStack stack = (IndexMemberActivityStack) card.getParent();
		// The back key is sent to the stack, not the card, and brings up a logout prompt.
		stack.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowDialog.getLatestDialog().findViewById(R.id.button_sure).performClick();
		// Confirming the logout puts the login form back on top.
		child(stack, IndexMemberActivity.class);
		assertTrue(card.getSharedPreferences("MemberData", Context.MODE_PRIVATE).getAll().isEmpty());
		// MemberLastLogin keeps the account after logout while MemberData is emptied.
		assertEquals("amy@mail.example",
				card.getSharedPreferences("MemberLastLogin", Context.MODE_PRIVATE).getString("account", ""));

		// with the server gone, a new login is refused, not taken for the earlier one
		IndexMemberActivity login = (IndexMemberActivity) child(stack, IndexMemberActivity.class);
		ContentServer.stop();
		type(login, R.id.account_edit, "amy@mail.example");
		type(login, R.id.password_edit, "secret1");
		login.findViewById(R.id.button_login).performClick();
		// The login must be refused rather than taken for the earlier successful one.
		AppStart.idleUntil("refusal", () -> dialogText().equals(login.getString(R.string.member_login_failed)));
		assertTrue(card.getSharedPreferences("MemberData", Context.MODE_PRIVATE).getAll().isEmpty());
	}

	/**
	 * The Coffee menu has five groups: a "Hot coffee" heading, Americano, Latte with two options,
	 * an "Iced coffee" heading and one more; counts set in it are still there after leaving and
	 * coming back.
	 */
	@Test
	public void orderMenusLeadToItemsWhoseCountsSurviveLeaving() throws Exception {
		TabActivity main = AppStart.start();
		ExpandableListView items = openCoffee(main);
		ExpandableListAdapter adapter = items.getExpandableListAdapter();
		assertEquals(5, adapter.getGroupCount());
		assertEquals("Hot coffee", text(group(items, 0), R.id.order_menu2));
		assertEquals("Americano", text(group(items, 1), R.id.order_menu));
		// Latte has options: its row shows its price without a +/- of its own, each option has one
		View latte = group(items, 2);
		assertEquals("$80", text(latte, R.id.order_price));
		// Walks from the price up to the row's root, so the price is shown only if every view on
		// that path is visible.
		for (View v = latte.findViewById(R.id.order_price); v != latte; v = (View) v.getParent())
			assertEquals(View.VISIBLE, v.getVisibility());
		assertEquals(View.GONE, latte.findViewById(R.id.order_rel_item_priceView).getVisibility());
		// Option 1 of group 2 (Latte) has its own +/-; one add sets its count to "1".
		View large = adapter.getChildView(2, 1, true, null, items);
		large.findViewById(R.id.order_btn_add).performClick();
		assertEquals("1", text(large, R.id.order_btn_text));
		assertEquals("Iced coffee", text(group(items, 3), R.id.order_menu2));
		assertEquals(2, adapter.getChildrenCount(2));
		View americano = group(items, 1);
		// Add, add, subtract, add gives 1, 2, 1, then 2.
		americano.findViewById(R.id.order_btn_add).performClick();
		americano.findViewById(R.id.order_btn_add).performClick();
		americano.findViewById(R.id.order_btn_sub).performClick();
		americano.findViewById(R.id.order_btn_add).performClick();
		assertEquals("2", text(americano, R.id.order_btn_text));

		// The item list's context is the activity showing it, which is used to reach the stack.
		Activity info = (Activity) items.getContext();
		ActivityGroup stack = (ActivityGroup) info.getParent();
		// Back leaves the item list and returns to the menu list in the same stack.
		info.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Activity teaOrCoffee = child(stack, IndexOrderActivity.class);
		// Row 0 of that menu leads straight back to the item list, so it is the Coffee menu.
		click((ListView) teaOrCoffee.findViewById(android.R.id.list), 0);
		ExpandableListView again = itemList(stack);
		// The Americano count set before leaving is shown again.
		assertEquals("2", text(group(again, 1), R.id.order_btn_text));
	}

	/**
	 * One Americano is ordered and sent to the "Harbour shop" branch; the server's stored order
	 * and the cleared cart are checked.
	 */
	@Test
	public void orderIsSentToChosenShop() throws Exception {
		TabActivity main = AppStart.start();
		Dialog form = orderForm(main);
		ListView shops = submit(form);
		// The two shops may come in either order, so the row with the Harbour text is found and
		// clicked; each row view is a TextView.
		for (int i = 0; i < 2; i++)
			if (((TextView) shops.getAdapter().getView(i, null, shops)).getText().toString().equals("Harbour shop"))
				click(shops, i);
		AppStart.idleUntil("sent", () -> dialogText().equals(main.getString(R.string.order_preview_send_complete)));

		// The orders the server holds for demostore, read over HTTP.
		JSONArray orders = new JSONObject(get("OrderSubmit?store=demostore")).getJSONArray("demostore");
		assertEquals(1, orders.length());
		JSONObject branch = orders.getJSONObject(0).getJSONObject("send_to_branch_data");
		assertEquals("harbour@shop.example", branch.getString("order_email"));
		// The order detail holds the same "Americano * 1" line the preview showed.
		assertTrue(branch.getString("order_detail").contains("Americano * 1"));
		assertEquals("Amy", orders.getJSONObject(0).getJSONObject("basic_data").getString("name"));
		// The cart saved in CatalogOrder is emptied once the order is sent.
		assertTrue(main.getSharedPreferences("CatalogOrder", Context.MODE_PRIVATE).getAll().isEmpty());
	}

	/**
	 * With the server stopped, submitting must end with the no-shop notice; after the shops are
	 * listed, stopping the server before picking one must not end in the sent message.
	 */
	@Test
	public void orderIsNotReportedSentWhenTheServerIsGone() throws Exception {
		TabActivity main = AppStart.start();
		Dialog form = orderForm(main);
		ContentServer.stop();
		form.findViewById(R.id.order_form_submit).performClick();
		// the shops can't be fetched: the wait ends with the notice instead of going on
		AppStart.idleUntil("notice", () -> dialogText().equals(main.getString(R.string.order_preview_no_store_mail)));
		// No progress dialog may be left showing after the notice.
		assertTrue(!progressShowing());

		// Restarted so the shop list can load; it is stopped again before a shop is picked.
		ContentServer.start();
		ListView shops = submit(form);
		ContentServer.stop();
		click(shops, 0);
		// The send is over once no progress dialog shows; the latest dialog must then be something
		// other than the sent message.
		AppStart.idleUntil("send ended", () -> !progressShowing());
		assertNotEquals(main.getString(R.string.order_preview_send_complete), dialogText());
	}

	// ---------------------------------------------------------------- helpers

	/** Order tab: an Americano goes into the cart, the preview lists it, and the order form is filled in. */
	private static Dialog orderForm(TabActivity main) {
		// The order form the helper returns is filled but not sent, so callers set the server
		// state before submitting.
		ExpandableListView items = openCoffee(main);
		group(items, 1).findViewById(R.id.order_btn_add).performClick();
		IndexOrderInformationActivity info = (IndexOrderInformationActivity) items.getContext();
		// The cart button opens the preview dialog, which must list the one Americano.
		info.findViewById(R.id.image_shopping).performClick();

		Dialog preview = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) preview.findViewById(R.id.order_preview_text)).getText().toString().contains("Americano * 1"));
		// Sending from the preview opens the order form dialog.
		preview.findViewById(R.id.order_preview_send).performClick();
		Dialog form = ShadowDialog.getLatestDialog();
		((TextView) form.findViewById(R.id.order_form_name)).setText("Amy");
		((TextView) form.findViewById(R.id.order_form_phone)).setText("0912");
		((TextView) form.findViewById(R.id.order_form_email)).setText("amy@mail.example");
		((TextView) form.findViewById(R.id.order_form_address)).setText("1 Main Street");
		// Returned unsent; submit or a direct click on order_form_submit sends it.
		return form;
	}

	/** Sends the order form; returns the list of the two shops that take orders by mail. */
	private static ListView submit(Dialog form) {
		// Sending asks the server for the shops that take orders by mail.
		form.findViewById(R.id.order_form_submit).performClick();
		// shopList is null until the latest dialog holds a ListView.
		AppStart.idleUntil("shops", () -> shopList() != null);
		ListView shops = shopList();
		// Exactly two rows are awaited; any other count keeps the wait going.
		waitForRows(shops, 2);
		return shops;
	}

	/**
	 * Checks every dialog shown so far, not only the latest, for one that is a ProgressDialog and
	 * still showing.
	 */
	private static boolean progressShowing() {
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof android.app.ProgressDialog && d.isShowing())
				return true;
		return false;
	}

	/** Opens the VIP tab and waits for the login form with its store picture and links. */
	private static IndexMemberActivity loginScreen(TabActivity main) {
		// The tab is found by its label "VIP"; its content is the member ActivityGroup.
		ActivityGroup stack = (ActivityGroup) AppStart.openTab(main, "VIP");
		IndexMemberActivity login = (IndexMemberActivity) child(stack, IndexMemberActivity.class);
		// The login form is ready once its register link has a listener.
		AppStart.idleUntil("login form", () -> login.findViewById(R.id.register_layout).hasOnClickListeners());
		return login;
	}

	/** From the login form: accepts the register terms and fills the first step for bob. */
	private static Activity registerFirstStep(IndexMemberActivity login) {
		// The register link opens the terms dialog, accepted by its sure button.
		login.findViewById(R.id.register_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.button_sure).performClick();
		Activity first = child((ActivityGroup) login.getParent(), IndexMemberRegisterFirstActivity.class);
		type(first, R.id.edit_member_account, "bob@mail.example");
		type(first, R.id.edit_member_password, "pw1234");
		type(first, R.id.edit_member_check_password, "pw1234");
		type(first, R.id.edit_member_email, "bob@mail.example");
		// Returned before next is tapped, so callers can change the server state first.
		return first;
	}

	/**
	 * Expects the account to exist; with wrong details child keeps waiting for a member card that
	 * never appears.
	 */
	private static Activity logIn(TabActivity main, String account, String password) {
		IndexMemberActivity login = loginScreen(main);
		type(login, R.id.account_edit, account);
		type(login, R.id.password_edit, password);
		login.findViewById(R.id.button_login).performClick();
		return child((ActivityGroup) login.getParent(), IndexMemberDetailActivity.class);
	}

	/** From the start: Amy is registered on the server and logs in; taps a button of her member card and returns the screen it opens. */
	private static Activity fromAmysCard(int button, Class<?> screen) throws Exception {
		// The member is created over HTTP before logging in, so the card shows her data.
		TabActivity main = AppStart.start();
		register("amy@mail.example", "secret1", "Amy");
		Activity card = logIn(main, "amy@mail.example", "secret1");
		card.findViewById(button).performClick();
		// The tapped button must open the given screen in the same stack, or child keeps waiting.
		return child((ActivityGroup) card.getParent(), screen);
	}

	/** Order tab: Drinks, then Coffee; returns the item list of that menu. */
	private static ExpandableListView openCoffee(TabActivity main) {
		// The Order tab's content is an ActivityGroup whose first screen is the menu list.
		ActivityGroup stack = (ActivityGroup) AppStart.openTab(main, "Order");
		Activity menus = child(stack, IndexOrderActivity.class);
		ListView list = (ListView) menus.findViewById(android.R.id.list);
		// Two top-level menus, the first being "Drinks".
		waitForRows(list, 2);
		assertEquals("Drinks", text(list.getAdapter().getView(0, null, list), R.id.title));
		click(list, 0);
		// The sub-menu is current once the stack's activity is no longer the top menu.
		AppStart.idleUntil("coffee menu", () -> stack.getLocalActivityManager().getCurrentActivity() != menus);
		ListView sub = (ListView) stack.getLocalActivityManager().getCurrentActivity().findViewById(android.R.id.list);
		waitForRows(sub, 2);
		assertEquals("Coffee", text(sub.getAdapter().getView(0, null, sub), R.id.title));
		click(sub, 0);
		// Tapping Coffee opens the item list, which itemList waits for.
		return itemList(stack);
	}

	private static ExpandableListView itemList(ActivityGroup stack) {
		// The item list fills after loading, so the wait needs both an adapter and at least one
		// group.
		Activity info = child(stack, IndexOrderInformationActivity.class);
		ExpandableListView items = (ExpandableListView) info.findViewById(R.id.order_listview);
		AppStart.idleUntil("items", () -> items.getExpandableListAdapter() != null && items.getExpandableListAdapter().getGroupCount() > 0);
		return items;
	}

	private static View group(ExpandableListView list, int position) {
		// Builds a new group view from the adapter on each call; clicks on it change the adapter's
		// counts, and a later call shows them.
		return list.getExpandableListAdapter().getGroupView(position, false, null, list);
	}

	/** The store list the order dialog shows when several shops take orders. */
	private static ListView shopList() {
		// Null when no dialog has been shown, so callers can poll it.
		Dialog d = ShadowDialog.getLatestDialog();
		View content = d == null ? null : d.getWindow().getDecorView();
		return content == null ? null : findList(content);
	}

	/**
	 * Depth-first search over the view tree; returns the first ListView met, or null if there is
	 * none.
	 */
	private static ListView findList(View v) {
		if (v instanceof ListView)
			return (ListView) v;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
				if (l != null)
					return l;
			}
		return null;
	}

	/** Waits until the stack shows an activity of the given class and returns it. */
	private static Activity child(ActivityGroup stack, Class<?> type) {
		// The wait is labelled with the class's simple name and ends once the current activity is
		// of that class.
		AppStart.idleUntil(type.getSimpleName(), () -> type.isInstance(stack.getLocalActivityManager().getCurrentActivity()));
		return stack.getLocalActivityManager().getCurrentActivity();
	}

	private static void waitForRows(AbsListView list, int rows) {
		// Needs both an adapter and exactly the given row count.
		AppStart.idleUntil(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
	}

	private static View row(ListView list, int position) {
		// A new view from the adapter each time, with no view to reuse.
		return list.getAdapter().getView(position, null, list);
	}

	private static void click(AbsListView list, int position) {
		ListAdapter adapter = list.getAdapter();
		// Clicks through the list's item click path with a fresh row view and the adapter's id,
		// then idles so the work the click starts can run.
		list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
		AppStart.idle();
	}

	private static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the title text of the latest dialog, or "" when there is no dialog or it has no
	 * text_title view, so polling never fails on null.
	 */
	private static String dialogText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		View title = (dialog == null) ? null : dialog.findViewById(R.id.text_title);
		return (title == null) ? "" : ((TextView) title).getText().toString();
	}

	/** Registers a member on the server stand-in, as the register screens post it. */
	private static void register(String account, String password, String name) throws Exception {
		// Fixed values for everything but account, password and name; the email is the account and
		// the signature is sent as encodePassword gives it, without URL encoding.
		post("MemberInsertModify", "store=demostore&vip_grade_seq=1&account=" + enc(account) + "&signature="
				+ AppUtils.encodePassword(password) + "&name=" + enc(name) + "&phone=0912&email=" + enc(account)
				+ "&birthday=1990/1/2&sex=F&sex_code=F&contact_with_email_flag=Y&real_name=&city=&district=&address=&comment=");
	}

	private static JSONObject memberOnServer(String account, String password) throws Exception {
		// Logs in over HTTP and returns the first member under "demostore"; org.json throws if
		// that array is missing, so a refused login fails the test here.
		return new JSONObject(post("MemberLogin", "store=demostore&token=&account=" + enc(account) + "&signature="
				+ AppUtils.encodePassword(password))).getJSONArray("demostore").getJSONObject(0);
	}

	private static String post(String call, String form) throws Exception {
		// Sends the form as a URL-encoded POST body in UTF-8 and returns the response body as
		// text.
		HttpURLConnection c = (HttpURLConnection) new URL(PHP + call).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = c.getOutputStream();
		out.write(form.getBytes("UTF-8"));
		out.close();
		return read(c.getInputStream());
	}

	private static String get(String call) throws Exception {
		// A plain GET of the endpoint; the call string carries its own query.
		return read(new URL(PHP + call).openStream());
	}

	private static String read(InputStream in) throws Exception {
		// Reads the whole stream and decodes it as UTF-8 before closing it.
		String text = new String(in.readAllBytes(), "UTF-8");
		in.close();
		return text;
	}

	private static String enc(String s) throws Exception {
		return URLEncoder.encode(s, "UTF-8");
	}
}
