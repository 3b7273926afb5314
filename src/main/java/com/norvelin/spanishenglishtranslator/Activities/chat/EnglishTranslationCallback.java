/*
 * A TranslationCallback for ActivityChat's Spanish-to-English request. On a result it turns
 * escaped quotes into apostrophes, caches non-empty results in transMapSpanish, sets translated
 * and calls DismissEnglishOne. Errors post an EnglishErrorRunnable to the UI thread.
 */
package com.norvelin.spanishenglishtranslator.Activities.chat;

import android.util.Log;

import com.norvelin.spanishenglishtranslator.api.TranslationCallback;

class EnglishTranslationCallback implements TranslationCallback {
    final ActivityChat activity;

    EnglishTranslationCallback(ActivityChat activity) {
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
            activity.transMapSpanish.put(activity.inputTextString, activity.translatedTXT);
        }
        if (translation.length() > 0) {
            activity.translated = true;
        }
        activity.DismissEnglishOne();
    }

    @Override
    public void onError(String errorMessage) {
        activity.runOnUiThread(new EnglishErrorRunnable(this));
    }
}
