// Stands in for the app's REST server: serves the endpoints of app.api.ApiService from memory, seeded from seed.json.
package server;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import okhttp3.MultipartReader;
import okio.Okio;

/**
 * Data lives in collections of JSON objects named as in seed.json. Records point at others by id
 * ("user": 2) and are expanded for the caller when sent. Follows, blocks, likes and saves are
 * relation strings such as "follow:1:2" (user 1 follows user 2). A caller is known by the header
 * "Authorization: Bearer token", the token coming from a login. Lists are cut into pages of
 * PAGE_SIZE (or count) by the 1-based page parameter, newest first.
 */
public class StandInServer {

    /**
     * Default page length that page() uses when the request gives no positive count.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Relative to the working directory: seed.json is read from here, and "media/..." request
     * paths are served from files under it.
     */
    static final Path DIRECTORY = Paths.get("stubs/server");
    /**
     * Captures the word after each #, so "#Cat_2 #dog!" yields "Cat_2" and "dog"; hashtags()
     * lowercases them before counting.
     */
    static final Pattern HASHTAG = Pattern.compile("#(\\w+)");
    /**
     * copy() stores these form fields as booleans, true only for "1" or "true".
     */
    static final Set<String> FLAGS = Set.of("private", "comments", "duet", "business");
    /**
     * copy() stores these form fields as numbers, or as null when they are blank.
     */
    static final Set<String> NUMBERS = Set.of("latitude", "longitude", "song", "duration");

    /**
     * A route body: it returns the JSON to send, or throws a Failure to answer with an error
     * status.
     */
    interface Handler {
        Object handle(Request request) throws Exception;
    }

    /**
     * method is a regex matched against the HTTP method, so "POST|DELETE" serves both; path must
     * match the whole request path, which has no leading slash.
     */
    record Route(String method, Pattern path, Handler handler) {
    }

    /**
     * Handlers and helpers throw this to end a request; serve() sends body with status as the
     * response.
     */
    static class Failure extends RuntimeException {
        final int status;
        final JsonObject body;

        Failure(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    /**
     * Per-request state built in serve() and handle(): the parameters from the query string and
     * the body, the matched route groups and the caller.
     */
    class Request {
        /**
         * Element 0 is the HTTP method and elements 1 onward are the route's capture groups, so
         * "clips/7/comments/3" under its DELETE route gives {"DELETE", "7", "3"}.
         */
        String[] path;
        String base;
        /**
         * The caller's user record, or null when the token is missing or unknown.
         */
        JsonObject me;
        /**
         * Each name keeps all its values in arrival order: query string first, then the body.
         */
        final Map<String, List<String>> params = new HashMap<>();

        /**
         * Only the first value counts here; all() gives every value of a repeated name such as
         * languages[].
         */
        String get(String name) {
            List<String> values = params.get(name);
            return values == null ? null : values.get(0);
        }

        List<String> all(String name) {
            return params.getOrDefault(name, List.of());
        }

        /**
         * A missing or empty value gives fallback; a non-numeric one throws NumberFormatException,
         * which serve() turns into a 500.
         */
        int number(String name, int fallback) {
            String value = get(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }

        boolean flag(String name) {
            return "true".equals(get(name)) || "1".equals(get(name));
        }

        int id(int group) {
            return Integer.parseInt(path[group]);
        }

        /**
         * Routes that need a login call this: an anonymous caller ends the request with 401.
         */
        JsonObject user() {
            if (me == null) throw new Failure(401, object("message", "Unauthenticated."));
            return me;
        }

        /**
         * Unlike user(), this does not throw: anonymous callers get 0, so read-only routes can
         * still work out flags such as liked and followed.
         */
        int myId() {
            return me == null ? 0 : StandInServer.id(me);
        }
    }

    /**
     * HTML escaping is off, so characters such as "<" and "&" in names and descriptions go out as
     * they are.
     */
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final HttpServer http;
    /**
     * Temporary directory that readBody() writes uploaded files to and that serve() reads
     * "uploads/..." paths from.
     */
    final Path uploads;
    /**
     * Shared by sendCode(); clips() builds its own Random from the request's seed so that shuffles
     * repeat.
     */
    final Random random = new Random();
    /**
     * Collection name to records, in creation order; list() adds an empty collection on first use.
     */
    final Map<String, List<JsonObject>> data = new HashMap<>();
    /**
     * Relation strings "kind:from:to", e.g. "like:4:12" means user 4 likes clip 12; as a set,
     * adding one twice changes nothing, and add() reports whether it was new.
     */
    final Set<String> relations = new HashSet<>();
    /**
     * Destination (email, or cc and phone joined) to its pending login code; it is a concurrent
     * map, and lastCode() can read it from outside the server thread.
     */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    /**
     * Bearer token to user id; each login adds a token, so a user may hold several.
     */
    final Map<String, Integer> tokens = new HashMap<>();
    /**
     * handle() tries these in registration order, and the first match wins.
     */
    final List<Route> routes = new ArrayList<>();

    StandInServer(int port) throws IOException {
        // The seed must have a "defaults" object; each of its keys names a collection and gives
        // field values to fill into that collection's records.
        JsonObject seed = new JsonParser().parse(Files.readString(DIRECTORY.resolve("seed.json"))).getAsJsonObject();
        JsonObject defaults = seed.remove("defaults").getAsJsonObject();
        // Every top-level key other than "relations" becomes a collection.
        for (String name : seed.keySet()) {
            if (name.equals("relations")) {
                seed.getAsJsonArray(name).forEach(relation -> relations.add(relation.getAsString()));
                continue;
            }
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement record : seed.getAsJsonArray(name)) {
                JsonObject object = record.getAsJsonObject();
                // Defaults only fill fields a record lacks, so a seeded {"id": 1, "views": 5}
                // keeps views 5 even when the defaults set views to 0.
                if (defaults.has(name)) {
                    defaults.getAsJsonObject(name).entrySet().forEach(entry -> {
                        if (!object.has(entry.getKey())) object.add(entry.getKey(), entry.getValue());
                    });
                }
                records.add(object);
            }
            data.put(name, records);
        }
        uploads = Files.createTempDirectory("stand-in-uploads");
        // Routes are registered before the server starts, because requests can arrive as soon as
        // it does.
        routes();
        // Port 0 asks the system for a free port, and port() reports the one bound. No executor is
        // set, so the JDK server handles every exchange on its single dispatch thread, one after
        // another.
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /**
     * Wraps the checked IOException, e.g. a port already in use or an unreadable seed.json, in an
     * IllegalStateException.
     */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last login code made for an email address, or for cc + phone as sent. */
    public String lastCode(String to) {
        // A successful login removes its code, so this gives null once the code has been used.
        return codes.get(to);
    }

    public static void main(String[] args) {
        // The first argument, if any, is the port; otherwise 8080.
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server listening on http://localhost:" + server.port() + "/");
    }

    /**
     * The path is compiled once here; handle() requires it to match the whole request path.
     */
    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    /**
     * The endpoint table, tried by handle() in this order: notifications/unread comes before
     * notifications/([^/]+), which would otherwise take "unread" as an id. The sections route
     * turns the trailing s into _sections, so "stickers/sections" reads the sticker_sections
     * collection and "clips/sections" reads clip_sections.
     */
    void routes() {
        // assorted
        on("GET", "(stickers|songs|articles|clips)/sections", r -> page(r, search(r.path[1].replaceFirst("s$", "_sections"), r)));
        // Plain listings go through search(), so q and sections[] filter them; newest() is not
        // applied, so they keep seed and insert order.
        on("GET", "(stickers|songs|articles)", r -> page(r, search(r.path[1], r)));
        on("GET", "songs/(\\d+)", r -> single(find("songs", r.id(1))));
        on("GET", "hashtags", r -> page(r, hashtags(r)));
        on("GET", "users", r -> page(r, search("users", r), u -> user(u, r)));
        on("GET", "advertisements", r -> page(r, list("advertisements")));
        // Only promotions made after the after parameter, in epoch milliseconds; without it, after
        // is 0 and every promotion made after 1970 passes.
        on("GET", "promotions", r -> page(r, filter("promotions",
                p -> Instant.parse(p.get("createdAt").getAsString()).toEpochMilli() > Long.parseLong(Objects.requireNonNullElse(r.get("after"), "0")))));
        // login
        on("POST", "login/email/otp", r -> sendCode(required(r, "email"), "email"));
        // The phone key is cc and phone joined as sent, so login/phone must send the same two
        // values to find the code.
        on("POST", "login/phone/otp", r -> sendCode(required(r, "cc") + required(r, "phone"), "phone"));
        on("POST", "login/email", r -> login(r, "email", required(r, "email"), true));
        on("POST", "login/phone", r -> login(r, "phone", required(r, "cc") + required(r, "phone"), true));
        // Provider logins need no code: the token value itself is stored in, and looked up by, the
        // field named after the provider, e.g. "google".
        on("POST", "login/(facebook|firebase|google)", r -> login(r, r.path[1], required(r, "token"), false));
        // clips
        on("GET", "clips", r -> page(r, clips(r), c -> clip(c, r)));
        on("POST", "clips", this::createClip);
        on("GET", "clips/(\\d+)", r -> single(clip(visibleClip(r, r.id(1)), r)));
        // ownClip() first checks that the caller owns the clip (403 otherwise); then every sent
        // field is copied onto it, converted by copy().
        on("PUT", "clips/(\\d+)", r -> single(clip(copy(r, ownClip(r), r.params.keySet()), r)));
        on("DELETE", "clips/(\\d+)", r -> {
            JsonObject clip = ownClip(r);
            list("clips").remove(clip);
            // Deleting a clip also removes its comments.
            list("comments").removeIf(c -> c.get("clip").getAsInt() == id(clip));
            return new JsonObject();
        });
        on("GET", "clips/(\\d+)/comments", r -> {
            int clip = id(visibleClip(r, r.id(1)));
            // visibleClip() gives 404 for a clip the caller may not see, so its comments stay
            // hidden too.
            return page(r, newest(filter("comments", c -> c.get("clip").getAsInt() == clip)), c -> post(c, r));
        });
        on("POST", "clips/(\\d+)/comments", this::addComment);
        on("DELETE", "clips/(\\d+)/comments/(\\d+)", r -> {
            JsonObject comment = find("comments", r.id(2));
            // The comment must belong to the clip in the path, or the answer is 404.
            if (comment.get("clip").getAsInt() != r.id(1)) throw notFound();
            int owner = find("clips", r.id(1)).get("user").getAsInt();
            // Either the comment's author or the clip's owner may delete it; r.user() makes an
            // anonymous caller fail with 401 first.
            if (comment.get("user").getAsInt() != id(r.user()) && owner != r.myId()) throw forbidden();
            list("comments").remove(comment);
            return new JsonObject();
        });
        // path[0] is the method and path[2] is "like" or "save". A like notifies the clip's owner
        // only when the relation is new, so liking twice sends one notification.
        on("POST|DELETE", "clips/(\\d+)/(like|save)s", r -> {
            JsonObject clip = visibleClip(r, r.id(1));
            String relation = r.path[2] + ":" + id(r.user()) + ":" + id(clip);
            if (r.path[0].equals("DELETE")) {
                relations.remove(relation);
            } else if (relations.add(relation) && r.path[2].equals("like")) {
                notify(r, clip.get("user").getAsInt(), "like", id(clip));
            }
            return single(clip(clip, r));
        });
        // notifications
        on("GET", "notifications", r -> page(r, newest(mine(r, "notifications")), n -> notification(n, r)));
        // Counts the caller's notifications whose read flag is false.
        on("GET", "notifications/unread", r -> object("count", mine(r, "notifications").stream().filter(n -> !n.get("read").getAsBoolean()).count()));
        // Reading a single notification marks it read. Notification ids are UUID strings, hence
        // [^/]+ rather than \d+.
        on("GET", "notifications/([^/]+)", r -> {
            JsonObject notification = myNotification(r);
            notification.addProperty("read", true);
            return single(notification(notification, r));
        });
        on("DELETE", "notifications/([^/]+)", r -> {
            list("notifications").remove(myNotification(r));
            return new JsonObject();
        });
        // chat
        on("GET", "threads", r -> page(r, filter("threads", t -> member(t, id(r.user()))).stream()
                .sorted(Comparator.comparingInt((JsonObject t) -> latest(t) == null ? 0 : id(latest(t))).reversed())
                .collect(Collectors.toList()), t -> thread(t, r)));
        on("GET", "threads/(\\d+)", r -> single(thread(myThread(r), r)));
        // Reuses a thread that already has both users; only when none exists is a new one made
        // with the pair as its users.
        on("POST", "threads", r -> {
            int me = id(r.user());
            // A missing user parameter becomes 0, and find() turns an unknown id into 404.
            int other = id(find("users", r.number("user", 0)));
            if (other == me) throw invalid("user", "You cannot message yourself.");
            List<JsonObject> found = filter("threads", t -> member(t, me) && member(t, other));
            JsonArray users = new JsonArray();
            users.add(me);
            users.add(other);
            return single(thread(found.isEmpty() ? insert("threads", object("users", users)) : found.get(0), r));
        });
        on("GET", "threads/(\\d+)/messages", r -> page(r, messages(myThread(r)), m -> post(m, r)));
        on("POST", "threads/(\\d+)/messages", this::sendMessage);
        on("DELETE", "threads/(\\d+)/messages/(\\d+)", r -> {
            JsonObject message = find("messages", r.id(2));
            // Only the sender may delete a message, and only within a thread the caller belongs
            // to.
            if (message.get("thread").getAsInt() != id(myThread(r)) || message.get("user").getAsInt() != r.myId()) throw forbidden();
            list("messages").remove(message);
            return new JsonObject();
        });
        // self
        on("GET", "profile", r -> single(user(r.user(), r)));
        on("POST", "profile", this::updateProfile);
        on("DELETE", "profile/photo", r -> {
            // r.user() throws 401 when r.me is null, so the next line may use r.me directly.
            r.user().add("photo", JsonNull.INSTANCE);
            return single(user(r.me, r));
        });
        // Removes the user, every thread they are in, every record in any collection whose user or
        // actor is them, their tokens and their relations.
        on("DELETE", "profile", r -> {
            int me = id(r.user());
            list("users").remove(r.me);
            list("threads").removeIf(t -> member(t, me));
            data.values().forEach(records -> records.removeIf(o -> Set.of("user", "actor").stream().anyMatch(key -> o.has(key) && o.get(key).getAsInt() == me)));
            tokens.values().removeIf(user -> user == me);
            // Matches follows and blocks in either direction and the likes and saves they made:
            // with me = 4, "follow:4:9", "block:9:4" and "like:4:12" go, while "like:9:4" (user 9
            // liking clip 4) stays.
            relations.removeIf(relation -> relation.matches("(follow|block):(" + me + ":\\d+|\\d+:" + me + ")|(like|save):" + me + ":\\d+"));
            return new JsonObject();
        });
        on("GET", "challenges", r -> page(r, list("challenges")));
        // other users
        on("GET", "users/(\\d+)", r -> single(user(find("users", r.id(1)), r)));
        // An exact, case-sensitive username match; no match gives 404.
        on("GET", "users/([^/]+)/find", r -> single(user(filter("users", u -> r.path[1].equals(text(u, "username"))).stream()
                .findFirst().orElseThrow(StandInServer::notFound), r)));
        // Without following, lists the users who follow the path's user; with following=1, the
        // users that user follows. With "follow:3:7", users/7/followers lists user 3 and
        // users/3/followers?following=1 lists user 7.
        on("GET", "users/(\\d+)/followers", r -> page(r, filter("users", u -> r.flag("following")
                ? relations.contains("follow:" + r.id(1) + ":" + id(u))
                : relations.contains("follow:" + id(u) + ":" + r.id(1))), u -> user(u, r)));
        // (?:ers|ed) is not captured, so followers, followed, blockers and blocked all reach here
        // with path[2] set to "follow" or "block"; the relation runs from the caller to the path's
        // user.
        on("POST|DELETE", "users/(\\d+)/(follow|block)(?:ers|ed)", r -> {
            int other = id(find("users", r.id(1)));
            if (other == id(r.user())) throw invalid("user", "You cannot " + r.path[2] + " yourself.");
            String relation = r.path[2] + ":" + r.myId() + ":" + other;
            if (r.path[0].equals("DELETE")) {
                relations.remove(relation);
            } else if (relations.add(relation) && r.path[2].equals("follow")) {
                notify(r, other, "follow", 0);
            }
            return single(user(find("users", other), r));
        });
        // subject_id is stored as sent, even when absent; only subject_type and reason are
        // required.
        on("POST", "reports", r -> insert("reports", object("user", id(r.user()), "subjectType", required(r, "subject_type"),
                "subjectId", r.get("subject_id"), "reason", required(r, "reason"), "message", r.get("message"))));
        // Users other than the caller whom the caller neither follows nor blocks, most-followed
        // first.
        on("GET", "suggestions", r -> page(r, filter("users", u -> id(u) != r.myId() && !relations.contains("follow:" + r.myId() + ":" + id(u))
                && !relations.contains("block:" + r.myId() + ":" + id(u))).stream()
                .sorted(Comparator.comparingLong((JsonObject u) -> count("follow:", ":" + id(u))).reversed())
                .collect(Collectors.toList()), u -> user(u, r)));
        // wallet and gifts
        on("GET", "items", r -> page(r, list("items")));
        on("GET", "credits", r -> page(r, list("credits")));
        // The raw record is read here because user() strips balance from rendered users.
        on("GET", "wallet/balance", r -> single(object("balance", r.user().get("balance"))));
        on("GET", "wallet/gifts", r -> page(r, newest(mine(r, "gifts")), this::gift));
        on("GET", "wallet/redemptions", r -> page(r, newest(mine(r, "redemptions"))));
        on("POST", "wallet/gifts", this::sendGift);
        // Redeems the caller's gifts whose item ids appear in items[]; each adds item value times
        // quantity, so two of an item worth 30 give 60. Those gifts are removed, a pending
        // redemption is stored, and the remaining gifts are returned.
        on("POST", "wallet/redeem", r -> {
            int amount = 0;
            // mine() returns a new list, so removing from the collection inside the loop does not
            // disturb it.
            for (JsonObject gift : mine(r, "gifts")) {
                if (r.all("items[]").contains(gift.get("item").getAsString())) {
                    amount += find("items", gift.get("item").getAsInt()).get("value").getAsInt() * gift.get("quantity").getAsInt();
                    list("gifts").remove(gift);
                }
            }
            // Nothing matched means nothing was removed, so this error leaves the data unchanged.
            if (amount == 0) throw invalid("items", "Choose gifts to redeem.");
            insert("redemptions", object("user", r.myId(), "amount", amount, "status", "pending"));
            return page(r, newest(mine(r, "gifts")), this::gift);
        });
        // The URL points at the payments route below on this same server, e.g. base +
        // "payments/3?user=5".
        on("POST", "wallet/recharge", r -> single(object("url", r.base + "payments/" + find("credits", r.number("credit", 0)).get("id") + "?user=" + id(r.user()))));
        // billing is not available here, so nothing is ever paid
        on("GET", "payments/(\\d+)", r -> {
            // Every payment page answers 402.
            throw new Failure(402, object("message", "Payments are not available."));
        });
        // a Play purchase counts once: when the store (the billing stand-in) holds its token as paid for the product
        on("POST", "wallet/recharge/iab", r -> {
            JsonObject me = r.user();
            String sku = required(r, "sku");
            // A purchase that is not verified ends with 402 before the balance changes.
            if (!j.f.a.a.b.paid.remove(required(r, "token"), sku)) throw new Failure(402, object("message", "The purchase could not be verified."));
            // The credit pack is the one whose playStoreProductId equals the sku; no such pack
            // gives 404.
            JsonObject credit = filter("credits", c -> sku.equals(text(c, "playStoreProductId"))).stream().findFirst().orElseThrow(StandInServer::notFound);
            me.addProperty("balance", me.get("balance").getAsInt() + credit.get("value").getAsInt());
            return single(object("balance", me.get("balance")));
        });
        // verification and devices
        on("POST", "verifications", r -> insert("verifications", object("user", id(r.user()), "document", required(r, "document"),
                "business", r.flag("business"), "status", "pending")));
        // No login is needed: an anonymous device is stored with user 0.
        on("POST", "devices", r -> single(insert("devices", object("user", r.myId(), "platform", r.get("platform"),
                "pushService", r.get("push_service"), "pushToken", required(r, "push_token")))));
        on("PUT", "devices/(\\d+)", r -> {
            // Unknown ids give 404; only pushToken changes.
            JsonObject device = find("devices", r.id(1));
            device.addProperty("pushToken", required(r, "push_token"));
            return single(device);
        });
    }

    // ---- handlers too long for the table

    Object sendCode(String to, String field) {
        // Six digits, zero-padded, so 42 becomes "000042". A new code replaces any earlier one for
        // the same destination and is printed to stdout; lastCode() is the other way to read it.
        // The reply only says whether an account with that value already exists.
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(to, code);
        System.out.println("[stand-in server] login code for " + to + ": " + code);
        return object("exists", !filter("users", u -> to.equals(text(u, field))).isEmpty());
    }

    /**
     * With withCode, the code from sendCode must equal otp. An unknown value signs up a new user;
     * then the code is dropped, so it works once, and a fresh bearer token is mapped to the user.
     */
    Object login(Request r, String field, String value, boolean withCode) {
        String code = codes.get(value);
        if (withCode && (code == null || !code.equals(r.get("otp")))) throw invalid("otp", "The code is wrong.");
        List<JsonObject> found = filter("users", u -> value.equals(text(u, field)));
        JsonObject user = found.isEmpty() ? null : found.get(0);
        if (user == null) {
            String name = r.get("name");
            // A name is needed only for code sign-ups; provider sign-ups may leave it null.
            if (withCode && (name == null || name.isBlank())) throw invalid("name", "The name field is required.");
            // Lowercased, with everything but a-z and 0-9 removed: "Ann Lee!" gives "annlee", and
            // no name gives "user".
            String wanted = (name == null ? "user" : name).toLowerCase().replaceAll("[^a-z0-9]", "");
            String username = wanted;
            // Appends 2, 3, ... until the name is free: with annlee and annlee2 taken, the new
            // user becomes annlee3.
            for (int i = 2; taken(username, null); i++) {
                username = wanted + i;
            }
            // The login field (email, phone or provider name) holds the value that finds this user
            // on later logins.
            user = insert("users", object("username", username, "name", name, field, value,
                    "referrer", r.get("referrer"), "verified", false, "business", false, "balance", 0, "views", 0, "links", new JsonArray()));
        }
        codes.remove(value);
        String token = UUID.randomUUID().toString();
        tokens.put(token, id(user));
        return object("token", token);
    }

    /**
     * Each filter applies only when its parameter is present; the result is newest first, then
     * optionally shuffled, with one clip optionally moved to the front.
     */
    List<JsonObject> clips(Request r) {
        int me = r.myId();
        List<String> languages = r.all("languages[]"), sections = r.all("sections[]"), hashtags = r.all("hashtags");
        String q = r.get("q");
        // visible() hides other users' private, unapproved or blocked clips, and mine needs a
        // login (401). before and after bound the id exclusively, so after=5&before=9 leaves ids 6
        // to 8. Hashtags match "#tag" in the description, case-insensitively, whether or not the #
        // is sent.
        List<JsonObject> clips = newest(filter("clips", c -> visible(c, me)
                && (!r.flag("mine") || c.get("user").getAsInt() == id(r.user()))
                && (!r.flag("liked") || relations.contains("like:" + me + ":" + id(c)))
                && (!r.flag("saved") || relations.contains("save:" + me + ":" + id(c)))
                && (!r.flag("following") || relations.contains("follow:" + me + ":" + c.get("user").getAsInt()))
                && (r.get("user") == null || c.get("user").getAsString().equals(r.get("user")))
                && (r.get("song") == null || r.get("song").equals(text(c, "song")))
                && (q == null || text(c, "description").toLowerCase().contains(q.toLowerCase()))
                && (languages.isEmpty() || languages.contains(text(c, "language")))
                && (sections.isEmpty() || sections.stream().anyMatch(s -> c.getAsJsonArray("sections").contains(new JsonPrimitive(Integer.parseInt(s)))))
                && (hashtags.isEmpty() || hashtags.stream().anyMatch(h -> text(c, "description").toLowerCase().contains("#" + h.replace("#", "").toLowerCase())))
                && id(c) < r.number("before", Integer.MAX_VALUE) && id(c) > r.number("after", 0)));
        // The same seed gives the same order for the same filtered list, so the pages of one
        // shuffled feed agree across requests.
        if (r.get("seed") != null) Collections.shuffle(clips, new Random(r.number("seed", 0)));
        // first names a clip id to put on top, and only if that clip passed the filters; otherwise
        // the order is unchanged.
        clips.stream().filter(c -> id(c) == r.number("first", 0)).findFirst().ifPresent(first -> {
            clips.remove(first);
            clips.add(0, first);
        });
        return clips;
    }

    Object createClip(Request r) {
        JsonObject clip = new JsonObject();
        clip.addProperty("user", id(r.user()));
        // The video is required; with a multipart upload, its value is the "uploads/..." path that
        // readBody() stored.
        clip.addProperty("video", required(r, "video"));
        clip.addProperty("screenshot", r.get("thumbnail"));
        clip.addProperty("preview", r.get("thumbnail"));
        clip.addProperty("audio", r.get("audio"));
        clip.add("sections", new JsonArray());
        // These defaults hold unless copy() below overrides them with sent fields, e.g. private=1
        // makes the clip private.
        clip.addProperty("private", false);
        clip.addProperty("comments", true);
        clip.addProperty("duet", true);
        clip.addProperty("approved", true);
        clip.addProperty("views", 0);
        Set<String> fields = new HashSet<>(r.params.keySet());
        // These three are set above, so only the remaining fields (description, song, language and
        // the like) are copied.
        fields.removeAll(Set.of("video", "thumbnail", "audio"));
        return single(clip(insert("clips", copy(r, clip, fields)), r));
    }

    Object addComment(Request r) {
        JsonObject clip = visibleClip(r, r.id(1));
        // A clip with comments turned off takes none: 403.
        if (!clip.get("comments").getAsBoolean()) throw forbidden();
        // The text may be a sticker reference; see withSticker().
        JsonObject comment = withSticker(object("clip", id(clip), "user", id(r.user())), "text", required(r, "text"));
        // notify() does nothing when the owner comments on their own clip.
        notify(r, clip.get("user").getAsInt(), "comment", id(clip));
        return single(post(insert("comments", comment), r));
    }

    Object sendMessage(Request r) {
        // myThread() gives 404 for an unknown thread and 403 to non-members.
        JsonObject thread = myThread(r);
        for (JsonElement user : thread.getAsJsonArray("users")) {
            // A block either way between the sender and any member stops the message with 403.
            if (relations.contains("block:" + r.myId() + ":" + user) || relations.contains("block:" + user + ":" + r.myId())) throw forbidden();
        }
        JsonObject message = insert("messages", withSticker(object("thread", id(thread), "user", r.myId()), "body", required(r, "body")));
        for (JsonElement user : thread.getAsJsonArray("users")) {
            // notify() returns early for the sender, so only the other member is notified.
            notify(r, user.getAsInt(), "message", 0);
            // the other's registered devices get a push naming the thread (FCM stand-in)
            filter("devices", d -> user.getAsInt() != r.myId() && d.get("user").getAsInt() == user.getAsInt())
                    .forEach(d -> FirebaseMessaging.push(text(d, "pushToken"), Map.of("thread", String.valueOf(id(thread)))));
        }
        return single(post(message, r));
    }

    Object updateProfile(Request r) {
        JsonObject me = r.user();
        String username = r.get("username");
        // A new username must be non-blank and unused by anyone else; keeping one's own current
        // username passes.
        if (username != null && (username.isBlank() || taken(username, me))) {
            throw invalid("username", "The username is taken or empty.");
        }
        Set<String> fields = new HashSet<>(r.params.keySet());
        // These are never taken from the form, so balance, views, id and verified cannot be set
        // through the profile.
        fields.removeAll(Set.of("balance", "views", "id", "verified"));
        // a links[type] field sets or (empty) removes the link of that type
        if (fields.removeIf(field -> field.startsWith("links["))) {
            JsonArray links = new JsonArray();
            // Keeps the stored links whose type this request does not name.
            me.getAsJsonArray("links").forEach(link -> {
                if (!r.params.containsKey("links[" + text(link.getAsJsonObject(), "type") + "]")) links.add(link);
            });
            r.params.forEach((field, values) -> {
                if (field.matches("links\\[\\w+]") && !values.get(0).isBlank()) {
                    // substring(6, length - 1) strips "links[" and "]", so links[site]=x adds
                    // {"type": "site", "url": "x"}; an empty value adds nothing, which deletes
                    // that type.
                    links.add(object("type", field.substring(6, field.length() - 1), "url", values.get(0)));
                }
            });
            me.add("links", links);
        }
        copy(r, me, fields);
        return single(user(me, r));
    }

    Object sendGift(Request r) {
        JsonObject me = r.user();
        int to = id(find("users", r.number("to", 0)));
        Map<JsonObject, Integer> order = new HashMap<>();
        int cost = 0;
        // Items arrive as items[0][id], items[0][quantity], items[1][id] and so on; the loop stops
        // at the first missing index, so a gap ends the list.
        for (int i = 0; r.get("items[" + i + "][id]") != null; i++) {
            JsonObject item = find("items", r.number("items[" + i + "][id]", 0));
            // Negative quantities count as 0.
            int quantity = Math.max(0, r.number("items[" + i + "][quantity]", 0));
            // The same item sent twice is merged: quantities 1 and 2 of one item become 3.
            order.merge(item, quantity, Integer::sum);
            // Total cost is price times quantity, summed: 2 of price 5 and 1 of price 10 cost 20.
            cost += item.get("price").getAsInt() * quantity;
        }
        if (order.isEmpty()) throw invalid("items", "Choose gifts to send.");
        // The whole order is refused when it costs more than the balance, and nothing is deducted.
        if (cost > me.get("balance").getAsInt()) throw invalid("balance", "Not enough credits.");
        me.addProperty("balance", me.get("balance").getAsInt() - cost);
        order.forEach((item, quantity) -> {
            // The recipient keeps one gift record per item, and new quantities are added to it.
            List<JsonObject> held = filter("gifts", g -> g.get("user").getAsInt() == to && g.get("item").getAsInt() == id(item));
            if (held.isEmpty()) {
                insert("gifts", object("user", to, "item", id(item), "quantity", quantity));
            } else {
                held.get(0).addProperty("quantity", held.get(0).get("quantity").getAsInt() + quantity);
            }
        });
        notify(r, to, "gift", 0);
        return single(object("balance", me.get("balance")));
    }

    boolean taken(String username, JsonObject except) {
        // except is compared by reference, so the caller's own record is skipped when they keep
        // their username.
        return list("users").stream().anyMatch(u -> u != except && username.equals(text(u, "username")));
    }

    // ---- rendering for the caller

    JsonElement user(JsonObject user, Request r) {
        // Renders a user as the caller sees it, working on a deep copy so the stored record stays
        // as it is.
        if (user == null) return JsonNull.INSTANCE;
        JsonObject result = user.deepCopy();
        int id = id(user), me = r.myId();
        List<JsonObject> clips = filter("clips", c -> c.get("user").getAsInt() == id);
        result.addProperty("me", id == me);
        result.addProperty("followed", relations.contains("follow:" + me + ":" + id));
        result.addProperty("blocking", relations.contains("block:" + me + ":" + id));
        result.addProperty("blocked", relations.contains("block:" + id + ":" + me));
        // followersCount counts "follow:*:id" relations, followedCount counts "follow:id:*".
        result.addProperty("followersCount", count("follow:", ":" + id));
        result.addProperty("followedCount", count("follow:" + id + ":", ""));
        result.addProperty("clipsCount", clips.size());
        // The likes on all of the user's clips, private ones included.
        result.addProperty("likesCount", clips.stream().mapToLong(c -> count("like:", ":" + id(c))).sum());
        // views is renamed viewsCount and balance is dropped, so no rendered user shows a balance.
        result.add("viewsCount", result.remove("views"));
        result.remove("balance");
        return result;
    }

    JsonObject clip(JsonObject clip, Request r) {
        JsonObject result = clip.deepCopy();
        // The stored clip keeps plain ids; the copy embeds the rendered author and the stored song
        // record.
        result.add("user", user(get("users", clip.get("user").getAsInt()), r));
        // A missing or null song is left as it is.
        if (clip.has("song") && !clip.get("song").isJsonNull()) result.add("song", get("songs", clip.get("song").getAsInt()));
        result.addProperty("likesCount", count("like:", ":" + id(clip)));
        result.addProperty("commentsCount", filter("comments", c -> c.get("clip").getAsInt() == id(clip)).size());
        result.addProperty("liked", relations.contains("like:" + r.myId() + ":" + id(clip)));
        result.addProperty("saved", relations.contains("save:" + r.myId() + ":" + id(clip)));
        return result;
    }

    /** A comment or a message, with its author and sticker. */
    JsonObject post(JsonObject post, Request r) {
        JsonObject result = post.deepCopy();
        result.add("user", user(get("users", post.get("user").getAsInt()), r));
        if (post.has("sticker")) result.add("sticker", get("stickers", post.get("sticker").getAsInt()));
        return result;
    }

    JsonObject thread(JsonObject thread, Request r) {
        // Only the id, createdAt, the other member as user and the newest message go out.
        JsonObject result = object("id", id(thread), "createdAt", thread.get("createdAt"));
        for (JsonElement user : thread.getAsJsonArray("users")) {
            if (user.getAsInt() != r.myId()) result.add("user", user(get("users", user.getAsInt()), r));
        }
        JsonObject latest = latest(thread);
        result.add("latest", latest == null ? JsonNull.INSTANCE : post(latest, r));
        return result;
    }

    JsonObject notification(JsonObject notification, Request r) {
        JsonObject result = notification.deepCopy();
        // actor is replaced by the rendered user who caused the notification.
        result.add("user", user(get("users", notification.get("actor").getAsInt()), r));
        result.remove("actor");
        return result;
    }

    JsonObject gift(JsonObject gift) {
        JsonObject result = gift.deepCopy();
        // find() throws 404 when a gift's item is gone.
        result.add("item", find("items", gift.get("item").getAsInt()));
        return result;
    }

    // ---- data helpers

    public List<JsonObject> list(String name) {
        // An unknown name creates an empty collection, so a route on an unseeded collection
        // returns an empty page rather than failing.
        return data.computeIfAbsent(name, key -> new ArrayList<>());
    }

    List<JsonObject> filter(String name, Predicate<JsonObject> test) {
        // Returns a new list, so callers may reorder or change it without touching the collection.
        return list(name).stream().filter(test).collect(Collectors.toList());
    }

    List<JsonObject> mine(Request r, String name) {
        // Requires a login (401) and a user field on every record of the collection.
        int me = id(r.user());
        return filter(name, o -> o.get("user").getAsInt() == me);
    }

    /** Records are kept in the order they were made, so the newest come last. */
    List<JsonObject> newest(List<JsonObject> records) {
        // Reverses in place without comparing ids or times, so callers pass fresh lists from
        // filter().
        Collections.reverse(records);
        return records;
    }

    JsonObject get(String name, Object id) {
        // Compares ids as strings, so numeric ids and UUID strings both match, and "7" from a path
        // finds id 7.
        return list(name).stream().filter(o -> o.get("id").getAsString().equals(String.valueOf(id))).findFirst().orElse(null);
    }

    JsonObject find(String name, Object id) {
        JsonObject found = get(name, id);
        if (found == null) throw notFound();
        return found;
    }

    JsonObject insert(String name, JsonObject record) {
        // A record without an id gets the highest id plus one, or 1 in an empty collection;
        // notifications arrive with a UUID id and keep it. Every insert sets createdAt in whole
        // seconds, ISO-8601.
        if (!record.has("id")) record.addProperty("id", list(name).stream().mapToInt(StandInServer::id).max().orElse(0) + 1);
        record.addProperty("createdAt", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        list(name).add(record);
        return record;
    }

    List<JsonObject> search(String name, Request r) {
        String q = r.get("q");
        List<String> sections = r.all("sections[]");
        // q matches any of name, title, username or artist, case-insensitively, with missing
        // fields read as ""; sections[] values are compared with the record's section field as
        // text.
        return filter(name, o -> (q == null || List.of("name", "title", "username", "artist").stream()
                .anyMatch(key -> text(o, key).toLowerCase().contains(q.toLowerCase())))
                && (sections.isEmpty() || sections.contains(text(o, "section"))));
    }

    List<JsonObject> hashtags(Request r) {
        // The TreeMap keeps tags alphabetical, and the sort below is stable, so tags with equal
        // counts stay alphabetical.
        Map<String, Integer> counts = new TreeMap<>();
        for (JsonObject clip : filter("clips", c -> visible(c, r.myId()))) {
            // Only clips the caller may see are counted.
            Matcher matcher = HASHTAG.matcher(text(clip, "description"));
            while (matcher.find()) counts.merge(matcher.group(1).toLowerCase(), 1, Integer::sum);
        }
        // The query is lowercased and may include the #: "#Cat" matches cat and catwalk.
        String q = r.get("q") == null ? "" : r.get("q").replace("#", "").toLowerCase();
        return counts.entrySet().stream().filter(e -> e.getKey().contains(q))
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .map(e -> object("name", e.getKey(), "clips", e.getValue())).collect(Collectors.toList());
    }

    boolean visible(JsonObject clip, int me) {
        int owner = clip.get("user").getAsInt();
        // && binds tighter than ||: the owner always sees their clip, while anyone else needs it
        // public, approved and free of a block between them in either direction.
        return owner == me || !clip.get("private").getAsBoolean() && clip.get("approved").getAsBoolean()
                && !relations.contains("block:" + me + ":" + owner) && !relations.contains("block:" + owner + ":" + me);
    }

    JsonObject visibleClip(Request r, int id) {
        JsonObject clip = find("clips", id);
        // A hidden clip answers 404, the same as a missing one, rather than 403.
        if (!visible(clip, r.myId())) throw notFound();
        return clip;
    }

    JsonObject ownClip(Request r) {
        JsonObject clip = find("clips", r.id(1));
        if (clip.get("user").getAsInt() != id(r.user())) throw forbidden();
        return clip;
    }

    boolean member(JsonObject thread, int user) {
        return thread.getAsJsonArray("users").contains(new JsonPrimitive(user));
    }

    JsonObject myThread(Request r) {
        JsonObject thread = find("threads", r.id(1));
        if (!member(thread, id(r.user()))) throw forbidden();
        return thread;
    }

    List<JsonObject> messages(JsonObject thread) {
        return newest(filter("messages", m -> m.get("thread").getAsInt() == id(thread)));
    }

    JsonObject latest(JsonObject thread) {
        List<JsonObject> messages = messages(thread);
        // messages() is newest first, so the first one is the latest. The threads listing sorts by
        // this message's id, which puts threads without messages last.
        return messages.isEmpty() ? null : messages.get(0);
    }

    JsonObject myNotification(Request r) {
        // The path group is the notification's UUID string.
        JsonObject notification = find("notifications", r.path[1]);
        if (notification.get("user").getAsInt() != id(r.user())) throw forbidden();
        return notification;
    }

    void notify(Request r, int to, String type, int clip) {
        // Acting on yourself (liking or commenting on your own clip, for example) adds no
        // notification.
        if (to == r.myId()) return;
        JsonObject notification = object("id", UUID.randomUUID().toString(), "user", to, "actor", r.myId(), "type", type, "read", false);
        // Likes and comments pass a clip id; others pass 0 and get no clip field.
        if (clip > 0) notification.addProperty("clip", clip);
        insert("notifications", notification);
    }

    /** A comment text or message body that is the JSON {"sticker": id} becomes a sticker post. */
    JsonObject withSticker(JsonObject post, String field, String text) {
        try {
            // When the text parses as a JSON object with a sticker key, e.g. {"sticker": 4}, the
            // sticker is looked up and the post stores its id instead of the text.
            JsonElement parsed = new JsonParser().parse(text);
            if (parsed.isJsonObject() && parsed.getAsJsonObject().has("sticker")) {
                post.addProperty("sticker", id(find("stickers", parsed.getAsJsonObject().get("sticker").getAsInt())));
                return post;
            }
        } catch (RuntimeException notJson) {
            // plain text
        }
        post.addProperty(field, text);
        return post;
    }

    /** Copies form fields into a record: cta_label becomes ctaLabel, flags and numbers get their JSON types. */
    JsonObject copy(Request r, JsonObject record, Set<String> fields) {
        for (String field : fields) {
            String value = r.get(field);
            // Snake case becomes camel case: "cta_label" becomes "ctaLabel".
            String key = Pattern.compile("_(\\w)").matcher(field).replaceAll(m -> m.group(1).toUpperCase());
            // A blank number becomes null rather than failing to parse.
            if (value == null || NUMBERS.contains(field) && value.isBlank()) {
                record.add(key, JsonNull.INSTANCE);
            } else if (FLAGS.contains(field)) {
                record.addProperty(key, value.equals("1") || value.equals("true"));
            } else if (NUMBERS.contains(field)) {
                // Whole numbers are stored as Long and others as Double: "12" gives 12 and "48.5"
                // gives 48.5, while text such as "abc" throws and ends in a 500.
                record.addProperty(key, value.matches("-?\\d+") ? (Number) Long.parseLong(value) : (Number) Double.parseDouble(value));
            } else {
                record.addProperty(key, value);
            }
        }
        return record;
    }

    long count(String prefix, String suffix) {
        // The length check requires something between prefix and suffix. count("follow:", ":7")
        // counts the followers of 7: "follow:3:7" counts, but "follow:3:17" does not, as it ends
        // in "17".
        return relations.stream().filter(relation -> relation.startsWith(prefix) && relation.endsWith(suffix)
                && relation.length() > prefix.length() + suffix.length()).count();
    }

    static int id(JsonObject record) {
        return record.get("id").getAsInt();
    }

    static String text(JsonObject record, String key) {
        JsonElement value = record.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    JsonObject object(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            // Arguments alternate key and value; values that are not JSON already go through gson,
            // so null becomes JSON null and numbers and booleans become primitives.
            object.add((String) pairs[i], pairs[i + 1] instanceof JsonElement ? (JsonElement) pairs[i + 1] : gson.toJsonTree(pairs[i + 1]));
        }
        return object;
    }

    JsonObject single(JsonElement record) {
        // Every successful reply wraps its payload under data.
        return object("data", record);
    }

    JsonObject page(Request r, List<JsonObject> records) {
        return page(r, records, record -> record);
    }

    JsonObject page(Request r, List<JsonObject> records, Function<JsonObject, JsonElement> render) {
        // Pages start at 1, and 0 or below reads as 1. With count=5&page=3, records 11 to 15 are
        // sent; past the end, the array is empty.
        int size = r.number("count", 0) > 0 ? r.number("count", 0) : PAGE_SIZE, from = (Math.max(1, r.number("page", 1)) - 1) * size;
        JsonArray page = new JsonArray();
        records.stream().skip(from).limit(size).map(render).forEach(page::add);
        return single(page);
    }

    static String required(Request r, String field) {
        String value = r.get(field);
        // Blank counts as missing. The message turns underscores into spaces: subject_type gives
        // "The subject type field is required."
        if (value == null || value.isBlank()) throw invalid(field, "The " + field.replace('_', ' ') + " field is required.");
        return value;
    }

    static Failure invalid(String field, String message) {
        JsonObject errors = new JsonObject();
        JsonArray messages = new JsonArray();
        messages.add(message);
        errors.add(field, messages);
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.add("errors", errors);
        // A 422 with the message at the top level and again under errors, keyed by field, e.g.
        // {"message": m, "errors": {"otp": [m]}}.
        return new Failure(422, body);
    }

    static Failure notFound() {
        JsonObject body = new JsonObject();
        body.addProperty("message", "Not found.");
        return new Failure(404, body);
    }

    static Failure forbidden() {
        JsonObject body = new JsonObject();
        body.addProperty("message", "Forbidden.");
        return new Failure(403, body);
    }

    // ---- HTTP

    void serve(HttpExchange exchange) throws IOException {
        // Each exchange gets one response: files, route results and errors all end at the single
        // send below. Content-Type stays application/json except for served files.
        int status = 200;
        byte[] body;
        String type = "application/json";
        try {
            // The leading slash is dropped, so routes match "clips/7", not "/clips/7".
            String path = exchange.getRequestURI().getPath().substring(1);
            // media/... files come from under DIRECTORY with the media/ prefix kept, and
            // uploads/... files from the temp directory with the 8-character "uploads/" prefix
            // removed.
            Path file = path.startsWith("media/") ? DIRECTORY.resolve(path) : path.startsWith("uploads/") ? uploads.resolve(path.substring(8)) : null;
            // A path with ".." or one that names no regular file falls through to the routes,
            // which end it with 404.
            if (file != null && !path.contains("..") && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                type = Objects.requireNonNullElse(Files.probeContentType(file), "application/octet-stream");
            } else {
                Request request = new Request();
                request.base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
                // Query parameters go in first, so get() prefers them over body fields of the same
                // name.
                parse(exchange.getRequestURI().getRawQuery(), request.params);
                readBody(exchange, request.params);
                // absolute() turns stored media paths into URLs before encoding.
                body = gson.toJson(absolute(handle(exchange, path, request), request.base)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Failure failure) {
            status = failure.status;
            body = failure.body.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = object("message", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        // The exact length is known because the body is already in memory.
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    JsonElement handle(HttpExchange exchange, String path, Request request) throws Exception {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        // The "Bearer " prefix is optional; an unknown token leaves the caller anonymous instead
        // of failing, so only routes that call user() reject it.
        Integer user = authorization == null ? null : tokens.get(authorization.replaceFirst("^Bearer ", ""));
        request.me = user == null ? null : get("users", user);
        for (Route route : routes) {
            Matcher matcher = route.path().matcher(path);
            // Both the path and the method pattern must match the whole string, and the first
            // route in order wins.
            if (matcher.matches() && exchange.getRequestMethod().matches(route.method())) {
                request.path = new String[matcher.groupCount() + 1];
                request.path[0] = exchange.getRequestMethod();
                for (int i = 1; i <= matcher.groupCount(); i++) request.path[i] = matcher.group(i);
                // Handlers return a JsonObject or another JsonElement; the cast fails for anything
                // else.
                return (JsonElement) route.handler().handle(request);
            }
        }
        // No route matches this path and method: 404, also for a known path under the wrong
        // method.
        throw notFound();
    }

    void readBody(HttpExchange exchange, Map<String, List<String>> params) throws IOException {
        // String.valueOf turns a missing header into "null", which matches neither branch; such
        // bodies are not read, and neither are JSON bodies.
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        InputStream in = exchange.getRequestBody();
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
        } else if (contentType.startsWith("multipart/")) {
            // Takes the boundary after boundary=, quoted or not, up to a quote or semicolon.
            String boundary = contentType.replaceFirst(".*boundary=\"?([^\";]+).*", "$1");
            try (MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(in)), boundary)) {
                for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                    String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                    // The part's field name from name="..."; \b keeps filename= from matching.
                    String name = disposition.replaceFirst(".*\\bname=\"([^\"]*)\".*", "$1");
                    byte[] bytes = part.body().readByteArray();
                    String value = new String(bytes, StandardCharsets.UTF_8);
                    if (disposition.contains("filename=")) {
                        // A random UUID prefix keeps stored names from clashing, and characters
                        // other than letters, digits, _, . and - become _, so "my clip.mp4" is
                        // stored as "<uuid>-my_clip.mp4".
                        String file = UUID.randomUUID() + "-" + disposition.replaceFirst(".*filename=\"([^\"]*)\".*", "$1").replaceAll("[^\\w.-]", "_");
                        Files.write(uploads.resolve(file), bytes);
                        // The parameter's value is the stored path, which absolute() later turns
                        // into a URL.
                        value = "uploads/" + file;
                    }
                    params.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
                }
            }
        }
    }

    static void parse(String encoded, Map<String, List<String>> params) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            // Splits at the first = only, so values may contain =, and a name with no = gets "".
            // Repeated names add values: languages[]=en&languages[]=fr gives both.
            String[] parts = pair.split("=", 2);
            // URLDecoder also turns + into a space.
            params.computeIfAbsent(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), key -> new ArrayList<>())
                    .add(parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
    }

    /** Media paths kept as "media/..." or "uploads/..." go out as full URLs on this server. */
    static JsonElement absolute(JsonElement element, String base) {
        // Rebuilds objects and arrays recursively into new ones, leaving the handler's result
        // unchanged.
        if (element.isJsonObject()) {
            JsonObject result = new JsonObject();
            element.getAsJsonObject().entrySet().forEach(entry -> result.add(entry.getKey(), absolute(entry.getValue(), base)));
            return result;
        }
        if (element.isJsonArray()) {
            JsonArray result = new JsonArray();
            element.getAsJsonArray().forEach(item -> result.add(absolute(item, base)));
            return result;
        }
        // Only strings with exactly one segment after media/ or uploads/ change: "uploads/a.mp4"
        // becomes base + "uploads/a.mp4", while "media/x/y.png" stays as it is.
        if (element.isJsonPrimitive() && element.getAsString().matches("(media|uploads)/[^/]+")) {
            return new JsonPrimitive(base + element.getAsString());
        }
        return element;
    }
}
