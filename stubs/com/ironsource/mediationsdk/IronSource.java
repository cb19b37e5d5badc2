// Stand-in for the IronSource SDK (not served here): the activity lifecycle calls, which have nothing to pause or resume without the SDK.
package com.ironsource.mediationsdk;

import android.app.Activity;

public final class IronSource {
    private IronSource() {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
