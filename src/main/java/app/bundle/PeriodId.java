/*
 * Holds the five final parts of an identifier: a period uid, an ad-group index, an ad index within
 * the group, a window sequence number and a next ad-group index. Equality and hashing use all five
 * parts, so two identifiers built from equal parts can serve as the same map key.
 */
package app.bundle;

import androidx.annotation.Nullable;

public class PeriodId {

    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final long windowSequenceNumber;
    public final int nextAdGroupIndex;

    /**
     * Creates an identifier from all of its parts.
     */
    public PeriodId(
            Object periodUid,
            int adGroupIndex,
            int adIndexInAdGroup,
            long windowSequenceNumber,
            int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequenceNumber = windowSequenceNumber;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    /**
     * Creates an identifier with all indices set to -1, so it is not for an ad.
     */
    public PeriodId(Object periodUid, long windowSequenceNumber) {
        // A -1 in every index marks a non-ad identifier, which is what isAd checks.
        this(
                periodUid,
                /* adGroupIndex= */ -1,
                /* adIndexInAdGroup= */ -1,
                windowSequenceNumber,
                /* nextAdGroupIndex= */ -1);
    }

    /**
     * Copy constructor for {@link PeriodId}.
     */
    public PeriodId(PeriodId mediaPeriodId) {
        this.periodUid = mediaPeriodId.periodUid;
        this.adGroupIndex = mediaPeriodId.adGroupIndex;
        this.adIndexInAdGroup = mediaPeriodId.adIndexInAdGroup;
        this.windowSequenceNumber = mediaPeriodId.windowSequenceNumber;
        this.nextAdGroupIndex = mediaPeriodId.nextAdGroupIndex;
    }

    /**
     * Returns whether this period identifier is for an ad in an ad group.
     */
    public final boolean isAd() {
        // Only adGroupIndex is tested, so nextAdGroupIndex never affects the result.
        return adGroupIndex != -1;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeriodId)) {
            return false;
        }

        PeriodId other = (PeriodId) obj;
        // periodUid must be non-null, because equals is called on it here and hashCode also calls
        // it; the constructors do not check it.
        return periodUid.equals(other.periodUid)
                && adGroupIndex == other.adGroupIndex
                && adIndexInAdGroup == other.adIndexInAdGroup
                && windowSequenceNumber == other.windowSequenceNumber
                && nextAdGroupIndex == other.nextAdGroupIndex;
    }

    @Override
    public final int hashCode() {
        int result = 17;
        result = 31 * result + periodUid.hashCode();
        result = 31 * result + adGroupIndex;
        result = 31 * result + adIndexInAdGroup;
        // Only the low 32 bits of the sequence number are hashed, so 1 and 4294967297 give the
        // same hash while equals still tells them apart.
        result = 31 * result + (int) windowSequenceNumber;
        result = 31 * result + nextAdGroupIndex;
        return result;
    }
}
