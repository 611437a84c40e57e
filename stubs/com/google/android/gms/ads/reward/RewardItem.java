/* Plain stand-in for the Google Mobile Ads reward: see RewardedVideoAd. The app reads nothing from it. */
package com.google.android.gms.ads.reward;

/**
 * Declares nothing; the Mobile Ads RewardItem has getType and getAmount.
 */
public interface RewardItem {
}
