/*
 * Runnable that swaps a freshly built model list into the controller, under the controller's lock,
 * but only if the differ is still on the list those models came from; otherwise it leaves the
 * current models untouched.
 */
package app.model.list;

import java.util.ArrayList;
import java.util.List;

public final class ReplaceModelsRunnable implements Runnable {
    public final PagedModelController controller;
    /**
     * The list the models were built from, kept to compare by identity when the runnable runs.
     */
    public final List pagedList;
    public final List models;

    public ReplaceModelsRunnable(PagedModelController pagedModelController, List list, ArrayList arrayList) {
        this.controller = pagedModelController;
        this.pagedList = list;
        this.models = arrayList;
    }

    @Override
    public final void run() {
        PagedModelController pagedModelController = this.controller;
        List list = this.pagedList;
        List list2 = this.models;
        synchronized (pagedModelController) {
            // Only applied while the differ still holds the list these models were built from.
            if (pagedModelController.differ.a() == list) {
                // Clearing and refilling the same list object keeps every reference to the
                // controller's models list valid.
                pagedModelController.models.clear();
                pagedModelController.models.addAll(list2);
            }
        }
    }
}
