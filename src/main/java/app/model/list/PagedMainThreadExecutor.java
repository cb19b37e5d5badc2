/*
 * Executor that HijackingPagedListDiffer puts in place of its superclass's main thread executor;
 * each task is posted to the controller's handler and runs later on that handler's thread.
 */
package app.model.list;

import java.util.concurrent.Executor;

public final class PagedMainThreadExecutor implements Executor {
    public final HijackingPagedListDiffer differ;

    public PagedMainThreadExecutor(HijackingPagedListDiffer hijackingPagedListDiffer) {
        this.differ = hijackingPagedListDiffer;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Reaches the handler through the differ's controller on each call.
        this.differ.controller.handler.post(runnable);
    }
}
