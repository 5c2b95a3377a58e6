/*
 * Stand-in for the gym's server and for the image bucket, which can't be reached from here: one
 * https process on this machine, reached under the names the app's URLs use through the hosts file
 * and the trust store beside it (see README).
 *   POST /apiUsers.php?method=generateTokenByClient  reads the posted JSON, checks username and
 *        password against accounts.properties, and answers a new random token, or "0" for a wrong pair.
 *   GET  /VirtualGYM/images/...  the files under images/, 404 for a file it lacks.
 * Run: java StubServer.java <this folder> <key store password>   (port 443 needs root)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    private static final SecureRandom random = new SecureRandom();

    public static void main(String[] args) throws Exception {
        Path dir = Paths.get(args[0]);
        char[] password = args[1].toCharArray();
        Properties accounts = new Properties();
        try (Reader reader = Files.newBufferedReader(dir.resolve("accounts.properties"))) {
            accounts.load(reader);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(dir.resolve("stub.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/apiUsers.php", exchange -> {
            if (!"method=generateTokenByClient".equals(exchange.getRequestURI().getQuery())) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            String posted = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String username = field(posted, "username");
            String pass = field(posted, "password");
            String answer = "{\"successGenerateTokenByClient\":\"0\"}";
            if (username != null && pass != null && pass.equals(accounts.getProperty(username))) {
                byte[] token = new byte[24];
                random.nextBytes(token);
                answer = "{\"successGenerateTokenByClient\":\"1\",\"token\":\"" + HexFormat.of().formatHex(token) + "\"}";
            }
            send(exchange, 200, "application/json", answer.getBytes(StandardCharsets.UTF_8));
        });
        Path images = dir.resolve("images").toAbsolutePath().normalize();
        server.createContext("/VirtualGYM/images/", exchange -> {
            Path file = images.resolve(exchange.getRequestURI().getPath().substring("/VirtualGYM/images/".length())).normalize();
            if (file.startsWith(images) && Files.isRegularFile(file)) {
                send(exchange, 200, "image/png", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        });
        server.start();
        System.out.println("StubServer: https on port 443");
    }

    /** The string value of a field of a flat JSON object, unescaped; null when it is missing. */
    static String field(String json, String name) {
        Matcher value = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        if (!value.find()) {
            return null;
        }
        Matcher escape = Pattern.compile("\\\\(?:u([0-9a-fA-F]{4})|(.))").matcher(value.group(1));
        StringBuilder text = new StringBuilder();
        while (escape.find()) {
            String character;
            if (escape.group(1) != null) {
                character = String.valueOf((char) Integer.parseInt(escape.group(1), 16));
            } else {
                int control = "bfnrt".indexOf(escape.group(2));
                character = control < 0 ? escape.group(2) : String.valueOf("\b\f\n\r\t".charAt(control));
            }
            escape.appendReplacement(text, Matcher.quoteReplacement(character));
        }
        escape.appendTail(text);
        return text.toString();
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
