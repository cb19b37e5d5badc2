/*
 * Exposes only the btnOk MaterialButton of a layout rooted at a LinearLayout, as one final field.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class ImagePickerGuidelineBinding {

    @NonNull
    public final MaterialButton btnOk;

    public ImagePickerGuidelineBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnOk) {
        this.btnOk = btnOk;
    }
}
