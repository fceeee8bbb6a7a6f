/*
 * Forwards a tap on its view to MainActivity.showFrameStickers, which puts the two frame
 * categories into the horizontal category list.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.view.View;

/**
 * Opens the frame sticker set in MainActivity.
 */
class FramesClickListener implements View.OnClickListener {
    final MainActivity activity;

    FramesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showFrameStickers();
    }
}
