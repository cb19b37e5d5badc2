package app.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

/**
 * A media item with its album, its URI and when it was added, measured in seconds.
 */
public final class Media {
    public final String albumName;
    public final Uri uri;
    public final long dateAddedSecond;

    public Media(String albumName, Uri uri, long dateAddedSecond) {
        super();
        this.albumName = albumName;
        this.uri = uri;
        this.dateAddedSecond = dateAddedSecond;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof Media)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.albumName, ((Media)other).albumName)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.uri, ((Media)other).uri)) {
            return false;
        }
        return this.dateAddedSecond == ((Media)other).dateAddedSecond;
    }

    @Override
    public int hashCode() {
        // Hash is (albumName·31 + uri)·31 + date hash. A null albumName or uri throws, though
        // equals accepts nulls.
        return Long.hashCode(this.dateAddedSecond) + (this.uri.hashCode() + this.albumName.hashCode() * 0x1F) * 0x1F;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Media(albumName=");
        builder.append(this.albumName);
        builder.append(", uri=");
        builder.append(this.uri);
        builder.append(", dateAddedSecond=");
        builder.append(this.dateAddedSecond);
        builder.append(')');
        return builder.toString();
    }
}
