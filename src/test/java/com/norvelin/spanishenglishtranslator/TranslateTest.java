/*
 * Exercises NewTranslator's two translate buttons, its result cache and the offline word-by-word
 * path. It also covers voice input, copy, share, erase, the toolbar links and the keyboard toggle.
 * Before each test a TranslateServer starts on port 0 and LingvanexApi is pointed at it through a
 * system property. Both networks are marked connected before the activity is built. tearDown stops
 * the server and clears the property so later tests cannot reach a closed address. server.requests
 * counts the calls that reached the server, which lets tests prove that cache hits and offline
 * translation send none.
 */
package com.norvelin.spanishenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norvelin.spanishenglishtranslator.Activities.NewTranslator;
import com.norvelin.spanishenglishtranslator.api.LingvanexApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import lingvanex.TranslateServer;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest {

    private TranslateServer server;
    private NewTranslator activity;
    private EditText input;
    private TextView output;

    @Before
    public void setUp() throws Exception {
        server = new TranslateServer(0, Paths.get("src/main/assets"));
        // The property must be set before the activity is built so the app reads this server's
        // address.
        System.setProperty(LingvanexApi.URL_PROPERTY, server.url());
        TestUtil.goOnline();
        activity = Robolectric.buildActivity(NewTranslator.class).setup().get();
        input = activity.findViewById(R.id.etInput);
        output = activity.findViewById(R.id.tvOutput);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(LingvanexApi.URL_PROPERTY);
    }

    private String translate(int button, String text) throws InterruptedException {
        input.setText(text);
        Button b = activity.findViewById(button);
        b.performClick();
        // The wait ends once the button is enabled, so the output is read after the click's work
        // has finished, whether it succeeded or failed. If the button never went disabled, the
        // wait ends at once.
        TestUtil.await(b::isEnabled);
        return output.getText().toString();
    }

    @Test
    public void eachButtonTranslatesOnlineWithOneRequest() throws Exception {
        // R.id.english translates Spanish to English and R.id.turk English to Spanish, each with
        // exactly one request.
        assertEquals("hello friend", translate(R.id.english, "hola amigo"));
        assertEquals(1, server.requests.get());
        assertEquals("bueno mañana, amigo", translate(R.id.turk, "good morning, friend"));
        assertEquals(2, server.requests.get());
    }

    @Test
    public void repeatedInputIsAnsweredFromTheCache() throws Exception {
        translate(R.id.english, "gracias");
        // The same input a second time comes from the cache, so the count stays at 1.
        assertEquals("thanks", translate(R.id.english, "gracias"));
        assertEquals(1, server.requests.get());
    }

    @Test
    public void offlineTranslatesWordByWordWithPunctuationRules() throws Exception {
        // The networks remain present but disconnected, which sends translation down the offline
        // path.
        TestUtil.goOffline();
        // The offline output is lowercased and keeps the inverted marks. It drops the spaces after
        // the comma and before ¿, and leaves the unknown word xyz unchanged.
        assertEquals("¡hello,friend!¿where xyz?", translate(R.id.english, "¡Hola, amigo! ¿Dónde xyz?"));
        // In the English-to-Spanish direction each word is followed by a space, hence the trailing
        // space after "noche".
        assertEquals("bueno noche ", translate(R.id.turk, "good night"));
        assertEquals(0, server.requests.get());
    }

    @Test
    public void emptyInputGivesItsToastAndNoRequest() throws Exception {
        input.setText("");
        activity.findViewById(R.id.english).performClick();
        TestUtil.idle();
        assertEquals(activity.getString(R.string.empty_msg), ShadowToast.getTextOfLatestToast());
        // Empty input is rejected before any request is sent.
        assertEquals(0, server.requests.get());
    }

    @Test
    public void requestErrorGivesToastAndButtonBack() throws Exception {
        // With the server stopped the request fails, so the output must keep its earlier text.
        server.stop();
        output.setText("before");
        assertEquals("before", translate(R.id.turk, "hello"));
        Button spanish = activity.findViewById(R.id.turk);
        // After the failure the button shows its span_name label again.
        assertEquals(activity.getString(R.string.span_name), spanish.getText().toString());
        assertEquals("Something went wrong please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recognizerResultIsAppendedToInput() {
        input.setText("Hola. ");
        activity.findViewById(R.id.ib_spanish_voice).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        // The recognizer must be asked for Mexican Spanish.
        assertEquals("es-MX", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("adiós", "a dios")));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        // Only the first result is used. It is appended after the existing text followed by ". ",
        // so "Hola. " + "adiós" + ". " gives "Hola. adiós. ".
        assertEquals("Hola. adiós. ", input.getText().toString());
    }

    @Test
    public void copyEraseAndShareNeedText() {
        input.setText("");
        output.setText("");
        activity.findViewById(R.id.ivCopyInput).performClick();
        // With both fields empty, copy, erase and WhatsApp share each show their own toast and
        // start nothing.
        assertEquals(activity.getString(R.string.first_copy_msg), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.ivEraseOutput).performClick();
        assertEquals(activity.getString(R.string.no_text_to_erase), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.ivShareWhatsApp).performClick();
        assertEquals("Translate your Words First then You can Share It", ShadowToast.getTextOfLatestToast());

        input.setText("hola");
        output.setText("hello");
        activity.findViewById(R.id.ivCopyOutput).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying the output puts exactly its text into the primary clip.
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps its send intent in a chooser, so the text is read from the chooser's
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.ivShareTelegram).performClick();
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The Telegram share's inner intent is aimed at the Telegram package.
        assertEquals("org.telegram.messenger", send.getPackage());

        activity.findViewById(R.id.ivEraseInput).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(confirm);
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button in the erase confirmation leaves the input untouched.
        assertEquals("hola", input.getText().toString());
        activity.findViewById(R.id.eraser).performClick();
        // The eraser's positive button clears both fields once its posted work has run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestUtil.idle();
        assertTrue(input.getText().toString().isEmpty() && output.getText().toString().isEmpty());
    }

    @Test
    public void toolbarOpensFeedbackMailAndMoreApps() {
        activity.findViewById(R.id.tvFeedback).performClick();
        // Feedback also goes through a chooser, with a SENDTO intent carrying a mailto uri.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        activity.findViewById(R.id.tvMoreApps).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().contains("developer"));
    }

    @Test
    public void keyboardButtonTogglesTheKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean shown = shadowOf(imm).isSoftInputVisible();
        activity.findViewById(R.id.ivHideKeyboard).performClick();
        // Compared with the state before the click, so the test holds whether the keyboard started
        // shown or hidden.
        assertEquals(!shown, shadowOf(imm).isSoftInputVisible());
    }
}
