package com.norvelin.spanishenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.norvelin.spanishenglishtranslator.Activities.NewTranslator;
import com.norvelin.spanishenglishtranslator.Activities.SettingsActivity;
import com.norvelin.spanishenglishtranslator.Activities.chat.ActivityChat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 9: settings opens from the translator and the chat, and its cards do what the app has for them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void opensFromTranslatorAndChatAndItsCardsWork() {
        NewTranslator translator = Robolectric.buildActivity(NewTranslator.class).setup().get();
        translator.findViewById(R.id.options).performClick();
        Intent intent = shadowOf(translator).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());

        ActivityChat chat = Robolectric.buildActivity(ActivityChat.class).setup().get();
        chat.findViewById(R.id.ivSettings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        TestUtil.idle();
        assertEquals(View.GONE, settings.findViewById(R.id.llProgressBar).getVisibility());

        settings.findViewById(R.id.moreAppsLayout).performClick();
        assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().contains("apps/developer"));

        settings.findViewById(R.id.freeAppsLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivInstall).performClick();
        assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().contains("apps/developer"));

        settings.findViewById(R.id.ivBack).performClick();
        assertTrue(settings.isFinishing());
    }
}
