/*
 * Immutable value for one history row; AppDatabase saves it field by field and rebuilds it from a
 * cursor.
 */
package com.norvelin.spanishenglishtranslator.Activities.history.model;

/**
 * One translation shown on the translator: when, the input, its translation and the two languages.
 */
public class History {

    private final long time;
    private final String input;
    private final String translation;
    private final String targetLanguage;
    private final String sourceLanguage;

    /**
     * Target comes before source in the arguments, and AppDatabase relies on this order.
     */
    public History(long time, String input, String translation, String targetLanguage, String sourceLanguage) {
        this.time = time;
        this.input = input;
        this.translation = translation;
        this.targetLanguage = targetLanguage;
        this.sourceLanguage = sourceLanguage;
    }

    public long getTime() {
        return time;
    }

    public String getInput() {
        return input;
    }

    public String getTranslation() {
        return translation;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    @Override
    public String toString() {
        // Prints source before target, so a Spanish-to-English row reads "es -> en".
        return "History{time=" + time + ", input='" + input + "', translation='" + translation
                + "', " + sourceLanguage + " -> " + targetLanguage + "}";
    }
}
