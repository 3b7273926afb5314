package com.norvelin.spanishenglishtranslator.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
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

    public static String param3 = "YOUR_API_KEY_PART";

    private ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(view -> finish());
        binding.moreAppsLayout.setOnClickListener(view -> openMoreApps());
        binding.freeAppsLayout.setOnClickListener(view -> showFreeAppDialog());
        loadNativeAd();
    }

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
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialogBinding.ivClose.setOnClickListener(view -> dialog.dismiss());
        dialogBinding.ivInstall.setOnClickListener(view -> {
            openMoreApps();
            dialog.dismiss();
        });
        dialog.show();
    }

    private void loadNativeAd() {
        new AdLoader.Builder(this, new TinyDB(this).getString(Constants.SettingsNativeId))
                .forNativeAd(nativeAd -> binding.llProgressBar.setVisibility(View.GONE))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        binding.llProgressBar.setVisibility(View.GONE);
                        binding.NativeAdsFrameLayoutSettings.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
