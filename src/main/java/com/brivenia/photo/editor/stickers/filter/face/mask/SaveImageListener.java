/*
 * Save button of Main2Activity: it writes nothing itself, only confirms with a toast, marks the
 * image saved and shows the rate prompt.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.view.View;
import android.widget.Toast;

class SaveImageListener implements View.OnClickListener {
    final Main2Activity activity;

    SaveImageListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, R.string.save_successful, Toast.LENGTH_SHORT).show();
        // Setting saved makes back close the screen instead of offering to delete the file.
        activity.saved = true;
        activity.showRateDialog();
    }
}
