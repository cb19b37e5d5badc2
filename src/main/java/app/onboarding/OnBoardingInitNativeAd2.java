/*
 * Coroutine body tied to the activity's secondary ad holder: it reads that holder, hides the
 * loading shimmer and shows the container. create() makes a new instance bound to the same
 * activity, and invoke() calls create() and immediately runs invokeSuspend() with Unit; nothing in
 * the body suspends, so it completes within that single call.
 */
package app.onboarding;

import android.view.View;
import android.widget.FrameLayout;

import analytics.AnalyticsLogger;
import app.ads.AdState;
import app.binding.TabPagerBinding;

import kotlin.coroutines.Continuation;

import com.app.enhancer.screen.onboarding.OnBoardingActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.app.enhancer.screen.onboarding.OnBoardingActivity$initNative$2$1$1", f = "OnBoardingActivity.kt", l = {}, m = "invokeSuspend")
public final class OnBoardingInitNativeAd2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnBoardingActivity activity;

    // Arity 2 matches the scope and continuation that invoke() passes along.
    public OnBoardingInitNativeAd2(OnBoardingActivity onBoardingActivity, Continuation<? super OnBoardingInitNativeAd2> continuation) {
        super(2, (Continuation) continuation);
        this.activity = onBoardingActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new OnBoardingInitNativeAd2(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is cast but not stored; only the activity and continuation reach the new
        // instance.
        return ((OnBoardingInitNativeAd2) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed value holds a failure, so the visibility changes run only on
        // success.
        ResultKt.throwOnFailure(obj);
        AnalyticsLogger logger = AnalyticsLogger.getInstance();
        OnBoardingActivity activity = this.activity;
        AdState adHolder = activity.secondaryAdHolder;
        TabPagerBinding binding = activity.binding;
        // binding is assigned after construction; reading it earlier throws
        // UninitializedPropertyAccessException rather than continuing.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View shimmerContainer = binding.shimmer.shimmer;
        // Fails with a NullPointerException if either is missing.
        logger.getClass();
        adHolder.getClass();
        shimmerContainer.setVisibility(View.GONE);
        // Fetched from the activity a second time, with the same uninitialized check as before.
        TabPagerBinding binding2 = this.activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FrameLayout frameLayout = binding2.container;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.container");
        frameLayout.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
