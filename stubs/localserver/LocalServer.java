/*
 * Stand-in for the app's own web server, which can't be had: the API under ApiFactory.getBaseUrl()
 * (accounts and score, in-app products and score exchanges, package icons, news, share links,
 * feedback messages, chameleon backups and partner plans), and for the Yahoo weather query service
 * that weather/WeatherApi calls. A plain JDK HTTP server on localhost; it keeps its data in memory,
 * starting from a small catalogue of products, share links and news articles.
 *
 * Start: java -cp <classes and dependencies> localserver.LocalServer [port]
 * (the port also comes from -Dlargelauncher.server.port; default 8080, 0 = a free port).
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class LocalServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("largelauncher.server.port", 8080);
        System.out.println("Local server at " + start(port).url());
    }

    /** Listens on localhost; port 0 takes a free port. */
    public static LocalServer start(int port) throws IOException {
        return new LocalServer(port);
    }

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final List<Map<String, Object>> accounts = new ArrayList<>();
    private final List<Map<String, Object>> products = new ArrayList<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> links = new ArrayList<>();
    private final Map<String, Integer> linkViews = new HashMap<>();
    private final List<Map<String, Object>> news = new ArrayList<>();
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private final List<Map<String, Object>> backups = new ArrayList<>();
    private final List<Map<String, Object>> distributorPlans = new ArrayList<>();
    private final List<Map<String, Object>> carrierPlans = new ArrayList<>();

    private LocalServer(int port) throws IOException {
        addProduct("ad_free", 200, "No more ads on the home screen");
        addProduct("enable_tts", 100, "Reads out the time, callers and messages");
        addProduct("launcher_lock", 100, "Locks the home screen against changes");
        addProduct("redesigned_icons", 150, "Large, clear icons for the installed apps");
        addLink("Share the large launcher", 10, "Friends who open your link earn you 10 points");
        addLink("Tell your family about the SOS button", 5, "Each visit earns you 5 points");
        String[] categories = {"522504d18588881182161cd1", "522504d18588881182161cd2", "522504d18588881182161cd3",
                "522504d18588881182161cd4", "522504d18588881182161cd5"};
        String[] headers = {"City opens new walking paths along the river", "Choir of retirees wins regional contest",
                "Local team keeps its place at the top", "Phones with larger screens sell best this year",
                "Five soups that warm you up in winter"};
        for (int i = 0; i < headers.length; i++) {
            addArticle(categories[i], headers[i], headers[i] + ". Read the whole story on the news page.", "Daily News");
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        http.start();
    }

    /** The address to set as api_base_url, for example http://localhost:8080/. */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The feedback messages received so far: id, name, content, email, account, date. */
    public synchronized List<Map<String, Object>> messages() {
        return new ArrayList<>(messages);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body = readAll(ex.getRequestBody());
        Map<String, String> p = form(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            p.putAll(form(new String(body, StandardCharsets.UTF_8)));
        }
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        Map<String, Object> user = signedIn(ex.getRequestHeaders().getFirst("Authorization"));
        Matcher m;
        switch (path) {
            case "user-register.json": {
                Map<String, List<String>> errors = new LinkedHashMap<>();
                if (empty(p.get("account"))) {
                    errors.put("account", Collections.singletonList("Enter an account name."));
                } else if (account(p.get("account")) != null) {
                    errors.put("account", Collections.singletonList("The account " + p.get("account") + " exists already."));
                }
                if (empty(p.get("password1"))) {
                    errors.put("password1", Collections.singletonList("Enter a password."));
                }
                if (!errors.isEmpty()) {
                    json(ex, fail(errors, 0));
                    return;
                }
                Map<String, Object> a = map("id", String.valueOf(accounts.size() + 1), "account", p.get("account"),
                        "password", p.get("password1"), "realname", p.get("realname"), "email", p.get("email"),
                        "score", 0, "join", today());
                accounts.add(a);
                json(ex, success(map("user", profile(a))));
                return;
            }
            case "user-login.json": {
                Map<String, Object> a = account(p.get("account"));
                if (a == null || !a.get("password").equals(p.get("password"))) {
                    json(ex, fail("Wrong account or password.", 0));
                } else {
                    json(ex, success(map("user", profile(a))));
                }
                return;
            }
            case "user-updateautoregister.json": {
                Map<String, Object> a = account(p.get("oldAccount"));
                Map<String, Object> other = account(p.get("account"));
                if (a == null || !a.get("password").equals(p.get("oldPassword"))) {
                    json(ex, fail("Wrong account or password.", 0));
                } else if (empty(p.get("account")) || empty(p.get("password1")) || (other != null && other != a)) {
                    json(ex, fail(map("account", Collections.singletonList("The account can't be used.")), 0));
                } else {
                    a.putAll(map("account", p.get("account"), "password", p.get("password1"),
                            "realname", p.get("realname"), "email", p.get("email")));
                    json(ex, success(map("user", profile(a))));
                }
                return;
            }
            case "user-profile.json":
                if (user == null) {
                    send(ex, 401, "text/plain", new byte[0]);
                } else {
                    json(ex, success(map("user", profile(user))));
                }
                return;
            case "product-getinappproducts.json":
                json(ex, success(map("inAppProducts", products)));
                return;
            case "order-exchange.json": {
                if (user == null) {
                    send(ex, 401, "text/plain", new byte[0]);
                    return;
                }
                Map<String, Object> product = null;
                for (Map<String, Object> each : products) {
                    if (each.get("id").toString().equals(p.get("productId")) || each.get("gSKU").equals(p.get("sku"))) {
                        product = each;
                    }
                }
                int score = (Integer) user.get("score");
                if (product == null) {
                    json(ex, fail("No such product.", 404));
                    return;
                }
                int price = (Integer) product.get("score");
                if (score < price) {
                    // no message: the app shows its own "not enough score" text
                    json(ex, fail(null, 402));
                    return;
                }
                user.put("score", score - price);
                int id = orders.size() + 1;
                orders.add(map("id", id, "sn", String.format(Locale.US, "EX%06d", id), "type", "exchange",
                        "status", "finished", "payStatus", "paid", "amount", price, "payment", "score",
                        "account", user.get("account"), "createdDate", today(),
                        "products", Collections.singletonList(map("id", id, "orderID", id, "productID", product.get("id"),
                                "price", price, "count", 1, "productName", product.get("name"), "gSKU", product.get("gSKU")))));
                Map<String, Object> mine = new LinkedHashMap<>();
                for (Map<String, Object> order : orders) {
                    if (order.get("account").equals(user.get("account"))) {
                        mine.put(order.get("id").toString(), order);
                    }
                }
                json(ex, success(map("orders", mine)));
                return;
            }
            case "apk-geticons.json": {
                List<String> packages = gson.fromJson(p.get("packages"), new TypeToken<List<String>>() {
                }.getType());
                List<Object> icons = new ArrayList<>();
                for (int i = 0; packages != null && i < packages.size(); i++) {
                    String name = packages.get(i);
                    icons.add(map("package", name, "id", i + 1, "icons", Collections.singletonList(map(
                            "path", "icons/" + name + ".png", "size", String.valueOf(image(name).length),
                            "width", "96", "height", "96", "extension", "png"))));
                }
                json(ex, success(map("packages", icons)));
                return;
            }
            case "news-list.json": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> article : news) {
                    if (p.get("category") == null || p.get("category").equals(article.get("CategoryClass"))) {
                        found.add(article);
                    }
                }
                // newest first; without a category (hot news) the most read first
                found.sort((a, b) -> p.get("category") == null && !a.get("views").equals(b.get("views"))
                        ? (Integer) b.get("views") - (Integer) a.get("views")
                        : ((String) b.get("Published")).compareTo((String) a.get("Published")));
                int offset = Integer.parseInt(p.getOrDefault("offset", "0"));
                int count = Integer.parseInt(p.getOrDefault("count", "10"));
                List<Object> page = new ArrayList<>();
                for (Map<String, Object> article : found.subList(Math.min(offset, found.size()),
                        Math.min(offset + count, found.size()))) {
                    Map<String, Object> item = new LinkedHashMap<>(article);
                    item.remove("views");
                    item.put("Image", map("url", base + "news-thumb/" + article.get("ArticleId") + ".png"
                            + ("true".equals(p.get("refreshThumb")) ? "?t=" + System.currentTimeMillis() : "")));
                    page.add(item);
                }
                json(ex, page);
                return;
            }
            case "news-add.json":
                json(ex, success(map("id", addArticle(p.get("category"), p.get("header"), p.get("excerpt"),
                        p.get("publication")).get("ArticleId"))));
                return;
            case "promotion-getlinks.json": {
                Map<String, Object> promotions = new LinkedHashMap<>();
                for (Map<String, Object> link : links) {
                    Map<String, Object> item = new LinkedHashMap<>(link);
                    item.put("views", user == null ? 0 : linkViews.getOrDefault(user.get("id") + "-" + link.get("id"), 0));
                    item.put("originalURL", base + "marketing-view-" + link.get("id") + ".html");
                    promotions.put(link.get("id").toString(), item);
                }
                json(ex, success(map("promotions", promotions)));
                return;
            }
            case "message-post.json":
                if (empty(p.get("name")) || empty(p.get("content"))) {
                    json(ex, fail("Enter your name and a message.", 0));
                } else {
                    Map<String, Object> message = map("id", messages.size() + 1, "name", p.get("name"),
                            "content", p.get("content"), "email", p.get("email"),
                            "account", user == null ? null : user.get("account"), "date", today());
                    messages.add(message);
                    json(ex, success(map("id", message.get("id"))));
                }
                return;
            case "chameleon-backup.json":
                if (user == null) {
                    send(ex, 401, "text/plain", new byte[0]);
                } else {
                    json(ex, success(map("dataVersion", addBackup(user.get("id"), p.get("code"), p, body).get("id").toString())));
                }
                return;
            case "chameleon-backupdistributor.json":
            case "chameleon-backupcarrier.json": {
                Map<String, Object> backup = addBackup(null, null, p, body);
                Map<String, Object> plan = map("id", distributorPlans.size() + carrierPlans.size() + 1,
                        "owner", p.get("userId"), "name", p.get("name"), "title", p.get("title"),
                        "country", p.get("country"), "email", p.get("email"),
                        "validDate", p.getOrDefault("validDate", "").length() == 10 ? p.get("validDate") + " 00:00:00" : p.get("validDate"),
                        "traits", p.get("traits"), "payStatus", "unpaid",
                        "addedDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
                if (path.equals("chameleon-backupdistributor.json")) {
                    String code;
                    do {
                        code = String.format(Locale.US, "%08d", random.nextInt(100000000));
                    } while (plan(distributorPlans, "code", code) != null);
                    int total = Integer.parseInt(p.getOrDefault("totalNum", "0"));
                    plan.putAll(map("configId", backup.get("id"), "code", code, "totalNum", total, "validNum", total));
                    distributorPlans.add(plan);
                } else {
                    plan.putAll(map("configid", backup.get("id"), "mcc", p.get("mcc"), "mnc", p.get("mnc"),
                            "meidStart", p.get("meidStart"), "meidEnd", p.get("meidEnd")));
                    carrierPlans.add(plan);
                }
                json(ex, success(map("dataVersion", backup.get("id").toString())));
                return;
            }
            case "chameleon-restore.json": {
                Map<String, Object> plan = null;
                Map<String, Object> backup = null;
                if (!empty(p.get("code"))) {
                    plan = plan(distributorPlans, "code", p.get("code"));
                    for (Map<String, Object> each : backups) {
                        backup = p.get("code").equals(each.get("code")) ? each : backup;
                    }
                } else {
                    String hash = String.valueOf(p.get("hash")).toLowerCase(Locale.US);
                    for (Map<String, Object> each : carrierPlans) {
                        String start = String.valueOf(each.get("meidStart")).toLowerCase(Locale.US);
                        String end = String.valueOf(each.get("meidEnd")).toLowerCase(Locale.US);
                        if (each.get("mcc").equals(p.get("mcc")) && each.get("mnc").equals(p.get("mnc"))
                                && hash.length() == start.length() && hash.length() == end.length()
                                && hash.compareTo(start) >= 0 && hash.compareTo(end) <= 0) {
                            plan = each;
                        }
                    }
                    for (Map<String, Object> each : backups) {
                        backup = user != null && user.get("id").equals(each.get("owner")) ? each : backup;
                    }
                }
                if (plan != null) {
                    backup = backups.get((Integer) plan.get(plan.containsKey("code") ? "configId" : "configid") - 1);
                }
                if (plan != null && !"paid".equals(plan.get("payStatus"))) {
                    // a plan hands out its features: only a paid plan restores (no payment is taken here)
                    json(ex, fail("The plan is not paid.", 402));
                } else if (backup == null) {
                    json(ex, fail("No backup found.", 404));
                } else if (backup.get("id").toString().equals(p.get("dataVersion"))) {
                    json(ex, fail("The backup is the one you have.", 443));
                } else {
                    json(ex, success(map("dataVersion", backup.get("id").toString(),
                            "url", base + "chameleon-download-" + backup.get("id") + ".zip")));
                }
                return;
            }
            case "chameleon-promotions.json": {
                if (user == null) {
                    send(ex, 401, "text/plain", new byte[0]);
                    return;
                }
                List<Object> carrier = new ArrayList<>();
                List<Object> distributor = new ArrayList<>();
                for (Map<String, Object> plan : carrierPlans) {
                    if (user.get("id").equals(plan.get("owner"))) {
                        carrier.add(plan);
                    }
                }
                for (Map<String, Object> plan : distributorPlans) {
                    if (user.get("id").equals(plan.get("owner"))) {
                        distributor.add(plan);
                    }
                }
                json(ex, success(map("carrier", carrier, "distributor", distributor)));
                return;
            }
            case "v1/public/yql":
                json(ex, weather(p.get("q")));
                return;
        }
        if ((m = Pattern.compile("chameleon-download-(\\d+)\\.zip").matcher(path)).matches()
                && Integer.parseInt(m.group(1)) <= backups.size()) {
            send(ex, 200, "application/zip", (byte[]) backups.get(Integer.parseInt(m.group(1)) - 1).get("data"));
        } else if ((m = Pattern.compile("(icons|news-thumb)/(.+)\\.png").matcher(path)).matches()) {
            send(ex, 200, "image/png", image(m.group(2)));
        } else if ((m = Pattern.compile("marketing-(promote-(\\d+)-|view-)(\\d+)\\.html").matcher(path)).matches()
                && Integer.parseInt(m.group(3)) <= links.size()) {
            Map<String, Object> link = links.get(Integer.parseInt(m.group(3)) - 1);
            Map<String, Object> owner = m.group(2) == null ? null : accountById(m.group(2));
            if (owner != null) {
                // a visit of a member's promotion page earns the member the link's score
                String key = owner.get("id") + "-" + link.get("id");
                linkViews.put(key, linkViews.getOrDefault(key, 0) + 1);
                owner.put("score", (Integer) owner.get("score") + (Integer) link.get("score"));
            }
            page(ex, (String) link.get("name"), (String) link.get("extra"));
        } else if ((m = Pattern.compile("article/(\\d+)").matcher(path)).matches()
                && Integer.parseInt(m.group(1)) <= news.size()) {
            Map<String, Object> article = news.get(Integer.parseInt(m.group(1)) - 1);
            article.put("views", (Integer) article.get("views") + 1);
            page(ex, (String) article.get("Header"), (String) article.get("Excerpt"));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    /** The current condition, worked out from the coordinates in "(lat,lon)" and the time. */
    private Map<String, Object> weather(String query) {
        Matcher m = Pattern.compile("\\(\\s*(-?[\\d.]+)\\s*,\\s*(-?[\\d.]+)\\s*\\)").matcher(String.valueOf(query));
        String created = iso(new Date()).substring(0, 19) + "Z";
        if (!m.find()) {
            return map("query", map("count", 0, "created", created, "lang", "en-US"));
        }
        double lat = Double.parseDouble(m.group(1));
        double lon = Double.parseDouble(m.group(2));
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Unlike the Yahoo weather service, which answered with reported conditions, this reply is
        // computed. The hour is UTC time shifted by longitude / 15, so at 12:00 UTC longitude 30
        // gives 14. Adding 48 keeps the value positive before % 24, and the temperature below
        // follows latitude, season and that hour.
        double hour = (utc.get(Calendar.HOUR_OF_DAY) + utc.get(Calendar.MINUTE) / 60.0 + lon / 15 + 48) % 24;
        int day = utc.get(Calendar.DAY_OF_YEAR);
        // warmer near the equator, in the hemisphere's summer and in the afternoon
        double celsius = 28 - 0.45 * Math.abs(lat)
                + 0.25 * lat * Math.cos(2 * Math.PI * (day - 200) / 365)
                + 4 * Math.cos(2 * Math.PI * (hour - 15) / 24);
        boolean daytime = hour >= 6 && hour < 18;
        // The sky is chosen by hashing latitude and longitude, rounded to a tenth of a degree,
        // together with the day of the year. One place therefore keeps the same sky for a whole
        // day instead of getting a live report.
        int sky = Math.abs(Arrays.hashCode(new long[]{Math.round(lat * 10), Math.round(lon * 10), day})) % 5;
        int[] codes = daytime ? new int[]{32, 34, 30, 26, 11} : new int[]{31, 33, 29, 26, 11};
        String[] texts = daytime ? new String[]{"Sunny", "Fair", "Partly Cloudy", "Cloudy", "Showers"}
                : new String[]{"Clear", "Fair", "Partly Cloudy", "Cloudy", "Showers"};
        int code = sky == 4 && celsius < 0 ? 16 : codes[sky];
        String text = sky == 4 && celsius < 0 ? "Snow" : texts[sky];
        SimpleDateFormat date = new SimpleDateFormat("EEE, dd MMM yyyy hh:mm a 'UTC'", Locale.US);
        date.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, Object> condition = map("code", code, "date", date.format(utc.getTime()),
                "temp", Math.round(celsius * 9 / 5 + 32), "text", text);
        return map("query", map("count", 1, "created", created, "lang", "en-US",
                "results", map("channel", map("item", map("condition", condition)))));
    }

    private void addProduct(String sku, int score, String desc) {
        products.add(map("id", products.size() + 1, "gSKU", sku, "score", score, "name", sku, "desc", desc));
    }

    private void addLink(String name, int score, String extra) {
        links.add(map("id", links.size() + 1, "name", name, "score", score, "extra", extra, "addedDate", today()));
    }

    private Map<String, Object> addArticle(String category, String header, String excerpt, String publication) {
        Map<String, Object> article = map("ArticleId", String.valueOf(news.size() + 1), "Header", header,
                "Excerpt", excerpt, "CategoryClass", category, "Published", iso(new Date()),
                "Publication", publication, "PublicationName", publication,
                "PublicationId", String.valueOf(Math.abs(String.valueOf(publication).hashCode())),
                "Topics", new ArrayList<String>(), "views", 0);
        news.add(article);
        return article;
    }

    private Map<String, Object> addBackup(Object owner, String code, Map<String, String> p, byte[] data) {
        Map<String, Object> backup = map("id", backups.size() + 1, "owner", owner, "code", empty(code) ? null : code,
                "mcc", p.get("mcc"), "mnc", p.get("mnc"), "data", data, "addedDate", today());
        backups.add(backup);
        return backup;
    }

    private Map<String, Object> account(String name) {
        for (Map<String, Object> a : accounts) {
            if (a.get("account").equals(name)) {
                return a;
            }
        }
        return null;
    }

    private Map<String, Object> accountById(String id) {
        for (Map<String, Object> a : accounts) {
            if (a.get("id").equals(id)) {
                return a;
            }
        }
        return null;
    }

    private static Map<String, Object> plan(List<Map<String, Object>> plans, String key, String value) {
        for (Map<String, Object> plan : plans) {
            if (value.equals(plan.get(key))) {
                return plan;
            }
        }
        return null;
    }

    /** The account of HTTP Basic credentials, if they are right. */
    private Map<String, Object> signedIn(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String[] pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim()),
                StandardCharsets.ISO_8859_1).split(":", 2);
        Map<String, Object> a = account(pair[0]);
        return a != null && pair.length == 2 && a.get("password").equals(pair[1]) ? a : null;
    }

    private static Map<String, Object> profile(Map<String, Object> a) {
        Map<String, Object> profile = new LinkedHashMap<>(a);
        profile.remove("password");
        return profile;
    }

    private static Map<String, Object> success(Object data) {
        return map("result", "success", "data", data);
    }

    /** message is a text, or a map from field names to lists of texts. */
    private static Map<String, Object> fail(Object message, int errorCode) {
        return map("result", "fail", "message", message, "errorCode", errorCode);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A 96 x 96 rounded square in a colour taken from the name. */
    private static byte[] image(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f)));
        g.fillRoundRect(0, 0, 96, 96, 24, 24);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void page(HttpExchange ex, String title, String text) throws IOException {
        send(ex, 200, "text/html; charset=utf-8", ("<html><head><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private void json(HttpExchange ex, Object value) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : encoded == null || encoded.isEmpty() ? new String[0] : encoded.split("&")) {
            int eq = pair.indexOf('=');
            fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** As NewsItem.getPublishedTime reads it: yyyy-MM-dd'T'HH:mm:ss.SSS'Z'. */
    private static String iso(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
