/*
 * Holds live-offset targeting state for speed control and recomputes the effective target offset
 * from a configured value, an optional override and optional min and max bounds. The value
 * -9223372036854775807L marks a field as not set; applyTargetBounds skips any override or bound
 * holding it. Any change to the effective target clears the last update, last adjusted offset and
 * last speed change timestamps.
 */
package app.core2;

/**
 * Holds the target live offset, its override and bounds together with the speed tracking state.
 */
public final class LiveSpeedController implements SpeedController {

  public final long maxTargetOffsetMs;
  public final long minTargetOffsetMs;
  public final float proportionalControl;

  public float maxSpeed;
  public float minSpeed;
  public long liveOffsetOverride;
  public long targetLiveOffset;
  public float speedAdjustment;
  public long minTargetOffset;
  public long maxTargetOffset;
  public long lastSpeedChangeUs;
  public long adjustedTargetOffset;
  public long lastAdjustedTarget;
  public long lastUpdateTimeUs;
  public long lastAdjustedOffset;

  public LiveSpeedController(
      long minTargetOffsetMs, long maxTargetOffsetMs, float proportionalControl) {
    this.minTargetOffsetMs = minTargetOffsetMs;
    this.maxTargetOffsetMs = maxTargetOffsetMs;
    this.proportionalControl = proportionalControl;
    targetLiveOffset = -9223372036854775807L;
    liveOffsetOverride = -9223372036854775807L;
    minTargetOffset = -9223372036854775807L;
    maxTargetOffset = -9223372036854775807L;
    maxSpeed = 0.97f;
    minSpeed = 1.03f;
    speedAdjustment = 1.0f;
    lastSpeedChangeUs = -9223372036854775807L;
    adjustedTargetOffset = -9223372036854775807L;
    lastAdjustedTarget = -9223372036854775807L;
    lastUpdateTimeUs = -9223372036854775807L;
    lastAdjustedOffset = -9223372036854775807L;
  }

  /**
   * Recomputes the target offset from the configured value, the override and the bounds, and
   * resets the tracking state when it changed.
   */
  public final void applyTargetBounds() {
    // For example, with target 3000, override 5000, min unset and max 4000: the override replaces
    // 3000, the min check is skipped and the max clamps the result to 4000. If the target itself
    // is unset, the result stays unset whatever the override or bounds.
    long adjustedOffset = targetLiveOffset;
    if (targetLiveOffset != -9223372036854775807L) {
      if (liveOffsetOverride != -9223372036854775807L) {
        adjustedOffset = liveOffsetOverride;
      }
      if (minTargetOffset != -9223372036854775807L && adjustedOffset < minTargetOffset) {
        adjustedOffset = minTargetOffset;
      }
      if (maxTargetOffset != -9223372036854775807L && adjustedOffset > maxTargetOffset) {
        adjustedOffset = maxTargetOffset;
      }
    }
    // An unchanged result returns early, so the tracking timestamps survive repeated calls.
    if (adjustedTargetOffset == adjustedOffset) {
      return;
    }
    adjustedTargetOffset = adjustedOffset;
    lastAdjustedTarget = adjustedOffset;
    lastUpdateTimeUs = -9223372036854775807L;
    lastAdjustedOffset = -9223372036854775807L;
    lastSpeedChangeUs = -9223372036854775807L;
  }
}
