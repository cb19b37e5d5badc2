package app.di;

import android.app.Application;

import jk.p_2;

import kk.k_2;
import kk.l_2;

/**
 * Each call builds a new image loader for the scope's Application; the definition parameters are
 * not otherwise used.
 */
public final class ImageLoaderFactory extends l_2 implements p_2 {
    public static final ImageLoaderFactory INSTANCE = new ImageLoaderFactory();

    public ImageLoaderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        hp.f_2 scope = (hp.f_2) o;
        ep.a_2 parameters = (ep.a_2) o1;
        k_2.f(scope, "$this$factory");
        k_2.f(parameters, "it");
        Application application = cg.b_2.c(scope);
        dp.a_2 networkModule = NetworkModule.networkModule;
        n4.f_2.a_2 builder = new n4.f_2.a_2(application);
        builder.b = x4.a_2.a(builder.b, null, null, 1, 24575);
        c5.g_2 options = builder.h;
        // Copies the options, with only the third value forced to false.
        builder.h = new c5.g_2(options.a, options.b, false, options.d);
        return builder.a();
    }
}
