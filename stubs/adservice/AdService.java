package adservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the ad-config and promoted-apps service: not the real service. A JDK-only server on
 * 127.0.0.1, HTTPS on port 443 with the key store named by the standin.keystore and
 * standin.password system properties. For a POST it answers the entries that
 * its data holds under "last path segment/posted packagename" as {"success":1,"data":[...]}, and
 * {"success":0} when it holds none; a path whose last segment its data never names is not found.
 */
public final class AdService {
    /** The data file: stubs/ad-service.properties, or the one the standin.data property names. */
    public static final String DATA_FILE = System.getProperty("standin.data", "stubs/ad-service.properties");

    private final Properties data;
    private final HttpsServer https;

    public AdService(Properties data) throws Exception {
        this.data = data;
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", this::answer);
        https.start();
    }

    public static Properties load() throws IOException {
        Properties data = new Properties();
        try (InputStream in = new FileInputStream(DATA_FILE)) {
            data.load(in);
        }
        return data;
    }

    public void stop() {
        https.stop(0);
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("standin.password").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String segment = path.substring(path.lastIndexOf('/') + 1) + "/";
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, "Method not allowed");
        } else if (data.stringPropertyNames().stream().noneMatch(key -> key.startsWith(segment))) {
            send(exchange, 404, "Not found");
        } else {
            String entries = data.getProperty(segment + packageName(exchange));
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            send(exchange, 200, entries == null ? "{\"success\":0}" : "{\"success\":1,\"data\":" + entries + "}");
        }
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The packagename field of the url-encoded form in the request body, or "". */
    private static String packageName(HttpExchange exchange) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2 && URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8).equals("packagename")) {
                return URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}
