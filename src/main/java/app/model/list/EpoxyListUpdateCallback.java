/*
 * Keeps a ModelListHolder's models list in step with list-change notifications by replaying each
 * change on that list. Each of the four callbacks wraps its change in a task object and runs it
 * while holding the holder's monitor, the same lock ClearModelListRunnable takes. Inserted
 * positions gain null placeholders, changed positions are nulled, removals drop elements and moves
 * relocate one element. Every task first runs the holder's checkMainThread and calls its
 * changeListener once after the list is changed.
 */
package app.model.list;

import androidx.recyclerview.widget.t_2;

import java.util.Iterator;

import kk.l_2;

import xj.x_2;

import yj.b0_2;

public final class EpoxyListUpdateCallback implements t_2 {
    public final ModelListHolder holder;

    public EpoxyListUpdateCallback(ModelListHolder modelListHolder) {
        this.holder = modelListHolder;
    }

    @Override
    public final void a(int position, int count) {
        // Inserts count null placeholders starting at position.
        runSynchronized(new InsertNullsTask(count, this, position));
    }

    @Override
    public final void b(int position, int count) {
        // Removes count elements starting at position.
        runSynchronized(new RemoveItemsTask(count, this, position));
    }

    @Override
    public final void c(int position, int count, Object payload) {
        // The payload is ignored; changed slots are cleared to null rather than updated in place.
        runSynchronized(new SetNullsTask(position, count, this));
    }

    @Override
    public final void d(int fromPosition, int toPosition) {
        // Moves one element from fromPosition to toPosition.
        runSynchronized(new MoveItemTask(this, fromPosition, toPosition));
    }

    // Applies a list change while holding the holder's lock.
    public final void runSynchronized(jk.a_2<x_2> task) {
        // The task and the listener call it makes both run inside this lock, so the listener must
        // not wait on another thread that needs the same holder.
        synchronized (holder) {
            task.invoke();
            x_2 unit = x_2.a;
        }
    }

    public final class MoveItemTask extends l_2 implements jk.a_2 {
        public final EpoxyListUpdateCallback callback;
        public final int fromPosition;
        public final int toPosition;

        public MoveItemTask(EpoxyListUpdateCallback epoxyListUpdateCallback, int fromPosition, int toPosition) {
            super(0);
            this.callback = epoxyListUpdateCallback;
            this.fromPosition = fromPosition;
            this.toPosition = toPosition;
        }

        @Override
        public final Object invoke() {
            ModelListHolder.checkMainThread(this.callback.holder);
            // toPosition is applied after the removal: for [A,B,C,D] moving 0 to 2, removing A
            // leaves [B,C,D] and adding at 2 gives [B,C,A,D].
            com.airbnb.epoxy.t_2 remove = (com.airbnb.epoxy.t_2) this.callback.holder.models.remove(this.fromPosition);
            this.callback.holder.models.add(this.toPosition, remove);
            this.callback.holder.changeListener.invoke();
            return x_2.a;
        }
    }

    public final class SetNullsTask extends l_2 implements jk.a_2 {
        public final EpoxyListUpdateCallback callback;
        public final int start;
        public final int count;

        public SetNullsTask(int start, int count, EpoxyListUpdateCallback epoxyListUpdateCallback) {
            super(0);
            this.callback = epoxyListUpdateCallback;
            this.start = start;
            this.count = count;
        }

        @Override
        public final Object invoke() {
            ModelListHolder.checkMainThread(this.callback.holder);
            int start = this.start;
            // Each index yielded here is set to null and the list size stays the same; an index
            // past the end makes set throw before the listener is called.
            Iterator it = ((Iterable) a.b_2.Z(start, this.count + start)).iterator();
            while (it.hasNext()) {
                int nextInt = ((b0_2) it).nextInt();
                this.callback.holder.models.set(nextInt, (Object) null);
            }
            // The listener fires once per task, not once per changed index.
            this.callback.holder.changeListener.invoke();
            return x_2.a;
        }
    }

    public final class RemoveItemsTask extends l_2 implements jk.a_2 {
        public final EpoxyListUpdateCallback callback;
        public final int count;
        public final int position;

        public RemoveItemsTask(int count, EpoxyListUpdateCallback epoxyListUpdateCallback, int position) {
            super(0);
            this.callback = epoxyListUpdateCallback;
            this.count = count;
            this.position = position;
        }

        @Override
        public final Object invoke() {
            ModelListHolder.checkMainThread(this.callback.holder);
            int count = this.count;
            // Removing at the same index count times drops a contiguous run, since later elements
            // shift down: [A,B,C,D,E] with position 1 and count 2 becomes [A,D,E].
            for (int i = 0; i < count; i++) {
                this.callback.holder.models.remove(this.position);
            }
            this.callback.holder.changeListener.invoke();
            return x_2.a;
        }
    }

    public final class InsertNullsTask extends l_2 implements jk.a_2 {
        public final EpoxyListUpdateCallback callback;
        public final int count;
        public final int position;

        public InsertNullsTask(int count, EpoxyListUpdateCallback epoxyListUpdateCallback, int position) {
            super(0);
            this.callback = epoxyListUpdateCallback;
            this.count = count;
            this.position = position;
        }

        @Override
        public final Object invoke() {
            ModelListHolder.checkMainThread(this.callback.holder);
            int count = this.count;
            for (int i = 0; i < count; i++) {
                // Adding at the same index count times pushes earlier placeholders right: [A,B,C]
                // with position 2 and count 3 becomes [A,B,null,null,null,C].
                this.callback.holder.models.add(this.position, (Object) null);
            }
            this.callback.holder.changeListener.invoke();
            return x_2.a;
        }
    }
}
