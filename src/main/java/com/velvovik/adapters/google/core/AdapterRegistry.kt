/*
 * A process-wide map from unit id to the waiting loader. findLoader reads the id from the server
 * parameters and removes the entry, so each registration answers one bridge call only.
 */
package com.velvovik.adapters.google.core

import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.android.gms.ads.mediation.MediationConfiguration

internal object AdapterRegistry {

    private val holders = HashMap<String, LoadListenerHolder>()

    fun register(unitId: String, holder: LoadListenerHolder) {
        holders[unitId] = holder
    }

    fun findLoader(config: MediationAdConfiguration): LoadListener? {
        val unitId = config.serverParameters.getString(MediationConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD)
        return holders.remove(unitId)?.listener
    }
}
