// Stand-in for Google Mobile Ads' MobileAds: only the error domain that failed loads report.
package com.google.android.gms.ads;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }
}
