/*
 * Robolectric tests of ActivityChat against a local TranslateServer serving files from
 * src/main/assets. Each test speaks through a mic button by answering the recognizer intent and
 * waits for the bubble the background translation adds. It then checks the rows saved in
 * HelperCountryTable, the text given to TextToSpeech and the views in the list. The server's
 * request counter shows which results did not come from the network. The last test hosts the same
 * screen as a fragment inside NewTranslator.
 */
package com.norvelin.spanishenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvelin.spanishenglishtranslator.Activities.NewTranslator;
import com.norvelin.spanishenglishtranslator.Activities.chat.ActivityChat;
import com.norvelin.spanishenglishtranslator.DataBase.HelperCountryTable;
import com.norvelin.spanishenglishtranslator.Model.ModelChat;
import com.norvelin.spanishenglishtranslator.Model.ModelSearches;
import com.norvelin.spanishenglishtranslator.api.LingvanexApi;
import com.norvelin.spanishenglishtranslator.utils.TinyDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import lingvanex.TranslateServer;

/** The voice chat screen, and FragmentChat shown by a host. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private TranslateServer server;
    private ActivityController<ActivityChat> controller;
    private ActivityChat chat;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port, and the system property points LingvanexApi at
        // its url.
        server = new TranslateServer(0, Paths.get("src/main/assets"));
        System.setProperty(LingvanexApi.URL_PROPERTY, server.url());
        TestUtil.goOnline();
        // The TextToSpeech shadow reports only registered languages as available, so these locales
        // are added before the activity starts.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en", "US"));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("spa", "ES"));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es", "MX"));
        controller = Robolectric.buildActivity(ActivityChat.class).setup();
        chat = controller.get();
        ((AudioManager) chat.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
    }

    @After
    public void tearDown() {
        // Clearing the property keeps a later test from pointing at this stopped server.
        server.stop();
        System.clearProperty(LingvanexApi.URL_PROPERTY);
    }

    /** Taps a mic, answers the recognizer with the utterance and waits for its bubble. */
    private List<ModelChat> speak(int mic, String language, String utterance) throws InterruptedException {
        // Counted first so the wait below can tell when this utterance's bubble has arrived.
        int before = chat.adapter.getItemCount();
        chat.findViewById(mic).performClick();
        // The mic click launches a recognizer for result; its EXTRA_LANGUAGE shows which language
        // the mic asked for.
        Intent request = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(language, request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        shadowOf(chat).receiveResult(request, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList(utterance))));
        // Translation answers on a background thread, so the test polls the adapter until the new
        // bubble appears.
        TestUtil.await(() -> chat.adapter.getItemCount() > before);
        // Rows come back in the order the tests index them, first utterance first.
        return new HelperCountryTable(chat).getAllChat();
    }

    private static String spoken() {
        // The shadow does not finish initialization by itself, so onInit is fired with SUCCESS,
        // letting the screen's init handler run, before reading the last text passed to speak.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts.getLastSpokenText();
    }

    private View bubble(int position) {
        RecyclerView list = chat.findViewById(R.id.listFavorite);
        // A RecyclerView creates no item views until measured and laid out; measure(0, 0) passes
        // UNSPECIFIED specs and layout gives a 1080 by 1920 frame, so
        // findViewHolderForAdapterPosition can return the holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void eachMicTranslatesItsLanguageIntoABubbleOnItsSideSavedAndSpoken() throws Exception {
        List<ModelChat> saved = speak(R.id.ib_spanish_voice, "es-MX", "hola amigo");
        // The Spanish mic puts its bubble on the left side and stores the English result.
        assertEquals("left", saved.get(0).getSide());
        assertEquals("hello friend", saved.get(0).getResult());
        assertEquals("hello friend", spoken());
        assertEquals("hello friend", ((TextView) bubble(0).findViewById(R.id.textToEnglish)).getText().toString());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.listFavorite).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.blank).getVisibility());

        // With the SIM country set to es and the network off, the English mic requests en-GB and
        // the translation is made without the server.
        shadowOf((TelephonyManager) chat.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("es");
        TestUtil.goOffline();
        saved = speak(R.id.ib_english_voice, "en-GB", "good night, friend");
        assertEquals("right", saved.get(1).getSide());
        // The stored key word holds the comma as +--+, while the bubble shows the text as spoken.
        assertEquals("good night+--+ friend", saved.get(1).getKeyWord());
        assertEquals("bueno noche,amigo ", spoken());
        assertEquals("good night, friend", ((TextView) bubble(1).findViewById(R.id.textFromEnglish)).getText().toString());
        // One request in total: only the first, online utterance reached the server.
        assertEquals(1, server.requests.get());
    }

    @Test
    public void repeatedUtteranceComesFromTheCacheAndEmptyResultGivesToast() throws Exception {
        speak(R.id.ib_english_voice, "en-US", "thanks");
        assertEquals("gracias", spoken());
        assertEquals(new Locale("es", "MX"), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getCurrentLanguage());
        speak(R.id.ib_english_voice, "en-US", "thanks");
        // The second "thanks" is answered from the cache, yet it still adds a second bubble.
        assertEquals(1, server.requests.get());
        assertEquals(2, chat.adapter.getItemCount());
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        chat.speakEnglish("again");
        // Speaking again shuts down the TextToSpeech instance used before.
        assertTrue(shadowOf(first).isShutdown());

        speak(R.id.ib_spanish_voice, "es-MX", " ");
        assertEquals("Something went wrong please try again", ShadowToast.getTextOfLatestToast());
        controller.destroy();
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
    }

    @Test
    public void bubblesSurviveRestartAndAreCopiedAndDeleted() throws Exception {
        speak(R.id.ib_spanish_voice, "es-MX", "gato");
        speak(R.id.ib_spanish_voice, "es-MX", "perro");
        // recreate destroys and rebuilds the activity, so the two bubbles must come back from the
        // database.
        controller.recreate();
        chat = controller.get();
        assertEquals(2, chat.adapter.getItemCount());

        bubble(1).findViewById(R.id.btnCopyToEnglish).performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("dog", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        bubble(1).findViewById(R.id.btnSpeakToEnglish).performClick();
        assertEquals("dog", spoken());

        // Deleting bubble 0 removes gato from the database, leaving perro as the only row.
        bubble(0).findViewById(R.id.btnDeleteEnglish).performClick();
        assertEquals(1, chat.adapter.getItemCount());
        assertEquals("perro", new HelperCountryTable(chat).getAllChat().get(0).getKeyWord());

        chat.findViewById(R.id.ivDeleteChat).performClick();
        // Clearing the chat goes through a confirmation dialog whose positive button empties both
        // the list and the table.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestUtil.idle();
        assertEquals(0, chat.adapter.getItemCount());
        assertTrue(new HelperCountryTable(chat).getAllChat().isEmpty());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.blank).getVisibility());
    }

    @Test
    public void removeAdsThroughTheInfoDialogGivesPremiumAndHidesTheBanner() {
        chat.findViewById(R.id.ivRemoveAds).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.watchAdBtn).performClick();
        TestUtil.idle();
        // Only the outcome is checked: after idling, premium is stored and the banner is gone,
        // whichever ad callback granted it.
        assertTrue(new TinyDB(chat).getBoolean("premium", false));
        assertEquals(View.GONE, chat.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void fragmentChatShowsItsBlankViewForNoFavouritesAndListsTheSavedOnes() {
        NewTranslator host = Robolectric.buildActivity(NewTranslator.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(R.id.container, ActivityChat.newInstance()).commitNow();
        View view = host.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.blank).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.listFavorite).getVisibility());

        ModelSearches saved = new ModelSearches();
        saved.setKeyWord("it+-+s");
        saved.setResult("es");
        new HelperCountryTable(host).createFav(saved);
        // A fresh fragment is committed so its list reflects the favourite saved above.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, ActivityChat.newInstance()).commitNow();
        RecyclerView list = host.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.listFavorite);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        // The key word is stored as it+-+s and shown as it's.
        assertEquals("it's", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvFavTxt)).getText().toString());
    }
}
