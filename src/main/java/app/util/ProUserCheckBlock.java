/*
 * Lets Java run the suspend pro check. invoke passes its continuation straight to isProUser, so it
 * returns either the Boolean or the coroutine-suspended marker. isPro blocks the calling thread
 * until the read finishes.
 */
package app.util;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine block that answers whether the user is pro (PRO_USER in the DataStore); callers run it
 * with runBlocking. isPro() is the same read without a coroutine.
 */
public final class ProUserCheckBlock implements Function2<Object, Continuation<? super Boolean>, Object> {

    public ProUserCheckBlock(Continuation<?> continuation) {
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Boolean> continuation) {
        return SharedPrefUtilsKt.isProUser(continuation);
    }

    public static boolean isPro() {
        return SharedPrefUtilsKt.isPremium();
    }
}
