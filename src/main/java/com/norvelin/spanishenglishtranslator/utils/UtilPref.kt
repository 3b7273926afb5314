/*
 * Wraps the private SharedPreferences file "UTIL_PREF" with typed getters and setters for
 * text-to-speech speed, a speed-added flag, the language pair and premium state with an end value.
 * One editor, made at construction, is reused by every setter. Each setter stages one value and
 * calls commit(), which writes synchronously, so the value is on disk when the call returns.
 */
package com.norvelin.spanishenglishtranslator.utils

import android.content.Context
import android.content.SharedPreferences

class UtilPref(val context: Context) {

    companion object {
        private const val PREF_NAME = "UTIL_PREF"
        private const val DIALOG_SPEED = "DIALOG_SPEED"
        private const val SPEED_ADDED = "SPEED_ADDED"
        private const val LANGUAGE_TO = "LANGUAGE_TO"
        private const val LANGUAGE_FROM = "LANGUAGE_FROM"
        private const val PREMIUM = "PREMIUM"
        private const val PREMIUM_UNTIL = "PREMIUM_UNTIL"
    }

    private val preference: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)


    /**
     * Because every setter commits at once, no staged change stays pending between calls on this
     * shared editor.
     */
    private val editor = preference.edit()

    /**
     * Returns 0.7 until setTTSSpeed has stored a value.
     */
    fun getTTSSpeed(): Float = preference.getFloat(DIALOG_SPEED, 0.7f)

    fun setTTSSpeed(speed: Float) {
        editor.putFloat(DIALOG_SPEED, speed)
        editor.commit()
    }


    fun getTTSAdded(): Boolean = preference.getBoolean(SPEED_ADDED, false)

    fun setTTSAdded(added: Boolean) {
        editor.putBoolean(SPEED_ADDED, added)
        editor.commit()
    }

    /**
     * Defaults to "en" here and "es" for the target. Saving null removes the key, so the default
     * comes back.
     */
    fun getLangFrom(): String? = preference.getString(LANGUAGE_FROM, "en")

    fun saveLangFrom(language: String?) {
        editor.putString(LANGUAGE_FROM, language)
        editor.commit()
    }

    fun getLangTo(): String? = preference.getString(LANGUAGE_TO, "es")

    fun saveLangTO(language: String?) {
        editor.putString(LANGUAGE_TO, language)
        editor.commit()
    }

    fun isPremium(): Boolean = preference.getBoolean(PREMIUM, false)
    fun setPremium(premium: Boolean){
        editor.putBoolean(PREMIUM, premium)
        editor.commit()
    }

    /**
     * Returns 0 when nothing was stored. Nothing in this class compares it with the current time.
     */
    fun premiumUntil(): Long = preference.getLong(PREMIUM_UNTIL, 0L)
    fun setPremiumUntil(value: Long){
        editor.putLong(PREMIUM_UNTIL, value)
        editor.commit()
    }

}
