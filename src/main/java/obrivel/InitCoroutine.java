/*
 * A suspend lambda written out as a state machine, run by the view model's init launch. invoke
 * makes a fresh copy through create and starts it with Unit. invokeSuspend calls the suspending
 * getEffects exactly once. label records progress: 0 before the call, and 1 while it is suspended.
 * If getEffects finishes without suspending, Unit is returned at once; otherwise the resume comes
 * back into case 1, which only rethrows a failure.
 */
package obrivel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Body of the view model's init launch: loads the effect categories once.
 */
public final class InitCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final ObriVelPickerViewModel viewModel;
    public int label;

    public InitCoroutine(ObriVelPickerViewModel viewModel, Continuation<? super InitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InitCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((InitCoroutine) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This is the marker a suspend call returns when it will resume later through this
        // continuation, not through its return value.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Set before the call, so the resumption, which calls invokeSuspend again, lands
                // in case 1 and not back in the call.
                this.label = 1;
                if (GetEffectsSuspendLambdaKt.getEffects(this.viewModel, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
