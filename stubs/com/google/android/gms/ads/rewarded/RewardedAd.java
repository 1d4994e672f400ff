// Stand-in for AdMob's rewarded ad: a load always yields an empty ad on the main thread;
// showing it draws nothing, grants the reward at once, then reports the dismissal.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Grants a reward of 1 "reward" to the listener, then reports the ad dismissed. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (listener != null) {
            listener.onUserEarnedReward(new RewardItem(1, "reward"));
        }
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
