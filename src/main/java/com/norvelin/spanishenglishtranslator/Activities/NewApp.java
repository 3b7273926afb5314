/*
 * Full-screen notice that shows the message saved under Constants.NewAppMessage; the install
 * button opens the store listing for the app id saved under Constants.NewVersionUrl, and the close
 * icon finishes the screen.
 */
package com.norvelin.spanishenglishtranslator.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.norvelin.spanishenglishtranslator.R;
import com.norvelin.spanishenglishtranslator.baseclass.BaseActivity;
import com.norvelin.spanishenglishtranslator.utils.Constants;
import com.norvelin.spanishenglishtranslator.utils.TinyDB;

/**
 * Shows the stored new-app message, and opens the store page of the stored app id as newAppAlert
 * does.
 */
public class NewApp extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_app_msg);
        TinyDB tinyDB = new TinyDB(this);

        ((TextView) findViewById(R.id.tvMsg)).setText(tinyDB.getString(Constants.NewAppMessage));
        findViewById(R.id.btnInstall).setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The stored value is appended as the package id of a market URI, so it must be a bare
            // id and not a web address; any app that handles that scheme receives the intent.
            intent.setData(Uri.parse("market://details?id=" + tinyDB.getString(Constants.NewVersionUrl)));
            startActivity(intent);
        });
        findViewById(R.id.ivClose).setOnClickListener(view -> finish());
    }
}
