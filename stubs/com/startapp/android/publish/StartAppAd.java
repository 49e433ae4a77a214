/*
 * Stand-in for StartApp's full-screen ad: there is no ad network here, so it never shows one.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

    private final Context context;

    /** Only keeps the reference: callers create it before the activity has a context. */
    public StartAppAd(Context context) {
        this.context = context;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
