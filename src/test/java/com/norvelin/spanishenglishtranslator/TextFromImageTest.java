/*
 * Checks that NewTranslator puts the text found in an image into its input field. One path goes
 * through the camera button's chooser dialog, then either the gallery or the camera capture
 * intent, then the cropper result and recognition. The test images are drawn with native graphics
 * and saved as PNG files in the activity's cache directories. Activity results are delivered by
 * hand through the activity shadow's receiveResult, answering the exact intent the activity
 * started. Recognition is waited for with TestUtil.await, so the input is checked only once it has
 * filled or a toast has appeared.
 */
package com.norvelin.spanishenglishtranslator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.canhub.cropper.CropImage;
import com.karumi.dexter.DexterActivity;
import com.norvelin.spanishenglishtranslator.Activities.NewTranslator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Text from a camera photo or a gallery image, recognised by tesseract, into the input. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextFromImageTest {

    private NewTranslator activity;
    private EditText input;

    @Before
    public void setUp() {
        // Each test gets a freshly built activity, so no dialog or started intent carries over
        // between tests.
        activity = Robolectric.buildActivity(NewTranslator.class).setup().get();
        input = activity.findViewById(R.id.etInput);
    }

    /** A white picture with the words drawn large in black, written as PNG. */
    private static void drawImage(OutputStream out, String words) throws Exception {
        // A 72 px line with its baseline at y = 140 fits inside the 220 px height, with white
        // margin around it.
        Bitmap bitmap = Bitmap.createBitmap(900, 220, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(72);
        // Empty words leave a plain white image, which the no-text test uses.
        if (!words.isEmpty()) canvas.drawText(words, 40, 140, paint);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // The stream is closed here, so callers can pass a new FileOutputStream inline.
        out.close();
    }

    private void chooseFromDialog(int item) {
        activity.findViewById(R.id.camera).performClick();
        // Item 0 of the camera button's dialog is the camera and item 1 the gallery, as these
        // tests use them.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        TestUtil.idle();
    }

    /** Answers the cropper's request with the cropped image's uri. */
    private void cropResult(Uri cropped) {
        // Pops the cropper's start-for-result and answers that same intent, so the result matches
        // the request the activity made.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The same uri is given as both the original and the cropped uri of the result.
        Intent data = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(cropped, cropped, null, new float[0], null, 0, null, 1));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
    }

    @Test
    public void galleryImageWithWordsPutsThemIntoTheInput() throws Exception {
        // A file in the cache dir, passed as a file-scheme uri, reaches the cropper result the way
        // a gallery pick does after cropping.
        File image = new File(activity.getCacheDir(), "words.png");
        drawImage(new FileOutputStream(image), "HELLO FRIEND");
        chooseFromDialog(1);
        cropResult(Uri.fromFile(image));
        TestUtil.await(() -> input.getText().length() > 0);
        assertEquals("HELLO FRIEND", input.getText().toString().trim());
    }

    @Test
    public void imageWithoutTextGivesItsToast() throws Exception {
        File image = new File(activity.getCacheDir(), "blank.png");
        drawImage(new FileOutputStream(image), "");
        chooseFromDialog(1);
        cropResult(Uri.fromFile(image));
        TestUtil.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Text not found or language not supported", ShadowToast.getTextOfLatestToast());
        // Nothing is written to the input when no text is recognised.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void cameraCapturesIntoTheProviderFileThenCropsAndReads() throws Exception {
        // With the permission granted, the capture intent is the next start-for-result. Without
        // it, Dexter's screen is started instead, as the denied test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        chooseFromDialog(0);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo target must be a content uri from the app's own provider authority, not a file
        // uri.
        assertEquals("content", output.getScheme());
        assertEquals("com.norvelin.spanishenglishtranslator.provider", output.getAuthority());

        // The photo the camera would save is written by the test into the external cache dir under
        // the uri's last path segment. This relies on the provider mapping that uri to that
        // directory.
        drawImage(new FileOutputStream(new File(activity.getExternalCacheDir(), output.getLastPathSegment())), "GOOD NIGHT");
        // Camera apps that were given EXTRA_OUTPUT return no data, so null is delivered and the
        // activity must use the uri it sent.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        // peek leaves the crop request queued so cropResult can pop and answer it.
        Intent crop = shadowOf(activity).peekNextStartedActivityForResult().intent;
        // The crop source must be the very uri the capture was told to write to.
        assertEquals(output, crop.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE).getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE));
        cropResult(output);
        TestUtil.await(() -> input.getText().length() > 0);
        assertEquals("GOOD NIGHT", input.getText().toString().trim());
    }

    @Test
    public void deniedCameraPermissionGivesItsToast() {
        chooseFromDialog(0);
        // Dexter starts its screen through the application context, so the intent comes from the
        // application shadow, not the activity's.
        Intent dexter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DexterActivity permissionScreen = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        TestUtil.idle();
        // Denying is delivered to Dexter's screen as the system's permission result.
        permissionScreen.onRequestPermissionsResult(42, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        TestUtil.idle();
        // The activity must react to the denial with its permission_denied string as a toast.
        assertEquals(activity.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
    }
}
