package app.di;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.inmobi.ads.R;

import java.io.IOException;
import java.util.Arrays;

public final class UserAgentInterceptor implements rn.v_2 {
    public final Context appContext;

    public UserAgentInterceptor(Application application) {
        // The Application is kept as the context, so it outlives any single screen.
        this.appContext = application;
    }

    @Override
    public final rn.f0 intercept(rn.v_2.a_2 chain) throws IOException {
        wn.f_2 realChain = (wn.f_2) chain;
        rn.a0_2 request = realChain.e;
        rn.a0_2.a_2 newBuilder = new rn.a0_2.a_2(request);
        String string = this.appContext.getString(R.string.app_name);
        String packageName = this.appContext.getPackageName();
        String release = Build.VERSION.RELEASE;
        Object[] objArr = {string, "1.6.4", packageName, "68", release, "4.10.0"};
        // The result looks like "<app name>/1.6.4 (<package>;build:68;Android <release>)
        // okhttp/4.10.0"; the version parts are fixed literals.
        String format = String.format("%s/%s (%s;build:%s;Android %s) okhttp/%s", Arrays.copyOf(objArr, objArr.length));
        kk.k_2.e(format, "format(format, *args)");
        newBuilder.a("User-Agent", format);
        // Proceeds with the rebuilt request, so the original request is never sent.
        return realChain.a(newBuilder.b());
    }
}
