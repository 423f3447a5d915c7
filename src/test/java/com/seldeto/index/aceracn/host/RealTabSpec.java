package com.seldeto.index.aceracn.host;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;

/** Host setting: lets the real TabHost.TabSpec start its tab's intent. */
@Implements(TabHost.TabSpec.class)
public class RealTabSpec {
}
