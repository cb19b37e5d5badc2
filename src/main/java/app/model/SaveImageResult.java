/*
 * Immutable pair of Uris, savedUri and nonWatermarkUri, with equality, hashing and a printed form
 * over both.
 */
package app.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class SaveImageResult {
    public final Uri nonWatermarkUri;
    public final Uri savedUri;

    /**
     * The argument order is savedUri first, then nonWatermarkUri, the reverse of the field
     * declarations.
     */
    public SaveImageResult(Uri savedUri, Uri nonWatermarkUri) {
        super();
        this.savedUri = savedUri;
        this.nonWatermarkUri = nonWatermarkUri;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof SaveImageResult)) {
            return false;
        }
        return Intrinsics.areEqual(this.savedUri, ((SaveImageResult)other).savedUri) ? Intrinsics.areEqual(this
                .nonWatermarkUri, ((SaveImageResult)other).nonWatermarkUri) : false;
    }

    @Override
    public int hashCode() {
        // A null savedUri hashes as 0. The result is savedHash · 31 + nonWatermarkUri hash.
        return this.nonWatermarkUri.hashCode() + (this.savedUri == null ? 0 : this.savedUri.hashCode()) * 0x1F;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SaveImageResult(savedUri=");
        builder.append(this.savedUri);
        builder.append(", nonWatermarkUri=");
        builder.append(this.nonWatermarkUri);
        builder.append(')');
        return builder.toString();
    }
}
