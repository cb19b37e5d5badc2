/*
 * Draws a five-bar loading indicator whose bars pulse in height one after another. createItems
 * sets up the bars with rising delays, and onBoundsChange lays them out side by side within the
 * drawable's bounds. Each bar builds its own keyframe height animator.
 */
package app.ui.loading;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import app.animation.property.KeyframeAnimatorBuilder;
import app.ui.indicator.ArcItem;
import app.ui.indicator.IndicatorDrawable;
import app.ui.indicator.IndicatorItem;

public final class BarsIndicator extends IndicatorDrawable {

  @NonNull
  @Override
  public final IndicatorItem[] createItems() {
    final BarsIndicator.Bar[] bars = new BarsIndicator.Bar[5];
    for (int i = 0; i < bars.length; i++) {
      final Bar bar = new Bar();
      // Delays step by 100 from 600, giving 600, 700, 800, 900 and 1000 for bars 0 to 4.
      bar.delay = 600 + i * 100;
      bars[i] = bar;
    }
    return bars;
  }

  @Override
  public final void onBoundsChange(@NonNull Rect bounds) {
    super.onBoundsChange(bounds);
    bounds = IndicatorItem.adjustBounds(bounds);
    final int horizontalGap = bounds.width() / getItemCount();
    // Integer division in this order, with five items: for a 100-pixel width, 100/5*3/5 gives 12
    // and the gap is 20. Bar i therefore spans offsets 4 to 16 inside its 20-pixel slot.
    final int width = bounds.width() / 5 * 3 / 5;
    for (int i = 0; i < getItemCount(); i++) {
      final IndicatorItem item = getItem(i);
      final int left = i * horizontalGap + bounds.left + horizontalGap / 5;
      item.setFrame(left, bounds.top, left + width, bounds.bottom);
    }
  }

  public final class Bar extends ArcItem {

    public Bar() {
      baseScale = 0.4f;
    }

    @NonNull
    @Override
    public final ValueAnimator createAnimator() {
      // The keyframe fractions serve both as the height track's time points and as the
      // interpolator points, so the two stay aligned.
      final float[] keyFrames = {0f, 0.2f, 0.4f, 1f};
      final KeyframeAnimatorBuilder builder = new KeyframeAnimatorBuilder(this);
      builder.addFloatTrack(
          keyFrames,
          IndicatorItem.HEIGHT,
          new Float[]{
              /* 0-20%: */ 0.4f,
              /* 20-40%: */ 1f,
              /* 40-100%:  */ 0.4f,
              /* 100%:  */ 0.4f});
      builder.duration = 1200L;
      builder.setInterpolatorPoints(keyFrames);
      return builder.build();
    }
  }
}
