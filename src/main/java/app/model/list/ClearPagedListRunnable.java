/*
 * Runnable that, under the controller's lock, nulls every slot of the controller's models list
 * while keeping its size, so later updates still find their positions.
 */
package app.model.list;

import java.util.Collections;

public final class ClearPagedListRunnable implements Runnable {
    public final PagedModelController controller;

    public ClearPagedListRunnable(PagedModelController pagedModelController) {
        this.controller = pagedModelController;
    }

    @Override
    public final void run() {
        PagedModelController pagedModelController = this.controller;
        // Same lock as PagedModelListUpdateCallback and ReplaceModelsRunnable, so none of them
        // runs in the middle of this clear.
        synchronized (pagedModelController) {
            Collections.fill(pagedModelController.models, (Object) null);
        }
    }
}
