/*
 * Owns one media period in a chain of periods, plus the per-renderer state used to play it. The
 * constructor splits the period's Pair uid, registers the new period with the MediaSourceList and
 * wraps it in a ClippingMediaPeriod unless durationUs is the sentinel; release undoes that
 * registration. selectTracks only computes a result, and applyTrackSelection installs one and lets
 * the period fill sampleStreams. Trackers are toggled only on the holder whose next link is null.
 */
package app.core2;

import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.media3.common.Timeline;

import java.util.Objects;

import allocation.Allocator;
import app.core.FirebaseUtilsKt;
import trackselection.ExoTrackSelection;
import trackselection.TrackSelector;
import trackselection.TrackSelectorResult;
import util.Assertions;
import util.Logger;

@SuppressWarnings("unused")
public final class MediaPeriodHolder {

    public final source.MediaPeriod mediaPeriod;
    public final Object uid;
    public final source.SampleStream[] sampleStreams;
    /**
     * Per-renderer flag recomputed by each applyTrackSelection: true only when streams are not
     * forced to be recreated and the new selection is equivalent to the current one.
     */
    public final boolean[] mayRetainStreamFlags;
    public final RendererCapabilities[] renderers;
    public final TrackSelector trackSelector;
    public final MediaSourceList mediaSourceList;

    /**
     * True after applyTrackSelection only if a renderer whose trackType is not -2 ended up with a
     * stream; when false, getBufferedPositionUs uses the end position from info.
     */
    public boolean hasEnabledRenderers;
    @Nullable
    public MediaPeriodHolder next;
    public source.TrackGroupArray trackGroups;
    public TrackSelectorResult trackSelectorResult;

    public MediaPeriodInfo info;

    public boolean isLoading;
    public long rendererPositionOffsetUs;
    public boolean prepared;

    public MediaPeriodHolder(RendererCapabilities[] rendererCapabilities, long rendererPositionOffsetUs, TrackSelector trackSelector, Allocator allocator, MediaSourceList mediaSourceList, MediaPeriodInfo mediaPeriodInfo, TrackSelectorResult trackSelectorResult) {
        this.renderers =rendererCapabilities;
        this.rendererPositionOffsetUs = rendererPositionOffsetUs;
        this.trackSelector = trackSelector;
        this.mediaSourceList = mediaSourceList;
        source.MediaSource.MediaPeriodId periodId = mediaPeriodInfo.periodId;
        uid = periodId.periodUid;
        info = mediaPeriodInfo;
        trackGroups = source.TrackGroupArray.EMPTY;
        this.trackSelectorResult = trackSelectorResult;
        sampleStreams = new source.SampleStream[rendererCapabilities.length];
        mayRetainStreamFlags = new boolean[rendererCapabilities.length];

        long startPositionUs = mediaPeriodInfo.startPositionUs;
        long durationUs = mediaPeriodInfo.durationUs;

        //  createPeriod
        Pair pair = (Pair) periodId.periodUid;
        // periodUid must be a Pair: first is the key into mediaSourceByUid, and second becomes the
        // uid of the child period id given to createPeriod. A non-Pair uid throws
        // ClassCastException, and an unregistered key throws NullPointerException before anything
        // is enabled.
        Object innerUid = pair.first;
        source.MediaSource.MediaPeriodId mediaPeriodId = periodId.copyWithPeriodUid(pair.second);

        mediaSourceList.getClass();

        MediaSourceList.MediaSourceHolder mediaSourceHolder = (MediaSourceList.MediaSourceHolder) Objects.requireNonNull(mediaSourceList.mediaSourceByUid.get(innerUid));

        mediaSourceList.enabledMediaSourceHolders.add(mediaSourceHolder);
        MediaSourceList.MediaSourceAndListener activeMediaSourceListener = mediaSourceList.childSources.get(mediaSourceHolder);
        if (activeMediaSourceListener != null) {
            activeMediaSourceListener.mediaSource.enable(activeMediaSourceListener.caller);
        }
        mediaSourceHolder.activeMediaPeriodIds.add(mediaPeriodId);
        source.MediaPeriod createdMediaPeriod = mediaSourceHolder.mediaSource.createPeriod(mediaPeriodId, allocator, startPositionUs);
        mediaSourceList.mediaSourceByMediaPeriod.put(createdMediaPeriod, mediaSourceHolder);
        // Runs after the new period id is added to activeMediaPeriodIds and the period is mapped,
        // so the holder just enabled already has an active period.
        mediaSourceList.disableUnusedMediaSources();


        // The ClippingMediaPeriod spans 0 to durationUs; when durationUs is the sentinel
        // -9223372036854775807L (one above Long.MIN_VALUE), the created period is used directly.
        this.mediaPeriod = (durationUs == -9223372036854775807L) ? createdMediaPeriod : new source.ClippingMediaPeriod(createdMediaPeriod, true, 0L, durationUs);
    }

    /**
     * Returns the position chosen by mediaPeriod.selectTracks. newTrackSelectorResult.length must
     * not exceed the renderer count, because it indexes mayRetainStreamFlags.
     */
    public final long applyTrackSelection(TrackSelectorResult newTrackSelectorResult, long positionUs, boolean forceRecreateStreams, boolean[] streamResetFlags) {
        for (int i = 0; i < newTrackSelectorResult.length; i++) {

            boolean[] retainFlags = mayRetainStreamFlags;
            boolean mayRetain = true;
            if (forceRecreateStreams || !newTrackSelectorResult.isEquivalent(trackSelectorResult, i)) {
                mayRetain = false;
            }
            retainFlags[i] = mayRetain;
        }
        source.SampleStream[] streams = sampleStreams;
        for (int i2 = 0; i2 < renderers.length; i2++) {
            // Streams of renderers with trackType -2 are cleared before the period selects, so the
            // period never receives them; they are reassigned after selection.
            if (((ImageSheetClickListener) renderers[i2]).trackType == -2) {
                streams[i2] = null;
            }
        }

        // Old selections are disabled before trackSelectorResult is replaced and the new ones are
        // enabled after, so each enable or disable matches the result it belongs to.
        disableTrackers();
        trackSelectorResult = newTrackSelectorResult;
        enableTrackers();

        long selectedPositionUs;
        selectedPositionUs = mediaPeriod.selectTracks(newTrackSelectorResult.selections, mayRetainStreamFlags, sampleStreams, streamResetFlags,positionUs);
        source.SampleStream[] updatedStreams = sampleStreams;
        for (int i3 = 0; i3 < renderers.length; i3++) {
            // Only -2 renderers that the new result enables get a FirebaseUtilsKt instance as
            // their stream; disabled ones stay null.
            if (((ImageSheetClickListener) renderers[i3]).trackType == -2 && trackSelectorResult.isRendererEnabled(i3)) {
                updatedStreams[i3] = new FirebaseUtilsKt();
            }
        }
        // Checks every renderer: a stream requires an enabled renderer, and a missing stream
        // requires a null selection, or checkState throws.
        hasEnabledRenderers = false;
        int i4 = 0;
        while (true) {
            source.SampleStream[] currentStreams = sampleStreams;
            if (i4 >= currentStreams.length) {
                return selectedPositionUs;
            }
            if (currentStreams[i4] != null) {
                Assertions.checkState(newTrackSelectorResult.isRendererEnabled(i4));
                if (((ImageSheetClickListener) renderers[i4]).trackType != -2) {
                    hasEnabledRenderers = true;
                }
            } else {
                Assertions.checkState(newTrackSelectorResult.selections[i4] == null);
            }
            i4++;
        }
    }


    /**
     * Only acts on the last holder (next is null) and calls disable on each non-null selection of
     * an enabled renderer; enableTrackers mirrors this with enable.
     */
    public final void disableTrackers() {
        if (next == null) {
            for (int i = 0; i < trackSelectorResult.length; i++) {
                boolean enabled = trackSelectorResult.isRendererEnabled(i);
                ExoTrackSelection selection = trackSelectorResult.selections[i];
                if (enabled && selection != null) {
                    selection.disable();
                }
            }
        }
    }
    public final void enableTrackers() {
        if (next == null) {
            for (int index = 0; index < trackSelectorResult.length; index++) {
                boolean enabled = trackSelectorResult.isRendererEnabled(index);
                ExoTrackSelection selection = trackSelectorResult.selections[index];
                if (enabled && selection != null) {
                    selection.enable();
                }
            }
        }
    }
    /**
     * Before preparation this returns the start position. After it, with no enabled renderers or
     * when the period reports Long.MIN_VALUE, it returns info.endPositionUs; otherwise it returns
     * the period's value unchanged.
     */
    public final long getBufferedPositionUs() {
        if (!prepared) {
            return info.startPositionUs;
        }
        long bufferedPositionUs =
                hasEnabledRenderers ? mediaPeriod.getBufferedPositionUs() : Long.MIN_VALUE;
        return bufferedPositionUs == Long.MIN_VALUE ? info.endPositionUs : bufferedPositionUs;
    }


    /**
     * Example: startPositionUs 1,000,000 with rendererPositionOffsetUs 500,000 gives 1,500,000.
     */
    public final long getRendererOffsetUs() {
        return info.startPositionUs + rendererPositionOffsetUs;
    }



    public final void release() {


        disableTrackers();

        MediaSourceList mediaSourceList = this.mediaSourceList;
        source.MediaPeriod mediaPeriod = this.mediaPeriod;

        try {
            // The unwrapped period is released because that is the object the constructor mapped
            // in mediaSourceByMediaPeriod, not the clipping wrapper.
            if (mediaPeriod instanceof source.ClippingMediaPeriod) {
                mediaSourceList.releasePeriod(((source.ClippingMediaPeriod) mediaPeriod).mediaPeriod);
            } else {
                mediaSourceList.releasePeriod(mediaPeriod);
            }
        } catch (RuntimeException e) {

            Logger.error("Period release failed.", e);
        }
    }


    /**
     * Builds a result from the current trackGroups and sets the playback speed on each non-null
     * selection, but does not store it; trackSelectorResult changes only in applyTrackSelection.
     */
    public final TrackSelectorResult selectTracks(float playbackSpeed, Timeline timeline) throws ExoPlaybackException {


        TrackSelectorResult result = trackSelector.selectTracks(renderers, trackGroups);

        ExoTrackSelection[] selections = result.selections;

        for (ExoTrackSelection selection : selections) {
            if (selection != null) {
                selection.onPlaybackSpeed(playbackSpeed);
            }
        }
        return result;
    }


    /**
     * Only affects a clipped period: it resets the start to 0 and the end to info.durationUs,
     * mapping the sentinel -9223372036854775807L to Long.MIN_VALUE.
     */
    public final void updateClipping() {
        source.MediaPeriod mediaPeriod = this.mediaPeriod;
        if (mediaPeriod instanceof source.ClippingMediaPeriod) {
            long endUs = info.durationUs;
            if (endUs == -9223372036854775807L) {
                endUs = Long.MIN_VALUE;
            }
            source.ClippingMediaPeriod clippingMediaPeriod = (source.ClippingMediaPeriod) mediaPeriod;
            clippingMediaPeriod.startUs = 0L;
            clippingMediaPeriod.endUs = endUs;
        }
    }
}
