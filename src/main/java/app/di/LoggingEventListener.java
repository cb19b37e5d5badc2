/*
 * OkHttp EventListener that writes a Timber debug line for each stage of a call: proxy selection,
 * DNS, connect, TLS, headers, bodies, cache decisions and connection use. Connect failures are
 * logged at error level with the exception. Only callStart and responseBodyStart do more: they
 * fetch a RequestTimer from the request's tags and, if one is present, mark the matching point on
 * it. The listener keeps no fields, so all per-call timing data lives in that tag.
 */
package app.di;

import app.network.RequestTimer;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

public final class LoggingEventListener extends EventListener {
    @Override
    public void satisfactionFailure(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request satisfactionFailure");
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request secureConnectEnd");
    }

    @Override
    public void secureConnectStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request secureConnectStart");
    }

    @Override
    public void cacheConditionalHit(Call call, Response cachedResponse) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request cacheConditionalHit");
    }

    @Override
    public void cacheHit(Call call, Response cachedResponse) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request cacheHit");
    }

    @Override
    public void cacheMiss(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request cacheMiss");
    }

    @Override
    public void callEnd(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request callEnd");
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request callFailed");
    }

    @Override
    public void callStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        // tag(Class) yields null when no tag of that type was attached, and Class.cast passes null
        // through, so untagged requests skip timing instead of failing.
        RequestTimer requestTimer = RequestTimer.class.cast(call.request().tag(RequestTimer.class));
        if (requestTimer != null) {
            requestTimer.callStart();
        }
        Timber.Forest.d("Request callStart");
    }

    @Override
    public void canceled(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request canceled");
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        // EventListener's default implementations do nothing, so the super calls add no behavior
        // of their own.
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        Timber.Forest.d("Request connectEnd");
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        // Logged with the exception so the stack trace is kept; OkHttp may still try another route
        // after this.
        Timber.Forest.e(ioe, "Request connectFailed");
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        super.connectStart(call, inetSocketAddress, proxy);
        Timber.Forest.d("Request connectStart");
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request connectionAcquired");
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request connectionReleased");
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(domainName, "domainName");
        super.dnsEnd(call, domainName, (List) inetAddressList);
        Timber.Forest.d("Request dnsEnd");
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(domainName, "domainName");
        super.dnsStart(call, domainName);
        Timber.Forest.d("Request dnsStart");
    }

    @Override
    public void proxySelectEnd(Call call, HttpUrl url, List<Proxy> list) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(url, "url");
        super.proxySelectEnd(call, url, (List) list);
        Timber.Forest.d("Request proxySelectEnd");
    }

    @Override
    public void proxySelectStart(Call call, HttpUrl url) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(url, "url");
        super.proxySelectStart(call, url);
        Timber.Forest.d("Request proxySelectStart");
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request requestBodyEnd");
    }

    @Override
    public void requestBodyStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request requestBodyStart");
    }

    @Override
    public void requestFailed(Call call, IOException ioe) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(ioe, "ioe");
        super.requestFailed(call, ioe);
        Timber.Forest.d("Request requestFailed");
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request requestHeadersEnd");
    }

    @Override
    public void requestHeadersStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request requestHeadersStart");
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request responseBodyEnd");
    }

    @Override
    public void responseBodyStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        // Reads the tag from the call's request; it must carry the same tag for timing to pair with
        // callStart.
        RequestTimer requestTimer = RequestTimer.class.cast(call.request().tag(RequestTimer.class));
        // An absent tag skips timing, as in callStart.
        if (requestTimer != null) {
            requestTimer.responseBodyStart();
        }
        Timber.Forest.d("Request responseBodyStart");
    }

    @Override
    public void responseFailed(Call call, IOException ioe) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(ioe, "ioe");
        super.responseFailed(call, ioe);
        Timber.Forest.d("Request responseFailed");
    }

    @Override
    public void responseHeadersEnd(Call call, Response cachedResponse) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request cacheHit");
    }

    @Override
    public void responseHeadersStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request responseHeadersStart");
    }
}
