/*
 * A coroutine body with no suspension points. Each run writes the first-open flag, starts the home
 * screen and finishes the onboarding activity, all in a single step.
 */
package app.onboarding;

import android.content.Context;
import android.content.Intent;

import com.app.enhancer.SnapEditApplication;
import com.app.enhancer.screen.home.HomeActivity;
import com.app.enhancer.screen.onboarding.OnBoardingActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The end of the first open, run after the last onboarding page: records that the first open is
 * done ("FIRST_OPEN", which the splash reads to go straight home from then on), opens home and
 * closes onboarding so that Back does not return to it.
 */
public final class OnboardingFinishTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnBoardingActivity activity;

    public OnboardingFinishTask(OnBoardingActivity onBoardingActivity, Continuation<? super OnboardingFinishTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = onBoardingActivity;
    }

    /**
     * Each launch gets a fresh copy bound to the same activity, so separate runs share no
     * coroutine state.
     */
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new OnboardingFinishTask(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so passing anything else throws
        // ClassCastException.
        return ((OnboardingFinishTask) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure handed in as the resume value is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // later reads in this process already see true.
        SnapEditApplication.Companion.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                .putBoolean("FIRST_OPEN", true).apply();
        this.activity.startActivity(new Intent(this.activity, HomeActivity.class));
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
