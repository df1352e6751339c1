// Stand-in for the Google Mobile Ads SDK. Loads answer on the main looper.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

internal fun answer(unitId: String, fail: (LoadAdError) -> Unit, fill: () -> Unit) = Handler(Looper.getMainLooper()).post {
    if (unitId.isBlank()) fail(LoadAdError(1, "Invalid request")) else fill()
}

open class AdError(val code: Int, val message: String, val domain: String)
class LoadAdError(code: Int, message: String) : AdError(code, message, "com.google.android.gms.ads")
class AdValue(val valueMicros: Long)
data class VersionInfo(val majorVersion: Int, val minorVersion: Int, val microVersion: Int)
class AdRequest { class Builder { fun build() = AdRequest() } }
class VideoOptions { class Builder { fun setStartMuted(muted: Boolean) = this; fun build() = VideoOptions() } }
fun interface OnPaidEventListener { fun onPaidEvent(value: AdValue) }
abstract class AdListener { open fun onAdLoaded() {}; open fun onAdFailedToLoad(error: LoadAdError) {} }
abstract class AdLoadCallback<T> { abstract fun onAdLoaded(ad: T); abstract fun onAdFailedToLoad(error: LoadAdError) }
open class AdLoad<T, C : AdLoadCallback<T>>(private val ad: () -> T) {
    fun load(context: Context, unitId: String, request: AdRequest, callback: C) = answer(unitId, callback::onAdFailedToLoad) { callback.onAdLoaded(ad()) }
}

data class AdSize(val width: Int, val height: Int) {
    companion object {
        val BANNER = AdSize(320, 50)
        val LEADERBOARD = AdSize(728, 90)
        val MEDIUM_RECTANGLE = AdSize(300, 250)
        /**
         * Here the height is width * 5 / 32, clamped to 50..90, and the context is ignored, unlike
         * the SDK, which sizes from the device; a width of 400 gives 62.
         */
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, (width * 5 / 32).coerceIn(50, 90))
        fun getInlineAdaptiveBannerAdSize(width: Int, maxHeight: Int) = AdSize(width, maxHeight)
    }
}

class AdView(context: Context) : ViewGroup(context) {
    private var size: AdSize? = null
    private var unitId = ""
    var adListener: AdListener? = null
    var onPaidEventListener: OnPaidEventListener? = null
    fun getAdSize() = size
    fun setAdSize(size: AdSize) { this.size = size }
    fun setAdUnitId(unitId: String) { this.unitId = unitId }
    fun loadAd(request: AdRequest) = answer(unitId, { adListener?.onAdFailedToLoad(it) }) { adListener?.onAdLoaded() }
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}

class AdLoader(private val load: (AdRequest) -> Unit) {
    fun loadAd(request: AdRequest) = load(request)

    class Builder(context: Context, private val unitId: String) {
        private lateinit var native: NativeAd.OnNativeAdLoadedListener
        private lateinit var listener: AdListener
        // This stub drops the options, unlike the SDK, whose loader applies them to native
        // requests.
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun forNativeAd(native: NativeAd.OnNativeAdLoadedListener) = apply { this.native = native }
        fun withAdListener(listener: AdListener) = apply { this.listener = listener }
        fun build() = AdLoader { answer(unitId, listener::onAdFailedToLoad) { native.onNativeAdLoaded(NativeAd()) } }
    }
}
