package com.norvelin.spanishenglishtranslator;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.android.gms.ads.nativead.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Helpers the tests share. */
final class TestUtil {
    private TestUtil() {}

    /** Runs the main looper until the condition holds, letting background threads finish. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** A native ad for the ad stand-ins to fill with: no icon and no price. */
    static NativeAd nativeAd() {
        return new NativeAd() {
            public String getHeadline() { return "Learn Spanish fast"; }
            public String getBody() { return "Lessons every day"; }
            public String getCallToAction() { return "Install"; }
            public Image getIcon() { return null; }
            public String getPrice() { return null; }
            public String getStore() { return "Store"; }
            public Double getStarRating() { return 4.5; }
            public String getAdvertiser() { return "Example"; }
            public MediaContent getMediaContent() { return new MediaContent() {}; }
        };
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Offline: the mobile and Wi-Fi networks are there, named as the app's network check reads them, but not connected. */
    static void goOffline() {
        setNetworks(NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
    }

    /** Online: the mobile and Wi-Fi networks are connected. */
    static void goOnline() {
        setNetworks(NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED);
    }

    private static void setNetworks(NetworkInfo.DetailedState detailedState, NetworkInfo.State state) {
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            NetworkInfo info = ShadowNetworkInfo.newInstance(detailedState, type, 0, true, state);
            ReflectionHelpers.setField(info, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            shadowOf(connectivity()).setNetworkInfo(type, info);
        }
    }
}
