/*
 * Runs LauncherThree against remote values written to a temporary JSON file named by a system
 * property, with the SIM country set through the telephony shadow, and checks which route it
 * takes. launch builds the activity, then idles the main looper in 10 ms steps until the consent
 * flag is set, the start button shows or a native id is stored. passTime advances the looper clock
 * to test timed steps, and nextScreen reads the activity the launcher started. tearDown clears the
 * property and both static ad test hooks so they do not carry into later tests.
 */
package com.norvelin.spanishenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.norvelin.spanishenglishtranslator.Activities.NewTranslator;
import com.norvelin.spanishenglishtranslator.Activities.launcher.LauncherThree;
import com.norvelin.spanishenglishtranslator.utils.Constants;
import com.norvelin.spanishenglishtranslator.utils.TinyDB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** Every branch of LauncherThree after the remote-config fetch. */
@RunWith(RobolectricTestRunner.class)
public class LaunchPathsTest {

    private LauncherThree launcher;

    @After
    public void tearDown() {
        System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY);
        AdLoader.testAd = null;
        InterstitialAd.testAd = null;
    }

    /** Serves these remote values, launches from the given SIM country and waits for the fetch. */
    private void launch(String simCountry, String remoteJson) throws Exception {
        // A fresh temp file per launch, so the launcher reads exactly this test's JSON.
        File source = File.createTempFile("remote", ".json");
        Files.write(source.toPath(), remoteJson.getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, source.getPath());
        // The SIM country picks the route: de leads to the consent path and us skips it, as the
        // tests below show.
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimCountryIso(simCountry);
        launcher = Robolectric.buildActivity(LauncherThree.class).setup().get();
        TinyDB tinyDB = new TinyDB(launcher);
        // At most 500 rounds of 10 ms is about five seconds; if no condition is met by then the
        // loop just ends and the test's own assertions report it.
        for (int i = 0; i < 500 && !consentAsked() && !startShown() && tinyDB.getString(Constants.SettingsNativeId).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Varies only the two splash switches. Native ads are on, and the three native keys and three
     * splash ids name the high, medium and low tiers the launcher steps through.
     */
    private static String flags(boolean inter, boolean nativeSplash) {
        return "{\"inter_splash_ads\": " + inter + ", \"native_splash\": " + nativeSplash + ", \"ads_native_globally\": true,"
                + " \"native_high_key\": \"high\", \"native_medium_key\": \"medium\", \"native_low_key\": \"low\","
                + " \"splash_high_id\": \"s-high\", \"splash_medium_id\": \"s-medium\", \"splash_low_id\": \"s-low\"}";
    }

    /**
     * The canRequestAds flag in the ump_consent preferences is used as the sign that the consent
     * path ran.
     */
    private boolean consentAsked() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ump_consent", Context.MODE_PRIVATE)
                .getBoolean("canRequestAds", false);
    }

    private boolean startShown() {
        return launcher.findViewById(R.id.nextBtn).getVisibility() == View.VISIBLE;
    }

    /**
     * Advances the main looper clock by millis and runs whatever falls due, so the launcher's
     * delays pass without real waiting.
     */
    private static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * If nothing was started this fails with a NullPointerException rather than an assertion
     * message.
     */
    private String nextScreen() {
        return shadowOf(launcher).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eeaSimCountryTakesTheConsentPath() throws Exception {
        // Once consent has been asked, the start button must appear within a further 1.6 seconds.
        launch("de", flags(true, false));
        assertTrue(consentAsked());
        passTime(1600);
        assertTrue(startShown());
    }

    @Test
    public void eeaUserWhoDeclinedConsentGetsTheStartButtonWithoutAnAd() throws Exception {
        // A stored false before launch models a user who declined consent. The loop then ends on
        // the start button, and the ad frame must stay empty.
        RuntimeEnvironment.getApplication().getSharedPreferences("ump_consent", Context.MODE_PRIVATE)
                .edit().putBoolean("canRequestAds", false).commit();
        launch("de", flags(true, false));
        assertTrue(startShown());
        assertEquals(0, ((FrameLayout) launcher.findViewById(R.id.native_ad_layout)).getChildCount());
    }

    @Test
    public void interstitialSplashTriesThreeFloorsThenOpensTranslator() throws Exception {
        // Outside the consent region the launcher falls back through the tiers until the stored
        // native id is the low key, with no ad filling.
        launch("us", flags(true, false));
        assertFalse(consentAsked());
        assertEquals("low", new TinyDB(launcher).getString(Constants.SettingsNativeId));
        // Not yet finishing at 7.9 s but handed to the translator by 8.1 s pins the hand-off
        // between those two bounds.
        passTime(7900);
        assertFalse(launcher.isFinishing());
        passTime(200);
        assertEquals(NewTranslator.class.getName(), nextScreen());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void nativeSplashWaitsBetweenHighMediumAndLowThenShowsStart() throws Exception {
        // With native splash on and no ad filling, the start button is still hidden at 7.9 s, then
        // shown by 8.3 s with the progress indicator gone.
        launch("us", flags(false, true));
        passTime(7900);
        assertFalse(startShown());
        passTime(400);
        assertTrue(startShown());
        assertEquals(View.GONE, launcher.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void nativeSplashWithNativeAdsOffShowsStartAtOnce() throws Exception {
        // Turning ads_native_globally off skips the native waits, so the start button is already
        // shown when launch returns.
        launch("us", flags(false, true).replace("\"ads_native_globally\": true", "\"ads_native_globally\": false"));
        assertTrue(startShown());
    }

    @Test
    public void neitherSplashShowsStartAtOnce() throws Exception {
        launch("us", flags(false, false));
        assertTrue(startShown());
        // With neither splash, clicking start is what opens the translator.
        launcher.findViewById(R.id.nextBtn).performClick();
        assertEquals(NewTranslator.class.getName(), nextScreen());
    }

    @Test
    public void filledNativeAdIsShownWithTheStartButton() throws Exception {
        // A filled native ad from TestUtil is supplied through the AdLoader hook. Its headline and
        // call to action must be bound, the icon view GONE and the price view INVISIBLE.
        AdLoader.testAd = TestUtil.nativeAd();
        launch("us", flags(false, true));
        assertTrue(startShown());
        FrameLayout adLayout = launcher.findViewById(R.id.native_ad_layout);
        assertEquals(View.VISIBLE, adLayout.getVisibility());
        assertEquals("Learn Spanish fast", ((TextView) adLayout.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Install", ((TextView) adLayout.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals(View.GONE, adLayout.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals(View.INVISIBLE, adLayout.findViewById(R.id.ad_price).getVisibility());
    }

    @Test
    public void filledInterstitialShowsLoadingThenTheAdThenTranslator() throws Exception {
        boolean[] shown = {false};
        // Records its show call and keeps the callback the launcher sets, so the test can fire the
        // dismissal itself.
        InterstitialAd.testAd = new InterstitialAd() {
            private FullScreenContentCallback callback;
            public FullScreenContentCallback getFullScreenContentCallback() { return callback; }
            public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }
            public void show(Activity activity) { shown[0] = true; }
        };
        launch("us", flags(true, false));
        // A loading dialog with a loading_message view comes first; by 0.6 s it has been dismissed
        // and the ad shown.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertTrue(loading.findViewById(R.id.loading_message) != null);
        passTime(600);
        assertFalse(loading.isShowing());
        assertTrue(shown[0]);
        // Only the ad's dismissal moves the launcher on to the translator.
        InterstitialAd.testAd.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertEquals(NewTranslator.class.getName(), nextScreen());
    }
}
