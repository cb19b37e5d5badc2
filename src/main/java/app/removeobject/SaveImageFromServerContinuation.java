/*
 * Holds the suspended state of the view model's saveImageFromServer so that the call can be
 * resumed. On resumption it stores the incoming result and calls that function again, passing
 * itself as the continuation.
 */
package app.removeobject;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.app.enhancer.screen.removeobject.EditPhotoViewModel", f = "EditPhotoViewModel.kt", l = {344, 364, 366, 367, 372, 376}, m = "saveImageFromServer")
public final class SaveImageFromServerContinuation extends ContinuationImpl {
    public SaveImageState L$0;
    public EditPhotoViewModel L$1;
    public Object L$2;
    public int label;
    public final EditPhotoViewModel this$0;

    public SaveImageFromServerContinuation(EditPhotoViewModel editPhotoViewModel, Continuation<? super SaveImageFromServerContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = editPhotoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value the suspended call resumes with is kept here for saveImageFromServer to read.
        this.L$2 = obj;
        // Setting the sign bit of label marks this call as a resumption rather than a fresh start,
        // while the lower bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return EditPhotoViewModel.saveImageFromServer(this.this$0, null, this);
    }
}
