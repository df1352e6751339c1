// Stand-in for the host mediation SDK.
package com.cleversolutions.ads

class AdError(val code: Int, val message: String)
class AdSize(val width: Int, val height: Int, private val adaptive: Boolean = false, private val inline: Boolean = false) { fun isAdaptive() = adaptive; fun isInline() = inline }
