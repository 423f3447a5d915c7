package com.seldeto.index.aceracn.host;

import android.app.TabActivity;
import org.robolectric.annotation.Implements;

/** Host setting: lets the real TabActivity run. */
@Implements(TabActivity.class)
public class RealTabActivity extends RealActivityParent {
}
