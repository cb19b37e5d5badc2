/*
 * Runnable that, while holding worker.d, passes worker.f either a new ListenableWorker.a_2.b_2
 * when worker.e is set, or else the completer it was built with.
 */
package app.work;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class WorkerResultSetter implements Runnable{

    public final ConstraintTrackingWorker worker;
    public final qd.a_2 completer;

    public  WorkerResultSetter(ConstraintTrackingWorker worker, qd.a_2 completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public final void run() {
        // Other code that locks worker.d cannot run between the check of e and the call on f.
        synchronized (worker.d) {
            // Either hand back a fresh result or forward the delegate's future
            if (worker.e) {
                worker.f.h(new ListenableWorker.a_2.b_2());
            } else {
                worker.f.j(completer);
            }
        }
    }
}
