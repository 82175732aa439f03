// Stand-in for the platforms' web servers and the app's download backend: one small HTTPS server on
// 127.0.0.1:443 (stubs/hosts maps every platform host there). It serves the files of a media folder
// at /media/<file>; a page request takes the media id from the link (its id or v query value, else
// the last path segment) and, when media/<id>.mp4 or .jpg exists, answers in the form the app reads
// for that host; otherwise a page without media. Nothing is canned: all comes from the folder.
// By hand: mvn -q test-compile && java -cp target/test-classes platforms.PlatformServer <media folder>
package platforms;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PlatformServer {
    /** The media folder, read on each request, so that each test can point it at its own. */
    static final String MEDIA = "platform.server.media";
    /** Set once this JVM runs the server (test sandboxes each load this class anew). */
    static final String RUNNING = "platform.server.running";

    public static void main(String[] args) throws Exception {
        serve(new File(args[0]), args.length > 1 ? args[1] : "target/stub-server.p12", "changeit");
        System.out.println("Serving " + args[0] + " on https://127.0.0.1:443");
    }

    /** Serves folder from now on, starting the server unless this JVM already runs it. */
    public static void serve(File folder) throws Exception {
        serve(folder, System.getProperty("javax.net.ssl.trustStore"), System.getProperty("javax.net.ssl.trustStorePassword"));
    }

    static void serve(File folder, String keyStore, String password) throws Exception {
        System.setProperty(MEDIA, folder.getAbsolutePath());
        if (System.getProperty(RUNNING) != null) {
            return;
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore)) {
            keys.load(in, password.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", PlatformServer::answer);
        server.start();
        System.setProperty(RUNNING, "127.0.0.1:443");
    }

    private static void answer(HttpExchange exchange) throws IOException {
        try {
            File media = new File(System.getProperty(MEDIA));
            String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
            URI uri = exchange.getRequestURI();
            if (uri.getPath().startsWith("/media/")) {
                File file = new File(media, uri.getPath().substring("/media/".length()));
                send(exchange, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String id = mediaId(uri, body);
            String base = "https://" + host + "/media/";
            String video = new File(media, id + ".mp4").isFile() ? base + id + ".mp4" : null;
            String image = new File(media, id + ".jpg").isFile() ? base + id + ".jpg" : null;
            String found = video != null ? video : image;
            String title = "<meta property=\"og:title\" content=\"" + id + "\" />\n";
            String page;
            switch (host) {
                case "www.instagram.com":
                case "www.tiktok.com":
                    page = title + (video != null ? "\"video_url\":\"" + video + "\",\n" : image != null ? "\"display_url\":\"" + image + "\",\n" : "");
                    break;
                case "www.facebook.com":
                case "m.facebook.com":
                case "www.topbuzz.com":
                case "www.roposo.com":
                    page = title + (found == null ? "" : "<meta property=\"og:video:url\" content=\"" + found + "\" />\n");
                    break;
                case "web.mitron.tv":
                    page = "<script id=\"__NEXT_DATA__\" type=\"application/json\">{\"props\":{\"pageProps\":{" + (found == null ? "" : "\"video\":{\"videoUrl\":\"" + found + "\"}") + "}}}</script>\n";
                    break;
                case "share.myjosh.in":
                    page = "<script id=\"__NEXT_DATA__\" type=\"application/json\">{\"props\":{\"pageProps\":{" + (found == null ? "" : "\"detail\":{\"data\":{\"mp4_url\":\"" + found + "\"}}") + "}}}</script>\n";
                    break;
                case "www.dailymotion.com":
                    send(exchange, 200, qualities(media, id, base).getBytes(StandardCharsets.UTF_8));
                    return;
                case "downloads.example":
                    String answer = "{\"id\":\"" + id + "\"" + (video == null ? "" : ",\"url\":\"" + video + "\"") + "}";
                    send(exchange, 200, answer.getBytes(StandardCharsets.UTF_8));
                    return;
                default: // mojapp.in, sharechat.com, chingari.io, vimeo.com
                    page = title + (video != null ? "<meta property=\"og:video:secure_url\" content=\"" + video + "\" />\n"
                            : image != null ? "<meta property=\"og:image\" content=\"" + image + "\" />\n" : "");
            }
            send(exchange, 200, ("<html><head>\n" + page + "</head><body></body></html>\n").getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, new byte[0]);
        }
    }

    /** The id or v query value (or form field), else the last path segment. */
    static String mediaId(URI uri, String body) {
        String query = (uri.getRawQuery() == null ? "" : uri.getRawQuery()) + "&" + body;
        Matcher field = Pattern.compile("(?:^|&)(?:id|v)=([^&]*)").matcher(query);
        if (field.find()) {
            return URLDecoder.decode(field.group(1), StandardCharsets.UTF_8);
        }
        String[] segments = uri.getPath().split("/");
        return segments.length == 0 ? "" : segments[segments.length - 1];
    }

    /** DailyMotion's player metadata: one quality for each media/<id>-<quality>.mp4. */
    static String qualities(File media, String id, String base) {
        StringBuilder json = new StringBuilder();
        String[] names = media.list();
        Arrays.sort(names);
        for (String name : names) {
            if (name.startsWith(id + "-") && name.endsWith(".mp4")) {
                String quality = name.substring(id.length() + 1, name.length() - 4);
                json.append(json.length() == 0 ? "" : ",").append('"').append(quality).append("\":[{\"type\":\"video/mp4\",\"url\":\"").append(base).append(name).append("\"}]");
            }
        }
        return "{\"id\":\"" + id + "\",\"qualities\":{" + json + "}}";
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
