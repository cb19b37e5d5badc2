/*
 * Immutable image entry holding a Uri plus a taken date, display name, numeric id and folder name.
 * Equality, hashing and the printed form cover all five fields. Only the Uri is hashed without a
 * null check; null is allowed for the other four in equality and hashing.
 */
package app.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class SnapImage {
    public final Uri uri;
    /**
     * Boxed Long, so an absent value can be null.
     */
    public final Long dateTaken;
    public final String displayName;
    public final Long imageId;
    public final String folderName;

    public SnapImage(Uri uri, Long dateTaken, String displayName, Long imageId, String folderName) {
        super();
        this.uri = uri;
        this.dateTaken = dateTaken;
        this.displayName = displayName;
        this.imageId = imageId;
        this.folderName = folderName;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof SnapImage)) {
            return false;
        }
        // Compares the fields in declaration order and returns false at the first mismatch.
        // Intrinsics.areEqual treats two nulls as equal and compares boxed Longs by value.
        if(!Intrinsics.areEqual(this.uri, ((SnapImage)other).uri)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.dateTaken, ((SnapImage)other).dateTaken)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.displayName, ((SnapImage)other).displayName)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.imageId, ((SnapImage)other).imageId)) {
            return false;
        }
        return Intrinsics.areEqual(this.folderName, ((SnapImage)other).folderName);
    }

    @Override
    public int hashCode() {
        // Folds the five hashes left to right with multiplier 31, nulls counting as 0, consistent
        // with equals over the same fields.
        int hash = this.uri.hashCode() * 0x1F;
        int dateHash = this.dateTaken == null ? 0 : this.dateTaken.hashCode();
        int combined = ((hash + dateHash) * 0x1F + (this.displayName == null ? 0 : this.displayName.hashCode())) * 0x1F + (this.imageId == null ? 0 : this.imageId.hashCode());
        return combined * 0x1F + (this.folderName == null ? 0 : this.folderName.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SnapImage(uri=");
        builder.append(this.uri);
        builder.append(", dateTaken=");
        builder.append(this.dateTaken);
        builder.append(", displayName=");
        builder.append(this.displayName);
        // The label here reads "id" although the field is imageId.
        builder.append(", id=");
        builder.append(this.imageId);
        builder.append(", folderName=");
        builder.append(this.folderName);
        builder.append(')');
        return builder.toString();
    }
}
