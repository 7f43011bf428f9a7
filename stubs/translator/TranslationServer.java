// Stand-in for the online translation service (not reachable here): word by word with the app's words.tsv.
package translator;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslationServer {
    public static void main(String[] args) throws IOException {
        Map<String, String[]> words = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get("src/main/assets/words.tsv"))) {
            words.put(line.split("\t")[0], line.split("\t"));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/translate", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                query.put(pair.split("=")[0], URLDecoder.decode(pair.split("=", 2)[1], "UTF-8"));
            }
            Matcher word = Pattern.compile("[A-Za-z]+").matcher(query.get("text"));
            StringBuffer translation = new StringBuffer();
            while (word.find()) {
                String[] known = words.get(word.group().toLowerCase());
                String meaning = known == null ? word.group() : known["ta".equals(query.get("lang")) ? 2 : 1];
                word.appendReplacement(translation, Matcher.quoteReplacement(meaning));
            }
            byte[] body = word.appendTail(translation).toString().getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
