package ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
     * Load callback for app open ads that ignores every result.
     */
    public final class NoOpAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {}
