/*
 * Acts as the Google Mobile Ads mediation adapter. It reports readiness and version numbers to the
 * SDK and routes every ad-format load call to one shared path. That path asks AdapterRegistry for
 * a loader matching the configuration, then either hands over the configuration and callback or
 * fails the callback at once.
 */
package com.velvovik.adapters.google.core

import android.content.Context
import com.cleversolutions.ads.android.CAS
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.mediation.NativeAdMapper

class CASBridge : Adapter() {

    override fun initialize(
        context: Context,
        callback: InitializationCompleteCallback,
        configurations: MutableList<MediationConfiguration>
    ) {
        // Reports success immediately; the configurations list is not read.
        callback.onInitializationSucceeded()
    }

    override fun getSDKVersionInfo(): VersionInfo {
        // Uses the first three dot-separated parts of the CAS SDK version as major, minor and
        // micro and ignores any further parts; with fewer than three parts it reports 0.0.0.
        val split = CAS.getSDKVersion().split('.')
        return if (split.size >= 3) {
            VersionInfo(split[0].toInt(), split[1].toInt(), split[2].toInt())
        } else VersionInfo(0, 0, 0)
    }

    override fun getVersionInfo(): VersionInfo {
        val split = "25.2.0.4".split('.')
        return if (split.size >= 4) {
            VersionInfo(
                split[0].toInt(),
                split[1].toInt(),
                split[2].toInt() * 100 + split[3].toInt()
            )
        } else VersionInfo(0, 0, 0)
    }

    /**
     * All five load entry points differ only in their callback types and share loadAd.
     */
    override fun loadAppOpenAd(
        config: MediationAppOpenAdConfiguration,
        callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
    ) {
        loadAd(config, callback)
    }

    override fun loadBannerAd(
        config: MediationBannerAdConfiguration,
        callback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>
    ) {
        loadAd(config, callback)
    }

    override fun loadInterstitialAd(
        config: MediationInterstitialAdConfiguration,
        callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
    ) {
        loadAd(config, callback)
    }

    override fun loadNativeAdMapper(
        config: MediationNativeAdConfiguration,
        callback: MediationAdLoadCallback<NativeAdMapper, MediationNativeAdCallback>
    ) {
        loadAd(config, callback)
    }

    override fun loadRewardedAd(
        config: MediationRewardedAdConfiguration,
        callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
    ) {
        loadAd(config, callback)
    }

    private fun loadAd(
        config: MediationAdConfiguration,
        callback: MediationAdLoadCallback<*, *>
    ) {
        val loader = AdapterRegistry.findLoader(config)
        // With no matching loader, the callback fails right away with code 10 and domain
        // "com.velvovik" instead of being dropped.
        if (loader == null) {
            callback.onFailure(
                AdError(
                    10,
                    "Invalid load state",
                    "com.velvovik"
                )
            )
        } else {
            // From here, reporting success or failure on the callback is left to the loader.
            loader.load(config, callback)
        }
    }
}
