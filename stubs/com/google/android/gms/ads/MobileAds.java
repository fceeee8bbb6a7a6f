// Stand-in for Google Mobile Ads (not served here): an ad service is not rebuilt, this only lets the app run.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
