/*
 * Immutable record of one anime output: the generated image's file path, an optional gallery Uri,
 * an output image id, and three places the video may live (remote URL, gallery path, internal
 * storage path). The three-argument constructor and copy use a bitmask in which a set bit means
 * "use the default or keep the old value", so callers change only chosen fields. Every string
 * field is non-null and defaults to ""; only the Uri may be null. equals, hashCode and toString
 * cover all six fields.
 */
package app.anime.result;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class AnimeMediaResult {

    public final String animeImagePath;
    /**
     * The only nullable field; it stays null until a gallery save supplies a Uri.
     */
    public final Uri animeImageGalleryUri;
    public final String outputImageId;
    public final String videoUrl;
    public final String videoGalleryPath;
    public final String videoInternalStoragePath;

    public AnimeMediaResult() {
        // Mask 63 is binary 111111, so all five string fields become "". The Uri is always null
        // here because the three-argument constructor passes null for it.
        this(null, null, 63);
    }

    public AnimeMediaResult(String animeImagePath, Uri animeImageGalleryUri, String outputImageId, String videoUrl, String videoGalleryPath, String videoInternalStoragePath) {
        Intrinsics.checkNotNullParameter(animeImagePath, "animeImagePath");
        Intrinsics.checkNotNullParameter(outputImageId, "outputImageId");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        Intrinsics.checkNotNullParameter(videoGalleryPath, "videoGalleryPath");
        Intrinsics.checkNotNullParameter(videoInternalStoragePath, "videoInternalStoragePath");
        this.animeImagePath = animeImagePath;
        this.animeImageGalleryUri = animeImageGalleryUri;
        this.outputImageId = outputImageId;
        this.videoUrl = videoUrl;
        this.videoGalleryPath = videoGalleryPath;
        this.videoInternalStoragePath = videoInternalStoragePath;
    }

    /**
     * Bit 1 defaults animeImagePath and bit 4 defaults outputImageId to "". The three video fields
     * get "" only when bits 8, 16 and 32 are set; with a bit clear they are passed as null, and
     * the six-argument constructor's null check rejects them.
     */
    public AnimeMediaResult(String animeImagePath, String outputImageId, int i) {
        this((i & 1) != 0 ? "" : animeImagePath, null, (i & 4) != 0 ? "" : outputImageId, (i & 8) != 0 ? "" : null, (i & 16) != 0 ? "" : null, (i & 32) != 0 ? "" : null);
    }

    /**
     * A set bit keeps the source's field and a clear bit takes the argument. animeImagePath and
     * outputImageId have no argument, so bits 1 and 4 must be set or the null checks below fail.
     * Example: mask 61 (binary 111101) clears only bit 2, so only the Uri is replaced.
     */
    public static AnimeMediaResult copy(AnimeMediaResult animeMediaResult, Uri galleryUriArg, String videoUrlArg2, String videoGalleryPathArg2, String videoInternalStoragePathArg2, int i) {
        String animeImagePath = (i & 1) != 0 ? animeMediaResult.animeImagePath : null;
        Uri animeImageGalleryUri = (i & 2) != 0 ? animeMediaResult.animeImageGalleryUri : galleryUriArg;
        String outputImageId = (i & 4) != 0 ? animeMediaResult.outputImageId : null;
        String videoUrl = (i & 8) != 0 ? animeMediaResult.videoUrl : videoUrlArg2;
        String videoGalleryPath = (i & 16) != 0 ? animeMediaResult.videoGalleryPath : videoGalleryPathArg2;
        String videoInternalStoragePath = (i & 32) != 0 ? animeMediaResult.videoInternalStoragePath : videoInternalStoragePathArg2;
        animeMediaResult.getClass();
        Intrinsics.checkNotNullParameter(animeImagePath, "animeImagePath");
        Intrinsics.checkNotNullParameter(outputImageId, "outputImageId");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        Intrinsics.checkNotNullParameter(videoGalleryPath, "videoGalleryPath");
        Intrinsics.checkNotNullParameter(videoInternalStoragePath, "videoInternalStoragePath");
        return new AnimeMediaResult(animeImagePath, animeImageGalleryUri, outputImageId, videoUrl, videoGalleryPath, videoInternalStoragePath);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimeMediaResult)) {
            return false;
        }
        AnimeMediaResult animeMediaResult = (AnimeMediaResult) obj;
        // areEqual treats two null Uris as equal, so results that were never saved can still
        // compare equal.
        if (Intrinsics.areEqual(this.animeImagePath, animeMediaResult.animeImagePath) && Intrinsics.areEqual(this.animeImageGalleryUri, animeMediaResult.animeImageGalleryUri) && Intrinsics.areEqual(this.outputImageId, animeMediaResult.outputImageId) && Intrinsics.areEqual(this.videoUrl, animeMediaResult.videoUrl) && Intrinsics.areEqual(this.videoGalleryPath, animeMediaResult.videoGalleryPath) && Intrinsics.areEqual(this.videoInternalStoragePath, animeMediaResult.videoInternalStoragePath)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Fields are folded in equals order with a multiplier of 31 each; a null Uri contributes
        // 0.
        int hashCode = this.animeImagePath.hashCode() * 31;
        Uri uri = this.animeImageGalleryUri;
        int outputHash = (this.outputImageId.hashCode() + (hashCode + (uri == null ? 0 : uri.hashCode())) * 31) * 31;
        int videoUrlHash = (this.videoUrl.hashCode() + outputHash) * 31;
        return this.videoInternalStoragePath.hashCode() + (this.videoGalleryPath.hashCode() + videoUrlHash) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AnimeMediaResult(animeImagePath=");
        sb.append(this.animeImagePath);
        sb.append(", animeImageGalleryUri=");
        sb.append(this.animeImageGalleryUri);
        sb.append(", outputImageId=");
        sb.append(this.outputImageId);
        sb.append(", videoUrl=");
        sb.append(this.videoUrl);
        sb.append(", videoGalleryPath=");
        sb.append(this.videoGalleryPath);
        sb.append(", videoInternalStoragePath=");
        sb.append(this.videoInternalStoragePath);
        sb.append(')');
        return sb.toString();
    }
}
