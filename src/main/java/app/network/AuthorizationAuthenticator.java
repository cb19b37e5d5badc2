/*
 * Answers OkHttp authentication challenges by minting a fresh token and retrying the failed
 * request with it. authenticate runs a coroutine lambda on the calling thread through runBlocking.
 * The lambda syncs the NTP clock, asks TokenManager for a token, saves the token and its expiry to
 * shared preferences, and rebuilds the request with a new Bearer header. Returning null tells
 * OkHttp not to retry and to deliver the challenge response as it is.
 */
package app.network;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.EmptyCoroutineContext;

import app.model.AuthenticationToken;

import app.util.SharedPrefUtilsKt;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import kotlin.Unit;

public final class AuthorizationAuthenticator implements Authenticator {
    public final TokenManager tokenManager;

    public AuthorizationAuthenticator(TokenManager tokenManager) {
        super();
        this.tokenManager = tokenManager;
    }

    @Override
    public final Request authenticate(Route route, final Response response) {
        try {
            @DebugMetadata(
                    c = "com.app.enhancer.network.AuthorizationAuthenticator$authenticate$1",
                    f = "AuthorizationAuthenticator.kt",
                    l = {},
                    m = "invokeSuspend"
            )
            final class AuthenticateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
                // Arity 2 matches Function2. The completion is null when the lambda is created for
                // runBlocking.
                AuthenticateLambda(Continuation<? super AuthenticateLambda> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) (new AuthenticateLambda((Continuation) completion));
                }

                @Override
                public final Object invoke(Object scope, Object completion) {
                    // runBlocking calls invoke with its scope; invoke builds a fresh lambda
                    // through create and runs its body at once.
                    return ((AuthenticateLambda) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    // Rethrows any failure passed in by the coroutine machinery before any work is
                    // done.
                    ResultKt.throwOnFailure(result);
                    // Forcing a sync here means createToken uses NTP time for the issue and expiry
                    // times whenever the sync succeeds.
                    tokenManager.tokenStore.sync();
                    AuthenticationToken authenticationToken = tokenManager.createToken();
                    Request request;
                    Request.Builder builder;
                    if (authenticationToken != null) {
                        // The saved token is what TokenInterceptor reuses for later requests until
                        // it comes within a minute of expiry.
                        SharedPrefUtilsKt.putSharedString(
                                SharedPrefUtilsKt.getApplication(),
                                "ACCESS_TOKEN",
                                authenticationToken.token
                        );
                        SharedPrefUtilsKt.saveAccessTokenExpiry(authenticationToken.expiredAt);
                        request = response.request();
                        builder = request.newBuilder();
                        // Removing the old header first leaves the retried request with exactly
                        // one Authorization header.
                        builder.removeHeader("Authorization");
                        builder.addHeader("Authorization", "Bearer " + authenticationToken.token);
                        request = builder.build();
                    } else {
                        // This is null when token creation failed, which ends OkHttp's retry for
                        // this challenge.
                        request = null;
                    }
                    return request;
                }
            }

            // Blocks the OkHttp thread until the token is ready; with EmptyCoroutineContext,
            // runBlocking runs the lambda on its own event loop.
            return (Request) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) (new AuthenticateLambda((Continuation) null)));
        } catch (Throwable throwable) {
            // Any throwable, checked or unchecked, leaves this method unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions from the blocking call unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown without wrapping; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
