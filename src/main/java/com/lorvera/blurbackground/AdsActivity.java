/*
 * Base activity that sets up StartApp and Supersonic interstitial ads in onCreate, forwards
 * lifecycle events to both SDKs for non-pro users, and puts a continuation step behind an
 * occasional interstitial. Subclasses call showFullAds where an ad may appear. A counter decides
 * whether one is shown. The step always ends in onFullAdsClose, either called directly or from the
 * Supersonic close or show-failed callback. Pro status is checked through FunUtil on each call,
 * not cached.
 */
package com.lorvera.blurbackground;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.app.utility.AppConstant;
import com.app.utility.FunUtil;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.sdk.InterstitialListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;
import com.supersonicads.sdk.agent.SupersonicAdsAdvertiserAgent;

public abstract class AdsActivity extends Activity implements IFullAdsClose, InterstitialListener {
    public StartAppAd startAppAd = new StartAppAd(this);

    //supersonic ads
    private final String TAG = "AdsActivity";
    /**
     * Set by the Supersonic init callbacks and carried across activity recreation under the
     * saved-state key is_was_initialized.
     */
    private boolean mInterstitialWasInitialized;
    private Supersonic mSupersonicInstance;

    /**
     * Counts showFullAds calls within the current cycle; it runs from 1 to 6 and is then reset to
     * 0.
     */
    private int mFullAdsCount = 0;
    private IFullAdsClose fullAdsClose;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the SDK init below, so a later init callback overwrites the restored
        // value.
        if (savedInstanceState != null) {
            mInterstitialWasInitialized = savedInstanceState.getBoolean("is_was_initialized",
                    false);
        }
        //startapp ads
        StartAppSDK.init(this, AppConstant.DEVELOPER_KEY, AppConstant.ADS_KEY, true);

        // get the Supersonic instance
        mSupersonicInstance = SupersonicFactory.getInstance();
        // set interstitial listener
        mSupersonicInstance.setInterstitialListener(this);

        SupersonicAdsAdvertiserAgent.getInstance().reportAppStarted(this);

        //supersonicAds
        mSupersonicInstance.initInterstitial(this, "YOUR_SUPERSONIC_APP_KEY", "userId");
        // Starts the first load right after init; onResume loads again each time a non-pro user
        // returns to the activity.
        mSupersonicInstance.loadInterstitial();
        fullAdsClose = this;

    }

    /**
     * Acts only for pro users, hiding the banner with id startAppBanner2, which must exist in the
     * current layout, so this has to run after setContentView.
     */
    public void showAds(Context context) {
        if (FunUtil.isproUser(context)) {
            Banner banner2 = (Banner) findViewById(R.id.startAppBanner2);
            banner2.hideBanner();

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("is_was_initialized", mInterstitialWasInitialized);
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onResume() {

        super.onResume();
        // The pro check runs on every resume, so a user who becomes pro stops lifecycle forwarding
        // from the next resume on.
        if (!FunUtil.isproUser(this)) {
            startAppAd.onResume();
        }

        if (!FunUtil.isproUser(this) && mSupersonicInstance != null) {
            mSupersonicInstance.onResume(this);
            mSupersonicInstance.loadInterstitial();

        }
    }

    @Override
    protected void onPause() {

        super.onPause();
        if (!FunUtil.isproUser(this)) {
            startAppAd.onPause();
            if (mSupersonicInstance != null) {
                mSupersonicInstance.onPause(this);
            }
        }

    }

    // Shows an interstitial on the 1st and 5th call of each cycle, otherwise continues directly
    public void showFullAds() {
        // Trace: calls 1 and 5 try an ad, calls 2 to 4 continue at once, and call 6 resets the
        // counter to 0 and continues, so call 7 counts as 1 again and a cycle is six calls.
        mFullAdsCount++;
        try {
            // Pro users, and an ad that is not ready, both go straight to onFullAdsClose, so the
            // caller's continuation runs either way.
            if (!FunUtil.isproUser(this) && (mFullAdsCount == 1 || mFullAdsCount == 5)) {
                if (mSupersonicInstance.isInterstitialReady()) {
                    mSupersonicInstance.showInterstitial();
                } else {
                    onFullAdsClose();
                }
            } else {
                if (mFullAdsCount > 5) {
                    mFullAdsCount = 0;
                }
                onFullAdsClose();
            }
        } catch (Exception e) {
            Log.e(TAG, "showFullAds failed", e);
        }
    }


    /////////Supersonic ads////////////////////////

    @Override
    public void onInterstitialInitSuccess() {
        Log.d(TAG, "onInterstitialInitSuccess");
        mInterstitialWasInitialized = true;

    }

    @Override
    public void onInterstitialInitFailed(SupersonicError supersonicError) {
        Log.d(TAG, "onInterstitialInitFail " + supersonicError);
        mInterstitialWasInitialized = false;
    }

    @Override
    public void onInterstitialReady() {
        Log.d(TAG, "onInterstitialReady");
    }

    @Override
    public void onInterstitialLoadFailed(SupersonicError supersonicError) {
        Log.d(TAG, "onInterstitialLoadFailed " + supersonicError);
    }

    @Override
    public void onInterstitialOpen() {
        Log.d(TAG, "onInterstitialOpen");
    }

    @Override
    public void onInterstitialClose() {
        Log.d(TAG, "onInterstitialAdClosed");
        // Closing the ad resumes the step that showFullAds held back.
        onFullAdsClose();
    }

    @Override
    public void onInterstitialShowSuccess() {
        Log.d(TAG, "onInterstitialShowSuccess");
    }

    @Override
    public void onInterstitialShowFailed(SupersonicError supersonicError) {
        Log.d(TAG, "onInterstitialShowFail " + supersonicError);
        // A failed show also resumes the held-back step, so the user is not left waiting on an ad
        // that did not appear.
        onFullAdsClose();
    }

    @Override
    public void onInterstitialClick() {
        Log.d(TAG, "onInterstitialAdClicked");
    }
}
