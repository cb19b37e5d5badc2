/*
 * Executor that posts each runnable to the controller's handler instead of running it inline, so
 * execute returns before the task runs.
 */
package app.model.list;

import java.util.concurrent.Executor;

import kk.k_2;

public final class MainHandlerExecutor implements Executor {
    public final PagedModelController controller;

    public MainHandlerExecutor(PagedModelController pagedModelController) {
        this.controller = pagedModelController;
    }

    @Override
    public final void execute(Runnable runnable) {
        k_2.f(runnable, "runnable");
        // The handler is read from the controller on every call.
        this.controller.handler.post(runnable);
    }
}
