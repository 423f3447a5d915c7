/*
 * A shadow for every Activity, extended by the TabActivity and ActivityGroup shadows, whose
 * getParent reads the framework's private mParent field by reflection.
 */
package com.seldeto.index.aceracn.host;

import android.app.Activity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host setting: getParent() returns the parent the framework attached (the tab activity or the
 * activity group that started this activity through LocalActivityManager); Robolectric's own
 * ShadowActivity returns only what a test set with setParent.
 */
@Implements(Activity.class)
public class RealActivityParent extends ShadowActivity {
    @RealObject
    private Activity activity;

    @Implementation
    @Override
    protected Activity getParent() {
        Activity attached = ReflectionHelpers.getField(activity, "mParent");
        // Falls back to ShadowActivity's own answer when the framework attached no parent, so
        // setParent still works.
        return attached != null ? attached : super.getParent();
    }
}
