/*
 * Immutable album summary holding an id, a name, an optional thumbnail Uri and an image count,
 * compared, hashed and printed by all four fields.
 */
package app.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class SnapAlbum {
    public final String id;
    public final String name;
    public final Uri thumbnailUri;
    public final int imageCount;

    public SnapAlbum(String id, String name, Uri thumbnailUri, int imageCount) {
        super();
        this.id = id;
        this.name = name;
        this.thumbnailUri = thumbnailUri;
        this.imageCount = imageCount;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof SnapAlbum)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.id, ((SnapAlbum)other).id)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.name, ((SnapAlbum)other).name)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.thumbnailUri, ((SnapAlbum)other).thumbnailUri)) {
            return false;
        }
        // The count takes part in equality, so the same id and name with a different count is a
        // different value.
        return this.imageCount == ((SnapAlbum)other).imageCount;
    }

    @Override
    public int hashCode() {
        // Together these give ((id · 31 + name) · 31 + thumbnailHash) · 31 + imageCount, with a
        // null thumbnail adding 0.
        int hash = (this.name.hashCode() + this.id.hashCode() * 0x1F) * 0x1F;
        return Integer.hashCode(this.imageCount) + (hash + (this.thumbnailUri == null ? 0 : this.thumbnailUri.hashCode())) * 0x1F;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SnapAlbum(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", thumbnailUri=");
        builder.append(this.thumbnailUri);
        builder.append(", imageCount=");
        builder.append(this.imageCount);
        builder.append(')');
        return builder.toString();
    }
}
