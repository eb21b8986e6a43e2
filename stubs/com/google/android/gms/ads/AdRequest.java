package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's AdRequest: a request that no ad ever fills.
 */
public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
