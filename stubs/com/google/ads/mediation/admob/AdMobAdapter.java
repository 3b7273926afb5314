// Stand-in for Google Mobile Ads (not served here): the class that names AdMob network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
