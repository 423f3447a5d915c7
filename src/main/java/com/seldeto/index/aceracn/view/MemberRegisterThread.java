/*
 * Sends the member form to the server off the UI thread and passes the reply back. It reads fields
 * from the activity's memberInfo, posts them as a UTF-8 form to the address in
 * R.string.PhpMemberInsertModify, sends an analytics event and stores the response body in the
 * activity's signatureText. In every case it then posts MemberRegisterResultRunnable to the
 * activity's handler, which decides success from signatureText.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.AnalyticsTracker;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * Started by MemberSaveClickListener after all form checks pass, with the progress dialog already
 * showing.
 */
class MemberRegisterThread extends Thread {
    final MemberSaveClickListener listener;

    MemberRegisterThread(MemberSaveClickListener listener)
    {
        super();
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // A new client is created on each run, so nothing is shared between sends.
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(
                    this.listener.activity.activity.getResources().getString(
                            R.string.PhpMemberInsertModify));


            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            // The store field carries the activity's sessionToken, and vip_grade_seq is always
            // "1".
            nameValuePairs.add(new BasicNameValuePair("store", this.listener.activity.sessionToken));
            nameValuePairs.add(new BasicNameValuePair("vip_grade_seq", "1"));
            nameValuePairs.add(new BasicNameValuePair("account",
                    this.listener.activity.memberInfo.getAccount()));
            // The signature source is sent only in the form produced by AppUtils.encodePassword.
            nameValuePairs.add(new BasicNameValuePair("signature", AppUtils
                    .encodePassword(this.listener.activity.memberInfo.getSignatureSource())));

            nameValuePairs.add(new BasicNameValuePair("name",
                    this.listener.activity.memberInfo.getName()));
            nameValuePairs.add(new BasicNameValuePair("phone",
                    this.listener.activity.memberInfo.getPhone()));
            nameValuePairs.add(new BasicNameValuePair("email",
                    this.listener.activity.memberInfo.getEmail()));
            nameValuePairs.add(new BasicNameValuePair("birthday",
                    this.listener.activity.memberInfo.getBirthday()));
            nameValuePairs.add(new BasicNameValuePair("sex",
                    this.listener.activity.memberInfo.getSex()));
            nameValuePairs.add(new BasicNameValuePair("sex_code",
                    this.listener.activity.memberInfo.getSexCode()));
            nameValuePairs.add(new BasicNameValuePair(
                    "contact_with_email_flag", this.listener.activity.memberInfo.getContactWithEmailFlag()));

            nameValuePairs.add(new BasicNameValuePair("real_name",
                    this.listener.activity.memberInfo.getRealName()));
            nameValuePairs.add(new BasicNameValuePair("city",
                    this.listener.activity.memberInfo.getCity()));
            nameValuePairs.add(new BasicNameValuePair("district",
                    this.listener.activity.memberInfo.getDistrict()));
            nameValuePairs.add(new BasicNameValuePair("address",
                    this.listener.activity.memberInfo.getAddress()));
            nameValuePairs.add(new BasicNameValuePair("comment",
                    this.listener.activity.memberInfo.getComment()));

            // UTF-8 form encoding keeps non-ASCII names and addresses intact in the request body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
                    HTTP.UTF_8));

            // tracker
            AnalyticsTracker.sendEvent("VIP", "modify_account",
                    this.listener.activity.memberInfo.getAccount());

            // The analytics event above is sent before this call, so it is recorded even when the
            // request fails. execute blocks this thread until a response arrives or an exception
            // is thrown.
            HttpResponse response = httpclient.execute(httppost);

            // signatureText is cleared before the body is read, so a failure while reading leaves
            // "" and the result runnable shows the failure message. If execute itself throws,
            // signatureText keeps the value it held before.
            this.listener.activity.signatureText = "";
            HttpEntity entity = response.getEntity();

            this.listener.activity.signatureText = EntityUtils.toString(
                    entity).toString();

        } catch (Exception e) {
            // Any exception, network or encoding, is only logged; control then falls through to
            // the post below.
            Log.e("IndexMemberRegisterSecondActivity", "e = " + e);
        }

        // processing UI
        this.listener.activity.handler.post(new MemberRegisterResultRunnable(this));
    }
}
