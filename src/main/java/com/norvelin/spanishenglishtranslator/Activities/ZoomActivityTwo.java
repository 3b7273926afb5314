/*
 * Full-screen view of one translation passed in the intent. Plus and minus grow or shrink the
 * text, and the speak bar reads it with a fresh TextToSpeech engine in Spanish (Mexico) or English
 * (US), at the rate saved in settings. Only one engine is kept at a time: a new tap or onDestroy
 * shuts the previous one down.
 */
package com.norvelin.spanishenglishtranslator.Activities;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.TypedValue;

import com.norvelin.spanishenglishtranslator.baseclass.BaseActivity;
import com.norvelin.spanishenglishtranslator.databinding.ActivityZoomTwoBinding;
import com.norvelin.spanishenglishtranslator.utils.Constants;
import com.norvelin.spanishenglishtranslator.utils.TinyDB;

import java.util.Locale;

/**
 * Shows the translation (extra LONG_STRING) large, makes it bigger or smaller, and reads it aloud:
 * in Spanish when MY_BOOLEAN is true, else in English.
 */
public class ZoomActivityTwo extends BaseActivity {

    /**
     * Fourth of the static pieces that LingvanexApi joins into its authorization header.
     */
    public static String param4 = "YOUR_API_KEY_PART";

    /**
     * Step in scaled pixels; changeTextSize converts it to pixels on each tap.
     */
    private static final float TEXT_SIZE_STEP = 2f;

    private ActivityZoomTwoBinding binding;
    private TextToSpeech tts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityZoomTwoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String text = getIntent().getStringExtra("LONG_STRING");
        // When the extra is missing the value is false, so the text is read in English.
        boolean isSpanish = getIntent().getBooleanExtra("MY_BOOLEAN", false);
        binding.tvZoom.setText(text);

        binding.toolbar.ibBack.setOnClickListener(view -> finish());
        binding.toolbar.btnPlus.setOnClickListener(view -> changeTextSize(TEXT_SIZE_STEP));
        binding.toolbar.btnMinus.setOnClickListener(view -> changeTextSize(-TEXT_SIZE_STEP));
        binding.llSpeak.setOnClickListener(view -> speak(text, isSpanish ? new Locale("es", "MX") : new Locale("en", "US")));
    }

    private void changeTextSize(float step) {
        // getTextSize returns pixels, so the sp step is multiplied by scaledDensity and the sum is
        // set back in pixels: at scaledDensity 2 and 32 px, plus gives 36 px and minus gives 28
        // px.
        binding.tvZoom.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.tvZoom.getTextSize() + step * getResources().getDisplayMetrics().scaledDensity);
    }

    private void speak(String text, Locale locale) {
        // Shutting down the previous engine first stops repeated taps from leaving several engines
        // running.
        if (tts != null) tts.shutdown();
        // Engine start-up is asynchronous, so the language, rate and text are applied only in this
        // callback, once the engine reports SUCCESS.
        tts = new TextToSpeech(this, status -> {
            if (status == TextToSpeech.SUCCESS) {
                int result = tts.setLanguage(locale);
                // If the locale has no data or is not supported, nothing is spoken and no message
                // is shown.
                if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                    // 0.5 is used when no rate has been saved yet.
                    tts.setSpeechRate(new TinyDB(this).getFloat(Constants.speechRate, 0.5f));
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so the engine does not outlive the activity.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }
}
