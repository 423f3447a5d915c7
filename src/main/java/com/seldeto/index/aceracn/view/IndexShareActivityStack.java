/*
 * Hosts the share screens as a stack of child activities. onCreate publishes itself as the static
 * instance, gives the base stack two empty lists, and starts IndexShareActivity with the incoming
 * extras as its first child. Child screens reach it through getInstance to push new screens or go
 * back.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.LBActivityStack;

import java.util.ArrayList;

public class IndexShareActivityStack
  extends LBActivityStack
{
  public static IndexShareActivityStack instance;
  private Bundle extras;
  private ArrayList pendingNames;
  private ArrayList pendingIntents;
  
  public static IndexShareActivityStack getInstance()
  {
    // Null until onCreate has run; IndexShareActivity calls through this, so it relies on the host
    // having been created first.
    return instance;
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.index_share_activity);
    instance = this;
    
    pendingNames = new ArrayList();
    pendingIntents = new ArrayList();
    
    setStacks(pendingNames, pendingIntents);
    
    extras = getIntent().getExtras();
    // Without extras no child is started, so the host stays empty and only a log line is written.
    if (extras == null) {
      Log.e("debug", "bundle = null");
    } else {
      Intent intent = new Intent(this, IndexShareActivity.class);
      intent.putExtras(extras);
      startChildActivity("IndexShareActivity", intent);
    }
  }
  
  public boolean onKeyDown(int keyCode, KeyEvent e)
  {
    boolean flag;
    switch (keyCode) {
    default: 
      flag = super.onKeyDown(keyCode, e);
      break;
    // 4 is KEYCODE_BACK; back is consumed and handled by the inherited goBack.
    case 4: 
      goBack();
      flag = true;
    }
    return flag;
  }
  
  protected void onStart()
  {
    super.onStart();
    GoogleAnalytics.getInstance(this).reportActivityStart(this);
  }
  
  protected void onStop()
  {
    super.onStop();
    GoogleAnalytics.getInstance(this).reportActivityStop(this);
  }
}
