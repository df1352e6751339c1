/*
 * Starts a Google load for each host ad format by handing the request to a per-format loader and
 * returning that loader as a LoadListenerHolder, so the caller can set the listener a later bridge
 * call will reach. createAdRequest ties the unit id to its holder in AdapterRegistry before it
 * builds an empty AdRequest.
 */
package com.velvovik.adapters.google

import com.velvovik.adapters.google.core.AdapterRegistry
import com.velvovik.adapters.google.core.LoadListenerHolder
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.velvovik.mediation.core.MediationScreenAdRequest
import com.cleversolutions.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

class GoogleAdapter {

    fun loadBanner(request: MediationBannerAdRequest): LoadListenerHolder = BannerLoader(request)

    fun loadNative(request: MediationNativeAdRequest): LoadListenerHolder = NativeLoader(request)

    fun loadInterstitial(request: MediationScreenAdRequest): LoadListenerHolder = InterstitialLoader(request)

    fun loadRewarded(request: MediationScreenAdRequest): LoadListenerHolder = RewardedLoader(request)

    fun loadAppOpen(request: MediationScreenAdRequest): LoadListenerHolder = AppOpenLoader(request)
}

internal fun createAdRequest(request: MediationAdRequest, holder: LoadListenerHolder): AdRequest {
    // A second registration under the same unit id replaces the first, so the bridge finds only
    // the newest holder for that id.
    AdapterRegistry.register(request.unitId, holder)
    return AdRequest.Builder().build()
}

/**
 * Keeps only the code and message; the Google error domain is dropped.
 */
internal fun convertLoadError(error: LoadAdError) = AdError(error.code, error.message)
