/*
 * Base for the format loaders, acting as Google listener and registry holder at once: load
 * failures and paid events go to the host request it was built with.
 */
package com.velvovik.adapters.google

import com.velvovik.adapters.google.core.LoadListener
import com.velvovik.adapters.google.core.LoadListenerHolder
import com.velvovik.mediation.core.MediationAdRequest
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener

internal abstract class MediationLoaderBase(request: MediationAdRequest)
    : AdListener(), OnPaidEventListener, LoadListenerHolder {

    /**
     * Set to null after the first failure, so any later failure or paid event reaches the host no
     * more.
     */
    protected var request: MediationAdRequest? = request

    override var listener: LoadListener? = null

    override fun onAdFailedToLoad(error: LoadAdError) {
        request?.onFailure(convertLoadError(error))
        request = null
    }

    override fun onPaidEvent(value: AdValue) {
        // Micros become currency units: 1_500_000 gives 1.5, added to the request's revenue.
        request?.onRevenuePaid(value.valueMicros / 1e6)
    }
}
