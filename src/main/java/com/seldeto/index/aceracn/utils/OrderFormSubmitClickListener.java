/*
 * Handles the order form's submit button. After click feedback it checks the network and reads the
 * five text fields. Name, phone, address and email must be non-empty, and the email must pass
 * AppUtils.isValidEmail; a message dialog is shown for the first check that fails. When all checks
 * pass, it copies the fields into customerInfo, builds the order JSON, and hands it with the tag,
 * callback and dialog to AppUtils.submitOrder.
 */
package com.seldeto.index.aceracn.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.UrlParts;

import org.json.JSONObject;

/**
 * Validates the order form and submits the order
 */
class OrderFormSubmitClickListener implements View.OnClickListener {
    final private Context context;
    final private Context activity;
    final private EditText nameEdit;
    final private EditText phoneEdit;
    final private EditText emailEdit;
    final private EditText addressEdit;
    final private EditText noteEdit;
    final private UrlParts customerInfo;
    final private String orderDetail;
    final private String orderTag;
    final private CatalogCallback sendCallback;
    final private AlertDialog dialog;

    OrderFormSubmitClickListener(Context context, Context activity,
                                        EditText nameEdit, EditText phoneEdit,
                                        EditText emailEdit, EditText addressEdit, EditText noteEdit,
                                        UrlParts customerInfo, String orderDetail,
                                        String orderTag, CatalogCallback sendCallback, AlertDialog dialog) {
        this.context=context;
        this.activity=activity;
        this.nameEdit=nameEdit;
        this.phoneEdit=phoneEdit;
        this.emailEdit=emailEdit;
        this.addressEdit=addressEdit;
        this.noteEdit=noteEdit;
        this.customerInfo=customerInfo;
        this.orderDetail=orderDetail;
        this.orderTag=orderTag;
        this.sendCallback=sendCallback;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.performClickFeedback(context);

        // This check runs before any field is read, so with no network no validation message
        // appears and nothing is stored.
        if(!AppUtils.isNetworkAvailable()) {
            AppUtils.showNetworkUnavailableDialog(context, activity);
            return;
        }

        final Editable nameEditable=nameEdit.getText();
        String name="";
        // getText may return null, so each field defaults to an empty string and then counts as
        // empty in the check below.
        if(nameEditable!=null) name=nameEditable.toString();

        final Editable phoneEditable=phoneEdit.getText();
        String phone="";
        if(phoneEditable!=null) phone=phoneEditable.toString();

        final Editable emailEditable=emailEdit.getText();
        String email="";
        if(emailEditable!=null) email=emailEditable.toString();

        final Editable addressEditable=addressEdit.getText();
        String address="";
        if(addressEditable!=null) address=addressEditable.toString();

        final Editable noteEditable=noteEdit.getText();
        String note="";
        if(noteEditable!=null) note=noteEditable.toString();

        // Note is optional. Lengths are not trimmed, so a name made of one space counts as filled.
        if(name.length()==0 || phone.length()==0 || address.length()==0 || email.length()==0) {
            AppUtils.showMessageDialog(context, activity, context.getResources().getString(R.string.order_preview_no_complete_message));
        } else {
            // The email format is checked only after every required field is present. An empty
            // form gets the incomplete message, not the mail error.
            if(!AppUtils.isValidEmail(email)) {
                AppUtils.showMessageDialog(context, activity, context.getResources().getString(R.string.order_preview_mail_error_message));
            } else {
                // customerInfo is changed in place before the JSON is built, so it keeps the
                // entered values even if building or submitting fails later.
                customerInfo.setHost(name);
                customerInfo.setPort(phone);
                customerInfo.setPath(email);
                customerInfo.setQuery(address);
                customerInfo.setFragment(note);

                try {
                    final JSONObject jUser = new JSONObject();
                    jUser.put("name", name);
                    jUser.put("phone", phone);
                    jUser.put("email", email);
                    jUser.put("address", address);
                    jUser.put("note", note);
                    final JSONObject jOrderData = new JSONObject();
                    // Blank-line pairs become <br>, so "A\n\nB" becomes "A<br>B". Single newlines
                    // stay as they are.
                    jOrderData.put("order_detail", orderDetail.replaceAll("\n\n", "<br>"));

                    // User fields go under basic_data and the detail under send_to_branch_data.
                    // order_data is an empty string, and store is the current store code.
                    final JSONObject orderJson = new JSONObject();
                    orderJson.put("basic_data", jUser);
                    orderJson.put("order_data", "");
                    orderJson.put("send_to_branch_data", jOrderData);
                    orderJson.put("store", AppUtils.getStoreCode());

                    AppUtils.submitOrder(context, activity, jOrderData, orderJson, orderTag, sendCallback, dialog);
                } catch (Exception je) {
                    je.printStackTrace();
                }
            }
        }
    }
}
