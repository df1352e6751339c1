// Stand-in for the host mediation SDK.
package com.cleversolutions.ads.android

/**
 * Returns a fixed string, unlike the SDK, which reports its own build.
 */
object CAS { fun getSDKVersion() = "4.1.2" }
