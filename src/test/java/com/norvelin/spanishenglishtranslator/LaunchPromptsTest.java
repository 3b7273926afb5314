/*
 * Seeds TinyDB flags and texts, launches NewTranslator, and checks which dialog or screen each
 * flag brings up and that it is cleared so it fires once. setUp stores the new-app message and
 * package name read by the dialogs and the NewApp screen. launch builds a fresh activity each
 * time, so repeated launches in one test share the stored flags and show them being consumed. The
 * three message flags are handled one per launch, and a launch count is written to a private file.
 */
package com.norvelin.spanishenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.norvelin.spanishenglishtranslator.Activities.NewApp;
import com.norvelin.spanishenglishtranslator.Activities.NewTranslator;
import com.norvelin.spanishenglishtranslator.utils.Constants;
import com.norvelin.spanishenglishtranslator.utils.TinyDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** The stored flags open their prompt on launch, and the counter file counts launches. */
@RunWith(RobolectricTestRunner.class)
public class LaunchPromptsTest {

    private TinyDB tinyDB;

    @Before
    public void setUp() {
        tinyDB = new TinyDB(RuntimeEnvironment.getApplication());
        // The message appears in both the alert and the NewApp screen, and the package name ends
        // up in the market link.
        tinyDB.putString(Constants.NewAppMessage, "Try our new dictionary");
        tinyDB.putString(Constants.NewVersionUrl, "com.example.dictionary");
    }

    private NewTranslator launch() {
        return Robolectric.buildActivity(NewTranslator.class).setup().get();
    }

    @Test
    public void eachFlagShowsItsDialogOnceAndIsCleared() {
        tinyDB.putBoolean(Constants.NewAppAlertMessage, true);
        tinyDB.putBoolean(Constants.NewVersoinForThisApp, true);
        tinyDB.putBoolean(Constants.FeedBack, true);

        // The first launch shows only the new-app alert and clears its flag, leaving the
        // new-version flag for later. Its rate-now button opens the market page for the stored
        // package.
        NewTranslator first = launch();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Try our new dictionary", ((TextView) alert.findViewById(R.id.tvAppMsg)).getText().toString());
        assertFalse(tinyDB.getBoolean(Constants.NewAppAlertMessage, true));
        assertTrue(tinyDB.getBoolean(Constants.NewVersoinForThisApp, false));
        alert.findViewById(R.id.tvRateNow).performClick();
        assertEquals("market://details?id=com.example.dictionary", shadowOf(first).getNextStartedActivity().getDataString());

        // The second launch shows the new-version dialog, found by its tvMsg view, and clears that
        // flag.
        launch();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvMsg));
        assertFalse(tinyDB.getBoolean(Constants.NewVersoinForThisApp, true));

        // The third launch shows the feedback prompt. Its button starts an intent carrying a
        // SENDTO intent in EXTRA_INTENT, and the feedback flag is cleared.
        NewTranslator third = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRateNow).performClick();
        Intent mail = shadowOf(third).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertFalse(tinyDB.getBoolean(Constants.FeedBack, true));
    }

    @Test
    public void ratingPromptShowsOnlyWhileNotYetRatedAndIsClearedEitherWay() {
        // With NewCheck true no rating dialog appears, yet RatingAlert is still cleared.
        tinyDB.putBoolean(Constants.RatingAlert, true);
        tinyDB.putBoolean(Constants.NewCheck, true);
        tinyDB.putBoolean(Constants.OpenNewAppActivity, true);
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(tinyDB.getBoolean(Constants.RatingAlert, true));
        // NewApp starts on the following launch, not the first, so the rating flag is dealt with
        // before it.
        assertEquals(NewApp.class.getName(), shadowOf(launch()).getNextStartedActivity().getComponent().getClassName());

        tinyDB.putBoolean(Constants.RatingAlert, true);
        // With NewCheck false the dialog holding the rating bar is shown, and the flag is again
        // cleared.
        tinyDB.putBoolean(Constants.NewCheck, false);
        launch();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rating_bar));
        assertFalse(tinyDB.getBoolean(Constants.RatingAlert, true));
    }

    @Test
    public void newAppScreenOpensOnce() {
        tinyDB.putBoolean(Constants.OpenNewAppActivity, true);
        // The NewApp screen starts on the first launch only; the second launch starts nothing.
        Intent intent = shadowOf(launch()).getNextStartedActivity();
        assertEquals(NewApp.class.getName(), intent.getComponent().getClassName());
        assertNull(shadowOf(launch()).getNextStartedActivity());

        // Built from the captured intent, the screen shows the stored message, and its install
        // button opens the market page.
        NewApp screen = Robolectric.buildActivity(NewApp.class, intent).setup().get();
        assertEquals("Try our new dictionary", ((TextView) screen.findViewById(R.id.tvMsg)).getText().toString());
        screen.findViewById(R.id.btnInstall).performClick();
        assertEquals("market://details?id=com.example.dictionary", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void counterFileCountsLaunches() throws Exception {
        // Three launches leave "3" in spantrans_count, so each launch adds one to a count that
        // starts from nothing.
        launch();
        launch();
        launch();
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().openFileInput("spantrans_count")));
        assertEquals("3", reader.readLine());
    }
}
