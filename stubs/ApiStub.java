// Stand-in for the warehouse web API (https://magazzino-api.example/) that ApiRequestHelper calls,
// which can't be had here. It serves only what the app calls: login, product search, unload and
// the product pictures, from the plain files in stubs/data. The stock it keeps lives in memory
// for as long as it runs. The app's fixed host reaches it as an HTTPS proxy, which tunnels each
// CONNECT to the stand-in's own HTTPS server: -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=<port>.
// Its certificate, for magazzino-api.example, is made with keytool on the first run in
// target/stub-keystore.p12 (password changeit), which the app then takes as its trust store:
// -Djavax.net.ssl.trustStore=target/stub-keystore.p12 -Djavax.net.ssl.trustStorePassword=changeit.
// Run: java stubs/ApiStub.java [port] (default 18089).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiStub {

    static final String INVALID_CREDENTIALS = "Username o password non validi";
    static final String NOT_FOUND = "Nessun risultato valido trovato";
    static final int THUMBNAIL_SIZE = 64;
    static final String HOST = "magazzino-api.example";
    static final Path KEYSTORE = Path.of("target/stub-keystore.p12");
    static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();

    static final Path DATA = Path.of(System.getProperty("stub.data", "stubs/data"));
    static final Path PICTURES = DATA.resolve("immagini/articoli");
    /** username;password;codice_network;nome;cognome;nome_network */
    static final List<String[]> users = read("users.txt");
    /** id;codice;descrizione;immagine;id_varianti;codice_variante;descrizione_variante;giacenza */
    static final List<String[]> products = read("products.txt");

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/clappproapp/login/", exchange -> login(exchange, form(exchange)));
        server.createContext("/clappproapp/cercamagazzino/", exchange -> cerca(exchange, form(exchange)));
        server.createContext("/clappproapp/scaricomagazzino/", exchange -> scarico(exchange, form(exchange)));
        server.createContext("/immagini/articoli/", exchange ->
                picture(exchange, exchange.getRequestURI().getPath().substring("/immagini/articoli/".length()), false));
        server.createContext("/scripts/imgresize.php", exchange -> {
            String pic = query(exchange).getOrDefault("pic", "");
            picture(exchange, pic.substring(pic.lastIndexOf('/') + 1), true);
        });
        server.start();
        ServerSocket proxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        System.out.println("ApiStub listening on 127.0.0.1:" + port);
        while (true) {
            Socket client = proxy.accept();
            new Thread(() -> tunnel(client, server.getAddress().getPort())).start();
        }
    }

    /** The key and certificate of HOST, made with the JDK's keytool when the keystore is missing. */
    static SSLContext sslContext() throws IOException, InterruptedException, GeneralSecurityException {
        if (!Files.exists(KEYSTORE)) {
            Files.createDirectories(KEYSTORE.toAbsolutePath().getParent());
            Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-keystore", KEYSTORE.toString(), "-storepass", new String(KEYSTORE_PASSWORD),
                    "-alias", HOST, "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST).inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool could not make " + KEYSTORE);
            }
        }
        KeyStore keyStore = KeyStore.getInstance(KEYSTORE.toFile(), KEYSTORE_PASSWORD);
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, KEYSTORE_PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** Answers a proxy's CONNECT and then carries the bytes both ways to the HTTPS server on target. */
    static void tunnel(Socket client, int target) {
        try (client; Socket server = new Socket(InetAddress.getLoopbackAddress(), target)) {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            while (head.indexOf("\r\n\r\n") < 0) {
                int b = in.read();
                if (b < 0) return;
                head.append((char) b);
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread upstream = new Thread(() -> {
                try {
                    in.transferTo(server.getOutputStream());
                    server.shutdownOutput();
                } catch (IOException ignored) {
                    // The other side has closed.
                }
            });
            upstream.start();
            server.getInputStream().transferTo(client.getOutputStream());
        } catch (IOException ignored) {
            // The app has closed the connection.
        }
    }

    static void login(HttpExchange exchange, Map<String, String> form) throws IOException {
        String[] user = user(form);
        if (user == null) {
            sendText(exchange, INVALID_CREDENTIALS);
        } else {
            sendText(exchange, "{\"nome\":" + json(user[3]) + ",\"cognome\":" + json(user[4])
                    + ",\"nome_network\":" + json(user[5]) + "}");
        }
    }

    static synchronized void cerca(HttpExchange exchange, Map<String, String> form) throws IOException {
        String codice = form.getOrDefault("codice_prodotto", "").trim();
        StringBuilder found = new StringBuilder();
        for (String[] p : products) {
            if (!codice.isEmpty() && (codice.equals(p[1]) || codice.equals(p[5]))) {
                found.append(found.length() == 0 ? "" : ",")
                        .append("{\"id\":").append(json(p[0]))
                        .append(",\"codice\":").append(json(p[1]))
                        .append(",\"descrizione\":").append(json(p[2]))
                        .append(",\"immagine\":").append(json(p[3]))
                        .append(",\"id_varianti\":").append(json(p[4]))
                        .append(",\"codice_variante\":").append(json(p[5]))
                        .append(",\"descrizione_variante\":").append(json(p[6]))
                        .append(",\"giacenza\":").append(p[7]).append('}');
            }
        }
        sendText(exchange, found.length() == 0 ? NOT_FOUND : "[" + found + "]");
    }

    static synchronized void scarico(HttpExchange exchange, Map<String, String> form) throws IOException {
        if (user(form) == null) {
            sendText(exchange, INVALID_CREDENTIALS);
            return;
        }
        int quantita;
        try {
            quantita = Integer.parseInt(form.getOrDefault("quantita", ""));
        } catch (NumberFormatException e) {
            quantita = 0;
        }
        boolean success = false;
        for (String[] p : products) {
            if (p[0].equals(form.get("id_prodotti")) && p[4].equals(form.getOrDefault("id_varianti", ""))) {
                int giacenza = Integer.parseInt(p[7]);
                if (quantita >= 1 && quantita <= giacenza) {
                    p[7] = String.valueOf(giacenza - quantita);
                    success = true;
                }
            }
        }
        sendText(exchange, "{\"success\":" + success + "}");
    }

    static void picture(HttpExchange exchange, String name, boolean thumbnail) throws IOException {
        Path file = PICTURES.resolve(name).normalize();
        if (name.isEmpty() || !file.startsWith(PICTURES) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        if (!thumbnail) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
            return;
        }
        BufferedImage image = ImageIO.read(file.toFile());
        double scale = Math.min(1.0, (double) THUMBNAIL_SIZE / Math.max(image.getWidth(), image.getHeight()));
        int width = Math.max(1, (int) (image.getWidth() * scale));
        int height = Math.max(1, (int) (image.getHeight() * scale));
        BufferedImage small = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = small.createGraphics();
        graphics.drawImage(image, 0, 0, width, height, null);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(small, "png", out);
        send(exchange, 200, "image/png", out.toByteArray());
    }

    /** The user whose username, password and codice_network are all those of the form, or null. */
    static String[] user(Map<String, String> form) {
        for (String[] u : users) {
            if (u[0].equals(form.get("username")) && u[1].equals(form.get("password"))
                    && u[2].equals(form.get("codice_network"))) {
                return u;
            }
        }
        return null;
    }

    static Map<String, String> form(HttpExchange exchange) throws IOException {
        return decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    static Map<String, String> query(HttpExchange exchange) {
        String query = exchange.getRequestURI().getRawQuery();
        return decode(query == null ? "" : query);
    }

    static Map<String, String> decode(String encoded) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    static String json(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void sendText(HttpExchange exchange, String text) throws IOException {
        send(exchange, 200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    static List<String[]> read(String name) {
        List<String[]> rows = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(DATA.resolve(name), StandardCharsets.UTF_8)) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    rows.add(line.split(";", -1));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + DATA.resolve(name), e);
        }
        return rows;
    }
}
