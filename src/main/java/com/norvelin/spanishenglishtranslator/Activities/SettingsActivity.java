/*
 * Settings screen whose cards open the developer's store page, a free-app dialog, a speech-rate
 * picker and this app's own listing, while both ad cards call showInfoDialog. onCreate wires every
 * card and starts one native ad load into a frame that is hidden if loading fails. The speech-rate
 * dialog saves its choice in TinyDB under Constants.speechRate, and ZoomActivityTwo reads that
 * value before it speaks.
 */
package com.norvelin.spanishenglishtranslator.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.norvelin.spanishenglishtranslator.Activities.launcher.LauncherThree;
import com.norvelin.spanishenglishtranslator.R;
import com.norvelin.spanishenglishtranslator.baseclass.BaseActivity;
import com.norvelin.spanishenglishtranslator.databinding.ActivitySettingsBinding;
import com.norvelin.spanishenglishtranslator.databinding.DialogFreeAppBinding;
import com.norvelin.spanishenglishtranslator.utils.Constants;
import com.norvelin.spanishenglishtranslator.utils.TinyDB;

/**
 * Settings cards, opened from the translator's options button and the chat's settings icon. Its
 * native ad frame loads the unit id the launcher stored under Constants.SettingsNativeId.
 */
public class SettingsActivity extends BaseActivity {

    /**
     * One of four static strings that LingvanexApi joins, in order, into its authorization header;
     * this is the third.
     */
    public static String param3 = "YOUR_API_KEY_PART";

    private ActivitySettingsBinding binding;
    private TinyDB tinyDB;
    /**
     * Kept as a field because the dialog's button listeners are built before builder.create()
     * runs; they read the field at click time, when it is already set. Each call of
     * generalSpeechRate replaces it.
     */
    private AlertDialog rateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tinyDB = new TinyDB(this);

        binding.ivBack.setOnClickListener(view -> finish());
        binding.moreAppsLayout.setOnClickListener(view -> openMoreApps());
        binding.freeAppsLayout.setOnClickListener(view -> showFreeAppDialog());
        binding.removeAds.setOnClickListener(view -> showInfoDialog());
        binding.closeAdsLayout.setOnClickListener(view -> showInfoDialog());
        binding.languageLayout.setOnClickListener(view -> generalSpeechRate());
        binding.aboutStatusSaver.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.norvelin.spanishenglishtranslator"))));
        // Runs once per onCreate; the progress layout stays visible until the load either succeeds
        // or fails.
        loadNativeAd();
    }

    /**
     * The free-app dialog's install button calls this too, so both open the same developer page.
     */
    private void openMoreApps() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
        startActivity(intent);
    }

    private void showFreeAppDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogFreeAppBinding dialogBinding = DialogFreeAppBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        // getWindow can return null here; the transparent background lets the layout's own shape
        // show instead of the default dialog frame.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialogBinding.ivClose.setOnClickListener(view -> dialog.dismiss());
        dialogBinding.ivInstall.setOnClickListener(view -> {
            openMoreApps();
            dialog.dismiss();
        });
        dialog.show();
    }

    private void loadNativeAd() {
        // The unit id is read from TinyDB, so it must already be stored before this screen opens.
        new AdLoader.Builder(this, tinyDB.getString(Constants.SettingsNativeId))
                .forNativeAd(nativeAd -> {
                    // The progress layout is hidden on both the success path and the failure path.
                    binding.llProgressBar.setVisibility(View.GONE);
                    NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ads_layout, null);
                    LauncherThree.populateUnifiedNativeAdView(nativeAd, adView);
                    // Clearing first keeps the frame holding a single ad view.
                    binding.NativeAdsFrameLayoutSettings.removeAllViews();
                    binding.NativeAdsFrameLayoutSettings.addView(adView);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        binding.llProgressBar.setVisibility(View.GONE);
                        // On failure the whole frame is removed from the layout rather than left
                        // blank.
                        binding.NativeAdsFrameLayoutSettings.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Rate-only variant: no checkbox, and saving does not speak.
     */
    private void generalSpeechRate() {

        // One-element array so the anonymous listeners can change it; 0.5 is saved if Save is
        // pressed before any choice is made.
        final float[] rate = {0.5f};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_gernal_speech_rate, findViewById(R.id.layoutDialogContainer));
        builder.setView(dialogView);

        Button buttonSave = dialogView.findViewById(R.id.buttonSave);
        Button buttonCancel = dialogView.findViewById(R.id.buttonCancel);
        RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup1);
        ImageView cancelIcon = dialogView.findViewById(R.id.imageIconCross);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                Log.e("Radio Id", "" + i);
                // Slow maps to 0.4, fast to 0.7 and normal to 0.0; ZoomActivityTwo passes the
                // saved value to setSpeechRate.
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
                // Only Save writes; the cancel button and the cross icon dismiss without touching
                // the stored rate.
                tinyDB.putFloat(Constants.speechRate, rate[0]);
                rateDialog.dismiss();
            }
        });

        // Must run before show and before any click, because the listeners above dismiss the
        // dialog through this field.
        rateDialog = builder.create();
        if (rateDialog.getWindow() != null) {
            rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        rateDialog.show();

    }
}
