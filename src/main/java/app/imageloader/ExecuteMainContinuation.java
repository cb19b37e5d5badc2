/*
 * Keeps the suspended state of RealImageLoader.executeMain between resumptions: the loader,
 * request, delegate, event listener, bitmap, last resumed value and label, whose sign bit
 * invokeSuspend sets before re-entering.
 */
package app.imageloader;

import android.graphics.Bitmap;

import coil.request.RequestDelegate;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;
import coroutines.Continuation;
import request.ImageRequest;

@DebugMetadata(c = "coil.RealImageLoader", f = "RealImageLoader.kt", l = {159, 170, 174}, m = "executeMain")
public final class ExecuteMainContinuation extends ContinuationImpl {
    public Bitmap bitmap;
    public EventListener chain;
    public RequestDelegate delegate;
    public int label;
    public RealImageLoader loader;
    public ImageRequest request;
    public Object result;
    public final RealImageLoader imageLoader;

    public ExecuteMainContinuation(RealImageLoader imageLoader, Continuation<? super ExecuteMainContinuation> continuation) {
        super((Continuation) continuation);
        this.imageLoader = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // invokeSuspend stores the resumed value in result, sets the sign bit of label, and calls
        // executeMain again with this object as its continuation, passing null and 0 for its other
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return RealImageLoader.executeMain(imageLoader, null, 0, this);
    }
}
