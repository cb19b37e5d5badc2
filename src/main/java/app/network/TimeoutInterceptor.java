/*
 * Sends each OkHttp request on, and when its URL contains either enhance path, proceeds with
 * doubled timeouts; other requests pass through unchanged.
 */
package app.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class TimeoutInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Interceptor.Chain realChain = chain;
        HttpUrl url = realChain.request().url();
        Response response;

        // enhance requests get doubled timeouts
        if (!url.toString().contains("api/v2/enhance")) {
            // A pro URL does not contain the plain enhance path, since pro sits between v2 and
            // enhance, so it needs its own check.
            if (url.toString().contains("api/v2/pro/enhance")) {
                Timber.Forest.tag("LogService");
                Timber.Forest.d("Update timeout for enhance image");
                // All three timeouts derive from the connect timeout, not the current read or
                // write values, so a 10000 ms connect timeout gives 20000 ms for connect, read and
                // write alike.
                response = realChain.withConnectTimeout(realChain.connectTimeoutMillis() * 2, TimeUnit.MILLISECONDS).withReadTimeout(realChain.connectTimeoutMillis() * 2, TimeUnit.MILLISECONDS).withWriteTimeout(realChain.connectTimeoutMillis() * 2, TimeUnit.MILLISECONDS).proceed(realChain.request());
            } else {
                // Other URLs keep the chain's configured timeouts.
                response = realChain.proceed(realChain.request());
            }
        } else {
            Timber.Forest.tag("LogService");
            Timber.Forest.d("Update timeout for enhance image");
            response = realChain.withConnectTimeout(realChain.connectTimeoutMillis() * 2, TimeUnit.MILLISECONDS).withReadTimeout(realChain.connectTimeoutMillis() * 2, TimeUnit.MILLISECONDS).withWriteTimeout(realChain.connectTimeoutMillis() * 2, TimeUnit.MILLISECONDS).proceed(realChain.request());
        }

        return response;
    }
}
