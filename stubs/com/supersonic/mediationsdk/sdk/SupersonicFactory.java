/*
 * Stand-in for the Supersonic mediation SDK: there is no ad network here. Init succeeds, every
 * load fails, no interstitial is ever ready and showing one fails, each reported to the listener.
 */
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

import com.supersonic.mediationsdk.logger.SupersonicError;

public class SupersonicFactory {

    public static Supersonic getInstance() {
        return new NoAdSupersonic();
    }

    private static class NoAdSupersonic implements Supersonic {

        private InterstitialListener listener;

        @Override
        public void setInterstitialListener(InterstitialListener listener) {
            this.listener = listener;
        }

        @Override
        public void initInterstitial(Activity activity, String appKey, String userId) {
            listener.onInterstitialInitSuccess();
        }

        @Override
        public void loadInterstitial() {
            listener.onInterstitialLoadFailed(new SupersonicError(509, "No ads to show"));
        }

        @Override
        public void onResume(Activity activity) {
        }

        @Override
        public void onPause(Activity activity) {
        }

        @Override
        public boolean isInterstitialReady() {
            return false;
        }

        @Override
        public void showInterstitial() {
            listener.onInterstitialShowFailed(new SupersonicError(509, "No interstitial ready"));
        }
    }
}
