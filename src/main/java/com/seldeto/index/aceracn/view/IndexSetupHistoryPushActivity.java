/*
 * Shows a push-message history list with a themed title bar, a spinning reload button, and
 * placeholder views for no network and no data. onCreate wires the views and calls refresh.
 * refresh checks the network, reads the saved account from the MemberData preferences and starts a
 * FetchPushHistoryThread while the reload button spins. showList puts whatever is in the items and
 * footerText fields into the list and hides both placeholders; it does not load them itself. The
 * back key is handed to IndexSetupActivityStack, and onStart and onStop report to Google
 * Analytics.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

public class IndexSetupHistoryPushActivity extends Activity {
  /**
   * Preferences file that refresh reads the "account" key from.
   */
  private static final String prefsName = "MemberData";

  private RelativeLayout backLayout = null;
  private ImageView backImage = null;
  ImageButton reloadButton = null;
  private RelativeLayout footerLayout = null;
  private TextView footerTextView = null;
  private RelativeLayout noNetworkView = null;
  RelativeLayout noDataView = null;
  private ListView listView = null;

  String title = null;
  String account = "";

  /**
   * Raw list that showList hands to PushHistoryAdapter; it stays null until something assigns it.
   */
  ArrayList items = null;
  /**
   * Text for the list footer; null or blank means no footer is shown.
   */
  String footerText;

  boolean loaded = false;

  public IndexSetupHistoryPushActivity activity;

  Handler handler = new Handler();

  /**
   * Without a network it shows the no-network placeholder, hides the list and returns before
   * reading preferences or starting a fetch, so the reload button does not spin.
   */
  final void refresh() {
    if (!AppUtils.isNetworkAvailable()) {
      AppUtils.showNetworkUnavailableDialog(this, this.getParent());
      // 无网络连接
      noNetworkView.setVisibility(View.VISIBLE);
      listView.setVisibility(View.GONE);
      
      return;
    }
    SharedPreferences prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    // Either branch yields an empty account when none has been saved, because getString also falls
    // back to "".
    if (prefs.getAll().size() != 0)
      account = prefs.getString("account", "");
    else
      account = "";
    
    // The spin starts before the thread so that it is already visible while the fetch runs.
    startReloadAnimation();
    new FetchPushHistoryThread(this).start();
  }
  
  final void showList() {
    listView.setVisibility(View.VISIBLE);
    
    // The first non-blank text inflates the footer and adds it once, and later non-blank text only
    // rewrites it; null or blank text removes an existing footer.
    if ((footerText != null) && (!footerText.trim().equals(""))) {
      if (footerLayout == null) {
        footerLayout = ((RelativeLayout)getLayoutInflater().inflate(R.layout.setup_history_push_list_item_footer, null));
        footerTextView = ((TextView)footerLayout.findViewById(R.id.text));
        listView.addFooterView(footerLayout);
        footerTextView.setText(footerText);
      } else {
        footerTextView.setText(footerText);
      }
    } else if (footerLayout != null) {
      listView.removeFooterView(footerLayout);
    }
    
    noNetworkView.setVisibility(View.GONE);
    noDataView.setVisibility(View.GONE);
    // A new adapter is built on every call and set after the footer change, so the footer is
    // registered before the adapter is attached.
    listView.setAdapter(new PushHistoryAdapter(IndexSetupHistoryPushActivity.this, items));
  }
  
  private void startReloadAnimation() {
    RotateAnimation localRotateAnimation = new RotateAnimation(0.0F,
        360.0F, Animation.RELATIVE_TO_SELF, 0.5F,
        Animation.RELATIVE_TO_SELF, 0.5F);
    // 700 ms per turn with 100 repeats gives 101 turns, about 70.7 seconds of spinning unless the
    // animation is replaced or cleared.
    localRotateAnimation.setDuration(700);
    localRotateAnimation.setRepeatCount(100);
    localRotateAnimation.setRepeatMode(-1);
    localRotateAnimation.setFillAfter(true);
    reloadButton.startAnimation(localRotateAnimation);
  }
  
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.index_setup_history_push_activity);
    
    activity = this;
    int normalColor = AppUtils.getThemeColors().getNormalColor();
    int pushColor = AppUtils.getThemeColors().getPressedColor();
    //获取传值给当前的title
    Bundle bundle = getIntent().getExtras();
    //title
    TextView textView = (TextView)findViewById(R.id.title_text);//标题
    textView.setTextColor(AppUtils.getThemeColors().getTitleColor());//标题字体颜色
    // getExtras() must be non-null here, otherwise this line throws; a missing "Title" key leaves
    // the title empty.
    textView.setText(bundle.getString("Title"));
    
    backLayout = ((RelativeLayout)findViewById(R.id.back_layout));
    backImage = ((ImageView)findViewById(R.id.image_back));
    backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
    backImage.setVisibility(View.VISIBLE);
    
    //点击back按钮
    backLayout.setOnClickListener(new BackClickListener7(this));
    //点击back按钮后触摸高亮
    backLayout.setOnTouchListener(new ThemeHighlightTouchListener(this));
    //更新按钮
    reloadButton = ((ImageButton)findViewById(R.id.reload_btn));
    reloadButton.setColorFilter(normalColor);
    reloadButton.setVisibility(View.VISIBLE);
    //刷新功能
    reloadButton.setOnClickListener(new RefreshClickListener3(this));
    //点击刷新按钮后触摸高亮
    reloadButton.setOnTouchListener(new ColorFilterTouchListener2(this,pushColor,normalColor));
    
    noNetworkView = ((RelativeLayout)findViewById(R.id.rel_no_network_view));
    noDataView = ((RelativeLayout)findViewById(R.id.rel_no_data_view));
    
    listView = ((ListView)findViewById(android.R.id.list));
    refresh();
  }

  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean flag;
    switch (keyCode) {
    default:
      flag = super.onKeyDown(keyCode, event);
      break;
    case KeyEvent.KEYCODE_BACK:
      // Back is consumed here and routed to IndexSetupActivityStack rather than finishing this
      // activity directly.
      IndexSetupActivityStack.getInstance().goBack();
      flag = true;
      break;
    }
    return flag;
  }

  protected void onStart() {
    super.onStart();
    GoogleAnalytics.getInstance(this).reportActivityStart(this);
  }

  protected void onStop() {
    super.onStop();
    GoogleAnalytics.getInstance(this).reportActivityStop(this);
  }
}
