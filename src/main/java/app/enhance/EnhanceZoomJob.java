/*
 * Wraps one enhance call as a two-argument coroutine block. It stores the view model, the index
 * and the regenerate flag. When invoked, it passes them with the block's continuation to
 * enhanceImage and returns that result unchanged, including any suspension marker.
 */
package app.enhance;

import enhance.EnhanceImageViewModel;
import enhance.EnhanceImageCoroutineKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine block that enhances the image again at the given zoom factor; callers launch it on a
 * background dispatcher.
 */
public final class EnhanceZoomJob implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    private final EnhanceImageViewModel viewModel;
    private final int index;
    private final boolean isRegenerate;

    public EnhanceZoomJob(EnhanceImageViewModel viewModel, int index, boolean isRegenerate, Continuation<?> continuation) {
        this.viewModel = viewModel;
        this.index = index;
        this.isRegenerate = isRegenerate;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        return EnhanceImageCoroutineKt.enhanceImage(viewModel, index, isRegenerate, continuation);
    }
}
