package com.norvelin.spanishenglishtranslator.baseclass;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.norvelin.spanishenglishtranslator.Activities.waiting.WaitingDialog;
import com.norvelin.spanishenglishtranslator.R;
import com.norvelin.spanishenglishtranslator.utils.TinyDB;

import java.util.concurrent.TimeUnit;

/**
 * Base of the app's screens: the fragment slide-in, and the remove-ads flow (info dialog, rewarded
 * ad, 24-hour premium) that every remove-ads control opens.
 */
public class BaseActivity extends AppCompatActivity {

    protected WaitingDialog waitingDialog = new WaitingDialog();
    protected AdView mAdView;
    protected RewardedAd rewardedAd;

    /**
     * Adds the fragment into R.id.container, sliding it up in and down out, on the back stack under
     * the tag, so that Back removes it again.
     */
    public void animFragIn(Fragment fragment, String tag) {
        int slideInUp = anim("slide_in_up");
        int slideOutDown = anim("slide_out_down");
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(slideInUp, slideOutDown, slideInUp, slideOutDown)
                .add(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Anims are looked up by name: R.anim's numbers put them first among the resource types,
     * where the aapt that builds this app keeps attrs, so they cannot be pinned to those numbers.
     */
    private int anim(String name) {
        return getResources().getIdentifier(name, "anim", getPackageName());
    }

    /**
     * Grants premium for 24 hours from now. For example, now = 1,000 ms gives premiumUntil = 1,000
     * + 86,400,000 = 86,401,000 ms.
     */
    private void removeAds() {
        new TinyDB(this).putBoolean("premium", true);
        long expirationTime = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1); // Set expiration time to 24 hours
        new TinyDB(this).putLong("premiumUntil", expirationTime);

        if (mAdView != null) {
            mAdView.destroy();
            mAdView.setVisibility(View.GONE);
        }

    }

    /**
     * Modal dialog that cannot be cancelled. Watching starts the rewarded ad flow, and cancel just
     * closes it.
     */
    protected void showInfoDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ad_info);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);

        Button watchAdBtn = dialog.findViewById(R.id.watchAdBtn);
        Button cancelButton = dialog.findViewById(R.id.cancelButton);

        watchAdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAndShowAd();
                dialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * The waiting dialog covers the load. It is dismissed on failure here or in showRewardedAd. A
     * failed load also grants the 24-hour premium.
     */
    private void loadAndShowAd() {
        Log.e("rewarded ad", "in");
        waitingDialog.show(getSupportFragmentManager());
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, getString(R.string.ADMOB_REWARDED_ID),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.e("rewarded-ad-load-fail", loadAdError.toString());
                        rewardedAd = null;
                        waitingDialog.dismiss();
                        removeAds();
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                        // Callbacks must be attached before show() so that the shown event reaches
                        // removeAds().
                        setListener();
                        showRewardedAd();
                        Log.d("rewarded", "Ad was loaded.");
                    }
                });
    }

    private void setListener() {
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d("rewarded", "Ad was clicked.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                Log.d("rewarded", "Ad dismissed fullscreen content.");
                rewardedAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.e("rewarded", "Ad failed to show fullscreen content.");
                rewardedAd = null;
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d("rewarded", "Ad recorded an impression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d("rewarded", "Ad showed fullscreen content.");
                // Premium is granted as soon as the ad is shown, not on the reward callback.
                removeAds();
            }
        });
    }

    private void showRewardedAd() {
        // Dismissed first so the dialog never stays over the ad or behind a missing one.
        waitingDialog.dismiss();
        if (rewardedAd != null) {
            rewardedAd.show(BaseActivity.this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

                }
            });
        } else {
            Log.d("rewarded", "The rewarded ad wasn't ready yet.");
        }
    }
}
