/*
 * Checks when ads appear. A subclass counts each time the app carries on after an ad. A reflective
 * proxy put into the activity's private ad-network field reports an interstitial always ready and
 * counts the ads shown. A stored preference makes the user pro.
 */
package com.lorvera.blurbackground;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;
import android.view.View;

import com.supersonic.mediationsdk.sdk.Supersonic;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AdsActivityTest extends AppHarness {

    /** An activity that counts how often the app goes on after an ad. */
    public static class Counting extends AdsActivity {
        /**
         * Rises once per onFullAdsClose.
         */
        int closes;

        @Override
        public void onFullAdsClose() {
            closes++;
        }
    }

    /**
     * JUnit makes a new instance for each test, so this starts at zero.
     */
    int shown;

    /** Puts an ad network with an interstitial always ready behind the activity; counts the ads shown. */
    void adReady(AdsActivity a) throws Exception {
        Field field = AdsActivity.class.getDeclaredField("mSupersonicInstance");
        field.setAccessible(true);
        // On the proxy, showInterstitial counts the ad and closes it at once through
        // onInterstitialClose, isInterstitialReady answers true, and every other call returns
        // null.
        field.set(a, Proxy.newProxyInstance(Supersonic.class.getClassLoader(), new Class<?>[]{Supersonic.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("showInterstitial")) {
                        shown++;
                        a.onInterstitialClose();
                    }
                    return method.getName().equals("isInterstitialReady") ? Boolean.TRUE : null;
                }));
    }

    static void setPro() {
        // This is the key that FunUtil.isproUser reads.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pro_user", true).commit();
    }

    @Test
    public void fullAdsTryAnInterstitialOnTheFirstAndFifthCallOfEachCycle() throws Exception {
        Counting a = Robolectric.buildActivity(Counting.class).setup().get();
        for (int i = 0; i < 6; i++) {
            a.showFullAds();
        }
        assertEquals(6, a.closes);
        adReady(a);
        for (int i = 0; i < 12; i++) {
            a.showFullAds();
        }
        // Calls 7 to 18 show four ads, and closes rise by twelve, one per call.
        assertEquals(4, shown);
        assertEquals(18, a.closes);
        setPro();
        for (int i = 0; i < 6; i++) {
            a.showFullAds();
        }
        // Pro users see no interstitial, yet each call still ends in onFullAdsClose.
        assertEquals(4, shown);
        assertEquals(24, a.closes);
    }

    @Test
    public void everyFifthToolPressShowsFullAds() throws Exception {
        MainActivity a = start();
        adReady(a);
        for (int i = 0; i < 4; i++) {
            press(a.findViewById(i % 2 == 0 ? R.id.setting_button : R.id.blur_setting_button));
        }
        // Both tool buttons share one press count: four mixed presses show nothing and the fifth
        // shows one.
        assertEquals(0, shown);
        press(a.findViewById(R.id.setting_button));
        assertEquals(1, shown);
    }

    @Test
    public void proUserGetsNoBanner() {
        GalleryActivity free = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        assertEquals(View.VISIBLE, free.findViewById(R.id.startAppBanner2).getVisibility());
        setPro();
        // Banner visibility is set when the activity is built, so the pro case needs a newly built
        // activity.
        GalleryActivity pro = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        assertEquals(View.GONE, pro.findViewById(R.id.startAppBanner2).getVisibility());
    }
}
