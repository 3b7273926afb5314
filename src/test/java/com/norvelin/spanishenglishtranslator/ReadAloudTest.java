/*
 * Drives text-to-speech on the translator and zoom screens through Robolectric's TextToSpeech
 * shadow. setUp registers three locales as available and sets music volume to 7 before each test;
 * zero volume would silence speech. A speak click opens a speed dialog whose save button starts an
 * engine. engineReady then fires that engine's init callback so its spoken text and language can
 * be read. Two tests go offline and translate with turk so the output holds the offline result
 * before speaking or zooming it.
 */
package com.norvelin.spanishenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norvelin.spanishenglishtranslator.Activities.NewTranslator;
import com.norvelin.spanishenglishtranslator.Activities.ZoomActivityTwo;
import com.norvelin.spanishenglishtranslator.utils.Constants;
import com.norvelin.spanishenglishtranslator.utils.TinyDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

/** Reading aloud with the speed dialog, and the zoom screen. */
@RunWith(RobolectricTestRunner.class)
public class ReadAloudTest {

    private NewTranslator activity;

    @Before
    public void setUp() {
        // Registered so the shadow engine reports them available: the tests expect es-MX by
        // default and spa-ES for a Spanish SIM.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en", "US"));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es", "MX"));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("spa", "ES"));
        activity = Robolectric.buildActivity(NewTranslator.class).setup().get();
        ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
    }

    /** What the engine started last says once it reports ready. */
    private static ShadowTextToSpeech engineReady() {
        // Init is fired by hand with SUCCESS, and the tests read spoken text and language only
        // after that.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    @Test
    public void speedDialogStoresRateSpeaksAndItsCheckboxSkipsItLater() {
        ((TextView) activity.findViewById(R.id.tvOutput)).setText("hello friend");
        // llSpeak speaks the output field, and this first click opens the speed dialog.
        activity.findViewById(R.id.llSpeak).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((RadioButton) dialog.findViewById(R.id.slowRadioButton)).setChecked(true);
        ((CheckBox) dialog.findViewById(R.id.checkBox)).setChecked(true);
        // Choosing slow stores a rate of 0.4 and speaks the output once the engine is ready. The
        // ticked checkbox makes later speak clicks skip the dialog.
        dialog.findViewById(R.id.buttonSave).performClick();

        assertEquals(0.4f, new TinyDB(activity).getFloat(Constants.speechRate, 0f), 0f);
        assertEquals("hello friend", engineReady().getLastSpokenText());

        // After the dialog record is reset, the input's speak button must open no dialog.
        ShadowAlertDialog.reset();
        activity.findViewById(R.id.ivSpeakInput).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void inputIsSpokenInSpainsSpanishForASpanishSim() {
        // A SIM country of es makes Spanish input speak with the spa-ES locale.
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimCountryIso("es");
        ((EditText) activity.findViewById(R.id.etInput)).setText("hola");
        activity.findViewById(R.id.ivSpeakInput).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.buttonSave).performClick();
        ShadowTextToSpeech tts = engineReady();
        assertEquals("hola", tts.getLastSpokenText());
        assertEquals(new Locale("spa", "ES"), tts.getCurrentLanguage());
    }

    @Test
    public void outputAndInputAreSpokenInSpanishOnTheDefaultPhone() throws Exception {
        // Offline, the turk button yields the offline translation, expected below as "bueno noche
        // " with its trailing space.
        TestUtil.goOffline();
        ((EditText) activity.findViewById(R.id.etInput)).setText("good night");
        activity.findViewById(R.id.turk).performClick();
        // The button being enabled again is the sign that the translation has finished.
        TestUtil.await(() -> activity.findViewById(R.id.turk).isEnabled());
        activity.findViewById(R.id.llSpeak).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.buttonSave).performClick();
        ShadowTextToSpeech tts = engineReady();
        assertEquals("bueno noche ", tts.getLastSpokenText());
        // On a phone with no SIM country set, Spanish output is spoken as es-MX.
        assertEquals(new Locale("es", "MX"), tts.getCurrentLanguage());

        ((EditText) activity.findViewById(R.id.etInput)).setText("hola");
        activity.findViewById(R.id.ivSpeakInput).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.buttonSave).performClick();
        // The input is spoken too, through the dialog again because its checkbox was never ticked.
        assertEquals("hola", engineReady().getLastSpokenText());
    }

    @Test
    public void volumeZeroSpeaksNothing() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // At volume zero the speak click neither opens the dialog nor creates an engine.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        ((TextView) activity.findViewById(R.id.tvOutput)).setText("hello");
        activity.findViewById(R.id.llSpeak).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void zoomShowsGrowsShrinksAndSpeaksInTheTranslationsLanguage() throws Exception {
        TestUtil.goOffline();
        ((EditText) activity.findViewById(R.id.etInput)).setText("good night");
        activity.findViewById(R.id.turk).performClick();
        TestUtil.await(() -> activity.findViewById(R.id.turk).isEnabled());
        // The zoom icon starts ZoomActivityTwo with the current translation, and the screen is
        // built from that captured intent.
        activity.findViewById(R.id.ivZoom).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZoomActivityTwo.class.getName(), intent.getComponent().getClassName());

        ZoomActivityTwo zoom = Robolectric.buildActivity(ZoomActivityTwo.class, intent).setup().get();
        TextView text = zoom.findViewById(R.id.tvZoom);
        assertEquals("bueno noche ", text.getText().toString());
        float size = text.getTextSize();
        // One plus then two minus steps must end below the starting size, so the buttons change it
        // in both directions.
        zoom.findViewById(R.id.btnPlus).performClick();
        assertTrue(text.getTextSize() > size);
        zoom.findViewById(R.id.btnMinus).performClick();
        zoom.findViewById(R.id.btnMinus).performClick();
        assertTrue(text.getTextSize() < size);

        // Speaking from the zoom screen uses the translation's language, es-MX, and skips the
        // speed dialog.
        zoom.findViewById(R.id.llSpeak).performClick();
        ShadowTextToSpeech tts = engineReady();
        assertEquals(new Locale("es", "MX"), tts.getCurrentLanguage());
        assertEquals("bueno noche ", tts.getLastSpokenText());
        // Back finishes the zoom screen.
        zoom.findViewById(R.id.ibBack).performClick();
        assertTrue(zoom.isFinishing());
    }
}
