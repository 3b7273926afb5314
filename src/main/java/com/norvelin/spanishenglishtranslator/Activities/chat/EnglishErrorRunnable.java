package com.norvelin.spanishenglishtranslator.Activities.chat;

import android.view.View;

/**
 * Restores the toolbar after a failed Spanish-to-English request. It must run on the UI thread
 * because it touches views.
 */
class EnglishErrorRunnable implements Runnable {

    final EnglishTranslationCallback callback;

    /**
     * Instantiates a new translation error runnable.
     *
     * @param callback the outer translation callback
     */
    EnglishErrorRunnable(EnglishTranslationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.pbTranslate.setVisibility(View.GONE);
        callback.activity.ivSettings.setVisibility(View.VISIBLE);
        callback.activity.makeToast();
    }
}
