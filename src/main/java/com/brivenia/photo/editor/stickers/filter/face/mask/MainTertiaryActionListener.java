package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.view.View;

/**
 * Opens the emoji sticker set in MainActivity.
 */
class MainTertiaryActionListener implements View.OnClickListener {
    final MainActivity activity;

    MainTertiaryActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showEmojiStickers();
    }
}
