/*
 * Runs applyStyle as a resumable state machine. The label records how far it has got, so the first
 * call starts the restyle and a later resume only finishes it. create builds a new instance for
 * each launch, and invoke starts that instance.
 */
package app.restyle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body launched in the view model's scope when a style is tapped: restyles the photo
 * with that style.
 */
public final class ApplyStyleCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final RestyleViewModel viewModel;
    public final String styleId;
    /**
     * 0 before the first step and 1 once applyStyle has been called; any other value means a
     * resume arrived without a start.
     */
    public int label;

    public ApplyStyleCoroutine(RestyleViewModel viewModel, String styleId, Continuation<? super ApplyStyleCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.styleId = styleId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ApplyStyleCoroutine(this.viewModel, this.styleId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ApplyStyleCoroutine) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Set before the call so that, if applyStyle suspends, the resume enters case 1
                // instead of calling applyStyle again.
                this.label = 1;
                if (this.viewModel.applyStyle(this.styleId, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // The resume value carries applyStyle's outcome, and a failure is rethrown here.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
