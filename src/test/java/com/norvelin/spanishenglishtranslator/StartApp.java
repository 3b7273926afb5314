/*
 * Starts a local TranslateServer on port 0 with the app's assets and points LingvanexApi at it
 * through a system property. It then builds LauncherThree under Robolectric with native graphics.
 * It polls until the launcher's next button is visible and prints each visible non-empty text
 * under the decor view. It then renders the window into a bitmap, saves it as a PNG file and stops
 * the server.
 */
package com.norvelin.spanishenglishtranslator;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvelin.spanishenglishtranslator.Activities.launcher.LauncherThree;
import com.norvelin.spanishenglishtranslator.api.LingvanexApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import lingvanex.TranslateServer;

/**
 * Not a test (surefire's name patterns leave it out): the README's start command. Starts the app
 * from LauncherThree with the stand-ins (the translate endpoint pointed at the local stand-in), waits for the screen it settles on, prints its visible
 * texts and writes a picture of it, a 1080×1920 phone screen 360 dp wide, to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TranslateServer server = new TranslateServer(0, Paths.get("src/main/assets"));
        // The property is set before any activity is built, so the app reads the server's real
        // address that url() returns.
        System.setProperty(LingvanexApi.URL_PROPERTY, server.url());
        System.out.println("Translate stand-in: " + server.url());
        Activity launcher = Robolectric.buildActivity(LauncherThree.class).setup().get();
        View start = launcher.findViewById(R.id.nextBtn);
        // await stops after 500 rounds without failing, so the output describes whatever the
        // launcher shows at that point.
        TestUtil.await(() -> start.getVisibility() == View.VISIBLE);

        View root = launcher.getWindow().getDecorView();
        System.out.println("Screen: " + launcher.getClass().getSimpleName());
        printTexts(root);

        // 360 × 640 dp at xxhdpi's factor of 3 gives exactly 1080 × 1920 px, so the measured
        // layout and the bitmap share one size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // try-with-resources closes the file even if compression throws. The target directory must
        // already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
        // The server is only stopped when every step above succeeds.
        server.stop();
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped with its whole subtree, so text inside hidden
        // containers is never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty text views are left out so that only words a user would read are listed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
