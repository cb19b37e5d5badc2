/*
 * Keeps a PagedModelController's models list in step with list-change notifications by replaying
 * each change on that list. Each of the four callbacks wraps its change in a task and runs it
 * while holding the controller's monitor, the same lock taken by ClearPagedListRunnable and
 * ReplaceModelsRunnable. Inserted positions gain null placeholders, changed positions are nulled,
 * removals drop elements and moves relocate one element. Every task first runs the controller's
 * checkMainThread and calls its changeListener once after the list is changed.
 */
package app.model.list;

import androidx.recyclerview.widget.t_2;

import java.util.Iterator;

import kk.l_2;

import xj.x_2;

import yj.b0_2;

public final class PagedModelListUpdateCallback implements t_2 {
    public final PagedModelController controller;

    public PagedModelListUpdateCallback(PagedModelController pagedModelController) {
        this.controller = pagedModelController;
    }

    @Override
    public final void c(int position, int count, Object payload) {
        // The payload is ignored; changed slots become null rather than being updated.
        runSynchronized(new SetNullsTaskPaged(position, count, this));
    }

    @Override
    public final void a(int position, int count) {
        // The insert task receives the controller directly; the other three reach the same
        // controller through this callback.
        runSynchronized(new InsertNullsTaskPaged(this.controller, count, position));
    }

    @Override
    public final void d(int fromPosition, int toPosition) {
        runSynchronized(new MoveItemTaskPaged(this, fromPosition, toPosition));
    }

    @Override
    public final void b(int position, int count) {
        // Removes count elements starting at position.
        runSynchronized(new RemoveItemsTaskPaged(count, this, position));
    }

    // Applies a list change while holding the controller's lock.
    public final void runSynchronized(jk.a_2<x_2> task) {
        // The task and the listener call it makes both run under this lock, so the listener must
        // not wait on another thread that needs the controller.
        synchronized (controller) {
            task.invoke();
            x_2 unit = x_2.a;
        }
    }

    public final class SetNullsTaskPaged extends l_2 implements jk.a_2 {
        public final PagedModelListUpdateCallback callback;
        public final int start;
        public final int count;

        public SetNullsTaskPaged(int start, int count, PagedModelListUpdateCallback pagedModelListUpdateCallback) {
            super(0);
            this.callback = pagedModelListUpdateCallback;
            this.start = start;
            this.count = count;
        }

        @Override
        public final Object invoke() {
            PagedModelController.checkMainThread(this.callback.controller);
            int start = this.start;
            // Each index yielded here is set to null without changing the list size; an index past
            // the end makes set throw before the listener runs.
            Iterator it = ((Iterable) a.b_2.Z(start, this.count + start)).iterator();
            while (it.hasNext()) {
                int nextInt = ((b0_2) it).nextInt();
                this.callback.controller.models.set(nextInt, (Object) null);
            }
            this.callback.controller.changeListener.invoke();
            return x_2.a;
        }
    }

    public final class RemoveItemsTaskPaged extends l_2 implements jk.a_2 {
        public final PagedModelListUpdateCallback callback;
        public final int count;
        public final int position;

        public RemoveItemsTaskPaged(int count, PagedModelListUpdateCallback pagedModelListUpdateCallback, int position) {
            super(0);
            this.callback = pagedModelListUpdateCallback;
            this.count = count;
            this.position = position;
        }

        @Override
        public final Object invoke() {
            PagedModelController.checkMainThread(this.callback.controller);
            // The yielded values are discarded and serve only to repeat the removal; each pass
            // removes at the same index.
            Iterator it = ((Iterable) a.b_2.Z(0, this.count)).iterator();
            while (it.hasNext()) {
                ((b0_2) it).nextInt();
                // Later elements shift down after each removal, so [A,B,C,D,E] with position 1 and
                // count 2 becomes [A,D,E].
                this.callback.controller.models.remove(this.position);
            }
            this.callback.controller.changeListener.invoke();
            return x_2.a;
        }
    }

    public final class MoveItemTaskPaged extends l_2 implements jk.a_2 {
        public final PagedModelListUpdateCallback callback;
        public final int fromPosition;
        public final int toPosition;

        public MoveItemTaskPaged(PagedModelListUpdateCallback pagedModelListUpdateCallback, int fromPosition, int toPosition) {
            super(0);
            this.callback = pagedModelListUpdateCallback;
            this.fromPosition = fromPosition;
            this.toPosition = toPosition;
        }

        @Override
        public final Object invoke() {
            PagedModelController.checkMainThread(this.callback.controller);
            // toPosition is applied after the removal: for [A,B,C,D] moving 0 to 2, the result is
            // [B,C,A,D].
            com.airbnb.epoxy.t_2 remove = (com.airbnb.epoxy.t_2) this.callback.controller.models.remove(this.fromPosition);
            this.callback.controller.models.add(this.toPosition, remove);
            this.callback.controller.changeListener.invoke();
            return x_2.a;
        }
    }

    public final class InsertNullsTaskPaged extends l_2 implements jk.a_2 {
        /**
         * The same controller the enclosing callback holds, passed in rather than read through the
         * callback.
         */
        public final PagedModelController controller;
        public final int count;
        public final int position;

        public InsertNullsTaskPaged(PagedModelController pagedModelController, int count, int position) {
            super(0);
            this.controller = pagedModelController;
            this.count = count;
            this.position = position;
        }

        @Override
        public final Object invoke() {
            PagedModelController.checkMainThread(this.controller);
            // The yielded values are discarded; each pass adds one placeholder at the same index.
            Iterator it = ((Iterable) a.b_2.Z(0, this.count)).iterator();
            while (it.hasNext()) {
                ((b0_2) it).nextInt();
                // Earlier placeholders are pushed right, so [A,B,C] with position 2 and count 3
                // becomes [A,B,null,null,null,C].
                this.controller.models.add(this.position, (Object) null);
            }
            this.controller.changeListener.invoke();
            return x_2.a;
        }
    }
}
