/*
 * A TranslationCallback for ActivityChat's English-to-Spanish request. On a result it turns
 * escaped quotes into apostrophes, caches non-empty results in transMapEnglish, sets translated
 * and calls DismissSpanishOne. Errors post a SpanishErrorRunnable to the UI thread.
 */
package com.norvelin.spanishenglishtranslator.Activities.chat;

import android.util.Log;

import com.norvelin.spanishenglishtranslator.api.TranslationCallback;

class SpanishTranslationCallback implements TranslationCallback {
    final ActivityChat activity;

    SpanishTranslationCallback(ActivityChat activity) {
        this.activity = activity;
    }

    @Override
    public void onTranslationResult(String translation) {

        Log.i("TRANSLATELOG below 40", "MYTRANSLATE RESULT: " + translation);

        // Reads the activity's inputTextString when the result arrives, so no newer request may
        // have replaced it.
        activity.translatedTXT = translation;
        activity.translatedTXT = activity.translatedTXT.replaceAll("&#39;", "'");
        activity.translatedTXT = activity.translatedTXT.replaceAll("&quot;", "'");

        Log.i("TRANSLATELOG", "TRANSLATE RESULT: " + activity.translatedTXT);
        if (translation.length() > 0) {
            activity.transMapEnglish.put(activity.inputTextString, activity.translatedTXT);
        }
        if (translation.length() > 0) {
            activity.translated = true;
        }
        activity.DismissSpanishOne();
    }

    @Override
    public void onError(String errorMessage) {
        activity.runOnUiThread(new SpanishErrorRunnable(this));
    }
}
