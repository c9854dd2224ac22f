/*
 * Opens ShowFullImage for a saved photo, a PNG written by MyAlbumActivityTest.image into a
 * per-test temporary folder. It checks the shown width and the share button. Sharing must start a
 * chooser around an ACTION_SEND whose content URI decodes to the same image. If the file was
 * deleted after opening, sharing must start nothing and toast "Not Shared".
 */
package com.bribetix.photoeditor.hdwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * ShowFullImage as the rest of the app opens it for a saved photo: "type" 1 and the file's path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowFullImageTest {
    @Rule
    public TemporaryFolder saved = new TemporaryFolder();

    private ShowFullImage openSaved(int width) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowFullImage.class)
                .putExtra("type", 1)
                .putExtra("uri", MyAlbumActivityTest.image(saved.getRoot(), "saved.png", width).getPath());
        return Robolectric.buildActivity(ShowFullImage.class, intent).setup().get();
    }

    @Test
    public void showsTheSavedFile() throws Exception {
        ImageView view = openSaved(35).findViewById(R.id.fullImageScreen);
        // A width of 35 shows the file's pixels unscaled.
        assertEquals(35, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void shareSendsTheImageFromTheMediaStoreThroughAChooser() throws Exception {
        ShowFullImage full = openSaved(35);

        full.findViewById(R.id.shareBtn).performClick();

        Intent chooser = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content scheme means the image is handed over through a content provider rather than
        // as a file URI.
        assertEquals("content", stream.getScheme());
        // Decoding the stream through the activity's resolver proves that the URI serves the same
        // 35 px image.
        assertEquals(35, BitmapFactory.decodeStream(full.getContentResolver().openInputStream(stream)).getWidth());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Photo Editor"));
    }

    @Test
    public void shareOfAFileGoneSinceOpeningStartsNoChooser() throws Exception {
        ShowFullImage full = openSaved(35);
        // The file is deleted after setup, so opening succeeds and only the share step meets the
        // missing file.
        new File(saved.getRoot(), "saved.png").delete();

        full.findViewById(R.id.shareBtn).performClick();

        assertNull(shadowOf(full).getNextStartedActivity());
        assertEquals("Not Shared", ShadowToast.getTextOfLatestToast());
    }
}
