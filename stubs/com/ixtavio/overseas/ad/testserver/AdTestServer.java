// Stand-in for the ad SDK's strategy and ad server (a host): a loopback HTTP server on 127.0.0.1
// that serves what a run gives it. Point the SDK at it with the system property
// "ixtavio.ad.strategy.url" = url(STRATEGY_PATH); the strategy it answers names url(AD_PATH) as the
// ad server.
package com.ixtavio.overseas.ad.testserver;

import com.ixtavio.overseas.ad.biz.strategy.proto.StrategyRequest;
import com.ixtavio.overseas.ad.biz.strategy.proto.StrategyResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

public final class AdTestServer {
    /** POST: protobuf StrategyRequest in, protobuf StrategyResponse out. */
    public static final String STRATEGY_PATH = "/strategy";
    /** The property's value when no server runs (the pom's default): a closed loopback port. */
    public static final String NO_SERVER_URL = "http://127.0.0.1:9" + STRATEGY_PATH;
    /**
     * POST: the ad request (JSON, gzipped when its Content-Encoding says so) in, the JSON given
     * to answerAd out.
     */
    public static final String AD_PATH = "/ad";
    /** GET /img/NAME: the file NAME of the folder given to serveImages. */
    public static final String IMAGE_PATH = "/img/";
    /** GET: any tracking or monitor link; recorded in trackingHits. */
    public static final String TRACK_PATH = "/track/";

    private final HttpServer server;
    private volatile StrategyResponse strategy;
    private volatile String adJson = "{}";
    private volatile File imageDir;
    private final List<StrategyRequest> strategyRequests = new CopyOnWriteArrayList<>();
    private final List<String> adRequests = new CopyOnWriteArrayList<>();
    private final List<String> trackingHits = new CopyOnWriteArrayList<>();

    private AdTestServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(STRATEGY_PATH, this::onStrategy);
        server.createContext(AD_PATH, this::onAd);
        server.createContext(IMAGE_PATH, this::onImage);
        server.createContext(TRACK_PATH, this::onTrack);
    }

    public static AdTestServer start() throws IOException {
        AdTestServer s = new AdTestServer();
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** The strategy to answer; its adserver_url is set to url(AD_PATH) when it has none. */
    public void answerStrategy(StrategyResponse response) {
        strategy = response.adserver_url != null ? response
                : response.newBuilder().adserver_url(url(AD_PATH)).build();
    }

    public void answerAd(String json) {
        adJson = json;
    }

    public void serveImages(File dir) {
        imageDir = dir;
    }

    public List<StrategyRequest> strategyRequests() {
        return strategyRequests;
    }

    public List<String> adRequests() {
        return adRequests;
    }

    public List<String> trackingHits() {
        return trackingHits;
    }

    private void onStrategy(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        strategyRequests.add(body.length == 0 ? new StrategyRequest.Builder().build()
                : StrategyRequest.ADAPTER.decode(body));
        StrategyResponse response = strategy;
        if (response == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "application/x-protobuf", StrategyResponse.ADAPTER.encode(response));
        }
    }

    private void onAd(HttpExchange exchange) throws IOException {
        InputStream body = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            body = new GZIPInputStream(body);
        }
        adRequests.add(new String(readAll(body), StandardCharsets.UTF_8));
        send(exchange, 200, "application/json", adJson.getBytes(StandardCharsets.UTF_8));
    }

    private void onImage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(IMAGE_PATH.length());
        File dir = imageDir;
        File file = dir == null ? null : new File(dir, name);
        if (file == null || name.contains("..") || !file.isFile()) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            String type = Files.probeContentType(file.toPath());
            send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
        }
    }

    private void onTrack(HttpExchange exchange) throws IOException {
        trackingHits.add(exchange.getRequestURI().toString());
        send(exchange, 200, "text/plain", new byte[0]);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
