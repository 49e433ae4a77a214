/*
 * Stand-in for the Supersonic mediation SDK's interface; SupersonicFactory hands out an
 * implementation that has no ad to show.
 */
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

public interface Supersonic {

    void setInterstitialListener(InterstitialListener listener);

    void initInterstitial(Activity activity, String appKey, String userId);

    void loadInterstitial();

    void onResume(Activity activity);

    void onPause(Activity activity);

    boolean isInterstitialReady();

    void showInterstitial();
}
