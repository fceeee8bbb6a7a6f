/*
 * Click handler that shows an "Enjoy !" toast and hides MainActivity's ttImage view.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.view.View;
import android.widget.Toast;

class ToastEnjoyListener implements View.OnClickListener {
    final MainActivity activity;

    ToastEnjoyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, "Enjoy !", Toast.LENGTH_LONG).show();
        activity.ttImage.setVisibility(View.GONE);
    }
}
