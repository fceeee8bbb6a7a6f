/*
 * Forwards a tap on the view it is set on to MainActivity.showEffectStickers, which fills the
 * category list with the effect thumbnails.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.view.View;

/**
 * Opens the effect sticker set in MainActivity.
 */
class EffectsClickListener implements View.OnClickListener {
    final MainActivity activity;

    EffectsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showEffectStickers();
    }
}
