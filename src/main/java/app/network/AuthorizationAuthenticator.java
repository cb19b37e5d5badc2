package app.network;

import app.core.CoroutineScope;

import app.core.WithContextKt;

import app.model.AuthenticationToken;

import app.util.SharedPrefUtilsKt;

import coroutines.Continuation;

import results.ResultKt;

import coroutineimpl.DebugMetadata;

import coroutineimpl.SuspendLambda;

import functions.Function2;

import http.Authenticator;
import http.Request;
import http.Response;
import http.Route;

import kotlinbase.Unit;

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
            final class AuthenticateLambda extends SuspendLambda implements Function2 {
                AuthenticateLambda(Continuation<? super AuthenticateLambda> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) (new AuthenticateLambda((Continuation) completion));
                }

                @Override
                public final Object invoke(Object scope, Object completion) {
                    return ((AuthenticateLambda) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    ResultKt.throwOnFailure(result);
                    tokenManager.tokenStore.sync();
                    AuthenticationToken authenticationToken = tokenManager.createToken();
                    Request request;
                    Request.Builder builder;
                    if (authenticationToken != null) {
                        SharedPrefUtilsKt.putSharedString(
                                SharedPrefUtilsKt.getApplication(),
                                "ACCESS_TOKEN",
                                authenticationToken.token
                        );
                        SharedPrefUtilsKt.saveAccessTokenExpiry(authenticationToken.expiredAt);
                        request = response.request;
                        builder = new Request.Builder(request);
                        builder.headers.removeAll("Authorization");
                        builder.a("Authorization", "Bearer " + authenticationToken.token);
                        request = builder.build();
                    } else {
                        request = null;
                    }
                    return request;
                }
            }

            return (Request) WithContextKt.runBlocking((Function2) (new AuthenticateLambda((Continuation) null)));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions from the blocking call unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
