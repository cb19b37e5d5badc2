package app.anime.result

import android.net.Uri
import app.ui.LoadingState

/** Kotlin form of [AnimeResultUiModel.copy]: named fields, each defaulting to its current value. */
fun AnimeResultUiModel.copy(
    results: List<AnimeMediaResult> = this.results,
    currentResult: AnimeMediaResult? = this.currentResult,
    originalImagePath: String = this.originalImagePath,
    imageId: String = this.imageId,
    progressLoading: LoadingState? = this.progressLoading,
    showImageSavedMessage: Boolean = this.showImageSavedMessage,
    showVideoSavedMessage: Boolean = this.showVideoSavedMessage,
    animeResultTab: Int = this.animeResultTab,
    showRefreshTooltip: Boolean = this.showRefreshTooltip,
    hasError: Boolean = this.hasError,
    isEffectNotExists: Boolean = this.isEffectNotExists,
) = AnimeResultUiModel(
    results, currentResult, originalImagePath, imageId, progressLoading, showImageSavedMessage,
    showVideoSavedMessage, animeResultTab, showRefreshTooltip, hasError, isEffectNotExists
)

/** Kotlin form of [AnimeMediaResult.copy]: named fields, each defaulting to its current value. */
fun AnimeMediaResult.copy(
    animeImagePath: String = this.animeImagePath,
    animeImageGalleryUri: Uri? = this.animeImageGalleryUri,
    outputImageId: String = this.outputImageId,
    videoUrl: String = this.videoUrl,
    videoGalleryPath: String = this.videoGalleryPath,
    videoInternalStoragePath: String = this.videoInternalStoragePath,
) = AnimeMediaResult(
    animeImagePath, animeImageGalleryUri, outputImageId, videoUrl, videoGalleryPath,
    videoInternalStoragePath
)
