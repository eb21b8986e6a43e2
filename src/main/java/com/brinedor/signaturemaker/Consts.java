package com.brinedor.signaturemaker;

/**
 * Counters that space out the interstitial ads over the app's run.
 */
public class Consts {
    /** Openings of the creations screen; the ad shows on even counts. */
    public static int creation_ad_counter = 0;
    /** Saves of a picture; the ad shows on every third. */
    public static int calli_save_ad_counter = 0;
}
