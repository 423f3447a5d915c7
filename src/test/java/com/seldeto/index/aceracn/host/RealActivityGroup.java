package com.seldeto.index.aceracn.host;

import android.app.ActivityGroup;
import org.robolectric.annotation.Implements;

/** Host setting: lets the real ActivityGroup and its LocalActivityManager run. */
@Implements(ActivityGroup.class)
public class RealActivityGroup extends RealActivityParent {
}
