package app.network;

import android.app.Application;
import android.content.Context;

import com.enhancer.app.R;

import java.io.IOException;
import java.util.Calendar;

import http.Interceptor;
import http.Request;
import http.Response;

import httpchain.RealInterceptorChain;

import lombok.val;

import text.RatingClickListener;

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
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request;
        Request.Builder requestBuilder = new Request.Builder(request);
        val tokenHeader = request.headers.get("Authorization");
        if ((tokenHeader == null || tokenHeader.length() == 0)) {
            val url = request.url.toUrl().toString();
            if (RatingClickListener.contains(url, context.getString(R.string.base_endpoint), false)) {
                val tokenExpiredAt = SharedPrefUtilsKt.getApplication().getSharedPreferences("snap_edit", 0).getLong("ACCESS_TOKEN_EXPIRED_AT", 0L);
                val now = Calendar.getInstance().getTimeInMillis();
                // renew the token when it expires within a minute
                val expiresSoon = tokenExpiredAt - now < 60000L;
                if (expiresSoon) {
                    AuthenticationToken newToken = this.tokenManager.createToken();
                    if (null == newToken) {
                        return realChain.proceed(request);
                    }

                    val authenticationToken = newToken;
                    requestBuilder.a("Authorization", "Bearer " + authenticationToken.token);
                    SharedPrefUtilsKt.putSharedString(
                            SharedPrefUtilsKt.getApplication(),
                            "ACCESS_TOKEN",
                            authenticationToken.token
                    );
                    SharedPrefUtilsKt.saveAccessTokenExpiry(authenticationToken.expiredAt);
                } else {
                    String savedToken = SharedPrefUtilsKt.getSharedString(SharedPrefUtilsKt.getApplication(), "ACCESS_TOKEN");
                    requestBuilder.a(
                            "Authorization",
                            "Bearer " + (savedToken == null ? "" : savedToken)
                    );
                }

                String purchaseToken = SharedPrefUtilsKt.getSharedString(SharedPrefUtilsKt.getApplication(), "PURCHASE_TOKEN");
                requestBuilder.a("X-PURCHASE-TOKEN", purchaseToken != null ? purchaseToken : "");
            }
        }

        return realChain.proceed(requestBuilder.build());
    }
}
