/*
 * Requests the anime video for a result from the API, saves it through the repository and stores
 * the updated result through the view model. A network error and a failed save are both handled
 * the same way: loading is cleared and an error with a dismiss action is emitted.
 */
package app.anime.result

import app.network.safeApiCall
import com.app.enhancer.network.model.CustomResult

suspend fun generateVideoFromAPI(viewModel: AnimeResultViewModel, animeId: String, videoTitle: String, episodeId: String, animeMediaResult: AnimeMediaResult) {
    when (val networkResult = safeApiCall { viewModel.call.fetchAnimeVideo(animeId, videoTitle, episodeId) }) {
        is CustomResult.Error -> {
            viewModel.updateLoading(false)
            viewModel.emitError(networkResult.errorCode, AnimeResultViewModel.ScreenEvent.DismissAction)
        }

        is CustomResult.Success -> {
            val videoUrl = networkResult.data.videoUrl
            // A missing URL is passed as the placeholder, and any exception thrown by the save is
            // captured here instead of propagating.
            val runCatching = runCatching { viewModel.animeRepository.saveVideo(videoUrl ?: PlaceHolder.EMPTY_STRING) }
            runCatching.onSuccess {
                // The saved result keeps the server's URL and the downloaded file (exported to the
                // gallery on save) and drops the image URI.
                val animeMediaTempResult = animeMediaResult.copy(
                    animeImageGalleryUri = null,
                    videoUrl = videoUrl ?: PlaceHolder.EMPTY_STRING,
                    videoInternalStoragePath = it ?: PlaceHolder.EMPTY_STRING,
                )

                // Clearing progressLoading ends the loading state that keeps the fragment's
                // thumbnail visible.
                viewModel.upsertImage(
                    image = animeMediaTempResult,
                    progressLoading = null,
                )
            }

            // A failed save is reported like a network error, but with a fixed code rather than
            // one from the response.
            if (runCatching.isFailure) {
                viewModel.updateLoading(false)
                viewModel.emitError(1400, AnimeResultViewModel.ScreenEvent.DismissAction)
            }
        }
    }
}
