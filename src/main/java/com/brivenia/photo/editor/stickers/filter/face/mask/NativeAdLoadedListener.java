/*
 * Receives a loaded unified native ad for SplashActivity and shows it in the my_template
 * TemplateView using a default style.
 */
package com.brivenia.photo.editor.stickers.filter.face.mask;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final SplashActivity activity;

    NativeAdLoadedListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // A builder with nothing set keeps the template's default colours and fonts.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
        TemplateView template = activity.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(unifiedNativeAd);
    }
}
