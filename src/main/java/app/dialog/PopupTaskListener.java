/*
 * Completion callback for a Play services Task. It ignores the task and tells its RatePopup to
 * finish, so success and failure take the same path.
 */
package app.dialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class PopupTaskListener implements OnCompleteListener {
    public final RatePopup popup;

    public PopupTaskListener(RatePopup ratePopup) {
        this.popup = ratePopup;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        RatePopup ratePopup = this.popup;
        Intrinsics.checkNotNullParameter(ratePopup, "this$0");
        // The task is only null-checked and never read.
        Intrinsics.checkNotNullParameter(task, "<anonymous parameter 0>");
        ratePopup.finishTask();
    }
}
