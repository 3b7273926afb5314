/*
 * Pairs a mutable top-level flag with a constant object of string keys.
 */
package com.norvelin.spanishenglishtranslator.utils

/**
 * Lives only in memory, so it is false again on each launch and is separate from the PREMIUM value
 * that UtilPref stores.
 */
var isPremium : Boolean = false

/**
 * Keys of the values kept in TinyDB, and the first part of the translation API key.
 */
object Constants {
    const val param1 = "YOUR_API_KEY_PART"

    /**
     * Each key's text equals its name, so stored entries can be read back by the same word.
     */
    const val FragmentFav = "FragmentFav"
    const val isBothAds = "isBothAds"
    const val isInterstialAds = "isInterstialAds"
    const val isBannerAds = "isBannerAds"
    const val NewAppAlertMessage = "NewAppAlertMessage"
    const val NewVersoinForThisApp = "NewVersoinForThisApp"
    const val FeedBack = "FeedBack"
    const val RatingAlert = "RatingAlert"
    const val NewCheck = "NewCheck"
    const val OpenNewAppActivity = "OpenNewAppActivity"
    const val NewAppMessage = "NewAppMessage"
    const val NewVersionUrl = "NewVersionUrl"
    const val RateNowUrl = "RateNowUrl"
    const val speechControl = "speechControl"
    const val speechRate = "speechRate"
    const val RatingCounter = "RatingCounter"
    const val SettingsNativeId = "SettingsNativeId"
}
