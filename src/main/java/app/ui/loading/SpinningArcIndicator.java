/*
 * Draws two arc segments that spin a full turn while stretching and fading, as a loading
 * indicator. createItems makes both segments, and setItemDelays is left empty, so no delay is
 * applied there. onBoundsChange gives both segments the same frame. Each segment builds a keyframe
 * animator whose rotation, scale and alpha tracks share one timeline.
 */
package app.ui.loading;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import app.animation.property.KeyframeAnimatorBuilder;
import app.ui.indicator.ArcItem;
import app.ui.indicator.IndicatorDrawable;
import app.ui.indicator.IndicatorItem;

public final class SpinningArcIndicator extends IndicatorDrawable {

  @NonNull
  @Override
  public final IndicatorItem[] createItems() {
    return new IndicatorItem[]{new ArcSegment(0), new ArcSegment(3)};
  }

  @Override
  public final void setItemDelays(@NonNull IndicatorItem... indicatorItems) {
    // Do nothing. Don't stagger the segments.
  }

  @Override
  public final void onBoundsChange(@NonNull Rect bounds) {
    // Here the bounds are adjusted before the superclass sees them; the other indicators pass the
    // raw bounds to super first.
    bounds = IndicatorItem.adjustBounds(bounds);
    super.onBoundsChange(bounds);

    for (int i = 0; i < getItemCount(); i++) {
      final IndicatorItem item = getItem(i);
      // Every segment gets the same frame, the top-left quarter of the adjusted bounds: a 200 by
      // 200 area yields a 50 by 50 frame at its corner.
      item.setFrame(
          bounds.left,
          bounds.top,
          bounds.left + bounds.width() / 4,
          bounds.top + bounds.height() / 4);
    }
  }

  public final class ArcSegment extends ArcItem {
    /**
     * Copied into the builder's startIndex when the animator is built.
     */
    public int startDelay;

    public ArcSegment(int delay) {
      startDelay = delay;
    }

    @NonNull
    @Override
    public final ValueAnimator createAnimator() {
      // All four tracks use these six points, so their values line up index by index. The 0.5 and
      // 0.51 points are only one hundredth apart, and in that gap the rotation steps from -179 to
      // -180.
      final float[] interpolationPoints = {0f, 0.25f, 0.5f, 0.51f, 0.75f, 1f};
      final KeyframeAnimatorBuilder builder = new KeyframeAnimatorBuilder(this);
      builder.addIntTrack(
          interpolationPoints,
          IndicatorItem.ROTATION,
          new Integer[]{
              /* 0-25%:   */ 0,
              /* 25-50%:  */ -90,
              /* 50-51%:  */ -179,
              /* 51-75%:  */ -180,
              /* 75-100%: */ -270,
              /* 100%:    */ -360});
      builder.addFloatTrack(
          interpolationPoints,
          IndicatorItem.SCALE_X,
          new Float[]{
              /* 0-25%:   */ 0f,
              /* 25-50%:  */ 0.75f,
              /* 50-51%:  */ 0.75f,
              /* 51-75%:  */ 0.75f,
              /* 75-100%: */ 0f,
              /* 100%:    */ 0f});
      builder.addFloatTrack(
          interpolationPoints,
          IndicatorItem.SCALE_Y,
          new Float[]{
              /* 0-25%:   */ 0f,
              /* 25-50%:  */ 0f,
              /* 50-51%:  */ 0.75f,
              /* 51-75%:  */ 0.75f,
              /* 75-100%: */ 0.75f,
              /* 100%:    */ 0f});
      builder.addFloatTrack(
          interpolationPoints,
          IndicatorItem.ALPHA,
          new Float[]{
              /* 0-25%:   */ 1f,
              /* 25-50%:  */ 0.5f,
              /* 50-51%:  */ 1f,
              /* 51-75%:  */ 1f,
              /* 75-100%: */ 0.5f,
              /* 100%:    */ 1f});
      builder.duration = 1800L;
      builder.setInterpolatorPoints(interpolationPoints);
      // startIndex receives startDelay, with negative values clamped to 0; the two segments built
      // in createItems pass 0 and 3.
      builder.startIndex = startDelay >= 0 ? startDelay : 0;
      return builder.build();
    }
  }
}
