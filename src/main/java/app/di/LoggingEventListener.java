package app.di;

import app.network.RequestTimer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

/**
 * Logs every call event by name; only callStart and responseBodyStart also drive a RequestTimer
 * tag attached to the request.
 */
public final class LoggingEventListener extends rn.p_2 {
    @Override
    public void A(rn.e_2 call, rn.f0 response) {
        kk.k_2.f(call, "call");
        mp.a_2.a.a("Request satisfactionFailure");
    }

    @Override
    public void B(vn.e_2 call) {
        kk.k_2.f(call, "call");
        mp.a_2.a.a("Request secureConnectEnd");
    }

    @Override
    public void C(vn.e_2 call) {
        kk.k_2.f(call, "call");
        mp.a_2.a.a("Request secureConnectStart");
    }

    @Override
    public void a(rn.e_2 call, rn.f0 cachedResponse) {
        kk.k_2.f(call, "call");
        mp.a_2.a.a("Request cacheConditionalHit");
    }

    @Override
    public void b(rn.e_2 call, rn.f0 cachedResponse) {
        kk.k_2.f(call, "call");
        mp.a_2.a.a("Request cacheHit");
    }

    @Override
    public void c(rn.e_2 call) {
        kk.k_2.f(call, "call");
        mp.a_2.a.a("Request cacheMiss");
    }

    @Override
    public void d(rn.e_2 call) {
        kk.k_2.f(call, "call");
        mp.a_2.a.a("Request callEnd");
    }

    @Override
    public void e(rn.e_2 call, IOException ioe) {
        kk.k_2.f(call, "call");
        mp.a_2.a.a("Request callFailed");
    }

    @Override
    public void f(rn.e_2 call) {
        kk.k_2.f(call, "call");
        // The timer is an optional tag, so requests without one only log; cast returns null when
        // the tag is absent.
        RequestTimer requestTimer = RequestTimer.class.cast(call.request().e.get(RequestTimer.class));
        if (requestTimer != null) {
            requestTimer.callStart();
        }
        mp.a_2.a.a("Request callStart");
    }

    @Override
    public void g(rn.e_2 call) {
        kk.k_2.f(call, "call");
        mp.a_2.a.a("Request canceled");
    }

    @Override
    public void h(vn.e_2 call, InetSocketAddress inetSocketAddress, Proxy proxy, rn.z_2 protocol) {
        kk.k_2.f(call, "call");
        kk.k_2.f(inetSocketAddress, "inetSocketAddress");
        kk.k_2.f(proxy, "proxy");
        // The superclass hook runs first, so any base behaviour happens before the log line.
        super.h(call, inetSocketAddress, proxy, protocol);
        mp.a_2.a.a("Request connectEnd");
    }

    @Override
    public void i(vn.e_2 call, InetSocketAddress inetSocketAddress, Proxy proxy, IOException ioe) {
        kk.k_2.f(call, "call");
        kk.k_2.f(inetSocketAddress, "inetSocketAddress");
        kk.k_2.f(proxy, "proxy");
        super.i(call, inetSocketAddress, proxy, ioe);
        // Unlike the other events, this logs the exception itself so the connect failure cause is
        // kept.
        mp.a_2.a.b(ioe, "Request connectFailed");
    }

    @Override
    public void j(vn.e_2 call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        kk.k_2.f(call, "call");
        kk.k_2.f(inetSocketAddress, "inetSocketAddress");
        super.j(call, inetSocketAddress, proxy);
        mp.a_2.a.a("Request connectStart");
    }

    @Override
    public void k(vn.e_2 call, vn.f_2 connection) {
        kk.k_2.f(call, "call");
        mp.a_2.a.a("Request connectionAcquired");
    }

    @Override
    public void l(rn.e_2 call, vn.f_2 connection) {
        kk.k_2.f(call, "call");
        mp.a_2.a.a("Request connectionReleased");
    }

    @Override
    public void m(rn.e_2 call, String domainName, List<? extends InetAddress> inetAddressList) {
        kk.k_2.f(call, "call");
        kk.k_2.f(domainName, "domainName");
        super.m(call, domainName, (List) inetAddressList);
        mp.a_2.a.a("Request dnsEnd");
    }

    @Override
    public void n(rn.e_2 call, String domainName) {
        kk.k_2.f(call, "call");
        kk.k_2.f(domainName, "domainName");
        super.n(call, domainName);
        mp.a_2.a.a("Request dnsStart");
    }

    @Override
    public void o(rn.e_2 call, rn.u_2 url, List<? extends Proxy> list) {
        kk.k_2.f(call, "call");
        kk.k_2.f(url, "url");
        super.o(call, url, (List) list);
        mp.a_2.a.a("Request proxySelectEnd");
    }

    @Override
    public void p(rn.e_2 call, rn.u_2 url) {
        kk.k_2.f(call, "call");
        kk.k_2.f(url, "url");
        super.p(call, url);
        mp.a_2.a.a("Request proxySelectStart");
    }

    @Override
    public void q(vn.e_2 call) {
        kk.k_2.f(call, "call");
        mp.a_2.a.a("Request requestBodyEnd");
    }

    @Override
    public void r(vn.e_2 call) {
        kk.k_2.f(call, "call");
        mp.a_2.a.a("Request requestBodyStart");
    }

    @Override
    public void s(vn.e_2 call, IOException ioe) {
        kk.k_2.f(call, "call");
        kk.k_2.f(ioe, "ioe");
        super.s(call, ioe);
        mp.a_2.a.a("Request requestFailed");
    }

    @Override
    public void t(vn.e_2 call, rn.a0_2 request) {
        kk.k_2.f(call, "call");
        mp.a_2.a.a("Request requestHeadersEnd");
    }

    @Override
    public void u(vn.e_2 call) {
        kk.k_2.f(call, "call");
        mp.a_2.a.a("Request requestHeadersStart");
    }

    @Override
    public void v(vn.e_2 call) {
        kk.k_2.f(call, "call");
        mp.a_2.a.a("Request responseBodyEnd");
    }

    @Override
    public void w(vn.e_2 call) {
        kk.k_2.f(call, "call");
        // Reads the tag from the call's stored request rather than through request(); both must
        // carry the same tag for timing to pair with callStart.
        RequestTimer requestTimer = RequestTimer.class.cast(call.d.e.get(RequestTimer.class));
        if (requestTimer != null) {
            requestTimer.responseBodyStart();
        }
        mp.a_2.a.a("Request responseBodyStart");
    }

    @Override
    public void x(vn.e_2 call, IOException ioe) {
        kk.k_2.f(call, "call");
        kk.k_2.f(ioe, "ioe");
        super.x(call, ioe);
        mp.a_2.a.a("Request responseFailed");
    }

    @Override
    public void y(vn.e_2 call, rn.f0 cachedResponse) {
        kk.k_2.f(call, "call");
        // Logs the same text as the cacheHit event, so the two cannot be told apart in the log.
        mp.a_2.a.a("Request cacheHit");
    }

    @Override
    public void z(vn.e_2 call) {
        kk.k_2.f(call, "call");
        mp.a_2.a.a("Request responseHeadersStart");
    }
}
