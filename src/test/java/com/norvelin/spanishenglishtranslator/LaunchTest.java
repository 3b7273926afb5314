/*
 * Launches LauncherThree with no remote-config source, waits for the start button, checks that the
 * consent flag was set, and follows the start click into NewTranslator.
 */
package com.norvelin.spanishenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.norvelin.spanishenglishtranslator.Activities.NewTranslator;
import com.norvelin.spanishenglishtranslator.Activities.launcher.LauncherThree;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchReachesStartButtonWhichOpensTranslator() throws Exception {
        // setup carries the activity through create, start and resume so the launch flow begins.
        ActivityController<LauncherThree> controller = Robolectric.buildActivity(LauncherThree.class).setup();
        LauncherThree launcher = controller.get();
        View start = launcher.findViewById(R.id.nextBtn);

        TestUtil.await(() -> start.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, start.getVisibility());
        // No remote-config source is set, so the fetch fails and the consent path ran.
        assertTrue(launcher.getSharedPreferences("ump_consent", 0).getBoolean("canRequestAds", false));

        start.performClick();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(NewTranslator.class.getName(), next.getComponent().getClassName());
        // Building the translator from the launcher's own intent checks that it starts with
        // whatever the launcher passes.
        Robolectric.buildActivity(NewTranslator.class, next).setup();
    }
}
