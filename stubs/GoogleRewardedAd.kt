// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.rewarded

import com.google.android.gms.ads.AdLoad
import com.google.android.gms.ads.AdLoadCallback

class RewardedAd { companion object : AdLoad<RewardedAd, RewardedAdLoadCallback>(::RewardedAd) }
abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()
