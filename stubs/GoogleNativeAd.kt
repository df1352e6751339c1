// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.VideoOptions

class NativeAd { fun interface OnNativeAdLoadedListener { fun onNativeAdLoaded(ad: NativeAd) } }

class NativeAdOptions {
    class Builder {
        /**
         * These setters drop their values, unlike the SDK builder.
         */
        fun setAdChoicesPlacement(placement: Int) = this
        fun setRequestMultipleImages(multiple: Boolean) = this
        fun setVideoOptions(options: VideoOptions) = this
        fun build() = NativeAdOptions()
    }
}
