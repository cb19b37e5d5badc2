/*
 * Adds credentials to requests bound for the base endpoint that do not yet carry an Authorization
 * header. The access token saved in shared preferences is reused unless its saved expiry is within
 * a minute, in which case TokenManager mints a new one and it is saved. The stored purchase token
 * is added as X-PURCHASE-TOKEN. Requests that already carry Authorization, such as retries built
 * by AuthorizationAuthenticator, pass through untouched.
 */
package app.network;

import android.app.Application;
import android.content.Context;

import com.enhancer.app.R;

import java.io.IOException;
import java.util.Calendar;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.model.AuthenticationToken;

import app.util.SharedPrefUtilsKt;

public final class TokenInterceptor implements Interceptor {
    public final TokenManager tokenManager;
    public final Context context;

    public TokenInterceptor(TokenManager tokenManager, Application context) {
        super();
        this.tokenManager = tokenManager;
        this.context = (Context) context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Interceptor.Chain realChain = chain;
        Request request = realChain.request();
        Request.Builder requestBuilder = request.newBuilder();
        String tokenHeader = request.header("Authorization");
        // A null or empty header counts as absent, so only such requests are given credentials.
        if ((tokenHeader == null || tokenHeader.length() == 0)) {
            String url = request.url().url().toString();
            if (url.contains(context.getString(R.string.base_endpoint))) {
                // A missing expiry reads as 0, so the first request always counts as expiring soon
                // and triggers token creation.
                long tokenExpiredAt = SharedPrefUtilsKt.getApplication().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getLong("ACCESS_TOKEN_EXPIRED_AT", 0L);
                long now = Calendar.getInstance().getTimeInMillis();
                // renew the token when it expires within a minute
                boolean expiresSoon = tokenExpiredAt - now < 60000L;
                // For example, an expiry at now + 30000 ms gives 30000 < 60000, so a new token is
                // minted.
                if (expiresSoon) {
                    AuthenticationToken newToken = this.tokenManager.createToken();
                    if (null == newToken) {
                        // If minting fails, the original request is sent with neither an
                        // Authorization header nor a purchase token header.
                        return realChain.proceed(request);
                    }

                    AuthenticationToken authenticationToken = newToken;
                    // header() replaces any existing value rather than adding a second one.
                    requestBuilder.header("Authorization", "Bearer " + authenticationToken.token);
                    SharedPrefUtilsKt.putSharedString(
                            SharedPrefUtilsKt.getApplication(),
                            "ACCESS_TOKEN",
                            authenticationToken.token
                    );
                    SharedPrefUtilsKt.saveAccessTokenExpiry(authenticationToken.expiredAt);
                } else {
                    String savedToken = SharedPrefUtilsKt.getSharedString(SharedPrefUtilsKt.getApplication(), "ACCESS_TOKEN");
                    requestBuilder.header(
                            "Authorization",
                            "Bearer " + (savedToken == null ? "" : savedToken)
                    );
                }

                String purchaseToken = SharedPrefUtilsKt.getSharedString(SharedPrefUtilsKt.getApplication(), "PURCHASE_TOKEN");
                // An absent purchase token is sent as an empty header value.
                requestBuilder.header("X-PURCHASE-TOKEN", purchaseToken != null ? purchaseToken : "");
            }
        }

        return realChain.proceed(requestBuilder.build());
    }
}
