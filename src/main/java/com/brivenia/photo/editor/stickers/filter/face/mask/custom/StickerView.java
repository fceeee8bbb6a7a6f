/*
 * Sizes itself to its sticker bitmap and draws the bitmap at its top-left corner. A drag is
 * followed by adding each move's raw finger delta to the view's translation, so its layout
 * position never changes.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws one sticker and moves it with the finger while it is dragged.
 */
public class StickerView extends View {
    private final Bitmap sticker;
    private float lastX;
    private float lastY;

    public StickerView(Context context, Bitmap sticker) {
        super(context);
        this.sticker = sticker;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs, so the view always has exactly the bitmap's width
        // and height.
        setMeasuredDimension(sticker.getWidth(), sticker.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(sticker, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates stay steady while the view itself moves under the finger.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
        }
        // Updated on every event, the down event included, so each move is measured from the
        // previous event: down at 10,10 then a move at 40,30 shifts the view by 30 and 20.
        lastX = event.getRawX();
        lastY = event.getRawY();
        // Returning true, including for the down event, keeps the later move events coming to this
        // view.
        return true;
    }
}
