/*
 * Each call starts a new thread and makes one form-encoded POST. The callback runs on that same
 * worker thread, so code that touches views must switch to the main thread itself. The
 * authorization header is built from static pieces held by four classes.
 */
package com.norvelin.spanishenglishtranslator.api;

import com.norvelin.spanishenglishtranslator.Activities.SettingsActivity;
import com.norvelin.spanishenglishtranslator.Activities.ZoomActivityTwo;
import com.norvelin.spanishenglishtranslator.Activities.chat.ActivityChat;
import com.norvelin.spanishenglishtranslator.utils.Constants;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends the translate request that ActivityChat.LingNex shows, on a background thread, and hands
 * the JSON "result" of an HTTP 200 answer, or the reason it failed, to the callback.
 */
public class LingvanexApi {

    /**
     * The system property that names the endpoint; without it the address LingNex names is used.
     */
    public static final String URL_PROPERTY = "lingvanex.url";
    public static final String DEFAULT_URL = "https://api-b2b.backenster.com/b1/api/v3/translate";

    public void translateText(String text, String from, String to, TranslationCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // System.getProperty returns DEFAULT_URL when the property is not set.
                    HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty(URL_PROPERTY, DEFAULT_URL)).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    // Constants.param1, ActivityChat.param2, SettingsActivity.param3 and
                    // ZoomActivityTwo.param4, joined in that order with nothing between them.
                    conn.setRequestProperty("authorization", Constants.param1 + ActivityChat.param2 + SettingsActivity.param3 + ZoomActivityTwo.param4);
                    conn.setDoOutput(true);
                    // Only the text is URL-encoded, and from and to are sent as given: "es", "en"
                    // and "hola amigo" give from=es&to=en&text=hola+amigo&platform=api.
                    String body = "from=" + from + "&to=" + to + "&text=" + URLEncoder.encode(text, "UTF-8") + "&platform=api";
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
                    writer.write(body);
                    // Closing the writer completes the request body before the response code is
                    // read.
                    writer.close();
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        // Any status other than 200 ends the call here, without reading the body.
                        callback.onError("HTTP " + conn.getResponseCode());
                        return;
                    }
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                    StringBuilder response = new StringBuilder();
                    // Lines are joined without separators, which leaves a JSON body intact.
                    for (String line; (line = reader.readLine()) != null; ) {
                        response.append(line);
                    }
                    reader.close();
                    // A body that is not JSON or has no "result" string throws, and the catch
                    // below passes that to onError.
                    callback.onTranslationResult(new JSONObject(response.toString()).getString("result"));
                } catch (Exception e) {
                    // getMessage can be null; String.valueOf turns that into the text "null".
                    callback.onError(String.valueOf(e.getMessage()));
                }
            }
        }).start();
    }
}
