package app.subscription.query

/** Which features are for pro users; written from its caller (the anime video tab's gate). */
object FeatureFlags {

    /**
     * The anime video is a premium feature: a free user reaches it only through the tier sheet's
     * free choice, which gives the result screen video access.
     */
    @JvmStatic
    fun isVideoPremiumFeature(): Boolean = true
}
