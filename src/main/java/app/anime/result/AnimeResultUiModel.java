/*
 * Immutable state for the anime result screen. It holds the list of results and the one on
 * display, the source image path and id, an optional loading state, flags for saved messages, the
 * refresh tooltip, errors and a missing effect, and a tab code. New states come from copy, which
 * takes an 11-bit mask: a set bit keeps the old field and a clear bit takes the argument.
 * getVideoPath picks which stored video location to use for the current result.
 */
package app.anime.result;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.ui.LoadingState;

public final class AnimeResultUiModel {

    /**
     * Starts as Kotlin's empty list; equals compares lists element by element.
     */
    public final List<AnimeMediaResult> results;
    /**
     * Null when nothing is selected; getVideoPath then returns "".
     */
    public final AnimeMediaResult currentResult;
    public final String originalImagePath;
    public final String imageId;
    /**
     * Nullable; a null value contributes 0 to hashCode.
     */
    public final LoadingState progressLoading;
    public final boolean showImageSavedMessage;
    public final boolean showVideoSavedMessage;
    /**
     * Tab code: 0 is rejected by the constructor and by copy. toString shows 1 as IMAGE, 2 as
     * VIDEO and anything else as null.
     */
    public final int animeResultTab;
    public final boolean showRefreshTooltip;
    public final boolean hasError;
    public final boolean isEffectNotExists;

    public AnimeResultUiModel() {
        this(0);
    }

    /**
     * The int is ignored. Every call yields the same start state: no results, no current result,
     * empty strings, null loading, tab 1 and all flags false.
     */
    public AnimeResultUiModel(int i) {
        this(EmptyList.INSTANCE, null, "", "", null, false, false, 1, false, false, false);
    }

    public AnimeResultUiModel(List results, AnimeMediaResult animeMediaResult, String originalImagePath, String imageId, LoadingState progressLoading, boolean showImageSavedMessage, boolean showVideoSavedMessage, int animeResultTab, boolean showRefreshTooltip, boolean hasError, boolean isEffectNotExists) {
        Intrinsics.checkNotNullParameter(results, "results");
        Intrinsics.checkNotNullParameter(originalImagePath, "originalImagePath");
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        // A tab of 0 means no tab was given, and it is reported as a null argument.
        if (animeResultTab == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: animeResultTab");
        }
        this.results = results;
        this.currentResult = animeMediaResult;
        this.originalImagePath = originalImagePath;
        this.imageId = imageId;
        this.progressLoading = progressLoading;
        this.showImageSavedMessage = showImageSavedMessage;
        this.showVideoSavedMessage = showVideoSavedMessage;
        this.animeResultTab = animeResultTab;
        this.showRefreshTooltip = showRefreshTooltip;
        this.hasError = hasError;
        this.isEffectNotExists = isEffectNotExists;
    }

    /**
     * Mask bits map in order: 1 results, 2 currentResult, 4 originalImagePath, 8 imageId, 16
     * progressLoading, 32 showImageSavedMessage, 64 showVideoSavedMessage, 128 animeResultTab, 256
     * showRefreshTooltip, 512 hasError, 1024 isEffectNotExists. Example: 2045 is all 11 bits minus
     * bit 2, so only currentResult changes.
     */
    public static AnimeResultUiModel copy(AnimeResultUiModel animeResultUiModel, ArrayList arrayList, AnimeMediaResult currentResultArg2, String originalImagePathArg2, String imageIdArg2, LoadingState progressLoadingArg2, boolean showImageSavedMessageArg2, boolean showVideoSavedMessageArg2, int animeResultTabArg2, boolean showRefreshTooltipArg2, boolean hasErrorArg2, boolean isEffectNotExistsArg2, int i) {
        List list;
        if ((i & 1) != 0) {
            list = animeResultUiModel.results;
        } else {
            list = arrayList;
        }
        AnimeMediaResult currentResult = (i & 2) != 0 ? animeResultUiModel.currentResult : currentResultArg2;
        String originalImagePath = (i & 4) != 0 ? animeResultUiModel.originalImagePath : originalImagePathArg2;
        String imageId = (i & 8) != 0 ? animeResultUiModel.imageId : imageIdArg2;
        LoadingState progressLoading = (i & 16) != 0 ? animeResultUiModel.progressLoading : progressLoadingArg2;
        boolean showImageSavedMessage = (i & 32) != 0 ? animeResultUiModel.showImageSavedMessage : showImageSavedMessageArg2;
        boolean showVideoSavedMessage = (i & 64) != 0 ? animeResultUiModel.showVideoSavedMessage : showVideoSavedMessageArg2;
        // The tab argument is overwritten in place, so the check below tests whichever value will
        // actually be stored.
        if ((i & 128) != 0) {
            animeResultTabArg2 = animeResultUiModel.animeResultTab;
        }
        boolean showRefreshTooltip = (i & 256) != 0 ? animeResultUiModel.showRefreshTooltip : showRefreshTooltipArg2;
        boolean hasError = (i & 512) != 0 ? animeResultUiModel.hasError : hasErrorArg2;
        boolean isEffectNotExists = (i & 1024) != 0 ? animeResultUiModel.isEffectNotExists : isEffectNotExistsArg2;
        animeResultUiModel.getClass();
        // These checks only matter for clear bits: a null argument for results, originalImagePath
        // or imageId, or a tab of 0, is rejected here.
        Intrinsics.checkNotNullParameter(list, "results");
        Intrinsics.checkNotNullParameter(originalImagePath, "originalImagePath");
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        if (animeResultTabArg2 == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: animeResultTab");
        }
        return new AnimeResultUiModel(list, currentResult, originalImagePath, imageId, progressLoading, showImageSavedMessage, showVideoSavedMessage, animeResultTabArg2, showRefreshTooltip, hasError, isEffectNotExists);
    }

    /**
     * Picks the first usable location in this order: gallery path, internal storage path, then
     * remote URL. An empty string counts as absent for the first two. Example: gallery "" and
     * internal "/data/v.mp4" gives "/data/v.mp4".
     */
    public final String getVideoPath() {
        String videoPath;
        String str;
        AnimeMediaResult animeMediaResult = this.currentResult;
        if (animeMediaResult != null) {
            String path = animeMediaResult.videoGalleryPath;
            if (!(path.length() > 0)) {
                path = null;
            }
            if (path == null) {
                String internalPath = animeMediaResult.videoInternalStoragePath;
                if (!(internalPath.length() > 0)) {
                    internalPath = null;
                }
                // The URL is the last resort and is returned without an empty check, so the result
                // can still be "".
                path = internalPath == null ? animeMediaResult.videoUrl : internalPath;
            }
            videoPath = path;
        } else {
            videoPath = null;
        }
        // Null only when there is no current result; the caller always gets a non-null string.
        if (videoPath == null) {
            str = "";
        } else {
            str = videoPath;
        }
        return str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimeResultUiModel)) {
            return false;
        }
        AnimeResultUiModel animeResultUiModel = (AnimeResultUiModel) obj;
        if (Intrinsics.areEqual(this.results, animeResultUiModel.results) && Intrinsics.areEqual(this.currentResult, animeResultUiModel.currentResult) && Intrinsics.areEqual(this.originalImagePath, animeResultUiModel.originalImagePath) && Intrinsics.areEqual(this.imageId, animeResultUiModel.imageId) && Intrinsics.areEqual(this.progressLoading, animeResultUiModel.progressLoading) && this.showImageSavedMessage == animeResultUiModel.showImageSavedMessage && this.showVideoSavedMessage == animeResultUiModel.showVideoSavedMessage && this.animeResultTab == animeResultUiModel.animeResultTab && this.showRefreshTooltip == animeResultUiModel.showRefreshTooltip && this.hasError == animeResultUiModel.hasError && this.isEffectNotExists == animeResultUiModel.isEffectNotExists) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Fields are folded in the same order as equals. A null result or loading state adds 0,
        // and each boolean adds 1 or 0. Integer.hashCode of the tab is the tab itself.
        int resultsHash = this.results.hashCode() * 31;
        AnimeMediaResult animeMediaResult = this.currentResult;
        int currentHash = (resultsHash + (animeMediaResult == null ? 0 : animeMediaResult.hashCode())) * 31;
        String str = this.originalImagePath;
        int pathsHash = (this.imageId.hashCode() + (str.hashCode() + currentHash) * 31) * 31;
        LoadingState loadingState = this.progressLoading;
        int loadingHash = (pathsHash + (loadingState != null ? loadingState.hashCode() : 0)) * 31;
        int imageSavedHash = (loadingHash + (this.showImageSavedMessage ? 1 : 0)) * 31;
        int videoSavedHash = (imageSavedHash + (this.showVideoSavedMessage ? 1 : 0)) * 31;
        int tabHash = (Integer.hashCode(this.animeResultTab) + videoSavedHash) * 31;
        int tooltipHash = (tabHash + (this.showRefreshTooltip ? 1 : 0)) * 31;
        int errorHash = (tooltipHash + (this.hasError ? 1 : 0)) * 31;
        return errorHash + (this.isEffectNotExists ? 1 : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AnimeResultUiModel(results=");
        sb.append(this.results);
        sb.append(", currentResult=");
        sb.append(this.currentResult);
        sb.append(", originalImagePath=");
        sb.append(this.originalImagePath);
        sb.append(", imageId=");
        sb.append(this.imageId);
        sb.append(", progressLoading=");
        sb.append(this.progressLoading);
        sb.append(", showImageSavedMessage=");
        sb.append(this.showImageSavedMessage);
        sb.append(", showVideoSavedMessage=");
        sb.append(this.showVideoSavedMessage);
        sb.append(", animeResultTab=");
        // Renders the tab code as a name rather than the raw int.
        sb.append(this.animeResultTab == 1 ? "IMAGE" : this.animeResultTab == 2 ? "VIDEO" : "null");
        sb.append(", showRefreshTooltip=");
        sb.append(this.showRefreshTooltip);
        sb.append(", hasError=");
        sb.append(this.hasError);
        sb.append(", isEffectNotExists=");
        sb.append(this.isEffectNotExists);
        sb.append(')');
        return sb.toString();
    }
}
