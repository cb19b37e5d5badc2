package app.di;

import android.app.Application;

import app.main.ApplicationViewModel;

/**
 * Builds ApplicationViewModel with only the Application resolved from the scope.
 */
public final class ApplicationViewModelDefinition extends kk.l_2 implements jk.p_2 {
    public static final ApplicationViewModelDefinition INSTANCE = new ApplicationViewModelDefinition();

    public ApplicationViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        hp.f_2 scope = (hp.f_2) receiver;
        ep.a_2 parameters = (ep.a_2) params;
        kk.k_2.f(scope, "$this$viewModel");
        kk.k_2.f(parameters, "it");
        // Fails at creation if no Application binding is loaded.
        return new ApplicationViewModel((Application) scope.a(null, kk.y_2.a(Application.class), null));
    }
}
