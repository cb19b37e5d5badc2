package app.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import timber.Timber;

import http.HttpUrl;
import http.Interceptor;
import http.Response;

import httpchain.RealInterceptorChain;

import lombok.val;

import text.RatingClickListener;

public final class TimeoutInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        val realChain = (RealInterceptorChain) chain;
        HttpUrl url = realChain.request.url;
        Response response;

        // enhance requests get doubled timeouts
        if (!RatingClickListener.contains(url.b(), "api/v1/enhance", false)) {
            if (RatingClickListener.contains(url.b(), "api/v1/pro/enhance", false)) {
                Timber.Forest.l("LogService");
                Timber.Forest.a("Update timeout for enhance image");
                response = realChain.c(realChain.f * 2, TimeUnit.MILLISECONDS).d(realChain.f * 2, TimeUnit.MILLISECONDS).e(realChain.f * 2, TimeUnit.MILLISECONDS).proceed(realChain.request);
            } else {
                response = realChain.proceed(realChain.request);
            }
        } else {
            Timber.Forest.l("LogService");
            Timber.Forest.a("Update timeout for enhance image");
            response = realChain.c(realChain.f * 2, TimeUnit.MILLISECONDS).d(realChain.f * 2, TimeUnit.MILLISECONDS).e(realChain.f * 2, TimeUnit.MILLISECONDS).proceed(realChain.request);
        }

        return response;
    }
}
