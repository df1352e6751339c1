// Stand-in for the Google Mobile Ads SDK: the mediation adapter type.
package com.google.android.gms.ads.mediation

import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.VersionInfo

abstract class Adapter {
    abstract fun initialize(context: Context, callback: InitializationCompleteCallback, configurations: MutableList<MediationConfiguration>)
    abstract fun getSDKVersionInfo(): VersionInfo
    abstract fun getVersionInfo(): VersionInfo
    abstract fun loadAppOpenAd(config: MediationAppOpenAdConfiguration, callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>)
    abstract fun loadBannerAd(config: MediationBannerAdConfiguration, callback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>)
    abstract fun loadInterstitialAd(config: MediationInterstitialAdConfiguration, callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>)
    abstract fun loadNativeAdMapper(config: MediationNativeAdConfiguration, callback: MediationAdLoadCallback<NativeAdMapper, MediationNativeAdCallback>)
    abstract fun loadRewardedAd(config: MediationRewardedAdConfiguration, callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>)
}

fun interface InitializationCompleteCallback { fun onInitializationSucceeded() }
class MediationConfiguration { companion object { const val CUSTOM_EVENT_SERVER_PARAMETER_FIELD = "parameter" } }
interface MediationAdLoadCallback<A, C> { fun onSuccess(ad: A): C; fun onFailure(error: AdError) }

class MediationAdConfiguration(val context: Context, val serverParameters: Bundle)
/**
 * In this stub every per-format configuration is one class, unlike the SDK, where each is its own
 * subclass of MediationAdConfiguration.
 */
typealias MediationAppOpenAdConfiguration = MediationAdConfiguration
typealias MediationBannerAdConfiguration = MediationAdConfiguration
typealias MediationInterstitialAdConfiguration = MediationAdConfiguration
typealias MediationNativeAdConfiguration = MediationAdConfiguration
typealias MediationRewardedAdConfiguration = MediationAdConfiguration

/**
 * These types are empty markers here; in the SDK they declare methods, such as getView on
 * MediationBannerAd.
 */
interface MediationAppOpenAd
interface MediationAppOpenAdCallback
interface MediationBannerAd
interface MediationBannerAdCallback
interface MediationInterstitialAd
interface MediationInterstitialAdCallback
interface MediationNativeAdCallback
interface NativeAdMapper
interface MediationRewardedAd
interface MediationRewardedAdCallback
