package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.view.View;

/**
 * Opens the effect sticker set in MainActivity.
 */
class MainPrimaryActionListener implements View.OnClickListener {
    final MainActivity activity;

    MainPrimaryActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showEffectStickers();
    }
}
