/*
 * Immutable description of one media period's positions and of its place in its period, window and
 * timeline. It has copy methods that keep the same instance when nothing changes, and value-based
 * equality.
 */
package app.core2;

import androidx.annotation.Nullable;

import util.Assertions;
import util.Util;

public final class MediaPeriodInfo {
    public final source.MediaSource.MediaPeriodId periodId;
    public final long startPositionUs;
    public final long durationUs;
    public final long requestedContentPositionUs;
    public final long endPositionUs;
    public final boolean isLastInPeriod;
    public final boolean isLastInWindow;
    public final boolean isFinal;
    public final boolean isAd;
    /**
     * Enforced rules: isAd and isFinal each require isLastInWindow, and isLastInPeriod excludes
     * the other three flags. For example, isFinal true with isLastInWindow false, or
     * isLastInPeriod and isAd both true, fails checkArgument.
     */
    public MediaPeriodInfo(source.MediaSource.MediaPeriodId mediaPeriodId, long startPositionUs, long requestedContentPositionUs, long durationUs, long endPositionUs, boolean isLastInPeriod, boolean isLastInWindow, boolean isFinal, boolean isAd) {
        Assertions.checkArgument(!isAd || isLastInWindow);
        Assertions.checkArgument(!isFinal || isLastInWindow);
        Assertions.checkArgument(!isLastInPeriod || !(isLastInWindow || isFinal || isAd));
        periodId = mediaPeriodId;
        this.startPositionUs = startPositionUs;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.durationUs = durationUs;
        this.endPositionUs = endPositionUs;
        this.isLastInPeriod = isLastInPeriod;
        this.isLastInWindow = isLastInWindow;
        this.isFinal = isFinal;
        this.isAd = isAd;
    }
    /**
     * Returns this when positionUs already matches, so an unchanged value yields the same object;
     * otherwise it copies every other field into a new instance.
     */
    public final MediaPeriodInfo copyWithRequestedContentPositionUs(long positionUs) {
        if (positionUs == this.requestedContentPositionUs) {
            return this;
        }
        return new MediaPeriodInfo(this.periodId, this.startPositionUs, positionUs, this.durationUs, this.endPositionUs, this.isLastInPeriod, this.isLastInWindow, this.isFinal, this.isAd);
    }
    public final MediaPeriodInfo copyWithStartPositionUs(long positionUs) {
        if (positionUs == this.startPositionUs) {
            return this;
        }
        return new MediaPeriodInfo(this.periodId, positionUs, this.requestedContentPositionUs, this.durationUs, this.endPositionUs, this.isLastInPeriod, this.isLastInWindow, this.isFinal, this.isAd);
    }
    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MediaPeriodInfo.class != obj.getClass()) {
            return false;
        }
        MediaPeriodInfo mediaPeriodInfo = (MediaPeriodInfo) obj;
        // periodId is compared last, after the cheaper primitive fields.
        return this.startPositionUs == mediaPeriodInfo.startPositionUs && this.requestedContentPositionUs == mediaPeriodInfo.requestedContentPositionUs && this.durationUs == mediaPeriodInfo.durationUs && this.endPositionUs == mediaPeriodInfo.endPositionUs && this.isLastInPeriod == mediaPeriodInfo.isLastInPeriod && this.isLastInWindow == mediaPeriodInfo.isLastInWindow && this.isFinal == mediaPeriodInfo.isFinal && this.isAd == mediaPeriodInfo.isAd && Util.areEqual(this.periodId, mediaPeriodInfo.periodId);
    }
    @Override
    public final int hashCode() {
        // Each long is cast to int, keeping only its low 32 bits, and each boolean adds 1 or 0;
        // the seed 527 is 17 times 31.
        return ((((((((((((((((this.periodId.hashCode() + 527) * 31) + ((int) this.startPositionUs)) * 31) + ((int) this.requestedContentPositionUs)) * 31) + ((int) this.durationUs)) * 31) + ((int) this.endPositionUs)) * 31) + (this.isLastInPeriod ? 1 : 0)) * 31) + (this.isLastInWindow ? 1 : 0)) * 31) + (this.isFinal ? 1 : 0)) * 31) + (this.isAd ? 1 : 0);
    }
}
