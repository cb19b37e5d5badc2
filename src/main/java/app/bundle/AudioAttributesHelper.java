package app.bundle;

import android.media.AudioAttributes;

/**
 * Applies the allowed capture policy to an {@link AudioAttributes.Builder}.
 */
public final class AudioAttributesHelper {

  /**
   * The policy value is passed straight to the builder with no range check.
   * AudioAttributes.Builder.setAllowedCapturePolicy is available from API 29.
   */
  public static void setCapturePolicy(AudioAttributes.Builder builder, int capturePolicy) {
    builder.setAllowedCapturePolicy(capturePolicy);
  }
}
