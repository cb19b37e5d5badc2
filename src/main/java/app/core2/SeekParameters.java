package app.core2;

import androidx.annotation.Nullable;

/** Parameters that apply to seeking. */
public final class SeekParameters {

  /**
   * Exact seek parameters.
   *
   * <p>Provides no tolerance for seeks adjustment.
   */
  public static final SeekParameters EXACT;

  static {
    // Zero tolerance on both sides means a seek must land exactly on the requested position.
    SeekParameters exact = new SeekParameters(0L, 0L);
    new SeekParameters(Long.MAX_VALUE, Long.MAX_VALUE);
    new SeekParameters(Long.MAX_VALUE, 0L);
    new SeekParameters(0L, Long.MAX_VALUE);
    EXACT = exact;
  }

  /** Tolerance before a seek point. */
  public final long toleranceBeforeUs;
  /** Tolerance after a seek point. */
  public final long toleranceAfterUs;

  /**
   * Creates seek parameters with the given tolerances.
   *
   * @param toleranceBeforeUs The tolerance before the requested seek position. Must be
   *     non-negative.
   * @param toleranceAfterUs The tolerance after the requested seek position. Must be non-negative.
   */
  public SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
    // Both tolerances must be non-negative. They are checked before either field is assigned.
    j1.a_2.a(toleranceBeforeUs >= 0L);
    j1.a_2.a(toleranceAfterUs >= 0L);
    this.toleranceBeforeUs = toleranceBeforeUs;
    this.toleranceAfterUs = toleranceAfterUs;
  }

  @Override
  public final boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    // Exact class comparison, so only another SeekParameters can be equal.
    if (obj == null || SeekParameters.class != obj.getClass()) {
      return false;
    }
    SeekParameters other = (SeekParameters) obj;
    return toleranceBeforeUs == other.toleranceBeforeUs
        && toleranceAfterUs == other.toleranceAfterUs;
  }

  @Override
  public final int hashCode() {
    // The longs are truncated to int, so values differing only in the upper 32 bits collide. For
    // example, (Long.MAX_VALUE, Long.MAX_VALUE) gives -1 * 31 + -1 = -32.
    return (((int) toleranceBeforeUs) * 31) + (int) toleranceAfterUs;
  }
}
