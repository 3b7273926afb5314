/*
 * Runs the main screen of a two-way Spanish–English translator. Text that is typed, dictated or
 * read from a photo fills the input box; the eng button translates it Spanish-to-English and the
 * turk button English-to-Spanish. Each direction uses a word-by-word lookup in CSV dictionaries
 * when haveNetworkConnection is false, otherwise a cached earlier result, otherwise an online
 * LingvanexApi request. The shared fields inputTextString, translatedTXT and isSpanish carry the
 * text from the request through its callbacks to the Dismiss runnables, which write the output,
 * save history and restore the button. Input and output can be spoken with TextToSpeech at a
 * stored rate, copied, shared, zoomed or saved as favorites, and a favorite picked elsewhere comes
 * back through EventBus; TinyDB flags choose at most one startup prompt per creation and drive the
 * rating prompt on back presses.
 */
package com.norvelin.spanishenglishtranslator.Activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.norvelin.spanishenglishtranslator.Activities.chat.ActivityChat;
import com.norvelin.spanishenglishtranslator.Activities.history.HistoryActivity;
import com.norvelin.spanishenglishtranslator.Activities.history.database.AppDatabase;
import com.norvelin.spanishenglishtranslator.Activities.history.model.History;
import com.norvelin.spanishenglishtranslator.Activities.waiting.WaitingDialog;
import com.norvelin.spanishenglishtranslator.DataBase.HelperCountryTable;
import com.norvelin.spanishenglishtranslator.Fragments.FragmentFav;
import com.norvelin.spanishenglishtranslator.Model.ModelSearches;
import com.norvelin.spanishenglishtranslator.R;
import com.norvelin.spanishenglishtranslator.api.LingvanexApi;
import com.norvelin.spanishenglishtranslator.api.TranslationCallback;
import com.norvelin.spanishenglishtranslator.baseclass.BaseActivity;
import com.norvelin.spanishenglishtranslator.utils.Constants;
import com.norvelin.spanishenglishtranslator.utils.MessageEvent;
import com.norvelin.spanishenglishtranslator.utils.TinyDB;
import com.norvelin.spanishenglishtranslator.utils.Util;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewTranslator extends BaseActivity {

    /**
     * Static, so the container found by init can be reached without an activity instance; ivStar
     * makes it visible before adding the favorites fragment, and each new instance of this
     * activity overwrites it.
     */
    public static FrameLayout flContainer;
    /**
     * Both the English and the Spanish recognizer are launched with this code, so onActivityResult
     * handles their results the same way and cannot tell which language was requested.
     */
    private static final int SPEECH_REQUEST_CODE = 1000;
    private static final String URL_PREFIX_DEFAULT = "";
    /**
     * The current camera output file. CameraImageIntent deletes the old one and creates a fresh
     * one per capture, case 105 in onActivityResult crops it, and detectTextInImage deletes it
     * once recognition succeeds or fails.
     */
    private File photoFile;

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means favorite events are delivered only
        // while the activity is started; an event posted while it is stopped is not received by
        // this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Releases whichever engine speakUp or speakUp2 created last; the field stays null when
        // nothing was spoken during this activity's life.
        if (tts != null) tts.shutdown();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent Event) {

        // ThreadMode.MAIN delivers the event on the main thread, so the views can be set directly.
        // Only events keyed FragmentFav whose status changed are applied.
        if (Event.getKey().equals(Constants.FragmentFav)) {

            Log.e("Profile Update", "status " + Event.isStatusChanged());
            Log.e("Profile Update", "msg " + Event.getMesssage());

            if (Event.isStatusChanged()) {

                // The message is split on colons: "hola:hello" puts "hola" in the input and
                // "hello" in the output, while "a:b:c" drops the "c". A message without any colon
                // has no second part, so reading FavTag[1] throws.
                String[] FavTag = Event.getMesssage().split(":");
                etInput.setText("");
                tvOutput.setText("");

                etInput.setText(FavTag[0]);
                tvOutput.setText(FavTag[1]);

            }

        }

    }

    /**
     * Returns true when any network reported as WIFI or MOBILE is connected; other network types
     * are not counted. The result chooses between the online and the offline translation paths.
     */
    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();

            for (NetworkInfo ni : netInfo) {
                if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                    if (ni.isConnected())
                        haveConnectedWifi = true;
                if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                    if (ni.isConnected())
                        haveConnectedMobile = true;
            }
        } catch (Exception e) {
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    /**
     * Holds the most recently built dialog among the startup rating dialog and the two
     * speech-speed dialogs. Their handlers dismiss or cancel through this field, so it is assigned
     * before each dialog is shown and can be clicked.
     */
    public AlertDialog rateDialog;

    /**
     * Launch count as text, read from the spantrans_count file by accessCounter and written back
     * one higher on each launch.
     */
    private String access = "";
    private NotificationManager mNM;
    private Intent notificationIntent;
    private ProgressDialog dialog;
    final int REQ_CODE_SPEECH_INPUT = 100;
    private LinearLayout llSpeakResult;
    private TextView tvSpeakResult;
    private ProgressBar pbTranslate;
    private ImageView ivMic, ivShare;
    private ImageButton eraser, ivStar, options;
    private FirebaseAnalytics mFirebaseAnalytics;
    private AppDatabase database;

    private TextView solution_txt;
    private TextView werb_txt;
    private EditText num_txt, num_txt2, etInput;
    private TextView tvOutput;

    private LinearLayout llCameraTrans, llVoiceTrans;
    private ImageButton camera;
    private ImageView cameraIcon, chatIcon;
    private TextRecognizer recognizer;

    private Button calc_button;

    private Button back_button;

    private Button exit_button;
    private Button turk;
    /**
     * The same object as this, set in init; the speech callbacks use it to reach resources.
     */
    private NewTranslator ctx;
    /**
     * At most one engine is kept: speakUp and speakUp2 shut the previous one down before creating
     * a new one, and onDestroy shuts down the last.
     */
    private TextToSpeech tts;

    private Button eng;

    private int retryAttempt = 0;

    private Boolean backAd = false;
    private ImageView ivEnglishFlag, ivSpanishFlag, ivSpeakInput;
    private ImageView ibSpanishVoice, ibEnglishVoice, ivRightArrow, ivLeftArrow, ivHistory,
            ivShareNew, ivShareFacebook, ivShareWhatsApp, ivShareTelegram, ivShareMsg, ivShareTwitter, ivCopyInput,
            ivCopyOutput, ivAddFavInput, ivHideKeyboard, ivZoom, ivEraseInput, ivEraseOutput;
    private LinearLayout adContainer;
    private TextView tvMoreApps, tvFeedback;
    private Boolean backClick = false;
    /**
     * Filled by loadTurkishLetters through start(); init creates the list before start runs.
     */
    private ArrayList<String> spanishLetters;
    private Boolean rate = false;
    int adStarted = 0;
    private Boolean googletranslate = true;
    private String text;
    /**
     * Holds the premium, ad, speech, rating and startup-dialog flags this activity reads and
     * writes; init creates it before any of those reads, and onResume relies on that.
     */
    private TinyDB tinyDB;
    private String promotion_string = "";
    /**
     * Text read from the input box when a translation starts. It is also the cache key, and the
     * API callbacks read this field when they fire, so a later translation that starts before an
     * earlier one answers changes what the earlier callback caches and logs.
     */
    String inputTextString = "";
    /**
     * firstTime and secondTime are the TinyDB key names under which onBackPressed stores its
     * first-press and second-press flags.
     */
    private String firstTime = "First", secondTime = "Second", notify_count = "1";
    static long lastAdTime;
    /**
     * Favorites table helper; createFav returns the row id that the add-favorite handler checks.
     */
    private HelperCountryTable db;
    private ImageButton ibRemoveAds;

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so a premium flag set while the user was on another screen
        // removes the banner on return; the visibility check keeps the banner from being destroyed
        // twice.
        if (tinyDB.getBoolean("premium", false)) {
            if (mAdView != null && mAdView.getVisibility() == View.VISIBLE) {

                mAdView.destroy();
                mAdView.setVisibility(View.GONE);

            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up every view; init must run
        // before click, because click attaches listeners to the views init found.
        setContentView(R.layout.new_interface_material);

        init();
        click();
        // With isBothAds at its default of true and premium set, the banner is looked up and
        // hidden at creation, before onResume also checks it.
        if (tinyDB.getBoolean(Constants.isBothAds, true)) {
            if (tinyDB.getBoolean("premium", false)) {
                mAdView = findViewById(R.id.adView);
                mAdView.setVisibility(View.GONE);
            }
        } else if (!tinyDB.getBoolean(Constants.isInterstialAds, false)) {
            tinyDB.getBoolean(Constants.isBannerAds, false);
        }


    }


    public void init() {


        waitingDialog = new WaitingDialog();
        database = new AppDatabase(getBaseContext());
        llSpeakResult = findViewById(R.id.llSpeak);
        eng = findViewById(R.id.english);
        turk = findViewById(R.id.turk);
        etInput = findViewById(R.id.etInput);
        tvOutput = findViewById(R.id.tvOutput);
        // Lets the user select and copy parts of the translated text directly.
        tvOutput.setTextIsSelectable(true);
        ivMic = findViewById(R.id.ivMic);
        ivShare = findViewById(R.id.ivShare);
        tvSpeakResult = findViewById(R.id.tvSpeakResult);
        ctx = this;
        // These lines replace the offline dictionaries with empty maps, so loadOfflineDictionary
        // has to run after them, as it does further down; loading first would lose every entry.
        offlineMapToSpanish = new HashMap<String, String>();
        transMapEnglish = new HashMap<String, String>();
        translated = false;
        offlineMapToEnglish = new HashMap<String, String>();
        offlineMapToSpanish = new HashMap<String, String>();
        spanishLetters = new ArrayList<String>();
        ibEnglishVoice = findViewById(R.id.ib_english_voice);
        ibSpanishVoice = findViewById(R.id.ib_spanish_voice);
        ivEnglishFlag = findViewById(R.id.ivEnglishFlag);
        ivRightArrow = findViewById(R.id.ivRightArrow);
        ivLeftArrow = findViewById(R.id.ivLeftArrow);
        ivSpanishFlag = findViewById(R.id.ivSpanishFlag);
        ivHistory = findViewById(R.id.ivHistory);
        ivShareNew = findViewById(R.id.ivShareNew);
        tvMoreApps = findViewById(R.id.tvMoreApps);
        adContainer = findViewById(R.id.banner_container);
        tvFeedback = findViewById(R.id.tvFeedback);
        // Created after the view lookups but before accessCounter, the startup-prompt checks below
        // and onResume, all of which read it.
        tinyDB = new TinyDB(this);
        ivShareFacebook = findViewById(R.id.ivShareFacebook);
        ivShareWhatsApp = findViewById(R.id.ivShareWhatsApp);
        ivCopyInput = findViewById(R.id.ivCopyInput);
        ivCopyOutput = findViewById(R.id.ivCopyOutput);
        ivSpeakInput = findViewById(R.id.ivSpeakInput);
        ivEraseInput = findViewById(R.id.ivEraseInput);
        ivEraseOutput = findViewById(R.id.ivEraseOutput);
        ivAddFavInput = findViewById(R.id.ivAddFavInput);
        ivHideKeyboard = findViewById(R.id.ivHideKeyboard);
        ivShareTwitter = findViewById(R.id.ivShareTwitter);
        ivShareTelegram = findViewById(R.id.ivShareTelegram);
        ivShareMsg = findViewById(R.id.ivShareMsg);
        ivZoom = findViewById(R.id.ivZoom);
        eraser = findViewById(R.id.eraser);
        ivStar = findViewById(R.id.ivStar);
        options = findViewById(R.id.options);
        flContainer = findViewById(R.id.container);


        // Built from the application context, so the favorites helper does not hold this activity.
        db = new HelperCountryTable(getApplicationContext());

        pbTranslate = findViewById(R.id.pbTranslate);
        llCameraTrans = findViewById(R.id.llCameraTrans);
        llVoiceTrans = findViewById(R.id.llVoiceTrans);
        camera = findViewById(R.id.camera);
        // One Latin-script recognizer is created here and reused for every image passed to
        // detectTextInImage.
        recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
        cameraIcon = findViewById(R.id.cameraIcon);
        chatIcon = findViewById(R.id.chatIcon);

        ibRemoveAds = findViewById(R.id.ibRemoveAds);

        // Failures in the launch counter or the dictionary load are swallowed so the screen still
        // opens. A failed load leaves the offline maps empty or partly filled, and offline
        // translation then copies unknown words through unchanged.
        try {
            accessCounter();
        } catch (Exception e) {

        }
        try {
            loadOfflineDictionary();
        } catch (Exception e) {

        }
        // Only fills spanishLetters, which was created above.
        start();

        // At most one startup prompt is handled per creation, checked in this order: new-app
        // alert, new-version alert, feedback, rating dialog, then opening NewApp. Each flag is
        // cleared once acted on, so a prompt appears once for each time its flag is set.
        if (tinyDB.getBoolean(Constants.NewAppAlertMessage, false)) {
            newAppAlert();
            tinyDB.putBoolean(Constants.NewAppAlertMessage, false);
        } else if (tinyDB.getBoolean(Constants.NewVersoinForThisApp, false)) {
            newVersion();
            tinyDB.putBoolean(Constants.NewVersoinForThisApp, false);
        } else if (tinyDB.getBoolean(Constants.FeedBack, false)) {
            FeedBack();
            tinyDB.putBoolean(Constants.FeedBack, false);
        } else if (tinyDB.getBoolean(Constants.RatingAlert, false)) {

            Log.e("values", tinyDB.getBoolean(Constants.NewCheck, false) + " ");
            // The rating dialog shows only while NewCheck is false; the flag is cleared either way.
            if (!tinyDB.getBoolean(Constants.NewCheck, false)) {

                showRateDialogOnly();

            }
            tinyDB.putBoolean(Constants.RatingAlert, false);
        } else if (tinyDB.getBoolean(Constants.OpenNewAppActivity, false)) {

            startActivity(new Intent(NewTranslator.this, NewApp.class));
            tinyDB.putBoolean(Constants.OpenNewAppActivity, false);

        }


        try {
            // getImage resolves each drawable by name; a name with no drawable yields 0. The catch
            // covers only exceptions thrown while these loads are being started.
            Glide.with(this).load(getImage("ic_round_mic")).into(ibEnglishVoice);
            Glide.with(this).load(getImage("ic_english_flag")).into(ivEnglishFlag);
            Glide.with(this).load(getImage("ic_right")).into(ivRightArrow);
            Glide.with(this).load(getImage("ic_round_mic")).into(ibSpanishVoice);
            Glide.with(this).load(getImage("ic_spain_flag")).into(ivSpanishFlag);
            Glide.with(this).load(getImage("ic_left")).into(ivLeftArrow);
            Glide.with(this).load(getImage("ic_whatsapp")).into(ivShareWhatsApp);
            Glide.with(this).load(getImage("ic_facebook")).into(ivShareFacebook);
            Glide.with(this).load(getImage("ic_twitter")).into(ivShareTwitter);
            Glide.with(this).load(getImage("ic_share_green")).into(ivShareNew);
            Glide.with(this).load(getImage("ic_telegram")).into(ivShareTelegram);
            Glide.with(this).load(getImage("ic_google_messanger")).into(ivShareMsg);
            Glide.with(this).load(getImage("ic_copy")).into(ivCopyInput);
            Glide.with(this).load(getImage("ic_speak_up_grey")).into(ivSpeakInput);
            Glide.with(this).load(getImage("ic_eraser_textview_new")).into(ivEraseInput);
            Glide.with(this).load(getImage("ic_keyboard_new")).into(ivHideKeyboard);
            Glide.with(this).load(getImage("ic_copy")).into(ivCopyOutput);
            Glide.with(this).load(getImage("ic_add_fav")).into(ivAddFavInput);
            Glide.with(this).load(getImage("ic_eraser_textview")).into(ivEraseOutput);
            Glide.with(this).load(getImage("ic_camera_green")).into(cameraIcon);
            Glide.with(this).load(getImage("ic_chat")).into(chatIcon);
            Glide.with(this).load(getImage("ic_zoom")).into(ivZoom);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Looks up a drawable resource id by name in this app's package, for example "ic_copy" gives
     * the id of ic_copy; getIdentifier returns 0 when no drawable has that name.
     */
    public int getImage(String image) {
        return getResources().getIdentifier(image, "drawable", getPackageName());

    }

    /**
     * Attaches a listener to every control, so it needs init to have set all the view fields. The
     * listeners read etInput and tvOutput when clicked, so they always see the current text.
     */
    public void click() {


        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sharing needs translated text; with an empty output a toast is shown instead of
                // the chooser.
                if (tvOutput.getText().toString().equals("")) {

                    Toast.makeText(getApplicationContext(), "Translate your Words First then You can Share It", Toast.LENGTH_SHORT).show();

                } else {


                    // A plain ACTION_SEND in a chooser lets the user pick any app that accepts
                    // text.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, tvOutput.getText().toString());
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.action_share)));
                }

            }
        });

        ivHistory.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(NewTranslator.this, HistoryActivity.class));

            }
        });

        ibEnglishVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The recognized text is appended to the input box and is not translated until the
                // user presses a translate button.
                Toast.makeText(NewTranslator.this, "Speak up your Word", Toast.LENGTH_SHORT).show();
                displaySpeechRecognizerEnglish();

            }
        });


        ibSpanishVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(NewTranslator.this, "Speak up your Word", Toast.LENGTH_SHORT).show();
                displaySpeechRecognizerSpanish();

            }
        });


        llSpeakResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (tvOutput.getText().toString().equals("")) {

                    Toast.makeText(getApplicationContext(), getString(R.string.result_speak_empty_msg), Toast.LENGTH_SHORT).show();
                } else {
                    // Nothing is spoken at zero media volume. ADJUST_SAME with FLAG_SHOW_UI leaves
                    // the level unchanged and only shows the volume panel, so the user raises the
                    // volume and taps again.
                    AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    Log.e("Stream Volume:", " " + currentVolume);
                    if (currentVolume == 0) {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
                    } else {

                        // speechControl is set by the checkbox in the speed dialog. Once it is
                        // true, taps speak at once with the saved rate; otherwise the dialog
                        // appears first and its Save button does the speaking.
                        if (tinyDB.getBoolean(Constants.speechControl, false)) {

                            speakUp();

                        } else {

                            showSpeechSpeedDialog();
                        }
                    }

                }

            }
        });


        eng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This button sends the input for Spanish-to-English translation through
                // ApiEnglishTask; empty input shows a toast and starts nothing.
                if (etInput.getText().toString().equals("")) {

                    Toast.makeText(NewTranslator.this, R.string.empty_msg, Toast.LENGTH_SHORT).show();

                } else {

                    startTranslate = System.currentTimeMillis();
                    try {
                        // Set before the request so that speakUp and the zoom screen treat the
                        // output as English.
                        isSpanish = false;
                        ApiEnglishTask();
                        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // requireNonNull throws when no view has focus. That lands in the catch
                        // below after the translation has already started, so it only skips hiding
                        // the keyboard.
                        m.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

            }
        });


        turk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (etInput.getText().toString().equals("")) {

                    Toast.makeText(NewTranslator.this, R.string.empty_msg, Toast.LENGTH_SHORT).show();
                } else {
                    startTranslate = System.currentTimeMillis();
                    try {
                        // The turk button runs English-to-Spanish, and isSpanish true marks the
                        // output as Spanish for speakUp and the zoom screen.
                        isSpanish = true;
                        ApiSpanishTask();
                        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        m.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }


            }


        });

        tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a chooser over email apps with a preset subject and body.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@translator.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Spanish English Translator FeedBack");
                intent.putExtra(Intent.EXTRA_TEXT, "Write Your ValueAble FeedBack.");
                startActivity(Intent.createChooser(intent, "Send Email"));
            }
        });


        tvMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the developer's store listing in whichever app handles the link.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                startActivity(intent);

            }
        });

        ivShareNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (tvOutput.getText().toString().equals("")) {

                    Toast.makeText(getApplicationContext(), "Translate your Words First then You can Share It", Toast.LENGTH_SHORT).show();

                } else {


                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, tvOutput.getText().toString());
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.action_share)));
                }
            }
        });

        ivShareWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (tvOutput.getText().toString().equals("")) {

                    Toast.makeText(getApplicationContext(), "Translate your Words First then You can Share It", Toast.LENGTH_SHORT).show();

                } else {


                    // This share button and the four after it limit ACTION_SEND to one fixed app
                    // package with setPackage, each with its own package, and use the text itself
                    // as the chooser title.
                    Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                    whatsappIntent.setType("text/plain");
                    String text = tvOutput.getText().toString();
                    whatsappIntent.setPackage("com.whatsapp");
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, text);

                    startActivity(Intent.createChooser(whatsappIntent, text));
                }
            }
        });

        ivShareTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (tvOutput.getText().toString().equals("")) {

                    Toast.makeText(getApplicationContext(), "Translate your Words First then You can Share It", Toast.LENGTH_SHORT).show();

                } else {


                    Intent twitterIntent = new Intent(Intent.ACTION_SEND);
                    twitterIntent.setType("text/plain");
                    String text = tvOutput.getText().toString();
                    twitterIntent.setPackage("com.twitter.android");
                    twitterIntent.putExtra(Intent.EXTRA_TEXT, text);

                    startActivity(Intent.createChooser(twitterIntent, text));
                }
            }
        });

        ivShareFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (tvOutput.getText().toString().equals("")) {

                    Toast.makeText(getApplicationContext(), "Translate your Words First then You can Share It", Toast.LENGTH_SHORT).show();

                } else {


                    Intent facebookIntent = new Intent(Intent.ACTION_SEND);
                    facebookIntent.setType("text/plain");
                    String text = tvOutput.getText().toString();
                    facebookIntent.setPackage("com.facebook.orca");
                    facebookIntent.putExtra(Intent.EXTRA_TEXT, text);

                    startActivity(Intent.createChooser(facebookIntent, text));
                }
            }
        });

        ivShareTelegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (tvOutput.getText().toString().equals("")) {

                    Toast.makeText(getApplicationContext(), "Translate your Words First then You can Share It", Toast.LENGTH_SHORT).show();

                } else {


                    Intent telegramIntent = new Intent(Intent.ACTION_SEND);
                    telegramIntent.setType("text/plain");
                    String text = tvOutput.getText().toString();
                    telegramIntent.setPackage("org.telegram.messenger");
                    telegramIntent.putExtra(Intent.EXTRA_TEXT, text);

                    startActivity(Intent.createChooser(telegramIntent, text));
                }
            }
        });

        ivShareMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (tvOutput.getText().toString().equals("")) {

                    Toast.makeText(getApplicationContext(), "Translate your Words First then You can Share It", Toast.LENGTH_SHORT).show();

                } else {


                    Intent msgIntent = new Intent(Intent.ACTION_SEND);
                    msgIntent.setType("text/plain");
                    String text = tvOutput.getText().toString();
                    msgIntent.setPackage("com.google.android.apps.messaging");
                    msgIntent.putExtra(Intent.EXTRA_TEXT, text);

                    startActivity(Intent.createChooser(msgIntent, text));
                }
            }
        });

        ivCopyInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (etInput.getText().toString().equalsIgnoreCase("")) {

                    Toast.makeText(getApplicationContext(), getString(R.string.first_copy_msg), Toast.LENGTH_SHORT).show();


                } else {
                    // Copies the full input text as typed, without trimming, through setClipboard.
                    setClipboard(getApplicationContext(), etInput.getText().toString());
                    Toast.makeText(getApplicationContext(), getString(R.string.text_copied), Toast.LENGTH_SHORT).show();
                }

            }
        });

        ivCopyOutput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (tvOutput.getText().toString().equalsIgnoreCase("")) {

                    Toast.makeText(getApplicationContext(), getString(R.string.second_copy_msg), Toast.LENGTH_SHORT).show();


                } else {
                    setClipboard(getApplicationContext(), tvOutput.getText().toString());
                    Toast.makeText(getApplicationContext(), getString(R.string.text_copied), Toast.LENGTH_SHORT).show();
                }

            }
        });

        ivSpeakInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Works like the output speaker but reads the input box through speakUp2 and
                // ConvertTextToSpeech2, which always choose a Spanish voice.
                if (etInput.getText().toString().equals("")) {

                    Toast.makeText(getApplicationContext(), getString(R.string.first_copy_msg), Toast.LENGTH_SHORT).show();
                } else {
                    AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    Log.e("Stream Volume:", " " + currentVolume);
                    if (currentVolume == 0) {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
                    } else {

                        if (tinyDB.getBoolean(Constants.speechControl, false)) {

                            speakUp2();

                        } else {

                            showSpeechSpeedDialog2();
                        }
                    }

                }

            }
        });

        ivEraseInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (etInput.getText().toString().equalsIgnoreCase("")) {

                    Toast.makeText(getApplicationContext(), getString(R.string.no_text_to_erase), Toast.LENGTH_SHORT).show();

                } else {

                    // Field 1 tells eraseDialog to clear only the input after the user confirms.
                    eraseDialog(NewTranslator.this, getString(R.string.delete_text), getString(R.string.delete_text_msg), 1);
                }

            }
        });

        ivEraseOutput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (tvOutput.getText().toString().equalsIgnoreCase("")) {

                    Toast.makeText(getApplicationContext(), getString(R.string.no_text_to_erase), Toast.LENGTH_SHORT).show();

                } else {

                    // Field 2 clears only the output after confirmation.
                    eraseDialog(NewTranslator.this, getString(R.string.delete_text), getString(R.string.delete_text_msg), 2);
                }

            }
        });

        eraser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Field 3 clears both boxes after confirmation; unlike the single-field erasers,
                // it has no emptiness check.
                eraseDialog(NewTranslator.this, getString(R.string.delete_text), getString(R.string.erase_all_fields), 3);

            }
        });

        llVoiceTrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This control opens ActivityChat rather than starting speech recognition here.
                startActivity(new Intent(NewTranslator.this, ActivityChat.class));

            }
        });

        ivStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The fragment is added only when the container is GONE, so a tap while the panel
                // is already showing adds nothing and only logs.
                if (flContainer.getVisibility() == View.GONE) {

                    flContainer.setVisibility(View.VISIBLE);
                    FragmentFav animationFragment = FragmentFav.newInstance();
                    animFragIn(animationFragment, "FragmentFav");


                } else {

                    Log.e("Else ", "Is Running");
                }

            }
        });

        ivAddFavInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A favorite needs at least one non-empty box; when only one box has text, the
                // other is stored as empty text.
                if (tvOutput.getText().toString().equals("") && etInput.getText().toString().equals("")) {

                    Toast.makeText(getApplicationContext(), getString(R.string.save_fav_msg), Toast.LENGTH_SHORT).show();

                } else {

                    try {

                        ModelSearches modelSearches = new ModelSearches();

                        String keyWordString = etInput.getText().toString();


                        // In both texts apostrophes become "+-+" and commas "+--+" before storing,
                        // so "sí, it's" is stored as "sí+--+ it+-+s".
                        if (keyWordString.contains("'")) {

                            keyWordString = keyWordString.replaceAll("'", "+-+");

                        }

                        if (keyWordString.contains(",")) {

                            keyWordString = keyWordString.replaceAll(",", "+--+");

                        }

                        modelSearches.setKeyWord(keyWordString);

                        String resultSting = tvOutput.getText().toString();

                        if (resultSting.contains("'")) {

                            resultSting = resultSting.replaceAll("'", "+-+");

                        }

                        if (resultSting.contains(",")) {

                            resultSting = resultSting.replaceAll(",", "+--+");

                        }

                        modelSearches.setResult(resultSting);

                        // A returned id of 0 is reported as already saved, and any other id as
                        // saved; any exception, including one from createFav, is only printed.
                        Long favRowId = db.createFav(modelSearches);
                        if (favRowId != 0) {
                            Toast.makeText(getApplicationContext(), getString(R.string.saved_successfully_msg), Toast.LENGTH_SHORT).show();

                        } else if (favRowId == 0) {
                            Toast.makeText(getApplicationContext(), getString(R.string.already_saved_msg), Toast.LENGTH_SHORT).show();

                        }

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }

            }
        });

        options.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent nextPage = new Intent(NewTranslator.this, SettingsActivity.class);
                startActivity(nextPage);
            }
        });

        ivHideKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.toggleKeyboard(NewTranslator.this);
            }
        });

        // The camera button and the camera-translate row open the same source chooser.
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showTextRecognitionTypeDialog();

            }
        });

        llCameraTrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showTextRecognitionTypeDialog();

            }
        });

        ibRemoveAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInfoDialog();
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Keeps the input eraser icon visible only while the input has text. It runs on
                // every change, including setText calls from speech, text recognition and
                // favorites.
                if (!etInput.getText().toString().equals("")) {
                    ivEraseInput.setVisibility(View.VISIBLE);
                } else {
                    ivEraseInput.setVisibility(View.GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ivZoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (tvOutput.getText().toString().equalsIgnoreCase("")) {

                    Toast.makeText(getApplicationContext(), getString(R.string.second_copy_msg), Toast.LENGTH_SHORT).show();


                } else {

                    // The zoom screen receives the output text under LONG_STRING and the direction
                    // flag under MY_BOOLEAN, which is true when the output is Spanish.
                    Intent intent = new Intent(NewTranslator.this, ZoomActivityTwo.class);
                    intent.putExtra("LONG_STRING", tvOutput.getText().toString());
                    intent.putExtra("MY_BOOLEAN", isSpanish);
                    startActivity(intent);

                }

            }
        });
    }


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
                public void onAdOpened() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only fills spanishLetters; it has to run after init creates that list.
     */
    public void start() {

        loadTurkishLetters();

    }


    /**
     * Keeps a launch count in the private file spantrans_count. On first launch the read fails,
     * "1" is written and access stays empty, so nothing more happens. On later launches "1" is
     * read and "2" written back, then "3", and so on. A stored value below 0 is left unchanged,
     * and an empty file makes readLine return null, so parseInt throws and init's catch absorbs
     * it.
     */
    public void accessCounter() {

        try {

            BufferedReader inputReader = new BufferedReader(new InputStreamReader(openFileInput("spantrans_count")));
            access = inputReader.readLine();
            inputReader.close();

        } catch (Exception e) {

            try {

                // Creating the file with "1" after a failed read gives the next launch a value to
                // parse.
                OutputStreamWriter outputWriter = new OutputStreamWriter(openFileOutput("spantrans_count", Context.MODE_PRIVATE));
                outputWriter.write("1");
                outputWriter.flush();
                outputWriter.close();

            } catch (Exception ex) {
                e.printStackTrace();
            }
        }

        if (access != "" ) {

            if (Integer.parseInt(access) > -1) {

                access = "" + (Integer.parseInt(access) + 1);

                try {
                    OutputStreamWriter outputWriter = new OutputStreamWriter(openFileOutput("spantrans_count", Context.MODE_PRIVATE));
                    outputWriter.write(access);
                    outputWriter.flush();
                    outputWriter.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Replaces the primary clip with a plain-text clip labelled "Copied Text".
     */
    private void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);

    }

    /**
     * Builds a History record from the current time, the input box text as it is at this moment
     * and the given translation, then posts the save to the main looper, so it runs after the
     * current main-thread work. Any exception from the save is logged and not rethrown.
     */
    private void addToHistory(String translation, String lang) {
        String targetLanguage = null;
        String sourceLanguage = null;
        // "en" (a result in English) gives target "en" and source "es"; any other value gives the
        // reverse pair.
        if (lang.equals("en")) {
            targetLanguage = "en";
            sourceLanguage = "es";

        } else {
            targetLanguage = "es";
            sourceLanguage = "en";
        }

        // Each apostrophe in both texts is doubled before saving, so "it's" is stored as "it''s".
        if (translation.contains("'")) {
            translation = translation.replace("'", "''");

        }

        String inputWord = etInput.getText().toString();

        if (inputWord.contains("'")) {
            inputWord = inputWord.replace("'", "''");
        }

        History history = new History(System.currentTimeMillis(), inputWord, translation, targetLanguage, sourceLanguage);
        Log.e("history", history.toString());

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    database.saveToHistory(history);
                } catch (Exception e) {
                    Log.e("exception-k", e.getLocalizedMessage().toString());
                }
            }
        });
    }

    /**
     * Disables the eng button and shows the working label and progress bar before starting, so the
     * button cannot be pressed again until a Dismiss runnable restores it. Checked exceptions are
     * rethrown as RuntimeException, and the click handler's catch absorbs them.
     */
    public void ApiEnglishTask() {

        ((Button) findViewById(R.id.english)).setEnabled(false);
        ((Button) findViewById(R.id.english)).setText(getResources().getString(R.string.trans_name));
        ivZoom.setVisibility(View.GONE);
        pbTranslate.setVisibility(View.VISIBLE);

        try {

            newEnglishTranslate();

        } catch (Exception e) {

            throw new RuntimeException(e);
        }

    }


    /**
     * Translates Spanish to English by one of three paths: an offline word lookup when
     * haveNetworkConnection is false, otherwise the cached result when transMapSpanish holds the
     * input, otherwise an online LingvanexApi request. translatedTXT is cleared first because the
     * offline path builds it with +=.
     */
    public void newEnglishTranslate() throws Exception {
        translatedLANGUAGE = "EN";

        inputTextString = ((TextView) findViewById(R.id.etInput)).getText().toString();

        translatedTXT = "";
        // typ records the path taken: it stays 0 for offline and online results here and becomes 4
        // on a cache hit.
        typ = 0;
        Log.i("TRANSLATE", inputTextString);

        if (haveNetworkConnection() == false) {
            // Offline: translate word by word from the bundled dictionary, keeping punctuation
            String[] word = inputTextString.replace("\n", " ").split(" ");


            // Trace, assuming the map holds hola→hello and amigo→friend: "¿Hola, amigo?" splits
            // into "¿Hola," and "amigo?". The first gives "¿" + "hello" + "," and the second
            // "friend" + "?", so the result is "¿hello,friend?"; a trailing mark takes the place
            // of the separating space.
            for (int i = 0; i < word.length; i++) {
                // The lookup key has every , . ! ? ¡ ¿ removed from anywhere in the word and is
                // lowercased, matching the lowercase keys loaded from the CSV.
                String check = offlineMapToEnglish.get(word[i].replace(",", "").replace(".", "")
                        .replace("!", "").replace("?", "").replace("¡", "")
                        .replace("¿", "").toLowerCase());
                if (word[i].startsWith("¡")) {
                    translatedTXT += "¡";
                } else if (word[i].startsWith("¿")) {
                    translatedTXT += "¿";
                }
                // A word not in the map is copied with those marks removed but its case kept, so
                // "Madrid," gives "Madrid" followed by the re-added comma.
                if (check == null || check == "") {
                    translatedTXT += word[i].replace(",", "").replace(".", "").replace("!", "")
                            .replace("?", "").replace("¿", "").replace("¡", "");
                } else {
                    translatedTXT += check;
                }
                if (word[i].endsWith("?")) {
                    translatedTXT += "?";
                } else if (word[i].endsWith("!")) {
                    translatedTXT += "!";
                } else if (word[i].endsWith(".")) {
                    translatedTXT += ".";
                } else if (word[i].endsWith(",")) {
                    translatedTXT += ",";
                } else {
                    // A word with no trailing mark gets a space, so "hola amigo" becomes "hello
                    // friend " with a trailing space.
                    translatedTXT += " ";
                }

            }
            // DismissEnglishOne posts the UI work, so the offline, cached and online paths all
            // finish through the same output, history and button reset.
            DismissEnglishOne();


        } else if (!transMapSpanish.containsKey(inputTextString)) {


            Log.i("TRANSLATELOG", "MYTRANSLATE START");

            // Both length branches send the same request with the same callbacks; only the log tag
            // differs. loadCustomEvent later applies the same 40-character split.
            if (inputTextString.length() <= 40) {

                LingvanexApi lingvanexApi = new LingvanexApi();
                lingvanexApi.translateText(inputTextString, "es_MX", "en_US", new TranslationCallback() {
                    @Override
                    public void onTranslationResult(String translation) {
                        Log.i("TRANSLATELOG below 40", "MYTRANSLATE RESULT: " + translation);
                        // Both &#39; and &quot; in the reply become an apostrophe, so double
                        // quotes come out as single ones.
                        translatedTXT = translation;
                        translatedTXT = translatedTXT.replaceAll("&#39;", "'");
                        translatedTXT = translatedTXT.replaceAll("&quot;", "'");
                        Log.i("TRANSLATELOG", "TRANSLATE RESULT: " + translatedTXT);
                        // Empty replies are not cached and do not set translated, so retrying the
                        // same input calls the API again; DismissEnglishOne still runs and writes
                        // the empty output.
                        if (translation.length() > 0) {
                            transMapSpanish.put(inputTextString, translatedTXT);
                        }
                        if (translation.length() > 0) {
                            translated = true;
                        }
                        DismissEnglishOne();
                        // loadCustomEvent reads the inputTextString field as it stands when this
                        // callback fires.
                        loadCustomEvent(inputTextString);
                    }

                    @Override
                    public void onError(String error) {

                        // On error the button and progress bar are restored while the output and
                        // history stay untouched; runOnUiThread puts the toast on the UI thread
                        // whatever thread delivers the callback.
                        DismissEnglishTwo();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                makeToast();
                            }
                        });

                    }
                });

            } else {


            LingvanexApi lingvanexApi = new LingvanexApi();
            lingvanexApi.translateText(inputTextString, "es_MX", "en_US", new TranslationCallback() {
                @Override
                public void onTranslationResult(String translation) {
                    Log.i("TRANSLATE", translation);
                    translatedTXT = translation;
                    translatedTXT = translatedTXT.replaceAll("&#39;", "'");
                    translatedTXT = translatedTXT.replaceAll("&quot;", "'");
                    Log.i("TRANSLATELOG", "TRANSLATE RESULT: " + translatedTXT);
                    if (translation.length() > 0) {
                        transMapSpanish.put(inputTextString, translatedTXT);
                    }
                    if (translation.length() > 0) {
                        translated = true;
                    }
                    DismissEnglishOne();
                    loadCustomEvent(inputTextString);
                }

                @Override
                public void onError(String error) {
                    DismissEnglishTwo();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            makeToast();
                        }
                    });

                }
            });
            }


        } else if (transMapSpanish.containsKey(inputTextString)) {
            Log.i("Trans: ", "Cache");
            // A cache hit makes no network call and logs no analytics event, but DismissEnglishOne
            // still adds a new history entry and increments translateCount.
            translatedTXT = transMapSpanish.get(inputTextString);
            if (translatedTXT.length() > 0) {
                translated = true;
            }
            typ = 4;
            DismissEnglishOne();
        }

    }

    /**
     * Shows a toast, so it must run on the UI thread; the callback callers wrap it in
     * runOnUiThread.
     */
    public void makeToast() {
        Toast.makeText(NewTranslator.this, "Something went wrong please try again", Toast.LENGTH_SHORT).show();
    }


    /**
     * The same guard as ApiEnglishTask, applied to the turk button and newSpanishtranslate.
     */
    public void ApiSpanishTask() {

        ((Button) findViewById(R.id.turk)).setEnabled(false);
        ((Button) findViewById(R.id.turk)).setText(getResources().getString(R.string.trans_name));
        ivZoom.setVisibility(View.GONE);
        pbTranslate.setVisibility(View.VISIBLE);

        try {
            newSpanishtranslate();
        } catch (Exception e) {

            throw new RuntimeException(e);
        }

    }

    /**
     * Translates English to Spanish through the same three paths as newEnglishTranslate, using
     * offlineMapToSpanish and transMapEnglish. Here the cache hit updates the views directly
     * instead of through a Dismiss runnable; that works because the method is reached from the
     * click handler on the main thread.
     */
    public void newSpanishtranslate() throws Exception {

        translatedLANGUAGE = "ES";

        inputTextString = ((TextView) findViewById(R.id.etInput)).getText().toString();

        translatedTXT = "";
        typ = 0;
        Log.i("TRANSLATE", inputTextString);

        // Input containing the replacement character is cached untranslated
        if (inputTextString.contains("\uFFFD")) {
            // Once this input is stored, an online run finds it in transMapEnglish and takes the
            // cache branch, so the text is shown unchanged.
            translatedTXT = inputTextString;
            transMapEnglish.put(inputTextString, translatedTXT);
        }

        if (haveNetworkConnection() == false) {


            // Uses the same word-by-word rules as the offline English path, with
            // offlineMapToSpanish.
            String[] word = inputTextString.replace("\n", " ").split(" ");
            for (int i = 0; i < word.length; i++) {
                String check = offlineMapToSpanish.get(word[i].replace(",", "").replace(".", "")
                        .replace("!", "").replace("?", "").replace("¡", "")
                        .replace("¿", "").toLowerCase());
                if (word[i].startsWith("¡")) {
                    translatedTXT += "¡";
                } else if (word[i].startsWith("¿")) {
                    translatedTXT += "¿";
                }
                if (check == null || check == "") {
                    translatedTXT += word[i].replace(",", "").replace(".", "").replace("!", "")
                            .replace("?", "").replace("¿", "").replace("¡", "");
                }
                else {
                    translatedTXT += check;
                }
                if (word[i].endsWith("?")) {
                    translatedTXT += "?";
                } else if (word[i].endsWith("!")) {
                    translatedTXT += "!";
                } else if (word[i].endsWith(".")) {
                    translatedTXT += ".";
                } else if (word[i].endsWith(",")) {
                    translatedTXT += ",";
                } else {
                    translatedTXT += " ";
                }
            }
            // typ is set to 11 after DismissSpanishOne has only posted its runnable, so the TYP
            // log at the end already shows 11.
            DismissSpanishOne();
            typ = 11;

        } else if (!transMapEnglish.containsKey(inputTextString)) {

            Log.i("TRANSLATELOG", "MYTRANSLATE START");


            LingvanexApi lingvanexApi = new LingvanexApi();
            lingvanexApi.translateText(inputTextString, "en_US", "es_MX", new TranslationCallback() {
                @Override
                public void onTranslationResult(String translation) {
                    Log.i("TRANSLATE ", translation);
                    translatedTXT = translation;
                    translatedTXT = translatedTXT.replaceAll("&#39;", "'");
                    translatedTXT = translatedTXT.replaceAll("&quot;", "'");
                    Log.i("TRANSLATELOG", "TRANSLATE RESULT: " + translatedTXT);
                    if (translation.length() > 0) {
                        // As in the English direction, only non-empty replies are cached and set
                        // translated.
                        transMapEnglish.put(inputTextString, translatedTXT);
                    }
                    if (translation.length() > 0) {
                        translated = true;
                    }
                    DismissSpanishOne();
                    loadCustomEvent(inputTextString);
                }

                @Override
                public void onError(String error) {
                    Log.e("Api Error", error);
                    DismissSpanishTwo();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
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
            // Repeats DismissSpanishOne's steps synchronously: hides the progress bar, restores
            // the turk button, writes the output, counts the translation and adds history.
            pbTranslate.setVisibility(View.GONE);
            ivZoom.setVisibility(View.VISIBLE);
            ((Button) findViewById(R.id.turk)).setEnabled(true);
            ((Button) findViewById(R.id.turk)).setText(getResources().getString(R.string.span_name));


            // The regex "\\\\n" matches a literal backslash followed by n, so stored text holding
            // those two characters is split onto a new line.
            translatedTXT = translatedTXT.replaceAll("\\\\n", "\n");


            if (translatedTXT != null) {


                ((TextView) findViewById(R.id.tvOutput)).setText(String.valueOf(translatedTXT));
            }
            translateCount++;
            adStarted = 1;
            addToHistory(translatedTXT, "es");
        }
        Log.i("TRANSLATELOG", "TRANSLATE TYP: " + typ);
    }


    // MARK: Translation Callbacks

    public void DismissEnglishOne() {
        // runOnUiThread runs the block at once when already on the main thread and posts it
        // otherwise, so this serves both the click-handler paths and the API callbacks.
        // translatedTXT is read when the block runs, not when it is posted.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (translatedTXT != null) {
                    ((TextView) findViewById(R.id.tvOutput)).setText(String.valueOf(translatedTXT));
                }
                translateCount++;
                adStarted = 1;
                // addToHistory reads the input box at this moment, so history stores any edit the
                // user made while the request was pending.
                addToHistory(translatedTXT, "en");
                pbTranslate.setVisibility(View.GONE);
                ivZoom.setVisibility(View.VISIBLE);
                ((Button) findViewById(R.id.english)).setEnabled(true);
                ((Button) findViewById(R.id.english)).setText(getResources().getString(R.string.eng_name));
            }
        });

    }

    /**
     * Like DismissEnglishOne for the turk button, but first turns literal \n sequences into line
     * breaks; passing "es" makes the history entry target es and source en.
     */
    public void DismissSpanishOne() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                translatedTXT = translatedTXT.replaceAll("\\\\n", "\n");
                if (translatedTXT != null) {
                    ((TextView) findViewById(R.id.tvOutput)).setText(String.valueOf(translatedTXT));
                }
                translateCount++;
                adStarted = 1;
                addToHistory(translatedTXT, "es");
                pbTranslate.setVisibility(View.GONE);
                ivZoom.setVisibility(View.VISIBLE);
                ((Button) findViewById(R.id.turk)).setEnabled(true);
                ((Button) findViewById(R.id.turk)).setText(getResources().getString(R.string.span_name));
            }
        });

    }


    /**
     * Error-path reset: re-enables the turk button, restores its label and hides the progress bar,
     * without touching the output, the counters or history.
     */
    public void DismissSpanishTwo() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((Button) findViewById(R.id.turk)).setEnabled(true);
                ((Button) findViewById(R.id.turk)).setText(getResources().getString(R.string.span_name));
                pbTranslate.setVisibility(View.GONE);
                ivZoom.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * The error-path counterpart for the eng button.
     */
    public void DismissEnglishTwo() {

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((Button) findViewById(R.id.english)).setEnabled(true);
                ((Button) findViewById(R.id.english)).setText(getResources().getString(R.string.eng_name));
                pbTranslate.setVisibility(View.GONE);
                ivZoom.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Posts a notification that reopens this activity when tapped. Id 0 is used every time, so
     * each post replaces the previous one, and auto-cancel removes it when tapped.
     */
    private void showNotification() {

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(NewTranslator.this);
        mBuilder.setSmallIcon(R.drawable.ic_small_transparent);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_mexico_small));
        mBuilder.setContentTitle("Spanish English Translator");
        mBuilder.setContentText("Push to Start Again");

        mBuilder.setAutoCancel(true);

        Intent resultIntent = new Intent(this, NewTranslator.class);


        PendingIntent resultPendingIntent;
        // From API level S a PendingIntent has to state its mutability, so FLAG_IMMUTABLE is used
        // there; older levels get FLAG_ONE_SHOT, which lets the intent be used once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            resultPendingIntent =
                    PendingIntent.getActivity(
                            this,
                            0,
                            resultIntent,
                            PendingIntent.FLAG_IMMUTABLE
                    );
        } else {
            resultPendingIntent =
                    PendingIntent.getActivity(
                            this,
                            0,
                            resultIntent,
                            PendingIntent.FLAG_ONE_SHOT
                    );
        }

        mBuilder.setContentIntent(resultPendingIntent);
        int mNotificationId = 0;

        NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist from API level O. Creating the "default" channel again on later calls
        // keeps the existing channel, so this can run on every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "default";
            mNotifyMgr.createNotificationChannel(new NotificationChannel(
                    channelId,
                    "Spanish Translator Notification",
                    NotificationManager.IMPORTANCE_HIGH
            ));
            mBuilder.setChannelId(channelId);
        }
        mNotifyMgr.notify(mNotificationId, mBuilder.build());

    }


    /**
     * Maps a Spanish word to an English one with lowercase keys; loadOfflineDictionaryToEnglish
     * fills it and only the offline English path reads it.
     */
    private HashMap<String, String> offlineMapToEnglish = new HashMap<String, String>();

    /**
     * Maps an English word to a Spanish one with lowercase keys; loadOfflineDictionaryToSpanish
     * fills it and only the offline Spanish path reads it.
     */
    private HashMap<String, String> offlineMapToSpanish = new HashMap<String, String>();

    /**
     * The to-Spanish file loads first; an exception there propagates and the to-English file is
     * not read.
     */
    public void loadOfflineDictionary() throws Exception {

        loadOfflineDictionaryToSpanish();

        loadOfflineDictionaryToEnglish();

    }


    /**
     * Reads the asset CSV line by line after the header, splitting each line on every comma. The
     * first field, unquoted and lowercased, is the key and the second, unquoted, is the value, so
     * "Hola","Hello" gives hola→Hello. A line without a comma throws on index 1 and is skipped, a
     * quoted field containing a comma is cut there, later fields are ignored, and a repeated key
     * keeps the last line's value.
     */
    public void loadOfflineDictionaryToEnglish() throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("to_english_dictionary.csv")));
        // Skip the header line
        reader.readLine();
        for (String line; (line = reader.readLine()) != null; ) {

            try {
                offlineMapToEnglish.put(line.split(",")[0]
                        .replace("\"", "").toLowerCase(), line.split(",")[1].replace("\"", ""));
            } catch (Exception e) {
                continue;
            }
        }
        reader.close();
    }


    /**
     * Parses to_spanish_dictionary.csv into offlineMapToSpanish with the same rules as the
     * to-English loader.
     */
    public void loadOfflineDictionaryToSpanish() throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("to_spanish_dictionary.csv")));
        // Skip the header line
        reader.readLine();
        for (String line; (line = reader.readLine()) != null; ) {

            try {
                offlineMapToSpanish.put(line.split(",")[0]
                        .replace("\"", "").toLowerCase(), line.split(",")[1].replace("\"", ""));
            } catch (Exception e) {
                continue;
            }
        }
        reader.close();
    }


    /**
     * Showing google speech input dialog
     */
    private void displaySpeechRecognizerEnglish() {

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // A SIM or locale country on the European list selects British English and anything else
        // US English; the Spanish launcher chooses es-ES or es-MX the same way.
        if (isEuropeanSimCountry(this)) {

            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-GB");
        } else {

            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
        }
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak something...");
        try {
            // With no recognizer activity installed, startActivityForResult throws
            // ActivityNotFoundException and a toast is shown instead.
            startActivityForResult(intent, SPEECH_REQUEST_CODE);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(), "Google Speech Recognition is not supported",
                    Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Showing google speech input dialog
     */
    private void displaySpeechRecognizerSpanish() {


        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        if (isEuropeanSimCountry(this)) {

            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "es-ES");
        } else {

            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "es-MX");
        }

        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak something...");
        try {
            startActivityForResult(intent, SPEECH_REQUEST_CODE);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(), "Google Speech Recognition is not supported",
                    Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Sends results by request code: dictated text, the camera capture (105),
        // REQ_CODE_SPEECH_INPUT and 101.
        switch (requestCode) {

            case SPEECH_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    try {
                        // The first candidate is appended to the current input, followed by ". "
                        // and with no space before it: "Hola" plus "buenos días" gives "Holabuenos
                        // días. ". A non-OK result is skipped, and a null intent or an empty list
                        // throws and is caught.
                        List<String> predictionList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        String speechToText = predictionList.get(0);
                        String wholeString = "";
                        int listSize = predictionList.size();
                        String URL = data.getDataString();


                        Log.e("Prediction Array", " " + speechToText + " " + listSize + " " + URL);

                        wholeString = etInput.getText().toString() + speechToText + ". ";


                        etInput.setText(wholeString);
                        // Moves the cursor to the end so typing continues after the appended text.
                        etInput.setSelection(etInput.getText().length());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 105: {
                try {
                    // The camera's own result code is not checked; cropping starts only if the
                    // file written through EXTRA_OUTPUT exists. The provider authority here
                    // matches the one CameraImageIntent used to build the output URI.
                    if (photoFile != null && photoFile.exists()) {
                        Uri photoUri = FileProvider.getUriForFile(
                                NewTranslator.this,
                                "com.norvelin.spanishenglishtranslator.provider",
                                photoFile
                        );
                        CropImageOptions cropImageOptions = new CropImageOptions();

                        // Opens the cropper on the photo with guidelines and a fixed 1:1 aspect
                        // ratio; its result arrives in cropImageLauncher, which runs the text
                        // recognition.
                        cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                        cropImageOptions.aspectRatioX = 1;
                        cropImageOptions.aspectRatioY = 1;
                        CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(photoUri, cropImageOptions);
                        cropImageLauncher.launch(cropImageContractOptions);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case REQ_CODE_SPEECH_INPUT: {
                try {
                    if (resultCode == RESULT_OK && null != data) {

                        ArrayList<String> result = data
                                .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        // This case replaces the input with the first result rather than appending
                        // it.
                        etInput.setText(result.get(0));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }


            case 101: {
                try {
                    // For code 101, any non-OK result is logged and shown as an update-failure
                    // toast.
                    if (resultCode != RESULT_OK) {

                        Log.e("MY_APP", "Update flow failed! Result code: $resultCode");

                        Toast.makeText(this, "Update failed", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            }

        }
    }


    /**
     * Reads the input box aloud in Spanish. A new engine replaces the previous one on each call,
     * and speaking starts only after its asynchronous onInit reports success.
     */
    private void speakUp2() {
        if (tts != null) tts.shutdown();

        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {

                if (i == TextToSpeech.SUCCESS) {

                    // setLanguage's result decides whether speech starts at all.
                    Locale locSpanish = new Locale("es", "MX");
                    // A European SIM or locale selects Locale("spa","ES") and anything else es-MX,
                    // as decided by isEuropeanSimCountry.
                    Locale locSpanishEurope = new Locale("spa","ES");

                    Locale currentLocale;

                    if (isEuropeanSimCountry(NewTranslator.this)) {
                        currentLocale = locSpanishEurope;
                    } else {
                        currentLocale = locSpanish;
                    }
                    int result = tts.setLanguage(currentLocale);
                    if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                        ConvertTextToSpeech2();
                    }

                }


            }
        });

    }


    /**
     * Speaks the input box at the stored rate, 0.5 when none was saved, and QUEUE_FLUSH drops
     * anything still queued; empty input speaks "Content not available". It must run from onInit
     * after success, because tts is only ready then.
     */
    private void ConvertTextToSpeech2() {

        text = etInput.getText().toString();
        if (text == null || "".equals(text)) {
            text = "Content not available";
            float speechRate = tinyDB.getFloat(Constants.speechRate, 0.5f);

            tts.setSpeechRate(speechRate);
            Log.e("Float Val", "" + speechRate);
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        } else {

            float speechRate = tinyDB.getFloat(Constants.speechRate, 0.5f);
            tts.setSpeechRate(speechRate);
            Log.e("Float Val", "" + speechRate);
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }

    }


    /**
     * Speaks the output box with a voice chosen from isSpanish, which the last eng or turk click
     * set. True gives Spanish (es-MX or spa-ES) and false gives English (en-US, or en-GB for a
     * European country). As in speakUp2, the previous engine is shut down and speech starts only
     * in onInit.
     */
    private void speakUp() {
        if (tts != null) tts.shutdown();

        if (isSpanish) {

            tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int i) {
                    try {
                        if (i == TextToSpeech.SUCCESS) {

                            Locale locSpanish = new Locale("es", "MX");
                            Locale locSpanishEurope = new Locale("spa","ES");


                            Locale currentLocale;
                            if (isEuropeanSimCountry(NewTranslator.this)) {
                                currentLocale = locSpanishEurope;
                            } else {
                                currentLocale = locSpanish;
                            }

                            int result = tts.setLanguage(currentLocale);
                            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                Log.e("error", "This Language is not supported");
                            } else {
                                // Only the Spanish branch disables the speak control and shows the
                                // working label. ConvertTextToSpeech re-enables it right after
                                // queuing the text, because speak returns without waiting for
                                // playback.
                                llSpeakResult.setEnabled(false);
                                tvSpeakResult.setText(ctx.getResources().getString(R.string.trans_name));
                                ConvertTextToSpeech();
                            }


                        } else {

                            Log.e("error", "Initilization Failed!");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });

        } else {
            tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int i) {

                    if (i == TextToSpeech.SUCCESS) {

                        Locale localeEnglishUk = new Locale("en","GB");
                        Locale localeEnglishUs = new Locale("en","US");

                        Locale currentLocale;
                        if (isEuropeanSimCountry(NewTranslator.this)) {
                            currentLocale = localeEnglishUk;

                        } else {
                            currentLocale = localeEnglishUs;
                        }
                        int result = tts.setLanguage(currentLocale);
                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            Log.e("error", "This Language is not supported");

                        } else {
                            ConvertTextToSpeech();
                        }
                    } else {
                        Log.e("error", "Initilization Failed!");
                    }
                }
            });

        }
    }

    /**
     * Works like ConvertTextToSpeech2 but reads the output box and afterwards restores the speak
     * control's label and enabled state; in the English branch these were never changed, so
     * restoring them has no visible effect.
     */
    private void ConvertTextToSpeech() {

        text = tvOutput.getText().toString();
        if (text == null || "".equals(text)) {
            text = "Content not available";
            float speechRate = tinyDB.getFloat(Constants.speechRate, 0.5f);

            tts.setSpeechRate(speechRate);
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
            llSpeakResult.setEnabled(true);
            tvSpeakResult.setText(ctx.getResources().getString(R.string.speak_button));
        } else {

            float speechRate = tinyDB.getFloat(Constants.speechRate, 0.5f);
            tts.setSpeechRate(speechRate);
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
            llSpeakResult.setEnabled(true);
            tvSpeakResult.setText(ctx.getResources().getString(R.string.speak_button));
        }
    }


    /**
     * Uses the SIM country code and falls back to the default locale's country when there is no
     * TelephonyManager, the code is null, or the lookup throws. The code is upper-cased and
     * checked against 32 fixed codes: a SIM code "es" becomes "ES" and matches. A device that
     * reports an empty SIM code matches nothing and gets false.
     */
    private static boolean isEuropeanSimCountry(Context context) {

        String Country;
        try {

            // Get the device country Locale
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                Country = tm.getSimCountryIso();
            } else {
                Country = null;
            }

            if (Country == null) {
                Country = Locale.getDefault().getCountry();
            }

        } catch (Exception e) {

            Country = Locale.getDefault().getCountry();
        }

        // List European countries
        List<String> EuropeanCountries = Arrays.asList(
                "BE", "GR", "LT", "PT", "BG", "ES", "LU", "RO", "CZ", "FR", "HU",
                "SI", "DK", "HR", "MT", "SK", "DE", "IT", "NL", "FI", "EE", "CY", "AT", "SE", "IE", "LV", "PL",
                "GB", "CH", "NO", "IS", "LI");

        return EuropeanCountries.contains(Country.toUpperCase());
    }

    /**
     * Each call appends the four characters to spanishLetters again; start calls it once per
     * creation.
     */
    public void loadTurkishLetters() {
        spanishLetters.add("¡");
        spanishLetters.add("¿");
        spanishLetters.add("ı");
        spanishLetters.add("ş");
    }


    public Boolean isProbablyTurkishString(String str) {
        int matchCount = 0;
        for (int i = 0; i < str.length(); i++) {
            if (spanishLetters.contains(String.valueOf(str.charAt(i)).toLowerCase())) {
                matchCount += 1;

            }
        }
        if (matchCount > 0) {
            return true;
        }
        return false;
    }

    public Boolean isEnglish(String str) {
        if (str.matches("^[A-Za-z0-9. ]+$")) {
            return true;
        }
        return false;
    }

    /**
     * Set true after any non-empty result; only init sets it back to false.
     */
    Boolean translated = false;
    /**
     * Incremented once per displayed result, whether it came from the offline, cached or online
     * path.
     */
    int translateCount = 0;


    public void loadAds() {
    }


    private long startTranslate = 0;
    private long endTranslate = 0;


    /**
     * Shared result buffer: each translation resets it, the offline loop and the API callbacks
     * fill it, and the Dismiss runnables and the Spanish cache branch read it when they run.
     */
    String translatedTXT = "";
    /**
     * 0 for online results and English offline results, 11 for Spanish offline results, 4 for a
     * cache hit; read only by the TYP log line in newSpanishtranslate.
     */
    int typ = 0;
    /**
     * True after a turk click and false after an eng click and at start; speakUp and the zoom
     * screen treat it as the language of the output.
     */
    private Boolean isSpanish = false;
    private String translatedLANGUAGE = "";
    // Translation caches keyed by the input text
    private HashMap<String, String> transMapSpanish = new HashMap<String, String>();
    HashMap<String, String> transMapEnglish = new HashMap<String, String>();



    /**
     * Back first pops any fragment such as the favorites panel. With no fragments, the stored
     * flags give this sequence. First press ever: firstTime is cleared, secondTime set,
     * RatingCounter set to 1, a notification is posted and the activity finishes. Next press: the
     * counter goes 1→2 and the activity finishes. Next press: the rate dialog shows, the counter
     * goes 2→3 and the activity stays open. Every later press raises the counter and finishes.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        Log.e("Found fragment: ", " " + count + " " + tinyDB.getInt(Constants.RatingCounter, 1));
        // This check runs before any flag or counter change, so closing a panel never counts as a
        // back press for the rating sequence.
        if (count > 0) {
            Log.e("first", "count if");
            fm.popBackStack();

        } else {

            if (tinyDB.getBoolean(firstTime, true)) {

                tinyDB.putBoolean(firstTime, false);
                tinyDB.putBoolean(secondTime, true);
                tinyDB.putInt(Constants.RatingCounter, 1);

                // The notification is posted before finishing, so tapping it relaunches this
                // activity through showNotification's PendingIntent.
                showNotification();
                this.finish();
                super.onBackPressed();


            } else {

                // Only a counter of exactly 2 keeps the activity open, with the rate dialog. The
                // press that finds secondTime still true moves the counter on to 3.
                if (tinyDB.getInt(Constants.RatingCounter, 1) == 2) {
                    // The activity stays open here; the alert's NO button finishes it and YES
                    // opens the store page.
                    showRateAlert();

                    if (tinyDB.getBoolean(secondTime, true)) {

                        tinyDB.putBoolean(secondTime, false);
                        tinyDB.putInt(Constants.RatingCounter, tinyDB.getInt(Constants.RatingCounter, 1) + 1);


                    }

                } else {

                    tinyDB.putInt(Constants.RatingCounter, tinyDB.getInt(Constants.RatingCounter, 1) + 1);
                    showNotification();
                    this.finish();
                    super.onBackPressed();
                }

            }

        }

    }

    /**
     * Sets the rate flag and shows an alert. YES opens this app's store page through a market URI;
     * when nothing handles that URI, startActivity throws and showInternetAlert appears. NO closes
     * this activity.
     */
    public void showRateAlert() {
        rate = true;


        AlertDialog.Builder alertDialog = new AlertDialog.Builder(NewTranslator.this);

        // Setting Dialog Title
        alertDialog.setTitle("Rate this App!");


        // Setting Positive "Yes" Button
        alertDialog.setPositiveButton("YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        try {

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=com.norvelin.spanishenglishtranslator"));
                            startActivity(intent);
                        } catch (Exception e) {
                            showInternetAlert();
                        }
                    }
                });

        // Setting Negative "NO" Button
        alertDialog.setNegativeButton("NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

        // Showing Alert Message
        alertDialog.setIcon(R.drawable.ic_mexico_logo);
        alertDialog.show();
    }

    /**
     * An error alert whose OK listener is empty, so pressing it only closes the dialog.
     */
    public void showInternetAlert() {

        AlertDialog alertDialog = new AlertDialog.Builder(NewTranslator.this).create();

        // Setting Dialog Title
        alertDialog.setTitle("Error");

        // Setting Dialog Message
        alertDialog.setMessage("You need an internet connection!");

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // Showing Alert Message
        alertDialog.setIcon(R.drawable.ic_mexico_logo);
        alertDialog.show();

    }


    /**
     * A full-width dialog without a title showing the stored NewAppMessage. Its rate button opens
     * the store page for the package id saved under NewVersionUrl and then closes; Later only
     * closes.
     */
    public void newAppAlert() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_new_app_alert);

        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tvLater = dialog.findViewById(R.id.tvRemLater);
        TextView tvRate = dialog.findViewById(R.id.tvRateNow);

        TextView tvMSG = dialog.findViewById(R.id.tvAppMsg);

        tvMSG.setText(tinyDB.getString(Constants.NewAppMessage));

        tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        tvRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + tinyDB.getString(Constants.NewVersionUrl)));
                startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.show();

    }


    /**
     * Same flow as newAppAlert with the dialog_new_version layout and its tvMsg view, reading the
     * same NewAppMessage and NewVersionUrl keys.
     */
    public void newVersion() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_new_version);

        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tvLater = dialog.findViewById(R.id.tvRemLater);
        TextView tvRate = dialog.findViewById(R.id.tvRateNow);

        TextView tvMSG = dialog.findViewById(R.id.tvMsg);

        tvMSG.setText(tinyDB.getString(Constants.NewAppMessage));

        tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        tvRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + tinyDB.getString(Constants.NewVersionUrl)));
                startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * A prompt whose rate button opens an email chooser with a feedback subject and then closes;
     * Later only closes.
     */
    public void FeedBack() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_feedback);

        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tvLater = dialog.findViewById(R.id.tvRemLater);
        TextView tvRate = dialog.findViewById(R.id.tvRateNow);


        tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        tvRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@translator.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Spanish Translator FeedBack");
                intent.putExtra(Intent.EXTRA_TEXT, "Write Your ValueAble FeedBack.");
                startActivity(Intent.createChooser(intent, "Send Email"));
                dialog.dismiss();

            }
        });

        dialog.show();

    }


    public void RateNow() {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_rate);

        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tvLater = dialog.findViewById(R.id.tvRemLater);
        TextView tvNoThanks = dialog.findViewById(R.id.tvNoThanks);
        TextView tvRate = dialog.findViewById(R.id.tvRateNow);


        tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();


            }
        });

        tvNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tinyDB.putBoolean(Constants.NewCheck, true);
                dialog.dismiss();
            }
        });

        tvRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + tinyDB.getString(Constants.RateNowUrl)));
                startActivity(intent);
                tinyDB.putBoolean(Constants.NewCheck, true);
                dialog.dismiss();
            }
        });
        dialog.show();

    }


    /**
     * The rating dialog init shows when RatingAlert is set and NewCheck is false. Any rating
     * change opens the store page and sets NewCheck, so init never shows it again; fromUser is not
     * checked. The listener cancels through rateDialog, which is assigned before show and so is
     * set by the time the bar can be touched.
     */
    private void showRateDialogOnly() {


        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_rate_app, null);
        builder.setView(dialogView);


        RatingBar ratingBar = dialogView.findViewById(R.id.rating_bar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.norvelin.spanishenglishtranslator"));
                startActivity(intent);
                tinyDB.putBoolean(Constants.NewCheck, true);
                rateDialog.cancel();
            }
        });

        // AlertDialog closes itself after a builder button is pressed, so More Apps needs no
        // explicit dismiss.
        builder.setPositiveButton("More Apps", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                startActivity(intent);

            }
        });
        builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog

                dialog.dismiss();


            }
        });
        rateDialog = builder.create();
        rateDialog.show();
    }


    private void showRateDialog() {


        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_rate_app, null);
        builder.setView(dialogView);


        RatingBar ratingBar = dialogView.findViewById(R.id.rating_bar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.norvelin.spanishenglishtranslator"));
                startActivity(intent);
                rateDialog.cancel();
            }
        });

        builder.setPositiveButton("More Apps", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                startActivity(intent);

            }
        });
        builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog

                dialog.dismiss();


            }
        });
        rateDialog = builder.create();
        rateDialog.show();
    }


    /**
     * Inputs of 40 characters or fewer go to the first event and longer ones to the second; both
     * record the length as a double.
     */
    final void loadCustomEvent(String inputText) {

        try {
            // Obtain the FirebaseAnalytics instance.

            if (inputText.length() <= 40) {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                Bundle params = new Bundle();
                params.putString("trans_name", "LessThanEqual40");
                // "buenos días" has 11 characters, so trans_count is 11.0 under
                // translation_event_forty.
                params.putDouble("trans_count", inputText.length());
                mFirebaseAnalytics.logEvent("translation_event_forty", params);


            } else {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                Bundle params = new Bundle();
                params.putString("trans_name", "GreaterThan40");
                params.putDouble("trans_count", inputText.length());
                mFirebaseAnalytics.logEvent("translation_event_above_forty", params);
            }

        } catch (Exception e) {

            e.printStackTrace();

        }

    }


    /**
     * The speed dialog for the output speaker. The rate lives in a one-element array so the
     * listeners can change it: it starts at 0.5, which Save stores if no radio button is picked,
     * and slow sets 0.4, fast 0.7 and normal 0.0. The checkbox writes speechControl immediately,
     * even if the dialog is then cancelled, and Save stores the rate and speaks through speakUp.
     */
    private void showSpeechSpeedDialog() {

        final float[] rate = {0.5f};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_speed_control, findViewById(R.id.layoutDialogContainer));
        builder.setView(dialogView);

        Button buttonSave = dialogView.findViewById(R.id.buttonSave);
        Button buttonCancel = dialogView.findViewById(R.id.buttonCancel);
        CheckBox checkBox = dialogView.findViewById(R.id.checkBox);
        RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup1);

        ImageView cancelIcon = dialogView.findViewById(R.id.imageIconCross);


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                Log.e("Radio Id", "" + i);
                if (i == R.id.slowRadioButton) {

                    rate[0] = 0.4f;

                }

                if (i == R.id.fastRadioButton) {

                    rate[0] = 0.7f;
                }

                if (i == R.id.normalRadioButton) {
                    rate[0] = 0.0f;
                }
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                tinyDB.putBoolean(Constants.speechControl, isChecked);
            }
        });

        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateDialog.dismiss();
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rateDialog.dismiss();

            }
        });

        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tinyDB.putFloat(Constants.speechRate, rate[0]);
                speakUp();
                rateDialog.dismiss();
            }
        });

        // Stored in rateDialog because the cross, Cancel and Save handlers dismiss through that
        // field; the transparent window background removes the default dialog frame behind the
        // inflated layout.
        rateDialog = builder.create();
        if (rateDialog.getWindow() != null) {
            rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        rateDialog.show();

    }


    /**
     * The same dialog for the input speaker: Save stores the rate and speaks through speakUp2.
     */
    private void showSpeechSpeedDialog2() {

        final float[] rate = {0.5f};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_speed_control, findViewById(R.id.layoutDialogContainer));
        builder.setView(dialogView);

        Button buttonSave = dialogView.findViewById(R.id.buttonSave);
        Button buttonCancel = dialogView.findViewById(R.id.buttonCancel);
        CheckBox checkBox = dialogView.findViewById(R.id.checkBox);
        RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup1);

        ImageView cancelIcon = dialogView.findViewById(R.id.imageIconCross);


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                Log.e("Radio Id", "" + i);
                if (i == R.id.slowRadioButton) {

                    rate[0] = 0.4f;

                }

                if (i == R.id.fastRadioButton) {

                    rate[0] = 0.7f;
                }

                if (i == R.id.normalRadioButton) {
                    rate[0] = 0.0f;
                }
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                tinyDB.putBoolean(Constants.speechControl, isChecked);
            }
        });

        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateDialog.dismiss();
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rateDialog.dismiss();

            }
        });

        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tinyDB.putFloat(Constants.speechRate, rate[0]);
                speakUp2();
                rateDialog.dismiss();
            }
        });

        rateDialog = builder.create();
        if (rateDialog.getWindow() != null) {
            rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        rateDialog.show();

    }


    /**
     * On Yes, field 1 clears the input, 2 the output and 3 both; any other value clears nothing.
     * The No button has a null listener, so it only closes the dialog.
     */
    private void eraseDialog(Context context, String title,
                             String message, final int field) {

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (field == 1) {
                                    etInput.setText("");

                                } else if (field == 2) {

                                    tvOutput.setText("");


                                } else if (field == 3) {

                                    etInput.setText("");
                                    tvOutput.setText("");
                                }

                            }
                        })
                .setNegativeButton(android.R.string.no, null)
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }


    /**
     * Item 0 asks for camera permission and then takes a photo; item 1 opens the cropper with a
     * null URI and gallery-only sources, so the cropper itself picks the picture. Both routes end
     * in cropImageLauncher.
     */
    private void showTextRecognitionTypeDialog() {

        String[] listItems = {getString(R.string.camera), getString(R.string.image)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.text_recognition_from));

        builder.setItems(listItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {

                    Log.e("camera", "in");

                    checkPermission();

                } else if (which == 1) {

                    CropImageOptions cropImageOptions = new CropImageOptions();

                    cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                    cropImageOptions.aspectRatioX = 1;
                    cropImageOptions.aspectRatioY = 1;
                    cropImageOptions.imageSourceIncludeCamera = false;
                    cropImageOptions.imageSourceIncludeGallery = true;

                    CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(null, cropImageOptions);
                    cropImageLauncher.launch(cropImageContractOptions);

                }
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Requests CAMERA through Dexter. A grant launches CameraImageIntent and a denial shows a
     * toast; when a rationale is due, the request is continued without any extra explanation.
     */
    private void checkPermission() {

        Dexter.withContext(NewTranslator.this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {

                        Log.e("camera", "granted");

                        CameraImageIntent();

                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Toast.makeText(NewTranslator.this, getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();

    }


    /**
     * Replaces the process VM policy with one built with no checks enabled. It then deletes any
     * previous photo, creates a new timestamped .jpg in the external cache dir and passes its
     * FileProvider URI as EXTRA_OUTPUT, so the camera writes the full image there; request code
     * 105 sends the result to onActivityResult.
     */
    private void CameraImageIntent() {

        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        } catch (Exception e) {
            e.printStackTrace();

        }

        try {
            Log.e("camera", "launched");
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (photoFile != null && photoFile.exists()) {
                photoFile.delete();
            }

            photoFile = new File(getExternalCacheDir(), String.valueOf(System.currentTimeMillis()) + ".jpg");
            Uri cameraUri = FileProvider.getUriForFile(this, "com.norvelin.spanishenglishtranslator.provider", photoFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(cameraIntent, 105);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    /**
     * Runs the ML Kit recognizer on the cropped image. The lines are collected only to test
     * whether anything was found, and the input box then gets the full recognized text. photoFile
     * is deleted after success or failure, including after a gallery pick if a camera file is left
     * over. An unreadable image throws IOException, which is only logged.
     */
    private void detectTextInImage(@NonNull Uri uri) {
        InputImage image;
        try {


            Log.e("photoUri", uri.toString());

            image = InputImage.fromFilePath(this, uri);

            recognizer.process(image)
                    .addOnSuccessListener(new OnSuccessListener<Text>() {
                        @Override
                        public void onSuccess(Text result) {

                            List<String> texts = new ArrayList<>();
                            for (Text.TextBlock block : result.getTextBlocks()) {
                                for (Text.Line line : block.getLines()) {
                                    texts.add(line.getText());
                                }
                            }

                            if (texts.isEmpty()) {
                                Toast.makeText(NewTranslator.this, "Text not found or language not supported", Toast.LENGTH_SHORT).show();

                            } else {
                                etInput.setText(result.getText());
                            }

                            if (photoFile != null && photoFile.exists()) {
                                photoFile.delete();
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {

                            Toast.makeText(NewTranslator.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

                            if (photoFile != null && photoFile.exists()) {
                                photoFile.delete();
                            }

                        }
                    });
        } catch (IOException e) {
            Log.e("exception OCR", e.getLocalizedMessage());
        }
    }


    /**
     * Registered in a field initializer, so registration happens while the activity is being
     * constructed, before it starts, as registerForActivityResult requires. A successful crop with
     * a content URI goes to detectTextInImage; a failed crop prints its error.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropImageLauncher = registerForActivityResult(new CropImageContract(), result -> {

        if (result.isSuccessful()) {

            Uri uriContent = result.getUriContent();
            if (uriContent != null) {
                detectTextInImage(uriContent);
            }
        } else {

            Exception exception = result.getError();
            exception.printStackTrace();
        }
    });



}
