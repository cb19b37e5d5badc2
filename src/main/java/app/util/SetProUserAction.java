/*
 * Suspend block that writes the boolean isPro under the PRO_USER key of the MutablePreferences it
 * receives. invoke builds a fresh copy through create, which stores that preferences object in
 * editor, and then runs invokeSuspend on the copy, so each call works on its own instance.
 */
package app.util;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.app.enhancer.util.SharedPrefUtils$setProUser$2", f = "SharedPrefUtils.kt", l = {}, m = "invokeSuspend")
public final class SetProUserAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean isPro;
    public Object editor;

    public SetProUserAction(boolean isPro, Continuation<? super SetProUserAction> continuation) {
        super(2, (Continuation) continuation);
        this.isPro = isPro;
    }

    @Override // SuspendLambda
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SetProUserAction setProUserAction = new SetProUserAction(this.isPro, (Continuation) continuation);
        setProUserAction.editor = obj;
        return (Continuation<Unit>) (Continuation) setProUserAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetProUserAction) (Object) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the block is resumed with a failed result; invoke always resumes it with
        // Unit.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.editor;
        Preferences.Key<Boolean> key = PreferencesKeys.booleanKey("PRO_USER");
        Boolean value = this.isPro;
        // getClass() throws NullPointerException when editor is null, before any write happens.
        preferences.getClass();
        // Sets PRO_USER to isPro.
        preferences.set(key, value);
        return Unit.INSTANCE;
    }
}
