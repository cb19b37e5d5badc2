/*
 * Permission callback for the picker: a true result makes the activity call setupLoader, and a
 * false result does nothing.
 */
package app.enhancer.picker;

import com.app.enhancer.screen.picker.ImagePickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResumeOnPermissionGranted extends Lambda implements Function1 {
    public final ImagePickerActivity activity;

    public ResumeOnPermissionGranted(ImagePickerActivity imagePickerActivity) {
        super(1);
        this.activity = imagePickerActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is unboxed directly, so a null would throw NullPointerException;
        // PermissionChecker only passes Boolean.TRUE or Boolean.FALSE.
        if (((Boolean) obj).booleanValue()) {
            ImagePickerActivity imagePickerActivity = this.activity;
            imagePickerActivity.setupLoader();
        }
        return Unit.INSTANCE;
    }
}
