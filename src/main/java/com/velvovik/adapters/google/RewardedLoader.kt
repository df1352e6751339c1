/*
 * Starts a Google rewarded ad load from the constructor, relays the one result to the mediation
 * request, and then drops the request.
 */
package com.velvovik.adapters.google

import com.velvovik.adapters.google.core.LoadListener
import com.velvovik.adapters.google.core.LoadListenerHolder
import com.velvovik.mediation.core.MediationAdLoader
import com.velvovik.mediation.core.MediationScreenAdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

internal class RewardedLoader(request: MediationScreenAdRequest)
    : RewardedAdLoadCallback(), LoadListenerHolder, MediationAdLoader {

    /**
     * Held nullable so that clearing it after a result makes any later callback return without
     * effect.
     */
    private var request: MediationScreenAdRequest? = request

    override var listener: LoadListener? = null

    init {
        RewardedAd.load(
            request.context,
            request.unitId,
            createAdRequest(request, this),
            this
        )
    }

    override fun onAdLoaded(ad: RewardedAd) {
        request?.onSuccess(ad)
        request = null
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // Copied into a local val because the mutable field cannot be smart-cast to non-null.
        val request = request ?: return
        request.onFailure(convertLoadError(error))
        this.request = null
    }
}
