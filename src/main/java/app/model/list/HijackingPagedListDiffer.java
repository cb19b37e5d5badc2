/*
 * A subclass of c3.b_2 that reports changes to a PagedModelListUpdateCallback. When the
 * controller's handler is not o_2.defaultModelBuildingHandler, it overwrites the superclass's
 * mMainThreadExecutor field with a PagedMainThreadExecutor, so work the superclass sends to that
 * executor is posted to the controller's handler instead.
 */
package app.model.list;

import com.airbnb.epoxy.o_2;

import java.lang.reflect.Field;

import kk.k_2;

public final class HijackingPagedListDiffer extends c3.b_2<Object> {
    public final PagedModelController controller;

    public HijackingPagedListDiffer(PagedModelController pagedModelController, PagedModelListUpdateCallback pagedModelListUpdateCallback, androidx.recyclerview.widget.c_2 config) {
        super(pagedModelListUpdateCallback, config);
        this.controller = pagedModelController;
        // With a non-default building handler, the differ's main thread executor is replaced so results arrive on that handler.
        if (!k_2.a(pagedModelController.handler, o_2.defaultModelBuildingHandler)) {
            try {
                // The field is looked up on c3.b_2 itself because getDeclaredField sees only
                // fields declared by that exact class, not by its subclasses.
                Field declaredField = c3.b_2.class.getDeclaredField("mMainThreadExecutor");
                k_2.e(declaredField, "mainThreadExecutorField");
                declaredField.setAccessible(true);
                // setAccessible lets a field that is not public be written from here; the new
                // executor keeps a reference back to this differ.
                declaredField.set(this, new PagedMainThreadExecutor(this));
            } catch (Throwable e) {
                // Any failure, such as the field not existing, becomes an IllegalStateException
                // with the cause attached, so the differ is never built half-configured.
                throw new IllegalStateException("Failed to hijack update handler in AsyncPagedListDiffer.You can only build models on the main thread", e);
            }
        }
    }
}
