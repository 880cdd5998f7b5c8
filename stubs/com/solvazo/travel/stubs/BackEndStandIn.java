/*
 * A stand-in for the app's back-end hosts (https://{plane,hotel,user,order,pay,app,piazza}.skytrip.example),
 * which can't be had here. It is not the back end: one MockWebServer on 127.0.0.1 plays all seven hosts,
 * answering each request with the next answer that its caller queued, and recording each request.
 * With nothing queued it answers with an HTTP error: never a made-up success, and never "paid".
 * The JVM's settings point the app at it: https.proxyHost/Port (OkHttp tunnels through it with CONNECT)
 * and javax.net.ssl.trustStore (trusting a root made at run time that signs its *.skytrip.example certificate).
 * Start it inside a test, once Robolectric has set up its TLS provider, and before anything touches TravelApi,
 * whose client takes its trust once.
 */
package com.solvazo.travel.stubs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public class BackEndStandIn {
    private static BackEndStandIn sBackEndStandIn;

    private final MockWebServer mServer = new MockWebServer();
    private final BlockingQueue<MockResponse> mAnswers = new LinkedBlockingQueue<>();
    private final BlockingQueue<RecordedRequest> mRequests = new LinkedBlockingQueue<>();

    /** Starts the stand-in once, and points this JVM's https proxy and trust store at it. */
    public static synchronized BackEndStandIn start() throws IOException, GeneralSecurityException {
        if (sBackEndStandIn == null) {
            sBackEndStandIn = new BackEndStandIn();
        }
        return sBackEndStandIn;
    }

    private BackEndStandIn() throws IOException, GeneralSecurityException {
        HeldCertificate root = new HeldCertificate.Builder().certificateAuthority(0).build();
        HeldCertificate host = new HeldCertificate.Builder()
                .addSubjectAlternativeName("*.skytrip.example")
                .signedBy(root)
                .build();
        HandshakeCertificates certificates = new HandshakeCertificates.Builder()
                .heldCertificate(host, root.certificate())
                .build();

        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("stand-in-root", root.certificate());
        File trustStoreFile = File.createTempFile("stand-in-trust", ".p12");
        trustStoreFile.deleteOnExit();
        try (OutputStream out = new FileOutputStream(trustStoreFile)) {
            trustStore.store(out, "stand-in".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustStoreFile.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        mServer.useHttps(certificates.sslSocketFactory(), true);
        mServer.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("CONNECT".equals(request.getMethod())) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                }
                // Unlike a real host, nothing here depends on host, path or body: each request
                // other than CONNECT takes the oldest queued answer. Answers must therefore be
                // queued in call order, and a request that finds none left gets a 500.
                mRequests.add(request);
                MockResponse answer = mAnswers.poll();
                return answer != null ? answer : new MockResponse().setResponseCode(500).setBody("nothing queued");
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        mServer.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(mServer.getPort()));
    }

    /** Queues the next answer, whatever host it goes to. */
    public void enqueue(MockResponse answer) {
        mAnswers.add(answer);
    }

    /** The next request that a host took (its Host header, path and body), or null after 10 s. */
    public RecordedRequest takeRequest() throws InterruptedException {
        return mRequests.poll(10, TimeUnit.SECONDS);
    }

    /** Drops what is queued and recorded. */
    public void clear() {
        mAnswers.clear();
        mRequests.clear();
    }
}
