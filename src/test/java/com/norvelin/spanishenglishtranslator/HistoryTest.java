/*
 * Checks the translation history screen end to end. Each test starts a local TranslateServer
 * serving from the app's assets and points the Lingvanex client at it through a system property.
 * It then goes online and builds the translator. translate types text and clicks a direction
 * button. openHistory follows the started intent into HistoryActivity and lays out its
 * RecyclerView so row can read bound rows. tearDown stops the server and clears the property,
 * which is process-wide and would otherwise point later tests at a stopped server.
 */
package com.norvelin.spanishenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvelin.spanishenglishtranslator.Activities.NewTranslator;
import com.norvelin.spanishenglishtranslator.Activities.history.HistoryActivity;
import com.norvelin.spanishenglishtranslator.api.LingvanexApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;

import lingvanex.TranslateServer;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private TranslateServer server;
    private NewTranslator translator;

    @Before
    public void setUp() throws Exception {
        server = new TranslateServer(0, Paths.get("src/main/assets"));
        // Set before the activity is built so the translator's requests go to this local server.
        System.setProperty(LingvanexApi.URL_PROPERTY, server.url());
        TestUtil.goOnline();
        translator = Robolectric.buildActivity(NewTranslator.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(LingvanexApi.URL_PROPERTY);
    }

    /**
     * Waits until the clicked button is enabled again, taken as the sign that the translation
     * finished, then idles the looper so its results and the history write are posted before the
     * next step.
     */
    private void translate(int button, String text) throws InterruptedException {
        ((EditText) translator.findViewById(R.id.etInput)).setText(text);
        Button b = translator.findViewById(button);
        b.performClick();
        TestUtil.await(b::isEnabled);
        TestUtil.idle();
    }

    /**
     * The history click only records an intent, so the test checks its target and builds
     * HistoryActivity from that same intent. The list is measured and laid out by hand at
     * 1080x1920 because view holders exist only for rows that were laid out.
     */
    private HistoryActivity openHistory() {
        translator.findViewById(R.id.ivHistory).performClick();
        Intent intent = shadowOf(translator).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), intent.getComponent().getClassName());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        RecyclerView rows = history.findViewById(R.id.recyclerview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return history;
    }

    /**
     * Reads a TextView from the bound holder at position; a row outside the laid-out area would
     * have no holder to read.
     */
    private static String row(HistoryActivity history, int position, int view) {
        RecyclerView rows = history.findViewById(R.id.recyclerview);
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(view)).getText().toString();
    }

    @Test
    public void eachTranslationIsOneRowNewestFirstWithItsDirection() throws Exception {
        // english and turk are the two direction buttons: english turns Spanish into English and
        // turk English into Spanish, as the language codes asserted below show.
        translate(R.id.english, "hola");
        translate(R.id.turk, "dog");
        HistoryActivity history = openHistory();
        RecyclerView rows = history.findViewById(R.id.recyclerview);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 0 holds the later translation, so the list runs newest first.
        assertEquals("dog", row(history, 0, R.id.textFrom));
        assertEquals("perro", row(history, 0, R.id.textTo));
        assertEquals("en", row(history, 0, R.id.fromLang));
        assertEquals("es", row(history, 0, R.id.toLang));
        assertEquals("hola", row(history, 1, R.id.textFrom));
        assertEquals("hello", row(history, 1, R.id.textTo));
        assertEquals("es", row(history, 1, R.id.fromLang));
        assertEquals("en", row(history, 1, R.id.toLang));
    }

    @Test
    public void apostropheShowsAsTyped() throws Exception {
        // An apostrophe in the source must come back unaltered in a single stored row.
        translate(R.id.turk, "it's good");
        HistoryActivity history = openHistory();
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals("it's good", row(history, 0, R.id.textFrom));
    }

    @Test
    public void clearingEmptiesTheScreen() throws Exception {
        translate(R.id.english, "gato");
        HistoryActivity history = openHistory();
        // Clearing goes through a confirmation dialog, and its delete button empties the list,
        // hides the RecyclerView and shows the no-history text.
        history.findViewById(R.id.tvRemoveHistory).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
        assertEquals(View.VISIBLE, history.findViewById(R.id.noHistory).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.recyclerview).getVisibility());
        assertEquals(history.getString(R.string.no_history), ((TextView) history.findViewById(R.id.noHistory)).getText().toString());
    }
}
