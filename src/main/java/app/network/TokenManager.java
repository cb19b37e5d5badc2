package app.network;

import android.app.Application;
import android.content.Context;

import com.enhancer.app.R;

import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Date;

import app.model.AuthenticationToken;

import app.subscription.query.RemoteConfigRepository;

import app.util.SharedPrefUtilsKt;

import lombok.val;

import timber.Timber;

import tokens.TokenStore;

public final class TokenManager {
    public final TokenStore tokenStore;
    public final Context context;

    public TokenManager(TokenStore tokenStore, Application context) {
        super();
        this.tokenStore = tokenStore;
        this.context = (Context) context;
    }

    public final AuthenticationToken createToken() {
        AuthenticationToken result;
        try {
            if (this.tokenStore.currentTime() == null) {
                this.tokenStore.sync();
            }

            Long storedTime = this.tokenStore.currentTime();
            long issuedAt = storedTime != null ? storedTime : System.currentTimeMillis();
            val tokenDuration = RemoteConfigRepository.getFetchConfig().getJwtDurationInMinutes();
            // duration is configured in minutes, defaulting to 5
            long expiredAt = (tokenDuration != null ? tokenDuration : 5) * 60000L + issuedAt;
            JwtBuilder builder = Jwts.builder().setSubject("ignore")
                    .claim("platform", "android")
                    .claim("version", "1.6.4");
            addClaims(builder);
            val accessToken = builder.setExpiration(new Date(expiredAt))
                    .signWith(SignatureAlgorithm.HS256, context.getString(R.string.api_key))
                    .compact();
            result = new AuthenticationToken(accessToken, expiredAt);
        } catch (Exception exception) {
            Timber.Forest.h(exception);
            result = null;
        }

        return result;
    }

    public static void addClaims(JwtBuilder builder) {
        val isPremium = SharedPrefUtilsKt.isPremiumCached();
        val isLifetime = SharedPrefUtilsKt.getSharedBoolean(
                SharedPrefUtilsKt.getApplication(),
                "IS_LIFETIME",
                false
        );
        String productId = SharedPrefUtilsKt.getSharedString(
                SharedPrefUtilsKt.getApplication(),
                "PRODUCT_ID"
        );
        if (productId == null) {
            productId = "";
        }

        String lifeTimeProductId = isLifetime ? productId : "";
        val storedProductId = SharedPrefUtilsKt.getSharedString(
                SharedPrefUtilsKt.getApplication(),
                "PRODUCT_ID"
        );
        String subscriptionProductId = isLifetime ? "" : ((storedProductId != null) ? storedProductId : "");
        builder.claim("is_premium", isPremium);
        builder.claim("product_id", lifeTimeProductId);
        builder.claim("subscription_id", subscriptionProductId);
    }
}
