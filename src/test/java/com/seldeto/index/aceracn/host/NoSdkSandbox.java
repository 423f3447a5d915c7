/*
 * Shadows the hidden SdkSandboxActivityAuthority check so that every intent counts as a
 * non-sandbox one, which lets LocalActivityManager start tab activities without a system context.
 */
package com.seldeto.index.aceracn.host;

import android.content.Context;
import android.content.Intent;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Host setting: LocalActivityManager's launch asks this with a null system context; no intent is a sandbox one here. */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class NoSdkSandbox {
    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        return false;
    }
}
