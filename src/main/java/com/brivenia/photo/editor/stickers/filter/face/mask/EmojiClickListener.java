/*
 * Forwards a tap on its view to MainActivity.showEmojiStickers, which puts the two emoji
 * categories into the horizontal category list.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.view.View;

/**
 * Opens the emoji sticker set in MainActivity.
 */
class EmojiClickListener implements View.OnClickListener {
    final MainActivity activity;

    EmojiClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showEmojiStickers();
    }
}
