/*
 * Robolectric tests of the Back key on NewTranslator. A panel opened from the star closes before
 * the activity does. With no panel open, successive launches in one test finish, post a
 * notification, or show a rating dialog, while a counter in TinyDB reads 1 after the first launch
 * and 4 after the fourth.
 */
package com.norvelin.spanishenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;

import com.norvelin.spanishenglishtranslator.Activities.NewTranslator;
import com.norvelin.spanishenglishtranslator.utils.Constants;
import com.norvelin.spanishenglishtranslator.utils.TinyDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Back closes the favourites panel first, else follows the launch-count rules. */
@RunWith(RobolectricTestRunner.class)
public class BackTest {

    /**
     * Taken from the shared test application, so notifications posted by any of the launched
     * activities appear in its shadow.
     */
    private final NotificationManager notifications = (NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * setup drives the activity through create, start, resume and visible, so it is ready for
     * clicks and Back.
     */
    private NewTranslator launch() {
        return Robolectric.buildActivity(NewTranslator.class).setup().get();
    }

    @Test
    public void backClosesFavouritesPanelFirst() {
        NewTranslator activity = launch();
        activity.findViewById(R.id.ivStar).performClick();
        // Idling lets the fragment transaction from the star click commit before Back is pressed.
        TestUtil.idle();
        activity.onBackPressed();
        TestUtil.idle();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backSequenceOverSeveralLaunches() {
        NewTranslator first = launch();
        first.onBackPressed();
        assertTrue(first.isFinishing());
        assertEquals(1, new TinyDB(first).getInt(Constants.RatingCounter, 0));
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals("Push to Start Again", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText());

        // Preferences persist within the test, so the second and later launches see the counter
        // left by the earlier ones.
        NewTranslator second = launch();
        second.onBackPressed();
        assertTrue(second.isFinishing());

        NewTranslator third = launch();
        third.onBackPressed();
        // On the third launch Back keeps the activity open and shows the rating dialog instead.
        assertFalse(third.isFinishing());
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate this App!", shadowOf(rate).getTitle().toString());
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestUtil.idle();
        assertEquals("market://details?id=com.norvelin.spanishenglishtranslator", shadowOf(third).getNextStartedActivity().getDataString());
        rate.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestUtil.idle();
        assertTrue(third.isFinishing());
        NewTranslator fourth = launch();
        fourth.onBackPressed();
        assertTrue(fourth.isFinishing());
        assertEquals(4, new TinyDB(third).getInt(Constants.RatingCounter, 0));
    }
}
