package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's AdListener. No ad is ever shown, so it is never called.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
