package com.norvelin.spanishenglishtranslator.baseclass;

import android.app.Application;

/**
 * The app's Application class, named in the manifest.
 */
public class BaseClass extends Application {
}
