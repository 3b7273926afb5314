/*
 * Turns a spoken sentence in English or Spanish into a saved, spoken chat bubble in the other
 * language. A mic tap launches the speech recognizer, and onActivityResult takes the top result
 * into spokenText. It then calls the opposite-named path (English mic →
 * sendTranslationRequestSpanish → newSpanishTranslate). That path translates word by word from CSV
 * dictionaries when offline, or through a cache map and LingvanexApi when online.
 * DismissEnglishOne or DismissSpanishOne then, on the UI thread, appends a ModelChat to the list
 * shared with the adapter, stores it and reads it aloud. spokenText, inputTextString and
 * translatedTXT carry one request through these calls, and init must run before any of them.
 */
package com.norvelin.spanishenglishtranslator.Activities.chat;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.norvelin.spanishenglishtranslator.Activities.SettingsActivity;
import com.norvelin.spanishenglishtranslator.Activities.ZoomActivityTwo;
import com.norvelin.spanishenglishtranslator.Activities.chat.adapter.ChatAdapter;
import com.norvelin.spanishenglishtranslator.DataBase.HelperCountryTable;
import com.norvelin.spanishenglishtranslator.Fragments.FragmentChat;
import com.norvelin.spanishenglishtranslator.Model.ModelChat;
import com.norvelin.spanishenglishtranslator.R;
import com.norvelin.spanishenglishtranslator.api.LingvanexApi;
import com.norvelin.spanishenglishtranslator.api.TranslationCallback;
import com.norvelin.spanishenglishtranslator.baseclass.BaseActivity;
import com.norvelin.spanishenglishtranslator.baseclass.BaseClass;
import com.norvelin.spanishenglishtranslator.utils.Constants;
import com.norvelin.spanishenglishtranslator.utils.TinyDB;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class ActivityChat extends BaseActivity {

    private static final String TAG = "ActivityChat";
    /**
     * Rows shown by the chat view; onCreate hands this same object to ChatAdapter, so every add or
     * remove here must be followed by an adapter notify call.
     */
    List<ModelChat> list;
    public TinyDB tinyDB;
    /**
     * Request codes let onActivityResult tell which mic started the recognizer: 1000 means English
     * speech and 2000 means Spanish speech.
     */
    private static final int SPEECH_REQUEST_CODE_ENGLISH = 1000;
    private static final int SPEECH_REQUEST_CODE_SPANISH = 2000;
    private static final String URL_PREFIX_DEFAULT = "";

    private ImageView ivSpanishVoice, ivEnglishVoice;
    ImageView ivSettings;
    private ImageButton ibBack;

    public static String param2 = "YOUR_API_KEY_PART";
    /**
     * translatedTXT holds the result being built or received for the current request, and
     * inputTextString holds the text it was asked for. The translation callbacks read both after
     * the request returns, so a second request started before the first finishes overwrites them.
     */
    String translatedTXT = "", inputTextString = "";
    private String translatedLANGUAGE = "";

    /**
     * Top recognizer hypothesis, kept as the keyword of the bubble that DismissEnglishOne or
     * DismissSpanishOne adds.
     */
    public String spokenText;
    /**
     * Online result caches that live as long as the activity. transMapEnglish maps English input
     * to its Spanish result, and transMapSpanish maps Spanish input to its English result; only
     * non-empty results are stored.
     */
    HashMap<String, String> transMapEnglish = new HashMap<String, String>();
    HashMap<String, String> transMapSpanish = new HashMap<String, String>();
    Boolean translated = false;
    private Boolean isSpanish = false;
    private HelperCountryTable db;
    private static FragmentChat fragmentChat;


    private ImageButton ivDeleteChat, ivRemoveAds;
    public ChatAdapter adapter;
    private TextView tvTitle;
    private RecyclerView chatList;
    private static LinearLayout llToolbar;
    private static LinearLayout blank;
    public TextToSpeech tts;
    public BaseClass baseClass;
    public ProgressBar pbTranslate;
    private InterstitialAd mInterstitialAd;
    public ProgressBar adProgressBar;

    /**
     * Offline word dictionaries keyed by lowercase word with double quotes removed, filled from
     * CSV assets in init.
     */
    private HashMap<String, String> offlineMapToSpanish, offlineMapToEnglish;
    /**
     * Records the path taken: 0 for a fresh request, 4 for a cache hit, 11 after an offline
     * English-to-Spanish pass; it is logged at the end of newSpanishTranslate.
     */
    int typ = 0;

    /**
     * The maps are created here and again in init; init's fresh copies are the ones the
     * dictionaries fill.
     */
    public ActivityChat() {
        offlineMapToSpanish = new HashMap<>();
        offlineMapToEnglish = new HashMap<>();
    }

    /**
     * Creates a FragmentChat and keeps it in the static fragmentChat field, replacing any earlier
     * one.
     */
    public static FragmentChat newInstance() {

        fragmentChat = new FragmentChat();
        return fragmentChat;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Destroys and hides a still-visible banner once the premium flag is set, so a premium
        // flag set while this screen was in the background takes effect on return.
        if (tinyDB.getBoolean("premium", false) && mAdView.getVisibility() == View.VISIBLE) {
            if (mAdView != null) {
                mAdView.destroy();
                mAdView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the engine left by the last speakEnglish or speakSpanish call.
        if (tts != null) tts.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_interface_chat_view);
        // init must come first: it finds the views that clickListners attaches to and creates db,
        // which the line after clickListners reads.
        init();
        clickListners();
        // Replaces the empty list from init with the saved chats; the adapter is built on this
        // same list below.
        list = db.getAllChat();
        // Non-premium users get a banner, while premium users get both the banner and native ad
        // containers hidden. Both branches show either the list or the empty placeholder,
        // depending on whether saved chats exist.
        if (!tinyDB.getBoolean("premium", false)) {
            loadBannerAds();
            if (list.size() > 0) {
                chatList.setVisibility(View.VISIBLE);
                blank.setVisibility(View.GONE);
            } else {
                chatList.setVisibility(View.GONE);
                blank.setVisibility(View.VISIBLE);
            }
        } else {
            mAdView = findViewById(R.id.adView);
            mAdView.setVisibility(View.GONE);

            FrameLayout nativeAdLayout = findViewById(R.id.native_ad_layout);
            nativeAdLayout.setVisibility(View.GONE);

            if (list.size() > 0) {
                chatList.setVisibility(View.VISIBLE);
                blank.setVisibility(View.GONE);
            } else {
                chatList.setVisibility(View.GONE);
                blank.setVisibility(View.VISIBLE);
            }
        }
        Log.e("List Size", " " + list.size());
        chatList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatAdapter(list, this);
        chatList.setAdapter(adapter);
        // Starts the view at the newest bubble; this is skipped when the list is empty because
        // position -1 is invalid.
        if (list.size() != 0)
            chatList.smoothScrollToPosition(list.size() - 1);
    }

    /**
     * Creates the database helper, preferences and view references, then loads both offline
     * dictionaries from assets; onCreate relies on every field set here.
     */
    public void init() {
        db = new HelperCountryTable(getApplicationContext());
        list = new ArrayList<>();
        tinyDB = new TinyDB(this);
        baseClass = (BaseClass) getApplicationContext();
        ibBack = findViewById(R.id.ibBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.title_chat_view);
        chatList = findViewById(R.id.listFavorite);
        blank = findViewById(R.id.blank);
        ivSpanishVoice = findViewById(R.id.ib_spanish_voice);
        ivEnglishVoice = findViewById(R.id.ib_english_voice);
        ibBack = findViewById(R.id.ibBack);
        ivSettings = findViewById(R.id.ivSettings);
        pbTranslate = findViewById(R.id.pbTranslate);
        pbTranslate.setVisibility(View.GONE);
        ivSettings.setVisibility(View.VISIBLE);
        transMapEnglish = new HashMap<String, String>();
        offlineMapToSpanish = new HashMap<>();
        offlineMapToEnglish = new HashMap<>();
        ivDeleteChat = findViewById(R.id.ivDeleteChat);
        ivRemoveAds = findViewById(R.id.ivRemoveAds);
        adProgressBar = findViewById(R.id.adProgressBar);
        adProgressBar.setVisibility(View.GONE);
        // A missing or unreadable dictionary asset is rethrown unchecked, which makes onCreate
        // fail rather than run without offline support.
        try {
            loadOfflineDictionaryToSpanish();
            loadOfflineDictionaryToEnglish();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Wires each toolbar and mic button; this must run after init has found the views.
     */
    public void clickListners() {
        ivSpanishVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displaySpeechRecognizerSpanish();
            }
        });
        ivEnglishVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displaySpeechRecognizerEnglish();
            }
        });
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityChat.this, SettingsActivity.class));
            }
        });
        ivDeleteChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteAlert();
            }
        });
        ivRemoveAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInfoDialog();
            }
        });

    }

    /**
     * Loads a banner into adView; every listener callback is empty and any exception is only
     * logged.
     */
    private void loadBannerAds() {
        try {
            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdOpened() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads an interstitial asynchronously and keeps it in mInterstitialAd, or clears that field
     * on failure; this method itself displays nothing.
     */
    public void showInterstitialAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.ADMOB_INTNER_ADS), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG, loadAdError.toString());
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Resolves a drawable by name at run time; getIdentifier returns 0 when no drawable has that
     * name.
     */
    public int getImage(String imageName) {
        return getResources().getIdentifier(imageName, "drawable", getPackageName());
    }

    private void displaySpeechRecognizerEnglish() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The recognizer accent follows the SIM country: a code in isEuropeanSimCountry's list,
        // such as "ie", gives en-GB, and anything else gives en-US.
        if (isEuropeanSimCountry(this)) {
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-GB");
        } else {
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
        }
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak something...");
        try {
            // Devices with no recognizer activity throw ActivityNotFoundException, which is shown
            // as a toast instead of a crash.
            startActivityForResult(intent, SPEECH_REQUEST_CODE_ENGLISH);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(ActivityChat.this, "Google Speech Recognition is not supported", Toast.LENGTH_SHORT).show();
        }
    }

    private void displaySpeechRecognizerSpanish() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Same SIM-country rule as the English recognizer: a European code gives es-ES, and
        // anything else gives es-MX.
        if (isEuropeanSimCountry(this)) {
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "es-ES");
        } else {
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "es-MX");
        }
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak something...");
        try {
            startActivityForResult(intent, SPEECH_REQUEST_CODE_SPANISH);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(ActivityChat.this, "Google Speech Recognition is not supported", Toast.LENGTH_SHORT).show();
        }
    }

    // This callback is invoked when the Google Speech Recognition Activity
    // provided a result.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code routes to the opposite language's translate path: English speech goes
        // to sendTranslationRequestSpanish, and Spanish speech goes to
        // sendTranslationRequestEnglish.
        switch (requestCode) {
            case SPEECH_REQUEST_CODE_ENGLISH: {
                if (resultCode == RESULT_OK) {
                    spokenText = "";
                    List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Index 0 is the recognizer's best hypothesis; the other hypotheses are
                    // ignored.
                    spokenText = results.get(0);
                    Log.e("Prediction Array", " " + spokenText + " " + results.size() + " " + data.getDataString());
                    if (!spokenText.equalsIgnoreCase("")) {
                        sendTranslationRequestSpanish();
                    }
                } else {
                    // Any non-OK result, including the user cancelling, ends here with no
                    // translation.
                    Toast.makeText(ActivityChat.this, "Result Failed", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case SPEECH_REQUEST_CODE_SPANISH: {
                if (resultCode == RESULT_OK) {
                    spokenText = "";
                    List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    spokenText = results.get(0);
                    Log.e("Prediction Spanish", " " + spokenText + " " + results.size() + " " + data.getDataString());
                    if (!spokenText.equalsIgnoreCase("")) {
                        sendTranslationRequestEnglish();
                    }
                } else {
                    Toast.makeText(ActivityChat.this, "Result Failed", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * position indexes the in-memory list, while id is the database row id that addToDataBase
     * wrote back onto the model; both must refer to the same chat.
     */
    public void deleteItem(int position, int id) {
        try {
            list.remove(position);
            db.deleteChat(id);
            adapter.notifyItemRemoved(position);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //------------------ English Type Translation ------------------
    public void sendTranslationRequestEnglish() {
        // Empty input is refused with a toast before any progress UI is shown.
        if (spokenText.equals("")) {
            Toast.makeText(this, R.string.empty_msg, Toast.LENGTH_SHORT).show();
        } else {
            try {
                ApiEnglishTask();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void ApiEnglishTask() {
        // The progress bar replaces the settings icon until DismissEnglishOne or the error
        // runnable restores it.
        pbTranslate.setVisibility(View.VISIBLE);
        ivSettings.setVisibility(View.INVISIBLE);
        try {
            newEnglishTranslate();
        } catch (Exception e) {
            // Checked exceptions from translating are rethrown unchecked;
            // sendTranslationRequestEnglish catches and logs them.
            throw new RuntimeException(e);
        }
    }

    /**
     * Translates Spanish input to English (LingvanexApi es_MX to en_US). It resets the shared
     * request fields, then uses one of three sources: the offline dictionary, the transMapSpanish
     * cache, or the API. Each source ends in DismissEnglishOne, except an API error, which only
     * restores the UI and shows a toast.
     */
    public void newEnglishTranslate() throws Exception {
        translatedLANGUAGE = "EN";
        inputTextString = spokenText;
        translatedTXT = "";
        typ = 0;

        Log.i("TRANSLATE", inputTextString);

        if (!haveNetworkConnection()) {
            // Offline, newlines count as spaces, and each word is looked up in lowercase with , .
            // ! ? ¡ ¿ removed. An opening ¡ or ¿ is copied ahead of the word. For example, "¿Dónde
            // está?" gives "¿" + lookup("dónde") + " " + lookup("está") + "?". An unknown word is
            // kept as is, with its punctuation stripped.
            String[] inputWords = inputTextString.replace("\n", " ").split(" ");

            for (int i = 0; i < inputWords.length; i++) {
                String tempTrans = offlineMapToEnglish.get(inputWords[i]
                        .replace(",", "")
                        .replace(".", "")
                        .replace("!", "")
                        .replace("?", "")
                        .replace("¡", "")
                        .replace("¿", "")
                        .toLowerCase());

                if (inputWords[i].startsWith("¡")) {
                    translatedTXT += "¡";
                } else if (inputWords[i].startsWith("¿")) {
                    translatedTXT += "¿";
                }
                if (tempTrans == null || tempTrans == "") {
                    translatedTXT += inputWords[i]
                            .replace(",", "")
                            .replace(".", "")
                            .replace("!", "")
                            .replace("?", "")
                            .replace("¿", "")
                            .replace("¡", "");
                } else {
                    translatedTXT += tempTrans;
                }

                // Each word keeps one closing mark, checked in the order ? ! . , and that mark
                // replaces the separating space. So "hola, amigo" yields the translation of hola,
                // then ",", then the next word's translation directly.
                if (inputWords[i].endsWith("?")) {
                    translatedTXT += "?";
                } else if (inputWords[i].endsWith("!")) {
                    translatedTXT += "!";
                } else if (inputWords[i].endsWith(".")) {
                    translatedTXT += ".";
                } else if (inputWords[i].endsWith(",")) {
                    translatedTXT += ",";
                } else {
                    translatedTXT += " ";
                }
            }
            DismissEnglishOne();
        } else {
            // Online, a cached result for the exact input skips the network; keys are case- and
            // punctuation-sensitive.
            if (!transMapSpanish.containsKey(inputTextString)) {
                Log.i("TRANSLATELOG", "MYTRANSLATE START");

                LingvanexApi api = new LingvanexApi();
                // Both outcomes touch views only through runOnUiThread (directly or inside
                // DismissEnglishOne), so they work whichever thread the callback returns on.
                api.translateText(inputTextString, "es_MX", "en_US", new TranslationCallback() {

                    @Override
                    public void onTranslationResult(String translation) {
                        Log.i("TRANSLATE", translation);
                        translatedTXT = translation;
                        // HTML-escaped apostrophes and double quotes in the response both become a
                        // plain apostrophe, e.g. "it&#39;s" becomes "it's".
                        translatedTXT = translatedTXT.replaceAll("&#39;", "'");
                        translatedTXT = translatedTXT.replaceAll("&quot;", "'");

                        Log.i("TRANSLATELOG", "TRANSLATE RESULT: " + translatedTXT);
                        // Empty responses are not cached, so the same input is sent again next
                        // time.
                        if (translation.length() > 0) {
                            transMapSpanish.put(inputTextString, translatedTXT);
                        }
                        if (translation.length() > 0) {
                            translated = true;
                        }
                        DismissEnglishOne();

                    }

                    @Override
                    public void onError(String errorMessage) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pbTranslate.setVisibility(View.GONE);
                                ivSettings.setVisibility(View.VISIBLE);
                                makeToast();
                            }
                        });
                    }
                });

            } else if (transMapSpanish.containsKey(inputTextString)) {
                Log.i("Trans: ", "Cache");
                translatedTXT = transMapSpanish.get(inputTextString);

                if (translatedTXT.length() > 0) {
                    translated = true;
                }
                typ = 4;
                DismissEnglishOne();
            }
        }
    }

    /**
     * Builds and shows the left-side bubble for the Spanish-to-English path, running on the UI
     * thread.
     */
    public void DismissEnglishOne() {
        try {

            runOnUiThread(new Runnable() {
                public void run() {
                    pbTranslate.setVisibility(View.GONE);
                    ivSettings.setVisibility(View.VISIBLE);
                    // A literal backslash followed by n in the result becomes a real line break.
                    translatedTXT = translatedTXT.replaceAll("\\\\n", "\n");
                    Log.e("Pos Trans English", " " + translatedTXT);
                    ModelChat modelChat = new ModelChat();
                    modelChat.setKeyWord(spokenText);
                    modelChat.setResult(translatedTXT);
                    modelChat.setSide("left");
                    list.add(modelChat);
                    chatList.setVisibility(View.VISIBLE);
                    blank.setVisibility(View.GONE);
                    // Storing before notifyItemInserted gives the model its row id before the
                    // adapter binds it.
                    addToDataBase(modelChat);
                    adapter.notifyItemInserted(list.size() - 1);
                    chatList.smoothScrollToPosition(list.size() - 1);
                    // An empty result still produces a stored bubble; the toast flags it, and
                    // ConvertTextToSpeech2 then speaks a fallback phrase.
                    if (translatedTXT == null || "".equals(translatedTXT)) {
                        makeToast();
                    }
                    AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

                    if (currentVolume == 0) {
                        // The volume is off, show the volume UI instead of speaking
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME,
                                AudioManager.FLAG_SHOW_UI);
                    } else {
                        speakEnglish(translatedTXT);
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    //------------------End English Type Translation ------------------

    //------------------Spanish Type Translation ------------------
    public void sendTranslationRequestSpanish() {
        // Same empty-input check as the English path.
        if (spokenText.equals("")) {
            Toast.makeText(this, R.string.empty_msg, Toast.LENGTH_SHORT).show();
        } else {
            try {
                ApiSpanishTask();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void ApiSpanishTask() {
        pbTranslate.setVisibility(View.VISIBLE);
        ivSettings.setVisibility(View.INVISIBLE);
        try {
            newSpanishTranslate();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Translates English input to Spanish (LingvanexApi en_US to es_ES), caching in
     * transMapEnglish and finishing in DismissSpanishOne. The offline lookup uses
     * offlineMapToSpanish with the same word and punctuation rules as newEnglishTranslate.
     */
    public void newSpanishTranslate() throws Exception {
        translatedLANGUAGE = "ES";
        inputTextString = spokenText;

        translatedTXT = "";
        typ = 0;
        Log.i("TRANSLATE", inputTextString);

        // Input with replacement characters is cached as its own translation
        if (inputTextString.contains("\uFFFD")) {
            translatedTXT = inputTextString;
            // Online, the cache check below then finds this input and returns it unchanged instead
            // of calling the API.
            transMapEnglish.put(translatedTXT, translatedTXT);
        }

        if (!haveNetworkConnection()) {

            String[] inputWords = inputTextString.replace("\n", " ").split(" ");

            for (int i = 0; i < inputWords.length; i++) {
                String tempTrans = offlineMapToSpanish.get(inputWords[i]
                        .replace(",", "")
                        .replace(".", "")
                        .replace("!", "")
                        .replace("?", "")
                        .replace("¡", "")
                        .replace("¿", "")
                        .toLowerCase());

                if (inputWords[i].startsWith("¡")) {
                    translatedTXT += "¡";
                } else if (inputWords[i].startsWith("¿")) {
                    translatedTXT += "¿";
                }
                if (tempTrans == null || tempTrans == "") {
                    translatedTXT += inputWords[i]
                            .replace(",", "")
                            .replace(".", "")
                            .replace("!", "")
                            .replace("?", "")
                            .replace("¿", "")
                            .replace("¡", "");
                } else {
                    translatedTXT += tempTrans;
                }

                if (inputWords[i].endsWith("?")) {
                    translatedTXT += "?";
                } else if (inputWords[i].endsWith("!")) {
                    translatedTXT += "!";
                } else if (inputWords[i].endsWith(".")) {
                    translatedTXT += ".";
                } else if (inputWords[i].endsWith(",")) {
                    translatedTXT += ",";
                } else {
                    translatedTXT += " ";
                }
            }

            DismissSpanishOne();
            // Set after DismissSpanishOne has only posted its runnable, so the bubble may not
            // exist yet when typ changes.
            typ = 11;
        } else {
            if (!transMapEnglish.containsKey(inputTextString)) {
                Log.i("TRANSLATELOG", "MYTRANSLATE START");
                // create an instance of LingvanexApi
                LingvanexApi lingvanexApi = new LingvanexApi();

                // call the translateText method with a callback
                lingvanexApi.translateText(inputTextString, "en_US", "es_ES", new TranslationCallback() {

                    @Override
                    public void onTranslationResult(String translation) {
                        // handle the translation result here
                        Log.i("TRANSLATE ", translation);
                        translatedTXT = translation;

                        translatedTXT = translatedTXT.replaceAll("&#39;", "'");
                        translatedTXT = translatedTXT.replaceAll("&quot;", "'");
                        Log.i("TRANSLATELOG", "TRANSLATE RESULT: " + translatedTXT);
                        if (translation.length() > 0) {
                            transMapEnglish.put(inputTextString, translatedTXT);
                        }
                        if (translation.length() > 0) {
                            translated = true;
                        }
                        DismissSpanishOne();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pbTranslate.setVisibility(View.GONE);
                                ivSettings.setVisibility(View.VISIBLE);
                                makeToast();
                            }
                        });
                    }
                });
            } else if (transMapEnglish.containsKey(inputTextString)) {
                Log.i("Trans: ", "Cache");
                translatedTXT = transMapEnglish.get(inputTextString);

                if (translatedTXT.length() > 0) {
                    translated = true;
                }
                typ = 4;
                DismissSpanishOne();
            }
        }
        Log.i("TRANSLATELOG", "TRANSLATE TYP: " + typ);
    }

    /**
     * Right-side counterpart of DismissEnglishOne, speaking the result with a Spanish voice.
     */
    public void DismissSpanishOne() {
        try {
            runOnUiThread(new Runnable() {
                public void run() {
                    pbTranslate.setVisibility(View.GONE);
                    ivSettings.setVisibility(View.VISIBLE);
                    translatedTXT = translatedTXT.replaceAll("\\\\n", "\n");
                    Log.e("Pos Tranlation", " " + translatedTXT);
                    ModelChat modelChat = new ModelChat();
                    modelChat.setKeyWord(spokenText);
                    modelChat.setResult(translatedTXT);
                    modelChat.setSide("right");
                    list.add(modelChat);
                    chatList.setVisibility(View.VISIBLE);
                    blank.setVisibility(View.GONE);
                    addToDataBase(modelChat);
                    adapter.notifyItemInserted(list.size() - 1);
                    chatList.smoothScrollToPosition(list.size() - 1);
                    if (translatedTXT == null || "".equals(translatedTXT)) {
                        makeToast();
                    }
                    AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

                    if (currentVolume == 0) {
                        // The volume is off, show the volume UI instead of speaking
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME,
                                AudioManager.FLAG_SHOW_UI);
                    } else {
                        speakSpanish(translatedTXT);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Skips storing only when both the result and the spoken text are empty. The stored copy
     * replaces ' with +-+ and , with +--+, so "it's, ok" is saved as "it+-+s+--+ ok", while the
     * bubble in list keeps the original text.
     */
    public void addToDataBase(ModelChat modelChat) {
        if (translatedTXT.equals("") && spokenText.equals("")) {

        } else {

            try {
                ModelChat model = new ModelChat();
                String keyWord = modelChat.getKeyWord();
                if (keyWord.contains("'")) {
                    keyWord = keyWord.replaceAll("'", "+-+");
                }
                if (keyWord.contains(",")) {
                    keyWord = keyWord.replaceAll(",", "+--+");
                }
                model.setKeyWord(keyWord);


                String result = modelChat.getResult();
                if (result.contains("'")) {
                    result = result.replaceAll("'", "+-+");
                }
                if (result.contains(",")) {
                    result = result.replaceAll(",", "+--+");
                }
                model.setResult(result);
                model.setSide(modelChat.getSide());
                Long rowId = db.createChat(model);
                // Writing the new row id back onto the displayed model lets deleteItem remove the
                // same row later.
                modelChat.setId(rowId.intValue());
                if (rowId == 0) {

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns true when any network reported as WIFI or MOBILE is connected. If the connectivity
     * query throws, both flags stay false and the caller takes the offline dictionary path. An
     * exception on one entry stops the scan with whatever was found so far.
     */
    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            for (NetworkInfo ni : netInfo) {
                try {
                    if (ni.getTypeName().equalsIgnoreCase("WIFI")) {
                        if (ni.isConnected()) {
                            haveConnectedWifi = true;
                        }
                    }
                } catch (Exception e) {
                    break;
                }
                try {
                    if (ni.getTypeName().equalsIgnoreCase("MOBILE")) {
                        if (ni.isConnected()) {
                            haveConnectedMobile = true;
                        }
                    }
                } catch (Exception e) {
                    break;
                }
            }
        } catch (Exception e) {
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    /**
     * Sends a blocking POST of the form fields from, to, text and platform. On HTTP 200 it returns
     * the JSON field result; on any other status or exception it returns result as it stands.
     * Because it blocks on the network, Android rejects it on the UI thread, and the catch then
     * makes it return "".
     */
    public static String LingNex(String text, String from_language, String to_Language) {
        String liveUrl = "https://api-b2b.backenster.com/b1/api/v3/translate";
        String result = "";
        try {
            URL url = new URL(liveUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            conn.setRequestProperty("authorization", Constants.param1 + param2 + SettingsActivity.param3 + ZoomActivityTwo.param4);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            String url_parameters = "from=" + from_language + "&to=" + to_Language + "&text=" + text + "&platform=api";
            Log.i("API URL", " " + url_parameters);
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
            writer.write(url_parameters);
            writer.flush();
            writer.close();
            Log.i("TRANSLATELOG", "REQUEST INPUT: " + text);
            Log.i("TRANSLATELOG", "REQUEST: [{\n" + "\t\"Text\": " + "\"" + text + "\"\n}]");
            Log.i("TRANSLATELOG", "RESPONSE RESULT: " + conn.getResponseCode());
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                Log.i("TRANSLATELOG", "RESPONSE RESULT: " + conn.getResponseCode());
                BufferedReader read = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                StringBuffer response = new StringBuffer();
                String line;
                while ((line = read.readLine()) != null) {
                    response.append(line);
                }
                // result holds the raw body from here on, so a JSON parse failure below returns
                // that body instead of "".
                result = "" + response;
                final JSONObject obj = new JSONObject(result);
                Log.e("Results :", " " + obj.getString("result"));
                return obj.getString("result");

            }
        } catch (Exception e) {
            Log.i("TRANSLATELOG", "REQUEST ERROR: " + e.getMessage());
        }
        return result;
    }

    // Shows a generic error message
    public void makeToast() {
        Toast.makeText(this, "Something went wrong please try again", Toast.LENGTH_SHORT).show();
    }

    /**
     * Skips the header row, then maps each row's first comma-separated column, lowercased with
     * double quotes removed, to its second column with quotes removed. For example, "Cat","gato"
     * gives cat → gato. Rows with only one column throw and are skipped, later duplicate keys
     * overwrite earlier ones, and a value containing a comma is cut off at it.
     */
    public void loadOfflineDictionaryToSpanish() throws Exception {
        AssetManager am = getAssets();
        InputStream is = am.open("to_spanish_dictionary.csv");

        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        String row = "";
        br.readLine();

        while ((row = br.readLine()) != null) {
            try {
                offlineMapToSpanish.put(row.split(",")[0].replace("\"", "").toLowerCase(), row.split(",")[1].replace("\"", ""));
            } catch (Exception e) {

            }
        }
        br.close();
    }

    /**
     * Same CSV format and rules as loadOfflineDictionaryToSpanish, filling offlineMapToEnglish
     * instead.
     */
    public void loadOfflineDictionaryToEnglish() throws Exception {
        AssetManager am = getAssets();
        InputStream is = am.open("to_english_dictionary.csv");

        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        String row = "";
        br.readLine();

        while ((row = br.readLine()) != null) {
            try {
                offlineMapToEnglish.put(row.split(",")[0].replace("\"", "").toLowerCase(), row.split(",")[1].replace("\"", ""));
            } catch (Exception e) {

            }
        }
        br.close();
    }

    /**
     * Every call shuts down the previous engine and builds a new one in tts. Speaking happens
     * asynchronously in onInit, and a missing or unsupported voice is skipped silently.
     */
    public void speakSpanish(final String result) {
        if (tts != null) tts.shutdown();
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    Locale changed_loc;
                    if (isEuropeanSimCountry(ActivityChat.this)) {
                        changed_loc = new Locale("spa", "ES");
                    } else {
                        changed_loc = new Locale("es", "MX");
                    }
                    int result2 = tts.setLanguage(changed_loc);
                    if (result2 == TextToSpeech.LANG_MISSING_DATA ||
                            result2 == TextToSpeech.LANG_NOT_SUPPORTED) {
                    } else {
                        ConvertTextToSpeech2(result);
                    }
                }
            }
        });
    }

    /**
     * Works like speakSpanish with an en-GB or en-US voice chosen by SIM country, but logs an
     * unsupported language or a failed start instead of staying silent.
     */
    public void speakEnglish(final String result) {
        if (tts != null) tts.shutdown();
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    Locale changed_loc;
                    if (isEuropeanSimCountry(ActivityChat.this)) {
                        changed_loc = new Locale("en", "GB");
                    } else {
                        changed_loc = new Locale("en", "US");
                    }
                    int result2 = tts.setLanguage(changed_loc);
                    if (result2 == TextToSpeech.LANG_MISSING_DATA ||
                            result2 == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("error", "This Language is not supported");
                    } else {
                        ConvertTextToSpeech2(result);
                    }
                } else {
                    Log.e("error", "Initilization Failed!");
                }
            }
        });
    }

    /**
     * Runs only from onInit after a successful setLanguage, so tts is ready. The speech rate is
     * read from TinyDB on every call, defaulting to 0.5 (half normal speed) when unset.
     * QUEUE_FLUSH drops anything still waiting to be spoken.
     */
    public void ConvertTextToSpeech2(String result) {
        if (null == result || "".equals(result)) {
            float sliderValue = tinyDB.getFloat(Constants.speechRate, 0.5f);
            tts.setSpeechRate(sliderValue);
            Log.e("Float Val", "" + sliderValue);
            result = "Content not available";
            tts.speak(result, TextToSpeech.QUEUE_FLUSH, null);
        } else {
            float sliderValue = tinyDB.getFloat(Constants.speechRate, 0.5f);
            tts.setSpeechRate(sliderValue);
            Log.e("Float Val", "" + sliderValue);
            tts.speak(result, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * Uses the SIM's ISO country code, falling back to the default locale's country when the code
     * is null or the lookup throws. The list holds EU members plus GB, CH, NO, IS and LI, so "de"
     * becomes "DE" and returns true, while "us" returns false. An empty SIM code is kept as is,
     * matches nothing and gives false.
     */
    public static boolean isEuropeanSimCountry(Context context) {
        String countryCode = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            if (telephonyManager != null) {
                countryCode = telephonyManager.getSimCountryIso();
            }

            if (countryCode == null) {
                countryCode = Locale.getDefault().getCountry();
            }
        } catch (Exception e) {
            countryCode = Locale.getDefault().getCountry();
        }
        String[] europeanCountryCodes = {"BE", "GR", "LT", "PT", "BG", "ES", "LU", "RO", "CZ", "FR", "HU", "SI", "DK", "HR", "MT", "SK", "DE", "IT", "NL", "FI", "EE", "CY", "AT", "SE", "IE", "LV", "PL", "GB", "CH", "NO", "IS", "LI"};

        return Arrays.asList(europeanCountryCodes).contains(countryCode.toUpperCase());
    }

    /**
     * Replaces the current primary clip with text labelled "Copied Text".
     */
    public void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * YES deletes every row, then clears the on-screen list only if re-reading the table finds it
     * empty. This keeps the list and the database in agreement when the delete fails.
     */
    public void showDeleteAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Are you sure you want to Delete all chat ?");

        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    db.deleteAllChat();
                    List<ModelChat> temp = db.getAllChat();
                    if (temp.size() <= 0) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                        chatList.setVisibility(View.GONE);
                        blank.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setIcon(R.drawable.ic_mexico_logo);
        builder.show();
    }
}
