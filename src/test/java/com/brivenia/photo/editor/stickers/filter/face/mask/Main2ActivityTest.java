/*
 * Robolectric tests of the preview screen that MainSaveListener opens. Each test writes a 50x50
 * PNG into Pictures as a save would, then starts Main2Activity with its "path" extra. The tests
 * check the display, saving with a rating prompt, sharing, and the delete prompt on back.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Main2ActivityTest {
    private File image;

    @Before
    public void savedEdit() throws Exception {
        // Must run before any path is resolved, so that Pictures lies under the shared test
        // storage root used by the share test's provider Uri.
        SplashActivityTest.phoneStorage();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Uses the IMG_ prefix that MainSaveListener gives its files.
        image = new File(pictures, "IMG_1.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private Main2Activity preview() {
        // setup drives the activity through create, start and resume, so each call gives a freshly
        // opened preview.
        return Robolectric.buildActivity(Main2Activity.class,
                new Intent().putExtra("path", image.getAbsolutePath())).setup().get();
    }

    @Test
    public void showsSavedImageOrLeavesViewEmpty() {
        assertNotNull(((ImageView) preview().findViewById(R.id.rate)).getDrawable());
        // A second preview opened after the file is deleted shows that a missing path leaves the
        // view without a drawable instead of failing.
        image.delete();
        assertNull(((ImageView) preview().findViewById(R.id.rate)).getDrawable());
    }

    @Test
    public void saveKeepsImageAndOffersRating() {
        Main2Activity preview = preview();
        preview.findViewById(R.id.floatingActionButton2).performClick();
        // Saving shows the save_successful toast and then a rating dialog.
        assertEquals(preview.getString(R.string.save_successful), ShadowToast.getTextOfLatestToast());
        // The negative answer must start nothing.
        SplashActivityTest.answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(preview).getNextStartedActivity());

        preview.findViewById(R.id.floatingActionButton2).performClick();
        // The positive answer on a second save must open the rateuslink page.
        SplashActivityTest.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(preview.getString(R.string.rateuslink), shadowOf(preview).getNextStartedActivity().getDataString());

        // After a save, back finishes at once and keeps the file.
        preview.onBackPressed();
        assertTrue(preview.isFinishing());
        assertTrue(image.exists());
    }

    @Test
    public void shareSendsPngThroughProvider() {
        Main2Activity preview = preview();
        // The share button must wrap an ACTION_SEND of image/png in a chooser titled "Share
        // Image".
        preview.findViewById(R.id.floatingActionButton).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a content Uri from the app's FileProvider authority, not a file Uri.
        assertEquals("com.brivenia.photo.editor.stickers.filter.face.mask.provider", stream.getAuthority());
    }

    @Test
    public void backBeforeSavingAsksToDelete() {
        Main2Activity preview = preview();
        // Back with no save asks first.
        preview.onBackPressed();
        // The negative answer keeps both the activity and the file.
        SplashActivityTest.answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(preview.isFinishing());
        assertTrue(image.exists());

        preview.onBackPressed();
        // The positive answer finishes and deletes the image.
        SplashActivityTest.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(preview.isFinishing());
        assertFalse(image.exists());
    }
}
