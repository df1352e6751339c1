// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.interstitial

import com.google.android.gms.ads.AdLoad
import com.google.android.gms.ads.AdLoadCallback

class InterstitialAd { companion object : AdLoad<InterstitialAd, InterstitialAdLoadCallback>(::InterstitialAd) }
abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
