/*
 * Builds a Google banner view sized from the request, starts its load in the constructor, and
 * hands the view to the request when the view's listener reports a load.
 */
package com.velvovik.adapters.google

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.velvovik.mediation.core.MediationAdLoader
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.cleversolutions.ads.AdError
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

internal class BannerLoader(request: MediationBannerAdRequest)
    : MediationLoaderBase(request), MediationAdLoader {

    /**
     * Must stay above init: an initializer placed below init would run after it and reset the view
     * to null.
     */
    private var bannerView: AdView? = null

    override fun onAdLoaded() {
        val banner = bannerView ?: return
        request?.onSuccess(banner)
    }

    init {
        // Here request is the non-null constructor parameter, which shadows the inherited
        // property.
        val context = request.context
        val banner = AdView(context)
        banner.visibility = View.VISIBLE
        // The view stays hidden when the OS blocks ad views
        if (banner.visibility == View.VISIBLE) {

            val size = request.adSize
            // Adaptive sizes follow the requested width; otherwise adSizeId 1 gives LEADERBOARD, 2
            // gives MEDIUM_RECTANGLE, and any other value, such as 0, gives BANNER.
            val adSize = when {
                size.isAdaptive() -> AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    context,
                    size.width
                )
                size.isInline() -> AdSize.getInlineAdaptiveBannerAdSize(
                    size.width,
                    size.height
                )
                else -> when (request.adSizeId) {
                    1 -> AdSize.LEADERBOARD
                    2 -> AdSize.MEDIUM_RECTANGLE
                    else -> AdSize.BANNER
                }
            }

            banner.setBackgroundColor(Color.TRANSPARENT)
            banner.setAdSize(adSize)
            banner.setAdUnitId(request.unitId)
            banner.adListener = this
            banner.onPaidEventListener = this
            // Stops the ad's child views from taking focus.
            banner.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            bannerView = banner
            banner.loadAd(createAdRequest(request, this))
        } else {
            request.onFailure(AdError(2, "Ad blocked by OS"))
        }
    }

}
