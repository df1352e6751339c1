// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.appopen

import com.google.android.gms.ads.AdLoad
import com.google.android.gms.ads.AdLoadCallback

class AppOpenAd {
    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()
    companion object : AdLoad<AppOpenAd, AppOpenAdLoadCallback>(::AppOpenAd)
}
