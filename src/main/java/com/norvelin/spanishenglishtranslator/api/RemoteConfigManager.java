/*
 * Wraps the single FirebaseRemoteConfig instance behind a lazily built singleton. The singleton
 * registers in-app defaults when it is constructed, then reads ad switches as booleans and ad unit
 * ids as strings. Callers get the object from getInstance, call initialize to fetch and activate
 * remote values, and read the getters afterwards. A getter called before activation finishes
 * returns the default or a previously activated value.
 */
package com.norvelin.spanishenglishtranslator.api;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad flags and unit ids that the launcher reads from Firebase Remote Config, each with an
 * in-app default that holds until a fetch succeeds.
 */
public class RemoteConfigManager {

    /**
     * Parameter names as they appear in Remote Config; the first four hold booleans and the
     * remaining seven hold unit id strings.
     */
    private static final String INTER_SPLASH_ADS = "inter_splash_ads";
    private static final String NATIVE_SPLASH_KEY = "native_splash";
    private static final String ADS_NATIVE_GLOBALLY = "ads_native_globally";
    private static final String ADS_APP_OPEN_GLOBALLY = "ads_app_open_globally";
    private static final String INTER_SPLASH_KEY = "inter_splash_key";
    private static final String NATIVE_HIGH_KEY = "native_high_key";
    private static final String NATIVE_MEDIUM_KEY = "native_medium_key";
    private static final String NATIVE_LOW_KEY = "native_low_key";
    private static final String SPLASH_HIGH_ID = "splash_high_id";
    private static final String SPLASH_MEDIUM_ID = "splash_medium_id";
    private static final String SPLASH_LOW_ID = "splash_low_id";

    private static RemoteConfigManager instance;
    private final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    /**
     * Every default equals the library's own fallback for its type, false or the empty string, so
     * the getters return the same values whether or not the asynchronous setDefaultsAsync has
     * completed.
     */
    private RemoteConfigManager() {
        Map<String, Object> defaults = new HashMap<>();
        defaults.put(INTER_SPLASH_ADS, false);
        defaults.put(NATIVE_SPLASH_KEY, false);
        defaults.put(ADS_NATIVE_GLOBALLY, false);
        defaults.put(ADS_APP_OPEN_GLOBALLY, false);
        defaults.put(INTER_SPLASH_KEY, "");
        defaults.put(NATIVE_HIGH_KEY, "");
        defaults.put(NATIVE_MEDIUM_KEY, "");
        defaults.put(NATIVE_LOW_KEY, "");
        defaults.put(SPLASH_HIGH_ID, "");
        defaults.put(SPLASH_MEDIUM_ID, "");
        defaults.put(SPLASH_LOW_ID, "");
        remoteConfig.setDefaultsAsync(defaults);
    }

    /**
     * Synchronized so that two threads asking at the same time cannot each build an instance and
     * register the defaults twice.
     */
    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    /**
     * Fetches and activates the remote values; the listener gets the task on the main thread.
     */
    public void initialize(OnCompleteListener<Boolean> listener) {
        // The listener is also called when the fetch fails, so it has to check the task's success
        // before trusting its Boolean result.
        remoteConfig.fetchAndActivate().addOnCompleteListener(listener);
    }

    public boolean areInterSplashAdsEnabled() {
        return remoteConfig.getBoolean(INTER_SPLASH_ADS);
    }

    public boolean getNativeSplashKey() {
        return remoteConfig.getBoolean(NATIVE_SPLASH_KEY);
    }

    public boolean areAdsNativeGloballyEnabled() {
        return remoteConfig.getBoolean(ADS_NATIVE_GLOBALLY);
    }

    public boolean areAdsAppOpenGloballyEnabled() {
        return remoteConfig.getBoolean(ADS_APP_OPEN_GLOBALLY);
    }

    public String getInterSplashKey() {
        return remoteConfig.getString(INTER_SPLASH_KEY);
    }

    public String getNativeHighKey() {
        return remoteConfig.getString(NATIVE_HIGH_KEY);
    }

    public String getNativeMediumKey() {
        return remoteConfig.getString(NATIVE_MEDIUM_KEY);
    }

    public String getNativeLowKey() {
        return remoteConfig.getString(NATIVE_LOW_KEY);
    }

    /**
     * An empty string here means no non-empty id was fetched, since the default is empty.
     */
    public String getSplashHighId() {
        return remoteConfig.getString(SPLASH_HIGH_ID);
    }

    public String getSplashMediumId() {
        return remoteConfig.getString(SPLASH_MEDIUM_ID);
    }

    public String getSplashLowId() {
        return remoteConfig.getString(SPLASH_LOW_ID);
    }
}
