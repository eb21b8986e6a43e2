package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's MobileAds (play-services-ads is not served here): initialising
 * does nothing, as no ad is ever served.
 */
public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
