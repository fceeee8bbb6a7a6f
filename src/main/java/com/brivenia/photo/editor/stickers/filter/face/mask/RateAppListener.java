/*
 * Opens the link in the rateuslink string resource in whichever app handles a view intent for it,
 * then shows a short toast.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateAppListener implements View.OnClickListener {
    final SplashActivity activity;

    RateAppListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.rateuslink))));
        Toast.makeText(activity, "More app", Toast.LENGTH_SHORT).show();
    }
}
