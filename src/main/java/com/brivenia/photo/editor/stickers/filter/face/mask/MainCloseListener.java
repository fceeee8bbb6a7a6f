/*
 * Click handler that ends MainActivity with finish(); it changes no other state.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.view.View;

class MainCloseListener implements View.OnClickListener {
    final MainActivity activity;

    MainCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
