/*
 * The bridge calls this with Google's configuration and load callback once a waiting loader is
 * found.
 */
package com.velvovik.adapters.google.core

import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.android.gms.ads.mediation.MediationAdLoadCallback

fun interface LoadListener {
    fun load(config: MediationAdConfiguration, callback: MediationAdLoadCallback<*, *>)
}
