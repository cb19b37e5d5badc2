/*
 * Suspend block that captures the view model and a save request. When run, it asks the view
 * model's repository to save a large image using the request's session id, original image, preview
 * image and mask base, and returns whatever that call returns.
 */
package app.removeobject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import com.app.enhancer.network.model.SaveLargeImageModel;

@DebugMetadata(c = "com.app.enhancer.screen.removeobject.EditPhotoViewModel$saveImageFromServer$result$1", f = "EditPhotoViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveImageResultContinuation extends SuspendLambda implements Function1 {
    public final EditPhotoViewModel this$0;
    public final SaveLargeImageModel $request;

    public SaveImageResultContinuation(EditPhotoViewModel editPhotoViewModel, SaveLargeImageModel saveLargeImageModel, Continuation<? super SaveImageResultContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.this$0 = editPhotoViewModel;
        this.$request = saveLargeImageModel;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // create builds a fresh instance with the same captured view model and request, so each
        // invocation runs on its own copy.
        return (Continuation<Unit>) (Continuation) new SaveImageResultContinuation(this.this$0, this.$request, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // invoke takes only the continuation, because the block has no other parameter, and starts
        // the new copy with Unit as its input.
        return ((SaveImageResultContinuation) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d3.h_2.F(obj);
        // All four arguments come from the captured request, so this block adds nothing of its own
        // to the repository call.
        return this.this$0.repository.saveLargeImage(this.$request.getSessionId(), this.$request.getOriginalImage(), this.$request.getPreviewImage(), this.$request.getMaskBase());
    }
}
