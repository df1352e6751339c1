/*
 * Requests one Google native ad through AdLoader from the constructor, applying the request's
 * AdChoices placement and video-mute settings, and passes the loaded NativeAd to the request.
 * Failures and other ad events go to this object, which is registered as the AdListener.
 */
package com.velvovik.adapters.google

import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

internal class NativeLoader(request: MediationNativeAdRequest)
    : MediationLoaderBase(request), NativeAd.OnNativeAdLoadedListener {

    init {
        val options = NativeAdOptions.Builder()
        val videoOptions = VideoOptions.Builder()

        options.setAdChoicesPlacement(request.adChoicesPlacement)
        videoOptions.setStartMuted(request.isStartVideoMuted)

        // Only banner-typed native requests can ask for several images, and only when adSizeId is
        // 2.
        if (request is MediationBannerAdRequest) {
            options.setRequestMultipleImages(request.adSizeId == 2)
        }
        options.setVideoOptions(videoOptions.build())

        AdLoader.Builder(request.context, request.unitId)
            .withNativeAdOptions(options.build())
            .forNativeAd(this)
            .withAdListener(this)
            .build()
            .loadAd(createAdRequest(request, this))
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        request?.onSuccess(ad)
    }
}
