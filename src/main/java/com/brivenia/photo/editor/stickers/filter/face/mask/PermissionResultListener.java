/*
 * Button handler for SplashActivity's permission message dialog: OK asks again for the missing
 * permissions, and any other button does nothing.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import android.content.DialogInterface;

class PermissionResultListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    PermissionResultListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancel arrives as BUTTON_NEGATIVE, which matches no case.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.checkAndRequestPermissions();
                break;
        }
    }
}
