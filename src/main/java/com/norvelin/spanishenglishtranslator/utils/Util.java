package com.norvelin.spanishenglishtranslator.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import org.greenrobot.eventbus.EventBus;

public class Util {

    public static void sendEvent(String key, boolean statusChanged, String message) {
        EventBus.getDefault().post(new MessageEvent(key, statusChanged, message));
    }

    /**
     * Shows the soft keyboard when it is hidden and hides it when it is shown.
     */
    public static void toggleKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, 0);
    }
}
