// Stand-in for the host mediation SDK: requests that record what they are handed.
package com.velvovik.mediation.core

import android.content.Context
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdSize

interface MediationAdLoader

open class MediationAdRequest(val context: Context, val unitId: String) {
    var ad: Any? = null
    var error: AdError? = null
    var revenue = 0.0

    fun onSuccess(ad: Any) { this.ad = ad }
    fun onFailure(error: AdError) { this.error = error }
    fun onRevenuePaid(revenue: Double) { this.revenue += revenue }
}

class MediationScreenAdRequest(context: Context, unitId: String) : MediationAdRequest(context, unitId)

open class MediationNativeAdRequest(context: Context, unitId: String, val adChoicesPlacement: Int = 1, val isStartVideoMuted: Boolean = true)
    : MediationAdRequest(context, unitId)

class MediationBannerAdRequest(context: Context, unitId: String, val adSize: AdSize, val adSizeId: Int = 0)
    : MediationNativeAdRequest(context, unitId)
