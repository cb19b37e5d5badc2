package app.core2;

import androidx.annotation.Nullable;

/** Represents whether an object is enabled or disabled. */
public final class BooleanHolder {

  /** A holder for a disabled object. */
  public static final BooleanHolder DISABLED = new BooleanHolder(false);

  public final boolean enabled;

  /**
   * Creates a new instance with the given enabled state.
   *
   * @param enabled Whether the object is enabled.
   */
  public BooleanHolder(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    } else {
      BooleanHolder that = (BooleanHolder) o;
      return enabled == that.enabled;
    }
  }

  @Override
  public int hashCode() {
    // The two states get distinct hashes, consistent with equals, which compares only enabled.
    return enabled ? 0 : 1;
  }
}
