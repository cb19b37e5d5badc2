package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the popup root, its message text and the go-to-settings button. The constructor only stores them.
 */
public final class ErrorPopupBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final LinearLayout vGoSetting;

  public ErrorPopupBinding(@NonNull final ConstraintLayout root, @NonNull final TextView tvContent,
      @NonNull final LinearLayout vGoSetting) {
    this.root = root;
    this.tvContent = tvContent;
    this.vGoSetting = vGoSetting;
  }
}
