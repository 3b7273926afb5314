package com.norvelin.spanishenglishtranslator.api;

/**
 * Receives the answer of LingvanexApi.translateText, on its background thread.
 */
public interface TranslationCallback {

    void onTranslationResult(String translation);

    void onError(String errorMessage);
}
