// Stand-in for AdMob's banner listener: every callback is a no-op for callers to override.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
