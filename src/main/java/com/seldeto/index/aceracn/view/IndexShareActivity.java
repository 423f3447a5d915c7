/*
 * Offers ways to share the app in a dialog that opens as soon as the screen is created; its option
 * layouts are labelled in the code as SMS, QR code, mail and more. onCreate sets the title from
 * the "Title" extra and enables the back button only if AppUtils allows it. It then calls
 * initViews, which shows the dialog built by showShareDialog; the cancel button and each option
 * layout get their own listener. shareBySms, shareByEmail and shareAsText all build the same
 * message from the ShareAppName and ShareAppLink settings and pass it to another app through an
 * intent. openQrCode pushes IndexQRShareActivity onto IndexShareActivityStack, which also handles
 * the back key.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

public class IndexShareActivity extends Activity {
  public IndexShareActivity activity;
  private RelativeLayout backLayout = null;
  private ImageView backImage = null;
  private String title = null;
  private RelativeLayout contentLayout = null;
  private RelativeLayout messageLayout = null;
  private RelativeLayout qrcodeLayout = null;
  private RelativeLayout mailLayout = null;
  private RelativeLayout moreLayout = null;
  
  /**
   * The dialog is shown immediately on creation, and the content layout's listener is attached
   * only after the dialog already exists.
   */
  private void initViews(){
    // 分享对话框
    showShareDialog();
    
    contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
    contentLayout.setOnClickListener(new ShareRefreshClickListener(this));
  }
  
  final void showShareDialog() {
    String paramView;
    
    paramView = Context.LAYOUT_INFLATER_SERVICE;
    
    // The inflater comes from the application context, while the dialog is themed with DialogTheme
    // over getParent(), so this activity has to be running inside a host activity for the dialog
    // to be built.
    LayoutInflater inflater =
        (LayoutInflater)getApplicationContext().getSystemService(paramView);
    View inflatedView = inflater.inflate(R.layout.share_dialog, null);
    
    ContextThemeWrapper wrapper =
        new ContextThemeWrapper(getParent(), R.style.DialogTheme);
    AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
    builder.setView(inflatedView);
    // The same dialog instance is passed to the cancel button's listener and to each option's
    // click listener.
    final AlertDialog dialog = builder.create();
    // 取消按钮
    Button footerButton = (Button)inflatedView.findViewById(R.id.button_cancel);
    // 取消分享窗口弹出消弹出框操作
    footerButton.setOnClickListener(new ShareDismissClickListener(this,dialog));
    // 根据按钮的点击状态设置按钮的背景图片
    footerButton.setOnTouchListener(new ShareButtonTouchListener3(this));

    // 初始化分享到短信的选项
    messageLayout = (RelativeLayout)inflatedView.findViewById(R.id.messageLayout);
    // 分享短信事件
    messageLayout.setOnClickListener(new ShareCancelClickListener(this,dialog));
    messageLayout.setOnTouchListener(new ShareLayoutHighlightTouchListener(this));

    // 初始化分享到二维码的选项
    qrcodeLayout = (RelativeLayout)inflatedView.findViewById(R.id.qrcodeLayout);
    qrcodeLayout.setOnClickListener(new ShareOptionClickListener(this,dialog));
    qrcodeLayout.setOnTouchListener(new ShareLayoutPressTouchListener(this));
    
    // 初始化分享到Mail的选项
    mailLayout = (RelativeLayout)inflatedView.findViewById(R.id.mailLayout);
    // 分享Mail事件
    mailLayout.setOnClickListener(new ShareConfirmClickListener(this,dialog));
    mailLayout.setOnTouchListener(new ShareHighlightTouchListener2(this));
    
    // 初始化分享到More的选项
    moreLayout = (RelativeLayout)inflatedView.findViewById(R.id.moreLayout);
    // 分享More事件
    moreLayout.setOnClickListener(new ShareFinishClickListener(this,dialog));
    moreLayout.setOnTouchListener(new ShareLayoutTouchListener(this));
    
    dialog.show();

  }
  
  final void shareBySms() {
    String fromType = "ShareAppLink";
    // The message body is the share_mail_content1 string with the app name filled into its format
    // placeholder, then three spaces, then the app link; for link "L" the body ends in "   L".
    String appLink = AppUtils.getSetting(fromType);
    
    fromType = "ShareAppName";
    String appName = AppUtils.getSetting(fromType);
    
    int resid = R.string.share_mail_content1;
    String text = String.format(getResources().getString(resid), appName);
    StringBuilder builder = new StringBuilder();
    builder.append(text).append("   ")
      .append(appLink);
    
    // A VIEW intent with the vnd.android-dir/mms-sms type targets a messaging app, and sms_body
    // pre-fills the message text.
    Intent intent = new Intent("android.intent.action.VIEW");
    intent.setType("vnd.android-dir/mms-sms");
    intent.putExtra("sms_body", builder.toString());
    
    try {
      this.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // When no app handles the intent, a message dialog is shown over the parent activity with
      // the devices_not_support text.
      String msg = getResources().getString(R.string.devices_not_support);
      Activity dialogParent = this.getParent();
      AppUtils.showMessageDialog(this, dialogParent, msg);
    }
  }
  
  final void shareByEmail() {
    Intent intent = new Intent("android.intent.action.SEND");
    // Sent as text/html, with EXTRA_TEXT passed through Html.fromHtml so that it arrives as styled
    // text rather than raw markup.
    intent.setType("text/html");

    try {
      String paramString1 = "ShareEmailSubject";
      String subject = AppUtils.getSetting(paramString1);
      String appLink = AppUtils.getSetting("ShareAppLink");
      String appName = AppUtils.getSetting("ShareAppName");
      StringBuilder localStringBuilder = new StringBuilder();
      
      String text = String.format(this.getResources().getString(R.string.share_mail_content1), appName);

      localStringBuilder.append(text);
      String locale = "CN";
      if (!locale.equals("CN")) {
        String localString16 = "<br><br><a href=" + appLink + " target=_blank>"
                + this.getResources().getString(R.string.share_mail_content2) + "</a><p>";
        localStringBuilder.append(localString16);
      } else {
        // Because locale is fixed to "CN", this branch runs: the builder is replaced and ends up
        // holding the same text, three spaces and link that shareBySms uses.
        localStringBuilder = new StringBuilder();
        localStringBuilder.append(text).append("   ")
          .append(appLink);
      }
      
      intent.putExtra(Intent.EXTRA_SUBJECT, subject);
      intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(localStringBuilder.toString()));

      Log.e("mira", localStringBuilder.toString());
      // The chooser lets the user pick a mail app; an ActivityNotFoundException from startActivity
      // ends in the short toast below.
      startActivity(Intent.createChooser(intent, getResources().getString(R.string.announce_share_sendmail)));
    } catch (ActivityNotFoundException localActivityNotFoundException) {
      // No application equipped to send share mail
      Toast.makeText(this, getResources().getString(R.string.announce_share_sendmailfail), Toast.LENGTH_SHORT).show();
    }
  }
  
  final void openQrCode() {
    Intent intent = new Intent(this, IndexQRShareActivity.class);

    Bundle mBundle = new Bundle();
    mBundle.putString("Title", "QR Code");
    intent.putExtras(mBundle);

    // The QR screen is started through IndexShareActivityStack under the name
    // "IndexQRShareActivity", so it appears inside the same host stack as this screen, with the
    // fixed title "QR Code".
    IndexShareActivityStack.getInstance().startChildActivity("IndexQRShareActivity", intent);
  }
  
  /**
   * Sends the same message as shareBySms, with the ShareEmailSubject setting as the subject, as
   * text/plain through a chooser titled with menu_btn_share_text.
   */
  final void shareAsText() {
    String type = "ShareEmailSubject";
    String subject = AppUtils.getSetting(type);
    type = "ShareAppLink";
    String appLink = AppUtils.getSetting(type);
    type = "ShareAppName";
    String appName = AppUtils.getSetting(type);
    int id = R.string.share_mail_content1;
    
    String text = String.format(getResources().getString(id), appName);
    StringBuilder builder = new StringBuilder();
    builder.append(text).append("   ")
      .append(appLink);
    
    Intent intent = new Intent("android.intent.action.SEND");
    intent.setType("text/plain");
    intent.putExtra("android.intent.extra.SUBJECT", subject);
    intent.putExtra("android.intent.extra.TEXT", builder.toString());
    
    id = R.string.menu_btn_share_text;
    CharSequence title = getResources().getString(id);
    this.startActivity(Intent.createChooser(intent, title));
  }
  
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.index_share_activity);
    
    this.activity = this;
    // Extras must be non-null here; IndexShareActivityStack passes its own extras on and only
    // starts this activity when it has some.
    Bundle bundle = this.getIntent().getExtras();
    TextView textView = (TextView) findViewById(R.id.title_text);
    textView.setTextColor(AppUtils.getThemeColors().getTitleColor());
    
    textView.setText(bundle.getString("Title"));
    backLayout = (RelativeLayout) findViewById(R.id.back_layout);
    backImage = ((ImageView) findViewById(R.id.back_image));
    
    boolean backEnabled = AppUtils.isBackButtonEnabled();
    
    // The back image is tinted and the back listeners are attached only when the app enables a
    // back button; otherwise tapping the back layout does nothing.
    if (backEnabled) {
      backImage.setVisibility(View.VISIBLE);
      backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
      backLayout.setOnClickListener(new ShareBackClickListener(this));
      // 点击返回保持高亮
      backLayout.setOnTouchListener(new ShareThemeTouchListener(this));
    }
    
    this.initViews();
  }
  
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean flag;
    switch (keyCode) {
    default:
      flag = super.onKeyDown(keyCode, event);
      break;
    case KeyEvent.KEYCODE_BACK:
      // Back is consumed and routed to IndexShareActivityStack so that navigation goes through the
      // host stack.
      IndexShareActivityStack.getInstance().goBack();
      flag = true;
      break;
    }
    return flag;
  }
}
