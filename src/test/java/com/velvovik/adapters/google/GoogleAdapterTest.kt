/*
 * Robolectric tests run GoogleAdapter loads for every format and read what each host request
 * recorded. Loads answer on the main looper, so every load is followed by idle() before any check.
 * A second group checks CASBridge setup, and checks that a bridge load reaches the loader
 * registered for the configuration's unit id exactly once. Example prints the same flow.
 */
package com.velvovik.adapters.google

import android.os.Bundle
import android.os.Looper
import com.cleversolutions.ads.AdSize
import com.google.android.gms.ads.*
import com.google.android.gms.ads.mediation.*
import com.velvovik.adapters.google.core.*
import com.velvovik.mediation.core.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import com.google.android.gms.ads.AdSize as GoogleAdSize

private val context get() = RuntimeEnvironment.getApplication()

/**
 * Runs the posted main-looper tasks, which is when load results are delivered.
 */
private fun idle() = Shadows.shadowOf(Looper.getMainLooper()).idle()

/**
 * Puts the unit id under the server parameter key that AdapterRegistry.findLoader reads.
 */
private fun config(unitId: String) =
    MediationAdConfiguration(context, Bundle().apply { putString(MediationConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD, unitId) })

/**
 * Returns requests in the order banner, native, interstitial, rewarded, app open, which adName's
 * index relies on. A blank rewardedUnitId makes that one load fail.
 */
private fun loadEachFormat(rewardedUnitId: String = "rewarded", bannerListener: LoadListener? = null): List<MediationAdRequest> {
    val adapter = GoogleAdapter()
    val banner = MediationBannerAdRequest(context, "banner", AdSize(320, 50))
    val native = MediationNativeAdRequest(context, "native")
    val (interstitial, rewarded, appOpen) = listOf("interstitial", rewardedUnitId, "app-open").map { MediationScreenAdRequest(context, it) }
    // Only the banner holder gets a listener, so a bridge call for unit id banner reaches it.
    adapter.loadBanner(banner).listener = bannerListener
    adapter.loadNative(native); adapter.loadInterstitial(interstitial); adapter.loadRewarded(rewarded); adapter.loadAppOpen(appOpen)
    idle()
    return listOf(banner, native, interstitial, rewarded, appOpen)
}

/**
 * Records each failure as "code message"; onSuccess throws because these tests expect only
 * failures.
 */
private class Callback<A, C>(val answers: MutableList<String>) : MediationAdLoadCallback<A, C> {
    override fun onSuccess(ad: A): C = throw UnsupportedOperationException()
    override fun onFailure(error: AdError) { answers += "${error.code} ${error.message}" }
}

@RunWith(RobolectricTestRunner::class)
class GoogleAdapterTest {
    private val adapter = GoogleAdapter()
    private val bridge = CASBridge()
    private val answers = mutableListOf<String>()

    /**
     * The simple class name of the ad the request received, or null when the load failed.
     */
    private fun adName(format: Int) = loadEachFormat()[format].ad?.javaClass?.simpleName
    private fun banner(size: AdSize, adSizeId: Int = 0, unitId: String = "banner") =
        MediationBannerAdRequest(context, unitId, size, adSizeId).also { adapter.loadBanner(it); idle() }
    private fun bannerSize(size: AdSize, adSizeId: Int = 0) = (banner(size, adSizeId).ad as AdView).getAdSize()

    @Test
    fun bannerLoadsInTheRequestedSize() {
        assertEquals(GoogleAdSize.BANNER, bannerSize(AdSize(320, 50)))
        // An adaptive request with width 400 gives height 400 * 5 / 32 = 62.
        assertEquals(GoogleAdSize(400, 62), bannerSize(AdSize(400, 0, adaptive = true)))
        assertEquals(GoogleAdSize(300, 120), bannerSize(AdSize(300, 120, inline = true)))
        // With a zero size, adSizeId 1 picks the leaderboard and 2 the medium rectangle.
        assertEquals(GoogleAdSize.LEADERBOARD, bannerSize(AdSize(0, 0), 1))
        assertEquals(GoogleAdSize.MEDIUM_RECTANGLE, bannerSize(AdSize(0, 0), 2))
    }

    @Test fun nativeLoads() = assertEquals("NativeAd", adName(1))
    @Test fun interstitialLoads() = assertEquals("InterstitialAd", adName(2))
    @Test fun rewardedLoads() = assertEquals("RewardedAd", adName(3))
    @Test fun appOpenLoads() = assertEquals("AppOpenAd", adName(4))

    @Test
    fun failureAndRevenueReachRequest() {
        // An empty unit id fails with code 1, which ends up in the request's error.
        assertEquals(1, banner(AdSize(320, 50), unitId = "").error?.code)
        val request = banner(AdSize(320, 50))
        (request.ad as AdView).onPaidEventListener!!.onPaidEvent(AdValue(1_500_000))
        assertEquals(1.5, request.revenue, 0.0)
    }

    @Test
    fun bridgeSetUp() {
        bridge.initialize(context, { answers += "initialized" }, mutableListOf())
        assertEquals(listOf("initialized"), answers)
        assertEquals(VersionInfo(4, 1, 2), bridge.getSDKVersionInfo())
        assertEquals(VersionInfo(25, 2, 4), bridge.getVersionInfo())
    }

    @Test
    fun bridgeLoadReachesWaitingLoaderOnce() {
        val config = config("unit")
        for (load in listOf<(MediationAdConfiguration) -> Unit>(
            { bridge.loadBannerAd(it, Callback(answers)) }, { bridge.loadNativeAdMapper(it, Callback(answers)) },
            { bridge.loadInterstitialAd(it, Callback(answers)) }, { bridge.loadRewardedAd(it, Callback(answers)) },
            { bridge.loadAppOpenAd(it, Callback(answers)) })) {
            // Each round registers a new loader under the unit id "unit". Its listener fails with
            // code 0 and reports whether it got the very same configuration object.
            adapter.loadInterstitial(MediationScreenAdRequest(context, "unit")).listener =
                LoadListener { heard, callback -> callback.onFailure(AdError(0, "${heard === config}", "")) }
            // The first call reaches the listener. The second finds no entry, since findLoader
            // removed it, and must answer 10 Invalid load state.
            repeat(2) { load(config) }
        }
        // Five formats, and for each one the listener's answer followed by one failure.
        assertEquals(List(5) { listOf("0 true", "10 Invalid load state") }.flatten(), answers)
    }
}

// The README's example: the host loads each format, then Google's SDK calls the bridge.
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val listener = LoadListener { config, _ -> println("host listener takes ${config.serverParameters}") }
        // The rewarded load uses a blank id, so it prints error 1 instead of an ad.
        for (r in loadEachFormat("", listener)) println("'${r.unitId}': ${r.ad ?: "error ${r.error?.code}"}")
        val bridge = CASBridge()
        bridge.initialize(context, { println("bridge initialized: ${bridge.getSDKVersionInfo()}, ${bridge.getVersionInfo()}") }, mutableListOf())
        val answers = mutableListOf<String>()
        // "banner" reaches the listener set by loadEachFormat; "unknown" has no registered loader.
        for (unitId in listOf("banner", "unknown")) bridge.loadBannerAd(config(unitId), Callback(answers))
        println("bridge answers: $answers")
    }
}
