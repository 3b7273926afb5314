/*
 * Drives SettingsActivity and the screens that open it under Robolectric, checking its navigation
 * cards, the remove-ads reward, the speech-speed setting and its native ad frame. Each test builds
 * activities through setup() and performs clicks. It then reads the next started intent or the
 * latest dialog from Robolectric's shadows. AdLoader.testAd is static and shared by every test in
 * the JVM, so tearDown clears it after each test. A test that wants a filled ad must set it before
 * building the activity. TestUtil.idle runs the main-looper tasks that ad loads and dialogs post,
 * and it must run before their results are asserted.
 */
package com.norvelin.spanishenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.norvelin.spanishenglishtranslator.Activities.NewTranslator;
import com.norvelin.spanishenglishtranslator.Activities.SettingsActivity;
import com.norvelin.spanishenglishtranslator.Activities.chat.ActivityChat;
import com.norvelin.spanishenglishtranslator.utils.Constants;
import com.norvelin.spanishenglishtranslator.utils.TinyDB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

/** Settings opens from the translator and the chat, its cards work, and remove ads. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Clearing the static ad keeps a filled ad from one test out of later tests, which expect
     * AdLoader to report no fill.
     */
    @After
    public void tearDown() {
        AdLoader.testAd = null;
    }

    /**
     * Builds SettingsActivity with no intent, for the tests where the screen that opened it does
     * not matter.
     */
    private static SettingsActivity openSettings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void opensFromTranslatorAndChatAndItsCardsWork() {
        NewTranslator translator = Robolectric.buildActivity(NewTranslator.class).setup().get();
        translator.findViewById(R.id.options).performClick();
        // getNextStartedActivity pops the intent, so this one is kept and reused below to build
        // settings the way the translator launches it.
        Intent intent = shadowOf(translator).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());

        ActivityChat chat = Robolectric.buildActivity(ActivityChat.class).setup().get();
        chat.findViewById(R.id.ivSettings).performClick();
        // The chat screen's settings icon must start the same activity class.
        assertEquals(SettingsActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // Runs the posted main-thread work so the visibility checks see the screen after it has
        // settled.
        TestUtil.idle();
        assertEquals(View.GONE, settings.findViewById(R.id.llProgressBar).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.privacyLayout).getVisibility());

        settings.findViewById(R.id.moreAppsLayout).performClick();
        // The more-apps card opens a view intent whose data holds the developer page path.
        assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().contains("apps/developer"));

        settings.findViewById(R.id.freeAppsLayout).performClick();
        // The free-apps card only shows a dialog, and the install button inside that dialog is
        // what starts the developer page.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivInstall).performClick();
        assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().contains("apps/developer"));

        settings.findViewById(R.id.about_status_saver).performClick();
        // The about card's intent data is compared as an exact string against this package's own
        // market details page.
        assertEquals("market://details?id=com.norvelin.spanishenglishtranslator", shadowOf(settings).getNextStartedActivity().getDataString());

        settings.findViewById(R.id.ivBack).performClick();
        // Back finishes settings rather than starting another screen.
        assertTrue(settings.isFinishing());
    }

    /** Taps the control, then watch in the info dialog; the stand-in has no ad, so the 24-hour premium is granted. */
    private static void removeAds(Activity activity, int control) {
        // The time read before the click is a lower bound for the end time: premiumUntil must be
        // at least 24 × 3600 × 1000 = 86,400,000 ms later. The L suffix makes that last
        // multiplication long.
        long before = System.currentTimeMillis();
        activity.findViewById(control).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.watchAdBtn).performClick();
        // Runs the posted ad result so the premium grant has already happened when the preferences
        // are read.
        TestUtil.idle();
        TinyDB tinyDB = new TinyDB(activity);
        assertTrue(tinyDB.getBoolean("premium", false));
        // The flag is read through TinyDB and the end time from the default shared preferences, so
        // both stores are checked.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getLong("premiumUntil", 0) >= before + 24 * 3600 * 1000L);
        // Premium is turned off again so the second call in the same test starts non-premium and
        // proves that its own control grants it.
        tinyDB.putBoolean("premium", false);
    }

    @Test
    public void translatorAndSettingsRemoveAdsControlsGivePremium() {
        NewTranslator translator = Robolectric.buildActivity(NewTranslator.class).setup().get();
        removeAds(translator, R.id.ibRemoveAds);
        // The same helper covers the translator's remove-ads button and then the settings card.
        removeAds(openSettings(), R.id.closeAdsLayout);
    }

    @Test
    public void speechSpeedCardStoresTheRateTheTranslatorSpeaksAt() {
        SettingsActivity settings = openSettings();
        // The card with id languageLayout opens the speech-speed dialog. Checking fast and saving
        // must store 0.7 under Constants.speechRate.
        settings.findViewById(R.id.languageLayout).performClick();
        ((RadioButton) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.fastRadioButton)).setChecked(true);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.buttonSave).performClick();
        TinyDB tinyDB = new TinyDB(settings);
        // A delta of 0 makes this an exact float comparison.
        assertEquals(0.7f, tinyDB.getFloat(Constants.speechRate, 0f), 0f);

        // The speech-control flag is set in TinyDB before the translator below is built.
        tinyDB.putBoolean(Constants.speechControl, true);
        // Registers US English with the TextToSpeech shadow so that locale reports as available.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en", "US"));
        NewTranslator translator = Robolectric.buildActivity(NewTranslator.class).setup().get();
        ((AudioManager) translator.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        ((TextView) translator.findViewById(R.id.tvOutput)).setText("hello");
        translator.findViewById(R.id.llSpeak).performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Init success is delivered by hand through the shadow's listener, because only after it
        // does the translator speak.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("hello", shadowOf(tts).getLastSpokenText());
        // TextToSpeech keeps the setSpeechRate value in its private mParams bundle as an int
        // percentage under "rate". The 0.7 saved in settings must therefore read back as 70.
        assertEquals(70, ReflectionHelpers.<Bundle>getField(tts, "mParams").getInt("rate"));
    }

    @Test
    public void filledNativeAdIsShownInItsFrame() {
        // Set before the activity is built so that AdLoader's posted load fills with this ad
        // instead of reporting no fill.
        AdLoader.testAd = TestUtil.nativeAd();
        SettingsActivity settings = openSettings();
        // Runs the posted onNativeAdLoaded so the ad's views are in the settings frame before the
        // headline is read.
        TestUtil.idle();
        FrameLayout frame = settings.findViewById(R.id.NativeAdsFrameLayoutSettings);
        assertEquals("Learn Spanish fast", ((TextView) frame.findViewById(R.id.ad_headline)).getText().toString());
    }
}
