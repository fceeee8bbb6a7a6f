/*
 * Robolectric tests of the editor, opened on a cropped JPEG just as SplashActivity would open it.
 * Helpers click a set button, tap a category item, lay out the grid and tap a sticker. The tests
 * cover the hint image, effects, draggable stickers, close, and a save whose pixels are checked.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivenia.photo.editor.stickers.filter.face.mask.custom.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private MainActivity editor;

    @Before
    public void openEditorOnCroppedPhoto() throws Exception {
        // Storage must point at the shared test root before save writes into Pictures.
        SplashActivityTest.phoneStorage();
        File photo = File.createTempFile("JPEG_", ".jpg");
        // writeJpeg leaves an all-black 120x80 photo, which the save test relies on.
        SplashActivityTest.writeJpeg(photo);
        // realPath is false, matching what assertOpensSquareInEditor expects from SplashActivity.
        Intent intent = new Intent().putExtra("uri", Uri.fromFile(photo)).putExtra("realPath", false);
        editor = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Taps item n of the category list that the given button shows. */
    private void tapCategory(int button, int n) {
        editor.findViewById(button).performClick();
        // Lets the new adapter's layout run, since findViewHolderForAdapterPosition returns null
        // until the list is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = editor.findViewById(R.id.categoryList);
        list.findViewHolderForAdapterPosition(n).itemView.performClick();
    }

    /** Taps sticker n of the open grid. */
    private void tapSticker(int n) {
        // A GridView has no child cells until it is measured and laid out; 400x400 gives room for
        // the two cells of a folder.
        editor.gridView.measure(0, 0);
        editor.gridView.layout(0, 0, 400, 400);
        editor.gridView.getChildAt(n).performClick();
    }

    @Test
    public void opensOnPhotoWithHintThatEnjoyHides() {
        assertNotNull(((ImageView) editor.findViewById(R.id.photo)).getDrawable());
        assertEquals(View.VISIBLE, editor.ttImage.getVisibility());
        // Tapping the hint must toast "Enjoy !" and hide it.
        editor.ttImage.performClick();
        assertEquals("Enjoy !", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, editor.ttImage.getVisibility());
    }

    @Test
    public void effectIsLaidOnAndCrossMarkClearsIt() {
        View bgEffect = editor.findViewById(R.id.bgEffect);
        // Item 1 is an effect thumbnail and item 0 is the cross mark.
        tapCategory(R.id.effects, 1);
        assertNotNull(bgEffect.getBackground());
        tapCategory(R.id.effects, 0);
        assertNull(bgEffect.getBackground());
    }

    @Test
    public void framesAndEmojiAddDraggableStickers() {
        // Item 1 is frames2, whose folder holds two assets.
        tapCategory(R.id.frames, 1);
        assertEquals(View.VISIBLE, editor.gridView.getVisibility());
        assertEquals(2, editor.gridAdapter.getCount());
        // Picking a sticker must also hide the grid.
        tapSticker(0);
        assertEquals(View.GONE, editor.gridView.getVisibility());
        tapCategory(R.id.emoji, 0);
        tapSticker(1);
        // One frame sticker and one emoji sticker.
        assertEquals(2, editor.stickersView.getChildCount());

        StickerView sticker = (StickerView) editor.stickersView.getChildAt(1);
        long now = SystemClock.uptimeMillis();
        // Down at 10,10 then a move at 40,30 must give a translation of 30 by 20, as StickerView
        // adds raw deltas.
        sticker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 40, 30, 0));
        assertEquals(30, sticker.getTranslationX(), 0.1);
        assertEquals(20, sticker.getTranslationY(), 0.1);
    }

    @Test
    public void closeFinishes() {
        editor.findViewById(R.id.close).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveWritesEditedPhotoAndOpensPreview() {
        tapCategory(R.id.effects, 1);
        tapCategory(R.id.frames, 0);
        tapSticker(0);
        // Lets the added sticker measure and lay out before the frame is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.save).performClick();

        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), preview.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(preview.getStringExtra("path"));
        View frame = editor.findViewById(R.id.frame);
        // The saved PNG must have the frame's width, so the whole frame was drawn.
        assertEquals(frame.getWidth(), saved.getWidth());
        // The frame sticker's border at its corner, and the effect over the black photo.
        assertEquals(Color.rgb(255, 20, 147), saved.getPixel(10, 10) | 0xFF000000);
        assertNotEquals(Color.BLACK, saved.getPixel(frame.getWidth() / 2, frame.getHeight() / 2));
    }
}
