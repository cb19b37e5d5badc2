/*
 * Update callback for the picker that calls requestModelBuild on the activity's
 * imagePickerController when the incoming update's c.a is true, and does nothing otherwise.
 */
package app.enhancer.picker;

import c3.w_2;

import com.airbnb.epoxy.o_2;
import com.app.enhancer.screen.picker.ImagePickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshModelOnChange extends Lambda implements Function1 {
    public final ImagePickerActivity activity;

    public RefreshModelOnChange(ImagePickerActivity imagePickerActivity) {
        super(1);
        this.activity = imagePickerActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        w_2 update = (w_2) obj;
        Intrinsics.checkNotNullParameter(update, "it");
        if (update.c.a) {
            o_2 controller = this.activity.imagePickerController;
            if (controller != null) {
                controller.requestModelBuild();
            } else {
                // If the controller was never assigned, Kotlin's lateinit error naming
                // imagePickerController is thrown. This callback must therefore only run after the
                // activity has set the controller.
                Intrinsics.throwUninitializedPropertyAccessException("imagePickerController");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
