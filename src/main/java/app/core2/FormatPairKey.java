/*
 * An immutable value key made of an id, two formats and two flag ints. It can be used in
 * hash-based collections because equals and hashCode cover the same five fields.
 */
package app.core2;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.mediautil.Checks;

import java.util.Objects;

public final class FormatPairKey {

  public final androidx.media3.common.h_2 alternateFormat;
  public final androidx.media3.common.h_2 format;
  public final String id;
  public final int primaryFlags;
  public final int secondaryFlags;

  public FormatPairKey(
      String id,
      androidx.media3.common.h_2 format,
      androidx.media3.common.h_2 alternateFormat,
      int primaryFlags,
      int secondaryFlags) {
    // At most one of the two flag ints may be non-zero; for example (4, 0) passes and (4, 2) is
    // rejected.
    Checks.checkArgument(primaryFlags == 0 || secondaryFlags == 0);
    // TextUtils.isEmpty is true for both null and an empty string, so either id is rejected before
    // any field is set.
    if (TextUtils.isEmpty(id)) {
      throw new IllegalArgumentException();
    }
    this.id = id;
    this.format = Objects.requireNonNull(format);
    this.alternateFormat = Objects.requireNonNull(alternateFormat);
    this.primaryFlags = primaryFlags;
    this.secondaryFlags = secondaryFlags;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FormatPairKey other = (FormatPairKey) o;
    return (this.primaryFlags == other.primaryFlags && this.secondaryFlags == other.secondaryFlags)
        && id.equals(other.id)
        && format.equals(other.format)
        && alternateFormat.equals(other.alternateFormat);
  }

  @Override
  public int hashCode() {
    // A standard 31-multiplier fold over the same fields that equals compares, so equal keys
    // always hash equally.
    int result = 17;
    result = 31 * result + primaryFlags;
    result = 31 * result + secondaryFlags;
    result = 31 * result + id.hashCode();
    result = 31 * result + format.hashCode();
    result = 31 * result + alternateFormat.hashCode();
    return result;
  }
}
