package app.util;

@dk.e_2(c = "com.app.enhancer.util.SharedPrefUtils$setProUser$2", f = "SharedPrefUtils.kt", l = {}, m = "invokeSuspend")
public final class SetProUserAction extends dk.i_2 implements jk.p_2 {
    public final boolean isPro;
    public Object editor;

    public SetProUserAction(boolean isPro, bk.d_2<? super SetProUserAction> continuation) {
        super(2, (bk.d_2) continuation);
        this.isPro = isPro;
    }

    @Override // dk.i_2
    public final bk.d_2<xj.x_2> create(Object obj, bk.d_2<?> continuation) {
        // Each run uses a fresh copy that carries isPro and holds the passed-in preferences object
        // as editor.
        SetProUserAction setProUserAction = new SetProUserAction(this.isPro, (bk.d_2) continuation);
        setProUserAction.editor = obj;
        return (bk.d_2<xj.x_2>) (bk.d_2) setProUserAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetProUserAction) (Object) create((v0.a_2) obj, (bk.d_2) obj2)).invokeSuspend(xj.x_2.a);
    }

    @Override // dk.i_2
    public final Object invokeSuspend(Object obj) {
        d3.h_2.F(obj);
        v0.a_2 preferences = (v0.a_2) this.editor;
        v0.d_2.a_2 key = nf.b_2.j("PRO_USER");
        Boolean value = true;
        preferences.getClass();
        // Sets PRO_USER to the constant true; isPro is not consulted in this write.
        preferences.d(key, value);
        return xj.x_2.a;
    }
}
