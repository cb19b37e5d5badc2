/*
 * Creates HS256-signed JWT access tokens for the API, timed by an NTP clock when one is available.
 * createToken fixes the issue time and adds platform, version and purchase claims taken from
 * shared preferences. It then signs with a key Base64-decoded from app resources and returns the
 * token with its expiry. Any failure is logged and yields null, which both the authenticator and
 * the interceptor handle as no token.
 */
package app.network;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import com.enhancer.app.R;

import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Date;

import app.model.AuthenticationToken;

import app.subscription.query.RemoteConfigRepository;

import app.util.SharedPrefUtilsKt;

import timber.log.Timber;

import com.lyft.kronos.KronosClock;

public final class TokenManager {
    public final KronosClock tokenStore;
    public final Context context;

    public TokenManager(KronosClock tokenStore, Application context) {
        super();
        this.tokenStore = tokenStore;
        this.context = (Context) context;
    }

    public final AuthenticationToken createToken() {
        AuthenticationToken result;
        try {
            // getCurrentNtpTimeMs returns null until the clock has synced, so a sync is attempted
            // first.
            if (this.tokenStore.getCurrentNtpTimeMs() == null) {
                this.tokenStore.sync();
            }

            Long storedTime = this.tokenStore.getCurrentNtpTimeMs();
            // Falls back to the device clock if the sync still yields no time.
            long issuedAt = storedTime != null ? storedTime : System.currentTimeMillis();
            Integer tokenDuration = RemoteConfigRepository.getFetchConfig().getJwtDurationInMinutes();
            // duration is configured in minutes, defaulting to 5
            long expiredAt = (tokenDuration != null ? tokenDuration : 5) * 60000L + issuedAt;
            JwtBuilder builder = Jwts.builder().setSubject("ignore")
                    .claim("platform", "android")
                    .claim("version", "1.6.4");
            addClaims(builder);
            // The JWT expiration equals the expiredAt returned to callers, which they save as the
            // token's expiry.
            String accessToken = builder.setExpiration(new Date(expiredAt))
                    .signWith(SignatureAlgorithm.HS256, Base64.decode(context.getString(R.string.api_key), Base64.DEFAULT))
                    .compact();
            result = new AuthenticationToken(accessToken, expiredAt);
        } catch (Exception exception) {
            Timber.Forest.e(exception);
            result = null;
        }

        return result;
    }

    public static void addClaims(JwtBuilder builder) {
        boolean isPremium = SharedPrefUtilsKt.isPremiumCached();
        boolean isLifetime = SharedPrefUtilsKt.getSharedBoolean(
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

        // The two claims are exclusive: a lifetime purchase puts PRODUCT_ID into product_id and
        // leaves subscription_id empty, and otherwise it is the reverse.
        String lifeTimeProductId = isLifetime ? productId : "";
        String storedProductId = SharedPrefUtilsKt.getSharedString(
                SharedPrefUtilsKt.getApplication(),
                "PRODUCT_ID"
        );
        String subscriptionProductId = isLifetime ? "" : ((storedProductId != null) ? storedProductId : "");
        builder.claim("is_premium", isPremium);
        builder.claim("product_id", lifeTimeProductId);
        builder.claim("subscription_id", subscriptionProductId);
    }
}
