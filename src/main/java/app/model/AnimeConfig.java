/*
 * Holds configuration that Gson maps from the JSON keys max_dimension, transform_quality,
 * enable_video and saving_ad_type. Equality, hashing and the printed form all cover the four
 * fields. Only the transform-quality list and the video flag come from the constructor; the other
 * two are set to fixed values there.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AnimeConfig {
    @SerializedName("max_dimension")
    private final long maxDimension;
    @SerializedName("transform_quality")
    private final List<String> transformQuality;
    @SerializedName("enable_video")
    private final Boolean videoEnabled;
    @SerializedName("saving_ad_type")
    private final String savingAdType;

    public AnimeConfig(List list, Boolean videoEnabled) {
        super();
        // Both fixed values are assigned only by this constructor, and there is no setter for
        // either.
        this.maxDimension = 1280L;
        this.transformQuality = list;
        this.videoEnabled = videoEnabled;
        this.savingAdType = "inter";
    }

    /**
     * savingAdType has no getter here; it shows only through equals, hashCode and toString.
     */
    public final long getMaxDimension() {
        return this.maxDimension;
    }

    public final List<String> getTransformQuality() {
        return this.transformQuality;
    }

    public final Boolean getVideoEnabled() {
        return this.videoEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof AnimeConfig)) {
            return false;
        }
        // All four fields must match. The nullable ones go through Intrinsics.areEqual, which
        // treats two nulls as equal.
        if(this.maxDimension != ((AnimeConfig)other).maxDimension) {
            return false;
        }
        if(!Intrinsics.areEqual(this.transformQuality, ((AnimeConfig)other).transformQuality)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.videoEnabled, ((AnimeConfig)other).videoEnabled)) {
            return false;
        }
        return Intrinsics.areEqual(this.savingAdType, ((AnimeConfig)other).savingAdType);
    }

    @Override
    public int hashCode() {
        // Standard multiplier-31 fold in field order. A null Boolean or String adds 0, while
        // transformQuality is hashed directly.
        int hash = (Long.hashCode(this.maxDimension) * 0x1F + this.transformQuality.hashCode()) * 0x1F + (this.videoEnabled == null ? 0 : this.videoEnabled.hashCode());
        return hash * 0x1F + (this.savingAdType == null ? 0 : this.savingAdType.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AnimeConfig(maxDimension=");
        builder.append(this.maxDimension);
        builder.append(", transformQuality=");
        builder.append(this.transformQuality);
        // The label reads isVideoEnabled although the field is videoEnabled.
        builder.append(", isVideoEnabled=");
        builder.append(this.videoEnabled);
        builder.append(", savingAdType=");
        builder.append(this.savingAdType);
        builder.append(')');
        return builder.toString();
    }
}
