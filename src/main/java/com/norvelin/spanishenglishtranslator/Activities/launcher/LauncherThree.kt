/*
 * Runs the launch screen. After remote config loads, it chooses between a consent flow, a splash
 * interstitial waterfall and a native-ad waterfall. It then either reveals a start button or jumps
 * straight to NewTranslator. Each waterfall tries the high, medium and low floor unit in turn,
 * waiting 4000 ms after each failed high or medium load, and a failure on the low floor ends the
 * chain. Native paths end in showStartUI, which stops the loading animation and waits for a tap on
 * nextBtn; interstitial paths end in navigateToMain once the ad closes or cannot load. State
 * shared across the asynchronous callbacks lives in mInterstitialAd, the TinyDB flags and the
 * AtomicBoolean guard.
 */
package com.norvelin.spanishenglishtranslator.Activities.launcher

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.norvelin.spanishenglishtranslator.Activities.NewTranslator
import com.norvelin.spanishenglishtranslator.R
import com.norvelin.spanishenglishtranslator.api.RemoteConfigManager
import com.norvelin.spanishenglishtranslator.databinding.ActivityLauncherNewBinding
import com.norvelin.spanishenglishtranslator.utils.Constants
import com.norvelin.spanishenglishtranslator.utils.TinyDB

import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class LauncherThree : AppCompatActivity() {

    /**
     * Holds the interstitial from whichever floor loaded. showInterstitialAndProceed reads it
     * after its 500 ms delay and attaches the callbacks that lead to navigateToMain.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private lateinit var binding: ActivityLauncherNewBinding
    internal lateinit var tinyDB: TinyDB
    /**
     * Assigned only inside requestConcentForm, so it must not be read before that method runs. The
     * consent callbacks and the check after the update request all use this instance.
     */
    private lateinit var consentInformation: ConsentInformation
    /**
     * Guards initializeMobileAdsSdk so the native ad behind it loads at most once.
     * requestConcentForm can reach that method both from its immediate check and from the form
     * callback.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    private var TAG="Consent Form"


    private val ADMOB_NATIVE_HIGH_FLOOR_ID = ""
    private val ADMOB_NATIVE_MEDIUM_FLOOR_ID = ""
    private val ADMOB_NATIVE_LOW_FLOOR_ID = ""

    private val ADMOB_NATIVE_TEST_ID = "ca-app-pub-3940256099942544/2247696110"
    private val ADMOB_SPLASH_TEST_ID = "ca-app-pub-3940256099942544/103317371"

    private val workingString="ca-app-pub-3940256099942544/1033173712"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // TinyDB is created first because the premium check below and the click listener set up in
        // init both go through it.
        tinyDB = TinyDB(this)
        tinyDB.putBoolean("premium", false)
        binding = ActivityLauncherNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        // Non-premium users wait on remote config before any ad decision. The premium branch skips
        // ads and reveals the start button after a fixed 2000 ms.
        if (!tinyDB.getBoolean("premium", false)) {
            val rcm = RemoteConfigManager.getInstance()

            // The initialize callback is not assumed to arrive on the main thread. Everything is
            // therefore routed through runOnUiThread, where views and ad loaders are touched.
            rcm.initialize { task ->
                runOnUiThread {
                    if (task.isSuccessful) {

                        val context = applicationContext
                       // Users whose detected country is on the isEEAUser list go through the
                       // consent flow instead of the remote config ad waterfalls. Everyone else
                       // skips consent here.
                       if (isEEAUser(context)){
                           requestConcentForm()

                       }
                       else {
                           Log.d(TAG, "Remote Config fetch successful!")


                           // Besides logging, this stores the low native key in TinyDB, which is
                           // why it runs before any ad branch.
                           logRemoteConfigValues(rcm)


                           // The interstitial splash takes priority. The native waterfall is
                           // considered only when it is disabled, and only if both the native
                           // splash flag and the global native flag are true; otherwise the start
                           // button appears at once.
                           if (rcm.areInterSplashAdsEnabled()) {
                               Log.d(TAG, "Remote Config fetch failed. Inter Ads are calling.")

                              loadHighInterstitial(rcm)
                           } else {
                               if (rcm.getNativeSplashKey()) {
                                   if (rcm.areAdsNativeGloballyEnabled()) {
                                       Log.d("AdLoader", "Starting ad waterfall... trying HIGH floor.")
                                       loadHighFloorAd(rcm)
                                   } else {
                                       Log.d(TAG, "Remote Config fetch failed. Using Remote false Scenario.")
                                       showStartUI(true)
                                   }
                               } else {
                                   showStartUI(true)
                               }
                           }

                       }
                    } else {
                        // Fetch failure. We log the defaults and request consent.
                        Log.d(TAG, "Remote Config fetch failed. Using defaults.")
                        // Values are still logged here so the stored native key gets written even
                        // when the fetch fails.
                        logRemoteConfigValues(rcm)

                        // On a failed fetch, every user goes through the consent flow, whether or
                        // not the country is listed. That flow loads only the single native ad
                        // from refreshAd.
                        requestConcentForm()
                    }
                }
            }
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                animateLayout()
                showStartUI(true)
            }, 2000)
        }
    }

    private fun init() {
        Glide.with(this@LauncherThree).load(R.drawable.logo_circle).into(binding.logo)
        binding.nextBtn.setOnClickListener {
            // Tapping the start button clears the TeriPanDa flag and replaces this screen with
            // NewTranslator. Calling finish keeps the launcher off the back stack.
            tinyDB.putBoolean("TeriPanDa", false)
            startActivity(Intent(this@LauncherThree, NewTranslator::class.java))
            finish()
        }
    }

    /**
     * First step of the native waterfall. A loaded ad is shown through onAdLoadedSuccess, while a
     * failure waits 4000 ms and moves to the medium unit. Example: if high fails at time t, medium
     * starts at t+4 s; if medium also fails, low starts 4 s after that failure.
     */
    private fun loadHighFloorAd(rcm: RemoteConfigManager) {
        try {
            val adLoader = AdLoader.Builder(this@LauncherThree, rcm.getNativeHighKey())
                .forNativeAd { nativeAd ->
                    Log.d("AdLoader", "Native ad loaded successfully (HIGH).")
                    // The container is made visible before onAdLoadedSuccess inserts the ad view
                    // into it.
                    binding.nativeAdLayout.setVisibility(View.VISIBLE)
                    animateLayout()
                    onAdLoadedSuccess(nativeAd)
                }.withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.w("AdLoader", "Native ad failed to load (HIGH): " + loadAdError.getMessage())
                        Handler(Looper.getMainLooper()).postDelayed({
                            Log.d("AdLoader", "Retrying with MEDIUM floor.")
                            loadMediumFloorAd(rcm)
                        }, 4000)
                    }
                }).withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()
            adLoader.loadAd(AdRequest.Builder().build())
        } catch (e: Exception) {
            // A builder or load exception stops the waterfall at once and reveals the start UI
            // without an ad.
            e.printStackTrace()
            showStartUI(false)
        }
    }

    /**
     * Works like the high step but with the medium key. Its failure hands off to the low step
     * after another 4000 ms.
     */
    private fun loadMediumFloorAd(rcm: RemoteConfigManager) {
        try {
            val adLoader = AdLoader.Builder(this@LauncherThree, rcm.getNativeMediumKey())
                .forNativeAd { nativeAd ->
                    Log.d("AdLoader", "Native ad loaded successfully (MEDIUM).")
                    binding.nativeAdLayout.setVisibility(View.VISIBLE)
                    animateLayout()
                    onAdLoadedSuccess(nativeAd)
                }.withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.w("AdLoader", "Native ad failed to load (MEDIUM): " + loadAdError.getMessage())
                        Handler(Looper.getMainLooper()).postDelayed({
                            Log.d("AdLoader", "Retrying with LOW floor.")
                            loadLowFloorAd(rcm)
                        }, 4000)
                    }
                }).withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()
            adLoader.loadAd(AdRequest.Builder().build())
        } catch (e: Exception) {
            e.printStackTrace()
            showStartUI(false)
        }
    }

    /**
     * Last native step, so a failure here ends the waterfall. nextBtn appears right away, and the
     * rest of the start UI appears 200 ms later with adWasLoaded false, leaving the TeriPanDa flag
     * unchanged.
     */
    private fun loadLowFloorAd(rcm: RemoteConfigManager) {
        try {
            val adLoader = AdLoader.Builder(this@LauncherThree, rcm.getNativeLowKey())
                .forNativeAd { nativeAd ->
                    Log.d("AdLoader", "Native ad loaded successfully (LOW).")
                    binding.nativeAdLayout.setVisibility(View.VISIBLE)
                    animateLayout()
                    onAdLoadedSuccess(nativeAd)
                }.withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.w("AdLoader", "Native ad failed to load (LOW): " + loadAdError.getMessage())
                        animateLayout()
                        Handler(Looper.getMainLooper()).postDelayed({
                            showStartUI(false)
                        }, 200)
                    }
                }).withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()
            adLoader.loadAd(AdRequest.Builder().build())
        } catch (e: Exception) {
            e.printStackTrace()
            showStartUI(false)
        }
    }

    /**
     * Inflates a fresh NativeAdView and fills it. It then replaces whatever the container held, so
     * only one ad is shown, and reveals the start UI with adWasLoaded true.
     */
    private fun onAdLoadedSuccess(nativeAd: NativeAd) {
        // Inflated with no parent; the view is attached by addView below.
        val adView = layoutInflater.inflate(R.layout.native_ads_layout, null) as NativeAdView
        populateUnifiedNativeAdView(nativeAd, adView)
        binding.nativeAdLayout.removeAllViews()
        binding.nativeAdLayout.addView(adView)
        showStartUI(true)
    }

    /**
     * The single place that swaps the loading state for the start state. The lifecycle check drops
     * ad callbacks that arrive after the activity starts closing. Only the ad-loaded case clears
     * the TeriPanDa flag.
     */
    private fun showStartUI(adWasLoaded: Boolean) {
        if (isFinishing || isDestroyed) return
        if (adWasLoaded) tinyDB.putBoolean("TeriPanDa", false)
        binding.tvSettings.setVisibility(View.GONE)
        binding.lottieAnimation.cancelAnimation()
        binding.lottieAnimation.setVisibility(View.GONE)
        binding.nextBtn.setVisibility(View.VISIBLE)
        binding.title.setVisibility(View.VISIBLE)
        binding.tagLine.setVisibility(View.VISIBLE)
        binding.progress.setVisibility(View.GONE)
    }
    /**
     * Loads one native ad from the ADMOB_NATIVE_ADS_UNIT_ID string resource, with no floors or
     * retries. Only the consent path reaches it, through initializeMobileAdsSdk. On a load failure
     * the start UI still appears after 1500 ms.
     */
    private fun refreshAd() {
        try {
            val builder = AdLoader.Builder(
                this@LauncherThree,   getString(R.string.ADMOB_NATIVE_ADS_UNIT_ID)
            )
            builder.forNativeAd { nativeAd: NativeAd? ->
                binding.nativeAdLayout.setVisibility(View.VISIBLE)
                showStartUI(true)

                animateLayout()
                // The lambda parameter is declared nullable, so it is asserted non-null before
                // being passed on. onAdLoadedSuccess calls showStartUI again, repeating the same
                // visibility changes and flag write.
                onAdLoadedSuccess(nativeAd!!)
            }

            val adOptions = NativeAdOptions.Builder().build()
            builder.withNativeAdOptions(adOptions)

            val adLoader = builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Handler(Looper.getMainLooper()).postDelayed({
                        showStartUI(true)

                        animateLayout()
                    }, 1500)
                }
            }).build()

            adLoader.loadAd(AdRequest.Builder().build())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    companion object {
    /** Fills the ad view with the ad's assets; SettingsActivity shows its native ad the same way. */
    @JvmStatic
    fun populateUnifiedNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // Each asset view is registered with the NativeAdView by id before any content is filled
        // in. The lookups are cast to the widget types in native_ads_layout, so a missing or
        // differently typed view throws and is caught at the end.
        try {
            val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
            adView.setMediaView(mediaView)
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline))
            adView.setBodyView(adView.findViewById(R.id.ad_body))
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action))
            adView.setIconView(adView.findViewById(R.id.ad_app_icon))
            adView.setPriceView(adView.findViewById(R.id.ad_price))
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser))
            adView.setStoreView(adView.findViewById(R.id.ad_store))
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars))
            (adView.getHeadlineView() as TextView).setText(nativeAd.getHeadline())
            // Media content is set only when the ad provides it; the headline above is set
            // unconditionally.
            nativeAd.getMediaContent()?.let { adView.getMediaView()!!.setMediaContent(it) }
            // Absent optional assets become INVISIBLE and keep their space in the layout. Only the
            // icon uses GONE below, which collapses its slot.
            if (nativeAd.getBody() == null) {
                adView.getBodyView()!!.setVisibility(View.INVISIBLE)
            } else {
                adView.getBodyView()!!.setVisibility(View.VISIBLE)
                (adView.getBodyView() as TextView).setText(nativeAd.getBody())
            }
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView()!!.setVisibility(View.INVISIBLE)
            } else {
                adView.getCallToActionView()!!.setVisibility(View.VISIBLE)
                (adView.getCallToActionView() as Button).setText(nativeAd.getCallToAction())
            }
            if (nativeAd.getIcon() == null) {
                adView.getIconView()!!.setVisibility(View.GONE)
            } else {
                (adView.getIconView() as ImageView).setImageDrawable(
                    nativeAd.getIcon()!!.getDrawable()
                )
                adView.getIconView()!!.setVisibility(View.VISIBLE)
            }
            if (nativeAd.getPrice() == null) {
                adView.getPriceView()!!.setVisibility(View.INVISIBLE)
            } else {
                adView.getPriceView()!!.setVisibility(View.VISIBLE)
                (adView.getPriceView() as TextView).setText(nativeAd.getPrice())
            }
            if (nativeAd.getStore() == null) {
                adView.getStoreView()!!.setVisibility(View.INVISIBLE)
            } else {
                adView.getStoreView()!!.setVisibility(View.VISIBLE)
                (adView.getStoreView() as TextView).setText(nativeAd.getStore())
            }
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView()!!.setVisibility(View.INVISIBLE)
            } else {
                (adView.getStarRatingView() as RatingBar).setRating(
                    (nativeAd.getStarRating()!!.toFloat())
                )
                adView.getStarRatingView()!!.setVisibility(View.VISIBLE)
            }
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView()!!.setVisibility(View.INVISIBLE)
            } else {
                (adView.getAdvertiserView() as TextView).setText(nativeAd.getAdvertiser())
                adView.getAdvertiserView()!!.setVisibility(View.VISIBLE)
            }
            // setNativeAd comes last, after every asset view has been registered and filled.
            adView.setNativeAd(nativeAd)
        } catch (e: java.lang.Exception) {
            // An exception leaves the view partly filled and without setNativeAd having run, and
            // onAdLoadedSuccess still adds it to the screen.
            e.printStackTrace()
        }
    }
    }
    /**
     * Only makes nextBtn visible, so the button can appear ahead of the rest of the start UI. For
     * example, on the low-floor failure path showStartUI follows 200 ms later.
     */
    private fun animateLayout() {
        try {
            binding.nextBtn.setVisibility(View.VISIBLE)
        } catch (e: Exception) {
            Log.e("exception-anim", e.localizedMessage!!)
        }
    }


    /**
     * First step of the interstitial waterfall. An empty high ID skips straight to medium with no
     * delay, while a load failure waits 4000 ms first. Any successful load stores the ad and hands
     * off to showInterstitialAndProceed.
     */
    private fun loadHighInterstitial(rcm: RemoteConfigManager) {
        val adUnitId = rcm.splashHighId

        if (adUnitId.isEmpty()) {
            Log.w(TAG, "HIGH Floor ID is empty. Skipping to MEDIUM floor.")
            loadMediumInterstitial(rcm)
            return
        }

        Log.d(TAG, "Attempting HIGH Floor Interstitial... ${rcm.splashHighId}")

        InterstitialAd.load(this, rcm.splashHighId, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    showInterstitialAndProceed()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e(TAG, "HIGH Floor Failed: ${adError.message}. Retrying MEDIUM in 4000ms...")

                    Handler(Looper.getMainLooper()).postDelayed({
                        loadMediumInterstitial(rcm)
                    }, 4000)
                }
            })
    }

    // --- 2. MEDIUM FLOOR INTERSTITIAL ---
    private fun loadMediumInterstitial(rcm: RemoteConfigManager) {
        // An empty medium ID falls through to low immediately; a failed load retries with low
        // after 4000 ms.
        val adUnitId = rcm.splashMediumId

        if (adUnitId.isEmpty()) {
            Log.w(TAG, "MEDIUM Floor ID is empty. Skipping to LOW floor.")
            loadLowInterstitial(rcm)
            return
        }

        Log.d(TAG, "Attempting MEDIUM Floor Interstitial...")

        InterstitialAd.load(this, rcm.splashMediumId, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    showInterstitialAndProceed()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e(TAG, "MEDIUM Floor Failed: ${adError.message}. Retrying LOW in 4000ms...")

                    Handler(Looper.getMainLooper()).postDelayed({
                        loadLowInterstitial(rcm)
                    }, 4000)
                }
            })
    }

    // --- 3. LOW FLOOR INTERSTITIAL ---
    private fun loadLowInterstitial(rcm: RemoteConfigManager) {
        // Last floor: an empty ID or a failed load both go straight to NewTranslator without an
        // ad. With all three IDs set and all failing, the user waits for three load attempts plus
        // two 4000 ms pauses.
        val adUnitId = rcm.splashLowId

        if (adUnitId.isEmpty()) {
            Log.w(TAG, "LOW Floor ID is empty. All keys checked, navigating to Main.")
            navigateToMain()
            return
        }

        Log.d(TAG, "Attempting LOW Floor Interstitial...")

        InterstitialAd.load(this, rcm.splashLowId, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    showInterstitialAndProceed()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e(TAG, "LOW Floor Failed. Proceeding directly to Main Activity.")
                    navigateToMain()
                }
            })
    }

    // --- SHOW AD AND APPLY DELAYS ---
    private fun showInterstitialAndProceed() {
        // A non-cancelable, transparent loading dialog covers the screen for 500 ms before the
        // interstitial appears, so a back press does not dismiss it during the hand-off.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_ad_loading)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)

        if (!isFinishing) dialog.show()

        Handler(Looper.getMainLooper()).postDelayed({
            try {
                if (!isFinishing && dialog.isShowing) dialog.dismiss()
            } catch (e: Exception) {
                Log.e(TAG, "Failed to dismiss dialog safely: ${e.message}")
            }

            // The lifecycle is checked again after the delay because the activity may have been
            // closed during those 500 ms. The dialog dismissal above runs in either case.
            if (isFinishing || isDestroyed) return@postDelayed

            if (mInterstitialAd != null) {
                // The callback is attached before show, so both a normal close and a show failure
                // lead to navigateToMain. Only the normal close clears the TeriPanDa flag.
                mInterstitialAd?.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                           tinyDB. putBoolean("TeriPanDa", false)
                            navigateToMain()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            navigateToMain()
                        }
                    }
                mInterstitialAd?.show(this)
            } else {
                if (!isFinishing && !isDestroyed) navigateToMain()
            }
        }, 500)
    }

    // --- FINAL NAVIGATION ---
    internal fun navigateToMain() {
        // finishAffinity closes this activity and any below it in the task with the same affinity,
        // so pressing back in NewTranslator does not return to the splash. Every interstitial
        // outcome ends here.
        startActivity(Intent(this, NewTranslator::class.java))
        finishAffinity()
    }



    /**
     * Consent flow, reached by listed-country users and by failed remote config fetches. The
     * update request is asynchronous; on success the form is shown only if required. After that,
     * ads load through initializeMobileAdsSdk when consent allows, otherwise the start UI appears
     * without one. A failed update skips ads and opens NewTranslator directly.
     */
    fun requestConcentForm(){

        val params = ConsentRequestParameters.Builder().build()

        // Assigned here, before either callback or the check at the end of the method reads it.
        consentInformation =    UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                // Consent info updated.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) {
                        // formError is null when the form closed normally or was not needed. A
                        // non-null error is only logged, and the canRequestAds check still decides
                        // what happens next.
                        formError ->
                    formError?.let {
                        Log.w(TAG, "${it.errorCode}: ${it.message}")
                    }

                    if (consentInformation.canRequestAds()) {
                        initializeMobileAdsSdk()
                    } else {
                        showStartUI(false)
                    }
                }
            },
            {
                // Error requesting consent info.
                formError ->
                Log.w(TAG, "${formError.errorCode}: ${formError.message}")
                startActivity(Intent(this@LauncherThree, NewTranslator::class.java))
                finish()
            }
        )

        // Checked right away against consent stored from an earlier session, so returning users
        // start loading the ad without waiting for the update. The AtomicBoolean stops the later
        // callback from loading it a second time.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value and sets true in one atomic step, so only the first
        // caller gets past this line.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }


        // Only the single native ad from refreshAd is loaded here, not the remote config
        // waterfalls.
        refreshAd()


    }


    /**
     * Takes the country code from the SIM, then the network, then the default locale, using the
     * first one that is not null or blank. It then checks that code against the fixed list below.
     * Example: a blank SIM value and a network value of fr give FR, which is listed, so the method
     * returns true.
     */
    private fun  isEEAUser(context: Context): Boolean {
        var countryISO: String? = null
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            countryISO = tm.simCountryIso
            Log.d("EEA_Check", "SIM Country: $countryISO")

            if (countryISO.isNullOrBlank()) {
                countryISO = tm.networkCountryIso
                Log.d("EEA_Check", "Network Country: $countryISO")
            }
            if (countryISO.isNullOrBlank()) {
                countryISO = Locale.getDefault().country
                Log.d("EEA_Check", "Locale Country: $countryISO")
            }

        } catch (e: Exception) {
            // Any exception from the telephony lookup falls back to the locale country.
            Log.e("EEA_Check", "Error detecting country: ${e.message}")
             countryISO = Locale.getDefault().country
        }

        val euCountries = listOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE",
            "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV",
            "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK",
            "SI", "ES", "SE", "GB", "UK",
            "LI", "NO", "IS",
            "CH"
        )

        // Upper-casing with a fixed English locale lets lower-case ISO values match the list. A
        // null code is mapped to a value that matches no entry, so the result is false.
        val detectedCode = countryISO?.uppercase(Locale.ENGLISH) ?: ""
        val isEEA = euCountries.contains(detectedCode)

        Log.d("EEA_Check", "Final detected code: $detectedCode | Is EEA: $isEEA")

        return isEEA
    }


    /**
     * Reads every remote config flag and key for logging. It also writes the low native key to
     * TinyDB under Constants.SettingsNativeId, the only lasting effect of this method. onCreate
     * calls it on the non-EEA success path and on the fetch-failure path.
     */
    private fun logRemoteConfigValues(rcm: RemoteConfigManager) {
        val interSplashEnabled = rcm.areInterSplashAdsEnabled()
        val nativeGloballyEnabled = rcm.areAdsNativeGloballyEnabled()
        rcm.areAdsAppOpenGloballyEnabled()
        val nativeHighKey = rcm.nativeHighKey
        val nativeMediumKey = rcm.nativeMediumKey
        val nativeLowKey = rcm.nativeLowKey
        val interSplashKey = rcm.interSplashKey
        val splashHighId = rcm.splashHighId
        val splashMediumId = rcm.splashMediumId
        val splashLowId = rcm.splashLowId
        val nativeSplashKey = rcm.nativeSplashKey

        tinyDB.putString(Constants.SettingsNativeId, nativeLowKey)

        Log.i(TAG, "--- Current Config Values ---")
        Log.i(TAG, "Ads Native Globally Enabled: $nativeGloballyEnabled")
        Log.i(TAG, "Ads Native Globally Enabled: $nativeHighKey")
        Log.i(TAG, "Ads Native Globally Enabled: $nativeMediumKey")
        Log.i(TAG, "Ads Native Globally Enabled: $nativeLowKey")
        Log.i(TAG, "Ads Native Globally Enabled: $interSplashEnabled")
        Log.i(TAG, "Ads Native Globally Enabled: $interSplashKey")
        Log.i(TAG, "Ads Native Globally Enabled: $splashHighId")
        Log.i(TAG, "Ads Native Globally Enabled: $splashMediumId")
        Log.i(TAG, "Ads Native Globally Enabled: $splashLowId")
        Log.i(TAG, "Ads Native Globally Enabled: $nativeSplashKey")

        Log.i(TAG, "-----------------------------")
    }
}
