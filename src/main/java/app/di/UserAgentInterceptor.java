/*
 * OkHttp interceptor that rewrites each outgoing request with a User-Agent header built from the
 * app name in resources, the package name and the Android release, together with fixed version
 * literals, then passes the rewritten request down the chain.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.enhancer.app.R;

import java.io.IOException;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    public final Context appContext;

    public UserAgentInterceptor(Application application) {
        this.appContext = application;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Interceptor.Chain realChain = chain;
        Request request = realChain.request();
        Request.Builder newBuilder = request.newBuilder();
        // The app name, package name and OS release are read again on every request rather than
        // cached.
        String string = this.appContext.getString(R.string.app_name);
        String packageName = this.appContext.getPackageName();
        String release = Build.VERSION.RELEASE;
        Object[] objArr = {string, "1.6.4", packageName, "68", release, "4.10.0"};
        // With app name Foo, package com.example and Android release 14 this yields Foo/1.6.4
        // (com.example;build:68;Android 14) okhttp/4.10.0.
        String format = String.format("%s/%s (%s;build:%s;Android %s) okhttp/%s", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        // header replaces any User-Agent already on the request instead of adding a second value.
        newBuilder.header("User-Agent", format);
        // Only the rebuilt request moves on; the original request object is left unchanged.
        return realChain.proceed(newBuilder.build());
    }
}
