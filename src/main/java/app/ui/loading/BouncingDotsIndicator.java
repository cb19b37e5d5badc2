/*
 * Draws three dots that fade in and out in turn. createItems makes the dots and setItemDelays
 * staggers the second and third. onBoundsChange places them in a row across the vertical centre,
 * and each dot builds its own alpha animator.
 */
package app.ui.loading;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import app.animation.property.KeyframeAnimatorBuilder;
import app.ui.indicator.DotItem;
import app.ui.indicator.IndicatorDrawable;
import app.ui.indicator.IndicatorItem;

public final class BouncingDotsIndicator extends IndicatorDrawable {

  @NonNull
  @Override
  public final IndicatorItem[] createItems() {
    return new IndicatorItem[]{new Dot(), new Dot(), new Dot()};
  }

  /**
   * Writes indices 1 and 2 only, so it needs at least three items; the first dot keeps its default
   * delay.
   */
  @Override
  public final void setItemDelays(@NonNull IndicatorItem... indicatorItems) {
    // Stagger the second and third dot.
    indicatorItems[1].delay = 160;
    indicatorItems[2].delay = 320;
  }

  @Override
  public final void onBoundsChange(@NonNull Rect bounds) {
    super.onBoundsChange(bounds);
    bounds = IndicatorItem.adjustBounds(bounds);
    // width is half a dot's side. With a 120-pixel width it is 15, so each dot is 30 pixels wide
    // and tall, and the dots' lefts fall at 0, 40 and 80 from bounds.left.
    final int width = bounds.width() / 8;
    final int top = bounds.centerY() - width;
    final int bottom = bounds.centerY() + width;
    for (int i = 0; i < getItemCount(); i++) {
      final int left = bounds.width() * i / 3 + bounds.left;
      getItem(i).setFrame(left, top, left + width * 2, bottom);
    }
  }

  public final class Dot extends DotItem {

    public Dot() {
      setStartValue(0f);
    }

    @NonNull
    @Override
    public final ValueAnimator createAnimator() {
      // The same fractions drive both the alpha track and the interpolator, so the fade peaks at
      // 0.4 and is gone again by 0.8 of each cycle.
      final float[] interpolatorPoints = {0f, 0.4f, 0.8f, 1f};
      final KeyframeAnimatorBuilder builder = new KeyframeAnimatorBuilder(this);
      builder.addFloatTrack(
          interpolatorPoints,
          IndicatorItem.ALPHA,
          new Float[]{
              /* 0-40%:  */ 0f,
              /* 40-80%: */ 1f,
              /* 80-100%: */ 0f,
              /* 100%:   */ 0f});
      builder.duration = 1400L;
      builder.setInterpolatorPoints(interpolatorPoints);
      return builder.build();
    }
  }
}
