/*
 * Resets the view model's interstitial-ad flag to false.
 */
package app.restyle

class HideInterstitialAdsCoroutine(
    private val viewModel: RestyleViewModel
) {
    fun run() {
        viewModel._showInterstitialAds.value = false
    }
}
