// Part of the stand-in for the app's API server: the in-memory state (seeded from server/seed.json)
// and one handler per /v2 endpoint of app/api/FishesApiService, in one dispatch table. Answers are
// computed from the state and the request; per-user state (collects, gathers, votes, likes, comments,
// reports, notices, tokens) changes with the calls. The state and its lookups are package-visible:
// server.Earlier answers the earlier version's API from the same users, tokens, species and posts.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.ToLongFunction;
import java.util.stream.Collectors;
import server.FishesServer.ApiError;
import server.FishesServer.Part;
import server.FishesServer.Req;

/**
 * All server state lives in the maps and lists below: the constructor fills them from the seed
 * once, and the handlers then change them in place. handle() picks a handler from routes, refuses
 * a guarded route when the request has no user, and returns the handler's value as the answer.
 * Each request therefore sees every earlier request's changes. Ids from the single nextId counter
 * and times from now() keep new records apart.
 */
final class Api {
    // ---- state, as read from the seed ----
    static final class Seed {
        /**
         * Compared with the client's version by compareVersions in /v2/species/model, and built
         * into the model zip's path.
         */
        String modelVersion;
        /**
         * version needs latest, min and content for /v2/version; wiki needs groups (arrays of
         * taxon ids) and placeholder; identifySearch is sent back unchanged.
         */
        JsonObject version, wiki, identifySearch;
        /**
         * appConfig, dict and recipeCategories are answered as they are; sysConfig is deep-copied
         * per request, so its website rewrite leaves the seed as read.
         */
        JsonArray appConfig, sysConfig, dict, recipeCategories;
        List<String> hotWords;
        /**
         * The constructor indexes taxa, recipes, users, posts and comments by id into the maps
         * below; a repeated id keeps the later entry.
         */
        List<Taxon> taxa;
        List<Recipe> recipes;
        List<Goods> goods;
        List<User> users;
        List<Post> posts;
        List<Comment> comments;
        /**
         * Copied into msgs, and their ids are replaced by the constructor.
         */
        List<Msg> msgs;
        /**
         * Each one needs id, name, type and for: for is matched with the request's type in
         * getReportCategoryList, and type 1 makes filingReport require a text and pictures.
         */
        List<JsonObject> reportCategories;
        JsonObject earlier; // the earlier version's data: labels, photos, regions, versions, help pages
    }

    /**
     * A node of the taxonomy tree: parent holds the parent's id, and the handlers compare rank
     * with the strings SPECIES, CLASS, ORDER, KINGDOM and PHYLUM.
     */
    static final class Taxon {
        String id, rank, parent, name, latin, en, brief;
        Integer childType; // the mode a category gives its members (WikiCategoryDetail), when the seed names one
        /**
         * Seed counts of ratings 1 to 5, which taste() adds to rates; null counts as five zeros,
         * and otherwise the array needs at least five entries.
         */
        int[] taste;
        /**
         * Copied key by key into the species detail, so a SPECIES taxon needs it; searchSpecies
         * searches its commonNames entry.
         */
        JsonObject info;
        JsonObject traits; // the earlier version's annotations (IUCN, taste and toxicity keys, habitats...)
        long updateTime;   // last change, for the earlier version's table sync
        /**
         * userno to a score of 1-5: one rating per user, and rating again replaces the earlier
         * score.
         */
        Map<String, Integer> rates = new HashMap<>();
    }

    /**
     * jumpType 2 turns the last step's media into the video; species holds objects with id and
     * rate; goods holds goods ids; browserNum grows with each detail request.
     */
    static final class Recipe {
        String id, categoryId, title, cookDifficulty;
        int jumpType, browserNum;
        boolean recommend;
        long timeMinCost, timeMaxCost, createTime;
        JsonArray materialsUsed;
        List<String> steps = new ArrayList<>(), goods = new ArrayList<>();
        List<JsonObject> species = new ArrayList<>();
    }

    /**
     * species lists the taxon ids whose detail and related-goods pages show this item.
     */
    static final class Goods {
        String id, name, desc, price;
        List<String> species = new ArrayList<>();
    }

    static final class User {
        String userno, nickname, avatar, gender, hasc, usertype, userlevel, jpush;
        String email, sign, website, pushToken, pushType; // set by the earlier version's /v1 calls
        int admin;
        List<Map<String, String>> addresses = new ArrayList<>();
        /**
         * Maps with domain, loginname and displayName, as built by alias(); byAlias searches them
         * across all users for sign-in and binding.
         */
        List<Map<String, String>> alias = new ArrayList<>();
        /**
         * Id of a collected recipe or species to its collect time from now(); getUserCollectList
         * pages by this time.
         */
        Map<String, Long> recipes = new LinkedHashMap<>(), species = new LinkedHashMap<>();
        /**
         * Taxon id to that taxon's latest gather: gathering the same taxon again replaces the
         * entry.
         */
        Map<String, Gather> gathers = new LinkedHashMap<>();
    }

    static final class Gather {
        long gatherTime;
        String latitude, longitude, photoTime, pict;
    }

    /**
     * picts is the seed's picture count, from which the constructor builds images; votes maps each
     * voter's userno to one taxon id, so a user holds at most one vote per post.
     */
    static final class Post {
        String id, userno, title;
        long createTime;
        int browserNum, picts;
        List<String> images;
        Map<String, String> votes = new LinkedHashMap<>();
        String confirmed; // the species the owner confirmed (earlier version)
    }

    /**
     * relatedType 1 ties a comment to a post and 2 to a recipe; parentId 0 marks a top-level
     * comment, and a reply made by postComment carries its top-level comment's id, so such threads
     * are two levels deep.
     */
    static final class Comment {
        int id, relatedType, parentId;
        String relatedId, userno, replyUserno, comment, img;
        long createTime;
        Set<String> likes = new LinkedHashSet<>();
    }

    /**
     * type 1-4 indexes the default titles in msgJson; userno "*" shows a message to every user;
     * readBy holds the usernos that have read it.
     */
    static final class Msg {
        int id, type, relatedType, relatedChildType;
        String userno, relatedId, relatedChildId, title, content, url, sender;
        long createTime;
        Set<String> readBy = new HashSet<>();
    }

    final Seed seed;
    /**
     * Keeps seed order, which sets the order of children() and of the search results.
     */
    final Map<String, Taxon> taxa = new LinkedHashMap<>();
    private final Map<String, Recipe> recipes = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Post> posts = new LinkedHashMap<>();
    /**
     * Keyed by the numeric comment id; comment() parses request ids into this key.
     */
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    private final List<Msg> msgs;
    /**
     * Filed reports as maps, appended by filingReport.
     */
    final List<Map<String, Object>> reports = new ArrayList<>();
    /**
     * Stored name (u, an id and the extension) to the uploaded part, filled by save().
     */
    final Map<String, Part> uploads = new HashMap<>();
    final Map<String, String> md5s = new HashMap<>(); // MD5 (hex) of every stored file -> its path
    /**
     * Access token to userno. Each sign-in adds a token, and earlier tokens stay valid until
     * logout or logoff removes all of that user's tokens.
     */
    final Map<String, String> tokens = new HashMap<>();
    /**
     * Captcha token to {expected x, allowed distance}; vcode removes the entry on its first try,
     * so one captcha serves one attempt.
     */
    private final Map<String, int[]> captchas = new HashMap<>();
    /**
     * "servicetype:mobile" to the pending six-digit SMS code; checkCode removes it only on a
     * correct code.
     */
    private final Map<String, String> codes = new HashMap<>();
    /**
     * Mobile to its latest code of any servicetype; the entry stays after the code is used and is
     * read through lastCode().
     */
    final Map<String, String> lastCodes = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    /**
     * One counter for message, upload, post, comment and report ids and for new usernos. Each use
     * pre-increments it, so no two of these records share a number. The constructor gives the
     * seed's messages 1001 upward.
     */
    int nextId = 1000;
    /**
     * The last time handed out by now().
     */
    private long lastTime;

    /**
     * A handler; its return value is the answer's body.
     */
    interface H {
        Object run(Req r);
    }

    /**
     * When auth is set, handle() answers 401 unless the request carries a user.
     */
    private record Route(boolean auth, H h) {}

    /**
     * Keyed by path, except that /v2/user routes are keyed by the path plus ?method= and the
     * method name.
     */
    private final Map<String, Route> routes = new HashMap<>();

    /**
     * Reads the seed, builds the lookup maps, then registers the routes; handle() finds no route
     * before routes() has run.
     */
    Api() {
        // An IOException while reading or closing the seed is rethrown unchecked, so the server
        // cannot start without its seed.
        try (InputStreamReader in = new InputStreamReader(FishesServer.resource("server/seed.json"), StandardCharsets.UTF_8)) {
            seed = FishesServer.GSON.fromJson(in, Seed.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        seed.taxa.forEach(t -> taxa.put(t.id, t));
        seed.recipes.forEach(x -> recipes.put(x.id, x));
        seed.users.forEach(u -> users.put(u.userno, u));
        for (Post p : seed.posts) {
            // Post images are made from the picture count and replace whatever the seed gave: post
            // 7 with picts 2 gets /media/img/post_7_1.png and post_7_2.png.
            p.images = new ArrayList<>();
            for (int i = 1; i <= p.picts; i++) p.images.add("/media/img/post_" + p.id + "_" + i + ".png");
            posts.put(p.id, p);
        }
        seed.comments.forEach(c -> comments.put(c.id, c));
        msgs = new ArrayList<>(seed.msgs);
        // Seed message ids are replaced: with three messages they become 1001, 1002 and 1003, and
        // nextId ends at 1003.
        for (Msg m : msgs) m.id = ++nextId;
        routes();
    }

    // ---- dispatch, auth, helpers ----
    Object handle(Req r) {
        // All user methods share the path /v2/user, so the method parameter joins the key:
        // method=logout looks up "/v2/user?method=logout". An unknown key is a 404.
        String key = r.path.equals("/v2/user") ? "/v2/user?method=" + r.s("method") : r.path;
        Route route = routes.get(key);
        if (route == null) throw new ApiError(404, "接口不存在 " + key);
        // Checked before the handler runs, so handlers on guarded routes use r.user without a null
        // test.
        if (route.auth && r.user == null) throw new ApiError(401, "请先登录");
        return route.h.run(r);
    }

    private void on(String path, boolean auth, H h) {
        // Registering a key again replaces the earlier route.
        routes.put(path, new Route(auth, h));
    }

    /** Basic base64("userNo:accessToken:fishes") against the issued tokens. */
    User authorize(String header) {
        // FishesServer.decodeBasic turns the header into "userNo:accessToken:..."; the token must
        // map to that userno, and the third part is not checked. Example: "21006:abc:fishes" with
        // tokens abc -> 21006 yields user 21006, while a token issued to another user yields null.
        String cred = FishesServer.decodeBasic(header);
        if (cred == null) return null;
        // split drops trailing empty pieces, so "21006:" gives one piece and a null result.
        String[] parts = cred.split(":");
        if (parts.length < 2 || !parts[0].equals(tokens.get(parts[1]))) return null;
        // Null as well when the userno is no longer in users.
        return users.get(parts[0]);
    }

    String lastCode(String mobile) {
        // Returns the latest code for the mobile even after checkCode has used it up.
        return lastCodes.get(mobile);
    }

    /**
     * x of the most recent captcha's piece; -1 before any captcha.
     */
    int lastCaptchaX = -1;

    // WeChat's OAuth host as the stand-in serves it: a code from the WeChat stand-in is exchanged once
    // for a token of the phone's WeChat account (its openid follows from the app id); thirdSign and
    // aliasBinding take a WeChat account only with a token issued here for that openid.
    private final Map<String, String> wxTokens = new HashMap<>();
    /**
     * Codes already exchanged: add() is false for a repeat, so each code yields one token.
     */
    private final Set<String> wxCodes = new HashSet<>();

    /**
     * Failures come back as a WeChat-style error map (errcode 40029) rather than as an ApiError.
     */
    Map<String, Object> wxAccessToken(Req r) {
        String code = r.s("code");
        if (!"authorization_code".equals(r.s("grant_type")) || r.s("appid").isEmpty() || code.isEmpty() || !wxCodes.add(code))
            return m("errcode", 40029, "errmsg", "invalid code");
        // A name-based UUID of the app id, so every code for one appid gives the same openid,
        // across restarts as well.
        String openid = "o" + UUID.nameUUIDFromBytes(("wechat|" + r.s("appid")).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        String token = UUID.randomUUID().toString().replace("-", "");
        // Issued tokens are kept for the server's life, and wxCheck can check them any number of
        // times.
        wxTokens.put(token, openid);
        return m("access_token", token, "expires_in", 7200, "openid", openid, "scope", "snsapi_userinfo");
    }

    private void wxCheck(Req r, String domain, String openid) {
        // Only the wechat domain is checked: the token arrives in the code parameter and must have
        // been issued for this openid. Any other domain passes.
        if (domain.equals("wechat") && !openid.equals(wxTokens.get(r.s("code")))) throw new ApiError(40029, "微信授权无效");
    }

    static Map<String, Object> m(Object... kv) {
        // Arguments alternate key and value; keys must be Strings and the count must be even, or
        // the cast or the index fails. Insertion order is kept, a repeated key keeps its later
        // value, and null values are allowed.
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    long now() {
        // At least one more than the last time given, so two calls within one millisecond still
        // get distinct, increasing times; the strict comparisons of cursor paging rely on this.
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private static boolean matches(String keywords, String... texts) {
        // Empty keywords match everything; otherwise this is a case-insensitive substring test
        // against the texts that are not null.
        if (keywords.isEmpty()) return true;
        String k = keywords.toLowerCase();
        for (String t : texts) if (t != null && t.toLowerCase().contains(k)) return true;
        return false;
    }

    /** pageNum (from 1) and pageSize paging: {list, isLast, total}. */
    private static <T> Map<String, Object> page(List<T> all, Req r, Function<T, Object> out) {
        // Size and number are raised to at least 1. Example: 45 items with pageSize 20 and pageNum
        // 3 give from 40, to 45 and isLast 1; a pageNum past the end gives an empty list with
        // isLast 1.
        int size = Math.max(1, r.i("pageSize", 20)), num = Math.max(1, r.i("pageNum", 1));
        int from = Math.min(all.size(), (num - 1) * size), to = Math.min(all.size(), from + size);
        return m("list", all.subList(from, to).stream().map(out).collect(Collectors.toList()),
                "isLast", to >= all.size() ? 1 : 0, "total", all.size());
    }

    /** lastTime cursor paging over items sorted newest first (or oldest first when asc): {list, isLast, total}. */
    private static <T> Map<String, Object> cursor(List<T> all, ToLongFunction<T> time, boolean asc, Req r, Function<T, Object> out) {
        // Sorts a copy and leaves the caller's list untouched.
        List<T> sorted = new ArrayList<>(all);
        Comparator<T> byTime = Comparator.comparingLong(time);
        sorted.sort(asc ? byTime : byTime.reversed());
        // Without lastTime the bound lets every item through. With it, only items strictly older
        // (or newer when asc) than the client's last item stay. Example: times 50, 40, 30 with
        // pageSize 2 give a first page [50, 40] with isLast 0; then lastTime 40 gives [30] with
        // isLast 1. Items with exactly the cursor's time are skipped.
        long last = r.l("lastTime", asc ? Long.MIN_VALUE : Long.MAX_VALUE);
        List<T> rest = sorted.stream().filter(t -> asc ? time.applyAsLong(t) > last : time.applyAsLong(t) < last)
                .collect(Collectors.toList());
        int size = Math.max(1, r.i("pageSize", 20));
        // total counts the whole list before the lastTime filter.
        return m("list", rest.subList(0, Math.min(size, rest.size())).stream().map(out).collect(Collectors.toList()),
                "isLast", rest.size() <= size ? 1 : 0, "total", all.size());
    }

    String save(Part part) {
        // The extension comes from the filename's last dot ("a.jpg" gives .jpg), else .png for an
        // image type and .bin otherwise; part.type is read only when the name has no dot.
        String ext = part.filename != null && part.filename.contains(".")
                ? part.filename.substring(part.filename.lastIndexOf('.')) : part.type.startsWith("image/") ? ".png" : ".bin";
        // Example: with nextId at 1007, a .jpg part is stored as u1008.jpg, and the answer path is
        // /uploads/u1008.jpg.
        String name = "u" + (++nextId) + ext;
        uploads.put(name, part);
        // When the same content is uploaded again, its MD5 points at the newest path.
        md5s.put(Storage.md5(part.data), "/uploads/" + name);
        return "/uploads/" + name;
    }

    Taxon taxon(String id) {
        Taxon t = taxa.get(id);
        if (t == null) throw new ApiError(404, "物种不存在");
        return t;
    }

    private Taxon species(String id) {
        Taxon t = taxon(id);
        // Known taxa of other ranks get the same 404 as unknown ids.
        if (!"SPECIES".equals(t.rank)) throw new ApiError(404, "物种不存在");
        return t;
    }

    private Recipe recipe(String id) {
        Recipe x = recipes.get(id);
        if (x == null) throw new ApiError(404, "菜谱不存在");
        return x;
    }

    private Post post(String id) {
        Post p = posts.get(id);
        if (p == null) throw new ApiError(404, "帖子已删除");
        return p;
    }

    Comment comment(String id) {
        // A non-numeric id parses to -1, and larger values are capped at Integer.MAX_VALUE; a
        // value not in comments gives 404.
        Comment c = comments.get((int) Math.min(Integer.MAX_VALUE, parseLong(id)));
        if (c == null) throw new ApiError(404, "评论已删除");
        return c;
    }

    private static long parseLong(String s) {
        // Returns -1 for text that is not a number; callers treat values of 0 or below as absent.
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void ownerOrAdmin(Req r, String owner) {
        // Needs r.user, so it is used only on routes that require sign-in; a user with admin 1 may
        // act on anyone's post or comment.
        if (!r.user.userno.equals(owner) && r.user.admin != 1) throw new ApiError(403, "无权操作");
    }

    List<Taxon> children(Taxon t) {
        // Scans all taxa on each call; children come in seed order.
        return taxa.values().stream().filter(c -> t.id.equals(c.parent)).collect(Collectors.toList());
    }

    List<Taxon> speciesUnder(Taxon t) {
        // Collects t itself when it is a species and recurses through all descendants. The parent
        // links must form a tree, since a cycle would recurse without end.
        List<Taxon> out = new ArrayList<>();
        if ("SPECIES".equals(t.rank)) out.add(t);
        for (Taxon c : children(t)) out.addAll(speciesUnder(c));
        return out;
    }

    private boolean under(Taxon t, String ancestor) {
        // Walks from t itself up the parent chain, so a taxon counts as under its own id; the walk
        // stops at a parent id that is missing from taxa.
        for (Taxon x = t; x != null; x = x.parent == null ? null : taxa.get(x.parent)) if (x.id.equals(ancestor)) return true;
        return false;
    }

    static String cover(Taxon t) {
        return "SPECIES".equals(t.rank) ? "/media/img/species_" + t.id + "_1.png" : "/media/img/taxon_" + t.id + ".png";
    }

    // ---- JSON shapes of the app's entity classes ----
    private Map<String, Object> thumb(Req r, Taxon t, int showType) {
        // employNum counts the species at or below t, so a species reports 1.
        return m("id", t.id, "name", t.name, "cover", r.url(cover(t)), "employNum", speciesUnder(t).size(),
                "isSpecies", "SPECIES".equals(t.rank) ? 1 : 0, "showType", showType);
    }

    private Map<String, Object> speciesThumb(Req r, Taxon t) {
        return m("id", t.id, "name", t.name, "cover", r.url(cover(t)));
    }

    private Map<String, Object> taste(Taxon t) {
        // Seed counts plus live ratings. Example: seed [1, 0, 2, 0, 1] and one user rating of 5
        // give counts [1, 0, 2, 0, 2], so count is 5 and sum is 1 + 6 + 10 = 17; then 17 * 10 / 5
        // = 34, so totalScore is 3.4. No ratings give 0.
        int[] n = new int[5];
        for (int i = 0; i < 5; i++) n[i] = t.taste == null ? 0 : t.taste[i];
        // Indexing by s - 1 holds because rateSpecies stores only scores 1-5.
        t.rates.values().forEach(s -> n[s - 1]++);
        int count = 0, sum = 0;
        for (int i = 0; i < 5; i++) {
            count += n[i];
            sum += n[i] * (i + 1);
        }
        float total = count == 0 ? 0 : Math.round(sum * 10f / count) / 10f;
        return m("totalScore", total, "score1", n[0], "score2", n[1], "score3", n[2], "score4", n[3], "score5", n[4], "appraiseNum", count);
    }

    private Map<String, Object> recipeThumb(Req r, Recipe x) {
        return m("id", x.id, "cover", r.url("/media/img/recipe_" + x.id + ".png"), "title", x.title,
                "hasCollect", r.user != null && r.user.recipes.containsKey(x.id) ? 1 : 0, "jumpType", x.jumpType,
                "timeMinCost", x.timeMinCost, "timeMaxCost", x.timeMaxCost, "cookDifficulty", x.cookDifficulty,
                "createTime", x.createTime, "shareUrl", r.url("/h5/recipe/" + x.id));
    }

    private Map<String, Object> goods(Req r, Goods g) {
        return m("id", g.id, "name", g.name, "desc", g.desc, "cover", r.url("/media/img/goods_" + g.id + ".png"),
                "price", g.price, "url", r.url("/h5/goods/" + g.id));
    }

    private Map<String, Object> userThumb(Req r, String userno) {
        User u = users.get(userno);
        // A null userno stands for the system (id 0); a userno no longer in users, as after
        // logoff, shows as a removed account with the default avatar.
        if (u == null) return m("id", userno == null ? "0" : userno, "name", userno == null ? "系统通知" : "已注销", "avatar", r.url("/media/img/avatar_0.png"));
        return m("id", u.userno, "name", u.nickname, "avatar", r.url(avatar(u)));
    }

    static String avatar(User u) {
        // The uploaded avatar's path when one is set, else the per-user image under /media.
        return u.avatar != null ? u.avatar : "/media/img/avatar_" + u.userno + ".png";
    }

    /** The user JSON of sign-in and userInfo (UserInfo and the raw USER_SP.UserInfo). */
    private Map<String, Object> userJson(Req r, User u, String token) {
        Map<String, Object> j = m("userno", u.userno, "usertype", u.usertype, "nickname", u.nickname, "userlevel", u.userlevel,
                "gender", u.gender, "hasc", u.hasc, "avatar", r.url(avatar(u)), "admin", u.admin, "alias", u.alias);
        // A null token leaves the key out; userInfoOther passes "" to send an empty one.
        if (token != null) j.put("accessToken", token);
        return j;
    }

    private Map<String, Object> postThumb(Req r, Post p) {
        // The cover is the first image, or null for a post with none.
        return m("id", p.id, "cover", p.images.isEmpty() ? null : r.url(p.images.get(0)), "title", p.title,
                "userInfo", userThumb(r, p.userno), "createTime", p.createTime);
    }

    List<Comment> commentsOf(int relatedType, String relatedId) {
        // Matches by target only, so the list holds replies as well as top-level comments.
        return comments.values().stream().filter(c -> c.relatedType == relatedType && c.relatedId.equals(relatedId))
                .collect(Collectors.toList());
    }

    List<Comment> replies(int parentId) {
        // Oldest first; finds replies by parentId alone, across all posts and recipes.
        return comments.values().stream().filter(c -> c.parentId == parentId)
                .sorted(Comparator.comparingLong(c -> c.createTime)).collect(Collectors.toList());
    }

    private Map<String, Object> commentJson(Req r, Comment c, boolean withChildren) {
        Map<String, Object> j = m("id", String.valueOf(c.id), "parentId", String.valueOf(c.parentId), "img", r.url(c.img),
                "comment", c.comment, "likeNum", c.likes.size(), "like", r.user != null && c.likes.contains(r.user.userno) ? 1 : 0,
                "replyNum", replies(c.id).size(), "userInfo", userThumb(r, c.userno),
                "replyUser", c.replyUserno == null ? null : userThumb(r, c.replyUserno), "createTime", c.createTime);
        // Adds at most the two oldest replies, each rendered without children of its own.
        if (withChildren) {
            List<Comment> rs = replies(c.id);
            j.put("childComments", rs.subList(0, Math.min(2, rs.size())).stream().map(x -> commentJson(r, x, false)).collect(Collectors.toList()));
        }
        return j;
    }

    void notice(String to, int type, int relatedType, String relatedId, int childType, String childId, String sender, String content) {
        // Skipped when there is no recipient, when a user acts on their own item, and when the
        // userno is not in users.
        if (to == null || to.equals(sender) || !users.containsKey(to)) return;
        Msg m = new Msg();
        m.id = ++nextId;
        m.userno = to;
        m.type = type;
        m.relatedType = relatedType;
        m.relatedId = relatedId;
        m.relatedChildType = childType;
        m.relatedChildId = childId;
        m.sender = sender;
        m.content = content;
        m.createTime = now();
        msgs.add(m);
    }

    List<Msg> msgsOf(User u) {
        // All users share the messages addressed to "*"; readBy is what tells users apart for
        // them.
        return msgs.stream().filter(m -> m.userno.equals("*") || m.userno.equals(u.userno)).collect(Collectors.toList());
    }

    private Map<String, Object> msgJson(Req r, Msg m) {
        // relatedType 2 is a recipe and 1 a post. A missing target, or a child comment id that is
        // not numeric or no longer in comments, marks the message deleted.
        Recipe x = m.relatedType == 2 ? recipes.get(m.relatedId) : null;
        Post p = m.relatedType == 1 ? posts.get(m.relatedId) : null;
        boolean deleted = (m.relatedType == 1 && p == null) || (m.relatedType == 2 && x == null)
                || (m.relatedChildId != null && !comments.containsKey((int) parseLong(m.relatedChildId)));
        String cover = p != null && !p.images.isEmpty() ? p.images.get(0) : x != null ? "/media/img/recipe_" + x.id + ".png" : "";
        // Default titles for types 1-4, with index 0 unused; a message's own title takes
        // precedence.
        String[] titles = {"", "系统通知", "赞了你的评论", "鉴定了你的帖子", "评论了你"};
        return m("id", String.valueOf(m.id), "relatedType", m.relatedType, "relatedId", m.relatedId == null ? "" : m.relatedId,
                "relatedChildType", m.relatedChildType, "relatedChildId", m.relatedChildId == null ? "" : m.relatedChildId,
                "title", m.title != null ? m.title : titles[m.type], "cover", r.url(cover), "content", m.content,
                "url", m.url == null ? "" : r.url(m.url), "createTime", m.createTime,
                "senderInfo", userThumb(r, m.sender), "recipeInfo", x == null ? null : recipeThumb(r, x), "deleted", deleted ? 1 : 0);
    }

    static int compareVersions(String a, String b) {
        // Compares the dot-separated parts as numbers, with missing parts as 0: "1.2" equals
        // "1.2.0", and "1.10" is above "1.9". A part that is not a number counts as -1, so "" is
        // below "0".
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? parseLong(x[i]) : 0, q = i < y.length ? parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    User byAlias(String domain, String loginname) {
        // The first match in users order, or null.
        for (User u : users.values())
            for (Map<String, String> a : u.alias)
                if (domain.equals(a.get("domain")) && loginname.equals(a.get("loginname"))) return u;
        return null;
    }

    static Map<String, String> alias(String domain, String loginname, String displayName) {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("loginname", loginname);
        a.put("domain", domain);
        a.put("displayName", displayName);
        return a;
    }

    static String masked(String mobile) {
        // Masks the middle four characters of an 11-character number: 13812345678 becomes
        // 138****5678. Other lengths pass unchanged.
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    User userForMobile(String mobile) {
        // Signs up a number the first time it is seen. Example: with nextId at 1005 the new userno
        // is 20000 + 1006 = "21006", and the nickname ends in the number's last four digits.
        User u = byAlias("mobile", mobile);
        if (u != null) return u;
        u = new User();
        u.userno = String.valueOf(20000 + (++nextId));
        u.nickname = "鱼友" + mobile.substring(mobile.length() - 4);
        u.gender = "0";
        u.hasc = "";
        u.usertype = "1";
        u.userlevel = "1";
        u.alias.add(alias("mobile", mobile, masked(mobile)));
        users.put(u.userno, u);
        return u;
    }

    private Map<String, Object> signIn(Req r, User u) {
        // A fresh token for each sign-in; the user's earlier tokens remain valid.
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.userno);
        return userJson(r, u, token);
    }

    /** Checks and uses up the SMS code issued for (servicetype, mobile). */
    private void checkCode(String servicetype, String mobile, String code) {
        // The key is servicetype:mobile; the code is removed only after a match, so a wrong guess
        // leaves it usable.
        String want = codes.get(servicetype + ":" + mobile);
        if (want == null || !want.equals(code)) throw new ApiError(1001, "验证码错误");
        codes.remove(servicetype + ":" + mobile);
    }

    private static String mobile(Req r) {
        String mobile = r.need("mobile");
        // A 1 followed by ten digits; anything else is error 1003.
        if (!mobile.matches("1\\d{10}")) throw new ApiError(1003, "手机号格式错误");
        return mobile;
    }

    private User other(Req r) {
        String no = r.s("otheruserno");
        // Without otheruserno the signed-in user is meant, so even open routes answer 401 to a
        // guest here.
        if (no.isEmpty()) {
            if (r.user == null) throw new ApiError(401, "请先登录");
            return r.user;
        }
        User u = users.get(no);
        if (u == null) throw new ApiError(404, "用户不存在");
        return u;
    }

    // ---- the endpoints ----
    private void routes() {
        // species and wiki
        on("/v2/species/getCategoryList", false, r -> {
            // groups is an array of arrays of taxon ids, each shown as a thumb; a single unknown
            // id fails the whole request with 404.
            List<List<Object>> groups = new ArrayList<>();
            for (JsonElement g : seed.wiki.getAsJsonArray("groups")) {
                List<Object> group = new ArrayList<>();
                for (JsonElement id : g.getAsJsonArray()) group.add(thumb(r, taxon(id.getAsString()), 1));
                groups.add(group);
            }
            return m("placeholder", seed.wiki.get("placeholder").getAsString(),
                    "employNum", taxa.values().stream().filter(t -> "SPECIES".equals(t.rank)).count(), "categoryData", groups);
        });
        on("/v2/species/getChildCategoryList", false, r -> {
            List<Taxon> list = children(taxon(r.need("categoryId")));
            while (list.size() == 1 && !"SPECIES".equals(list.get(0).rank)) list = children(list.get(0));
            return page(list, r, t -> thumb(r, t, 1));
        });
        on("/v2/species/getCategoryDetail", false, r -> {
            Taxon t = taxon(r.need("categoryId"));
            List<Taxon> kids = children(t);
            // childType comes from the seed when set; otherwise it is 1 when every child is a
            // species, which includes a taxon with no children, and 0 when not.
            return m("id", t.id, "name", t.name, "photo", r.url(cover(t)), "brief", t.latin + " · " + t.en,
                    "employNum", speciesUnder(t).size(), "childType", t.childType != null ? t.childType : kids.stream().allMatch(k -> "SPECIES".equals(k.rank)) ? 1 : 0);
        });
        on("/v2/species/searchSpecies", false, r -> {
            String k = r.s("keywords");
            // Kingdoms and phyla are left out. Species sort first, and the stable sort keeps seed
            // order within each group. commonNames is matched as its JSON text.
            List<Taxon> list = taxa.values().stream().filter(t -> !"KINGDOM".equals(t.rank) && !"PHYLUM".equals(t.rank))
                    .filter(t -> matches(k, t.name, t.latin, t.en, t.info == null ? null : t.info.get("commonNames").toString()))
                    .sorted(Comparator.comparing(t -> "SPECIES".equals(t.rank) ? 0 : 1)).collect(Collectors.toList());
            return page(list, r, t -> thumb(r, t, 1));
        });
        on("/v2/species/getHotSearchWords", false, r -> seed.hotWords);
        on("/v2/species/getSpeciesDetail", false, r -> {
            Taxon t = species(r.need("speciesId"));
            Map<String, Object> info = new LinkedHashMap<>();
            t.info.entrySet().forEach(e -> info.put(e.getKey(), e.getValue()));
            List<String> path = new ArrayList<>();
            // Ancestors from the parent up to, but not including, the first CLASS (or up to the
            // root if there is none), inserted at the front so they read from the top down.
            for (Taxon x = taxa.get(t.parent); x != null && !"CLASS".equals(x.rank); x = taxa.get(x.parent)) path.add(0, x.name);
            // categoryName is the grandparent's name, so a species needs both a parent and a
            // grandparent in taxa.
            info.putAll(m("id", t.id, "photos", r.url("/media/img/species_" + t.id + "_1.png") + "," + r.url("/media/img/species_" + t.id + "_2.png"),
                    "icon", r.url(cover(t)), "preferredName", t.name, "scientificName", t.latin, "canonicalName", t.latin,
                    "categoryName", taxa.get(taxa.get(t.parent).parent).name, "classification", String.join(" > ", path),
                    "brief", m("text", t.brief, "voice", r.url("/media/voice/species_" + t.id + ".wav")),
                    "hasCollect", r.user != null && r.user.species.containsKey(t.id) ? 1 : 0,
                    "hasRate", r.user != null && t.rates.containsKey(r.user.userno) ? 1 : 0, "shareUrl", r.url("/h5/species/" + t.id)));
            // Forces the first page for the embedded recipe and goods lists while keeping the
            // request's pageSize; this changes the request's own parameters.
            r.p.put("pageNum", "1");
            return m("speciesInfo", info, "tasteScore", taste(t),
                    "recipeList", page(recipesOf(t.id), r, x -> recipeThumb(r, x)).get("list"),
                    "ingredients", page(goodsOf(t.id), r, g -> goods(r, g)).get("list"));
        });
        // Both this route and the next answer 404 for an id that is not a species.
        on("/v2/species/getRecommendRecipeList", false, r -> page(recipesOf(species(r.need("speciesId")).id), r, x -> recipeThumb(r, x)));
        on("/v2/species/getRelatedGoodsList", false, r -> page(goodsOf(species(r.need("speciesId")).id), r, g -> goods(r, g)));
        // True when newly collected; collecting again refreshes the time and returns false.
        on("/v2/species/collectSpecies", true, r -> r.user.species.put(species(r.need("speciesId")).id, now()) == null);
        // True only when the id was collected; the species id is not checked against taxa.
        on("/v2/species/cancelCollectSpecies", true, r -> r.user.species.remove(r.need("speciesId")) != null);
        on("/v2/species/rateSpecies", true, r -> {
            Taxon t = species(r.need("speciesId"));
            int score = r.i("score", 0);
            // A missing score reads as 0 and is refused along with anything else outside 1-5.
            if (score < 1 || score > 5) throw new ApiError(400, "评分应为1-5");
            t.rates.put(r.user.userno, score);
            return taste(t);
        });
        // An empty object when the client's model is current; a client at 1.0, with the seed at
        // 1.2, gets the version and the zip URL.
        on("/v2/species/model", false, r -> compareVersions(r.s("version"), seed.modelVersion) < 0
                ? m("version", seed.modelVersion, "url", r.url("/media/model/tfmodel_" + seed.modelVersion + ".zip")) : m());

        // recognition
        on("/v2/recognise/gatherTaxon/checked", true, r -> {
            // newTaxon is 1 and pict is null when the user has not gathered this taxon yet.
            Taxon t = taxon(r.need("taxonId"));
            Gather g = r.user.gathers.get(t.id);
            return m("pict", g == null ? null : r.url(g.pict != null ? g.pict : cover(t)), "newTaxon", g == null ? 1 : 0, "name", t.name, "scientificName", t.latin);
        });
        on("/v2/recognise/gatherTaxon", true, r -> {
            Taxon t = taxon(r.need("taxonId"));
            Part pict = r.file("pict");
            if (pict == null) throw new ApiError(400, "缺少图片");
            Gather g = new Gather();
            g.pict = save(pict);
            // The app sends the photo's EXIF time ("yyyy:MM:dd HH:mm:ss", the device's local time).
            g.gatherTime = r.s("gatherTime").matches("\\d{4}:\\d\\d:\\d\\d \\d\\d:\\d\\d:\\d\\d")
                    ? java.time.LocalDateTime.parse(r.s("gatherTime").replaceFirst(":", "-").replaceFirst(":", "-").replace(' ', 'T'))
                    .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli() : r.l("gatherTime", now());
            // In the gatherTime parse above, the two replaceFirst calls turn the EXIF form into
            // ISO form (date colons to dashes, space to T), and the result is read in the server's
            // default zone. Any other value goes to r.l, with now() as the default.
            g.photoTime = r.s("photoTime");
            g.latitude = r.p.get("latitude");
            g.longitude = r.p.get("longitude");
            // Replaces an earlier gather of the same taxon; newTaxon is 1 only for the first
            // gather.
            boolean isNew = r.user.gathers.put(t.id, g) == null;
            return m("newTaxon", isNew ? 1 : 0, "shareInfo", m("id", t.id, "name", t.name, "photo", r.url(g.pict),
                    "url", r.url("/h5/gather/" + r.user.userno + "/" + t.id)));
        });
        on("/v2/recognise/postIdentify", true, r -> {
            List<Part> picts = new ArrayList<>();
            // Pictures are collected from picts[], picts and pict, in that order.
            for (String k : new String[]{"picts[]", "picts", "pict"}) picts.addAll(r.files.getOrDefault(k, List.of()));
            if (picts.isEmpty()) throw new ApiError(400, "请上传图片");
            Post p = new Post();
            p.id = String.valueOf(++nextId);
            p.userno = r.user.userno;
            // Falls back to content when title is empty.
            p.title = !r.s("title").isEmpty() ? r.s("title") : r.s("content");
            p.createTime = now();
            p.images = picts.stream().map(this::save).collect(Collectors.toList());
            // The poster's own pick counts as their vote when it names a known taxon of any rank.
            if (taxa.containsKey(r.s("speciesId"))) p.votes.put(p.userno, r.s("speciesId"));
            posts.put(p.id, p);
            return postThumb(r, p);
        });

        // recipes
        on("/v2/recipe/getCategoryList", false, r -> seed.recipeCategories);
        on("/v2/recipe/getRecipeList", false, r -> {
            // A categoryId that is empty or "0" selects every category; the list is newest first.
            String cat = r.s("categoryId");
            List<Recipe> list = recipes.values().stream().filter(x -> cat.isEmpty() || cat.equals("0") || cat.equals(x.categoryId))
                    .sorted(Comparator.comparingLong((Recipe x) -> x.createTime).reversed()).collect(Collectors.toList());
            // Any type other than 1 gets ordinary paging.
            if (r.i("type", 2) != 1) return page(list, r, x -> recipeThumb(r, x));
            // type 1 gives one featured recipe and sends the rest unpaged as common1. The featured
            // recipe is the newest one flagged recommend, else the newest of all.
            Recipe top = list.stream().filter(x -> x.recommend).findFirst().orElse(list.isEmpty() ? null : list.get(0));
            return m("recommend", top == null ? null : recipeThumb(r, top),
                    "common1", list.stream().filter(x -> x != top).map(x -> recipeThumb(r, x)).collect(Collectors.toList()));
        });
        on("/v2/recipe/getRecipeDetail", false, r -> {
            Recipe x = recipe(r.need("recipeId"));
            // Each detail request counts as a view.
            x.browserNum++;
            String video = r.url("/media/video/recipe_" + x.id + ".mp4");
            List<Object> steps = new ArrayList<>();
            for (int i = 0; i < x.steps.size(); i++) {
                String img = r.url("/media/img/recipe_" + x.id + "_step" + (i + 1) + ".png");
                // The last step shows the video when jumpType is 2; every other step shows its
                // step image.
                steps.add(m("desc", x.steps.get(i), "media", i == x.steps.size() - 1 && x.jumpType == 2
                        ? List.of(m("url", video, "type", "video", "cover", img)) : List.of(m("url", img, "type", "image", "cover", img))));
            }
            Map<String, Object> basic = recipeThumb(r, x);
            basic.putAll(m("diagrams", r.url("/media/img/recipe_" + x.id + ".png") + "," + r.url("/media/img/recipe_" + x.id + "_2.png"),
                    "video", video, "commentNum", commentsOf(2, x.id).size(),
                    "collectNum", users.values().stream().filter(u -> u.recipes.containsKey(x.id)).count(),
                    "browserNum", x.browserNum, "materialsUsed", x.materialsUsed, "steps", steps));
            List<Object> species = new ArrayList<>();
            for (JsonObject s : x.species) {
                // Each species entry must name a taxon in taxa.
                Taxon t = taxa.get(s.get("id").getAsString());
                species.add(m("id", t.id, "name", t.name, "cover", r.url(cover(t)), "rate", s.get("rate").getAsFloat(), "createTime", x.createTime));
            }
            // similarRecipe holds every other recipe of the same category, unpaged.
            return m("recipeBasic", basic,
                    "ingredients", seed.goods.stream().filter(g -> x.goods.contains(g.id)).map(g -> goods(r, g)).collect(Collectors.toList()),
                    "species", species,
                    "similarRecipe", recipes.values().stream().filter(y -> y != x && y.categoryId.equals(x.categoryId))
                            .map(y -> recipeThumb(r, y)).collect(Collectors.toList()));
        });
        on("/v2/recipe/getRecipeVideo", false, r -> {
            Recipe x = recipe(r.need("id"));
            return m("id", x.id, "path", r.url("/media/video/recipe_" + x.id + ".mp4"), "cover", r.url("/media/img/recipe_" + x.id + ".png"),
                    "title", x.title, "hasCollect", r.user != null && r.user.recipes.containsKey(x.id) ? 1 : 0,
                    "commentTotal", commentsOf(2, x.id).size(), "shareUrl", r.url("/h5/recipe/" + x.id));
        });
        // Keywords are matched in the title, the materials' JSON text and the names of the linked
        // species.
        on("/v2/recipe/searchRecipe", false, r -> page(recipes.values().stream().filter(x -> recipeMatches(x, r.s("keywords")))
                .collect(Collectors.toList()), r, x -> recipeThumb(r, x)));
        on("/v2/recipe/getDictData", false, r -> seed.dict);
        // Same return rule as collectSpecies.
        on("/v2/recipe/collectRecipe", true, r -> r.user.recipes.put(recipe(r.need("recipeId")).id, now()) == null);
        on("/v2/recipe/cancelCollectRecipe", true, r -> r.user.recipes.remove(r.need("recipeId")) != null);

        // community identification
        on("/v2/identify/getIdentifyPostList", false, r -> cursor(new ArrayList<>(posts.values()), p -> p.createTime, false, r, p -> postThumb(r, p)));
        on("/v2/identify/getSearchWords", false, r -> seed.identifySearch);
        // Paged by a createTime cursor, newest first, like the plain post list above. The search
        // also matches the names of the species voted on, so every vote must name a taxon in taxa.
        on("/v2/identify/searchIdentifyPostList", false, r -> cursor(posts.values().stream().filter(p -> matches(r.s("keywords"),
                p.title, p.votes.values().stream().map(id -> taxa.get(id).name).collect(Collectors.joining(" "))))
                .collect(Collectors.toList()), p -> p.createTime, false, r, p -> postThumb(r, p)));
        on("/v2/identify/getIdentifyPostDetail", false, r -> {
            Post p = post(r.need("postId"));
            // Each detail request counts as a view.
            p.browserNum++;
            Map<String, List<String>> bySpecies = new LinkedHashMap<>();
            // Votes are grouped by species in first-vote order; the stable sort then puts the
            // most-voted species first and keeps that order for ties.
            p.votes.forEach((u, s) -> bySpecies.computeIfAbsent(s, k -> new ArrayList<>()).add(u));
            List<Map<String, Object>> list = bySpecies.entrySet().stream().sorted((a, b) -> b.getValue().size() - a.getValue().size())
                    .map(e -> m("identifyNum", e.getValue().size(), "speciesInfo", speciesThumb(r, taxa.get(e.getKey())),
                            "usernameList", e.getValue().stream().map(u -> userThumb(r, u).get("name")).collect(Collectors.toList()),
                            "myIdentify", r.user != null && e.getValue().contains(r.user.userno) ? 1 : 0))
                    .collect(Collectors.toList());
            // hasCollect is fixed at 0.
            return m("postInfo", m("id", p.id, "title", p.title, "picts", p.images.stream().map(r::url).collect(Collectors.joining(",")),
                            "createTime", p.createTime, "browserNum", p.browserNum, "commentNum", commentsOf(1, p.id).size(),
                            "shareUrl", r.url("/h5/identify/" + p.id), "hasCollect", 0),
                    "ownerInfo", userThumb(r, p.userno), "identifyList", list);
        });
        on("/v2/identify/identifySpecies", true, r -> {
            Post p = post(r.need("postId"));
            // speciesId may be a taxon of any rank.
            String s = taxon(r.need("speciesId")).id;
            // Voting the same species again withdraws the vote and returns false. Voting another
            // species replaces the vote, notifies the owner with type 3 (unless the voter is the
            // owner), and returns true.
            if (s.equals(p.votes.get(r.user.userno))) {
                p.votes.remove(r.user.userno);
                return false;
            }
            p.votes.put(r.user.userno, s);
            notice(p.userno, 3, 1, p.id, 0, null, r.user.userno, taxa.get(s).name);
            return true;
        });
        on("/v2/identify/getTaxonCategoryList", false, r -> {
            // Id "0" comes first, and searchSpeciesList treats it as no filter; every ORDER taxon
            // follows in seed order.
            List<Object> list = new ArrayList<>(List.of(m("id", "0", "name", "全部", "placeholder", "搜索鱼名")));
            taxa.values().stream().filter(t -> "ORDER".equals(t.rank))
                    .forEach(t -> list.add(m("id", t.id, "name", t.name, "placeholder", "搜索" + t.name)));
            return m("list", list);
        });
        on("/v2/identify/searchSpeciesList", false, r -> {
            String cat = r.s("categoryId");
            // Species under the chosen category (checked by under()), or all species when it is
            // empty or "0", then filtered by keywords.
            return page(taxa.values().stream().filter(t -> "SPECIES".equals(t.rank) && (cat.isEmpty() || cat.equals("0") || under(t, cat))
                    && matches(r.s("keywords"), t.name, t.latin, t.en)).collect(Collectors.toList()), r, t -> speciesThumb(r, t));
        });
        on("/v2/identify/deleteIdentifyPost", true, r -> {
            Post p = post(r.need("postId"));
            ownerOrAdmin(r, p.userno);
            // Removes the post and every comment on it, replies included, since they share its
            // relatedId. Messages that point at the post remain, and msgJson marks them deleted.
            posts.remove(p.id);
            commentsOf(1, p.id).forEach(c -> comments.remove(c.id));
            return true;
        });

        // comments
        on("/v2/comment/getCommentList", false, r -> {
            // A positive parentId asks for that comment's replies, oldest first. Otherwise
            // top-level comments come newest first, each with up to two replies, and total is
            // replaced by the count of all comments, replies included.
            int type = r.i("relatedType", 0);
            String id = r.need("relatedId");
            long parent = parseLong(r.s("parentId"));
            if (parent > 0) return cursor(replies((int) parent), c -> c.createTime, true, r, c -> commentJson(r, c, false));
            List<Comment> all = commentsOf(type, id);
            Map<String, Object> res = cursor(all.stream().filter(c -> c.parentId == 0).collect(Collectors.toList()),
                    c -> c.createTime, false, r, c -> commentJson(r, c, true));
            res.put("total", all.size());
            return res;
        });
        on("/v2/comment/postComment", true, r -> {
            Comment c = new Comment();
            c.relatedType = r.i("relatedType", 0);
            c.relatedId = r.need("relatedId");
            c.comment = r.need("comment");
            // The required fields are read before the type check, so a missing one is reported
            // first.
            if (c.relatedType != 1 && c.relatedType != 2) throw new ApiError(400, "relatedType 应为 1 或 2");
            // The target must exist: a post for type 1, a recipe for type 2.
            String owner = c.relatedType == 1 ? post(c.relatedId).userno : null;
            if (c.relatedType == 2) recipe(c.relatedId);
            // replyId takes precedence over parentId; ids that are 0 or below, or not numeric,
            // mean a top-level comment.
            Comment target = parseLong(r.s("replyId")) > 0 ? comment(r.s("replyId")) : parseLong(r.s("parentId")) > 0 ? comment(r.s("parentId")) : null;
            if (target != null) {
                // Replying to a reply attaches to the same top-level comment: answering 1010,
                // whose parent is 1003, gives parentId 1003.
                c.parentId = target.parentId != 0 ? target.parentId : target.id;
                // replyUserId counts only when it names a known user; otherwise the target's
                // author is the one replied to.
                c.replyUserno = users.containsKey(r.s("replyUserId")) ? r.s("replyUserId") : target.userno;
            }
            Part img = r.file("img");
            if (img != null) c.img = save(img);
            // Assigned after save(), which also draws from nextId, so an image upload makes the
            // ids skip one.
            c.id = ++nextId;
            c.userno = r.user.userno;
            c.createTime = now();
            comments.put(c.id, c);
            String child = String.valueOf(c.id);
            // The post owner is told (child type 1 for a top-level comment, 2 for a reply) unless
            // the owner is the replied-to user, who is notified on the next line instead. Recipes
            // have no owner here. notice() drops any message addressed to the commenter.
            if (owner != null && !owner.equals(c.replyUserno)) notice(owner, 4, c.relatedType, c.relatedId, target == null ? 1 : 2, child, c.userno, c.comment);
            if (target != null) notice(c.replyUserno, 4, c.relatedType, c.relatedId, 2, child, c.userno, c.comment);
            return commentJson(r, c, true);
        });
        on("/v2/comment/likeComment", true, r -> {
            Comment c = comment(r.need("commentId"));
            // Only a user's first like notifies the author; the count is returned either way.
            if (c.likes.add(r.user.userno))
                notice(c.userno, 2, c.relatedType, c.relatedId, c.parentId == 0 ? 1 : 2, String.valueOf(c.id), r.user.userno, c.comment);
            return c.likes.size();
        });
        on("/v2/comment/cancelLikeComment", true, r -> {
            Comment c = comment(r.need("commentId"));
            // Unliking leaves the earlier notice in place.
            c.likes.remove(r.user.userno);
            return c.likes.size();
        });
        on("/v2/comment/deleteComment", true, r -> {
            Comment c = comment(r.need("commentId"));
            ownerOrAdmin(r, c.userno);
            comments.remove(c.id);
            // A top-level comment's replies go with it; for a reply, replies() finds nothing more.
            replies(c.id).forEach(x -> comments.remove(x.id));
            return true;
        });

        // reports
        on("/v2/report/getReportCategoryList", false, r -> seed.reportCategories.stream().filter(c -> c.get("for").getAsInt() == r.i("type", 0))
                .map(c -> m("id", c.get("id").getAsString(), "name", c.get("name").getAsString(), "type", c.get("type").getAsInt()))
                .collect(Collectors.toList()));
        on("/v2/report/filingReport", true, r -> {
            // The category must be one of seed.reportCategories.
            String cat = r.need("categoryId");
            JsonObject c = seed.reportCategories.stream().filter(x -> x.get("id").getAsString().equals(cat)).findFirst()
                    .orElseThrow(() -> new ApiError(404, "举报类型不存在"));
            List<Part> picts = r.files.getOrDefault("picts[]", List.of());
            // Type 1 categories need both a text and at least one picture; only the picts[] field
            // is read.
            if (c.get("type").getAsInt() == 1 && (r.s("content").isEmpty() || picts.isEmpty())) throw new ApiError(400, "请填写说明并上传图片");
            Map<String, Object> rep = m("id", String.valueOf(++nextId), "categoryId", cat, "relatedType", r.need("relatedType"),
                    "relatedId", r.need("relatedId"), "content", r.s("content"), "userno", r.user.userno,
                    "picts", picts.stream().map(this::save).collect(Collectors.toList()), "createTime", now());
            reports.add(rep);
            return m("id", rep.get("id"));
        });

        // accounts
        on("/v2/sendsms/captcha", false, r -> {
            // Width is clamped to 120-1200 and height to 68-800; the piece is a square a quarter
            // of the height on a side. Example: 320 x 180 gives size 45, x in 55-264, y in 5-129,
            // and a tolerance of max(6, 320 / 30) = 10.
            int w = Math.max(120, Math.min(1200, r.i("width", 320))), h = Math.max(68, Math.min(800, r.i("height", 180)));
            int size = h / 4, x = size + 10 + random.nextInt(w - 2 * size - 20), y = 5 + random.nextInt(h - size - 10);
            String token = UUID.randomUUID().toString();
            captchas.put(token, new int[]{x, Math.max(6, w / 30)});
            lastCaptchaX = x;
            // img[0] is sent as the background and img[1] as the draggable piece.
            java.awt.image.BufferedImage[] img = Media.captcha(token, w, h, x, y, size);
            java.util.Base64.Encoder b64 = java.util.Base64.getEncoder();
            return m("bgCanvas", m("data", b64.encodeToString(Media.png(img[0])), "width", w, "height", h),
                    "dragCanvas", m("data", b64.encodeToString(Media.png(img[1])), "width", size, "height", size),
                    "positionY", y, "captchaToken", token);
        });
        on("/v2/sendsms/vcode", false, r -> {
            String mobile = mobile(r), type = r.s("servicetype").isEmpty() ? "mr" : r.s("servicetype");
            // The captcha is removed before the check, so a failed slide needs a new captcha; a
            // missing offsetLeft reads as -1000 and fails.
            int[] cap = captchas.remove(r.need("captchaToken"));
            if (cap == null || Math.abs(r.i("offsetLeft", -1000) - cap[0]) > cap[1]) throw new ApiError(1002, "滑块验证失败，请重试");
            // With servicetype me and a signed-in user, a number already bound to any account is
            // refused.
            if (type.equals("me") && r.user != null) {
                User holder = byAlias("mobile", mobile);
                if (holder != null) throw new ApiError(1004, "该手机号已绑定其他账号");
            }
            // Six digits, zero-padded; the code is both stored and returned in the answer.
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(type + ":" + mobile, code);
            lastCodes.put(mobile, code);
            System.out.println("[server] SMS code for " + mobile + " (" + type + "): " + code);
            return m("mobile", mobile, "servicetype", type, "vcode", code);
        });
        on("/v2/user/sign", false, r -> {
            // signType 1 signs in by accessToken alone. The first run of a 1 plus ten digits in
            // the token is taken as the number; if there is none, "19" plus nine digits from the
            // token's hash is used, so one token always reaches the same account. Example: a hash
            // that gives 12345 yields 19000012345.
            if (r.i("signType", 2) == 1) {
                String token = r.need("accessToken");
                java.util.regex.Matcher mm = java.util.regex.Pattern.compile("1\\d{10}").matcher(token);
                String mobile = mm.find() ? mm.group() : "19" + String.format("%09d", Math.floorMod(token.hashCode(), 1_000_000_000));
                return signIn(r, userForMobile(mobile));
            }
            String mobile = mobile(r);
            // Other sign-ins need the SMS code of the given servicetype (mr when absent).
            checkCode(r.s("servicetype").isEmpty() ? "mr" : r.s("servicetype"), mobile, r.need("vcode"));
            User u = userForMobile(mobile);
            // otherAliases is a JSON array of domain/loginname objects. Each one that no user
            // holds is added to this account, with loginname as the displayName when none is
            // given.
            if (!r.s("otherAliases").isEmpty()) {
                for (JsonElement e : FishesServer.GSON.fromJson(r.s("otherAliases"), JsonArray.class)) {
                    JsonObject a = e.getAsJsonObject();
                    String domain = a.get("domain").getAsString(), login = a.get("loginname").getAsString();
                    if (byAlias(domain, login) == null)
                        u.alias.add(alias(domain, login, a.has("displayName") ? a.get("displayName").getAsString() : login));
                }
            }
            return signIn(r, u);
        });
        on("/v2/user/thirdSign", false, r -> {
            String domain = r.need("domain"), openid = r.need("openid");
            // code must be present; wxCheck uses it as the WeChat token.
            r.need("code");
            wxCheck(r, domain, openid);
            User u = byAlias(domain, openid);
            // A known alias signs in. Otherwise the alias is returned without a token, and no
            // account is created.
            if (u != null) return signIn(r, u);
            return m("domain", domain, "loginname", openid, "displayName", domain + "用户");
        });
        on("/v2/user/aliasBinding", true, r -> {
            String domain = r.need("domain"), code = r.need("code");
            // A mobile needs a code of servicetype me and a number that no account holds, this one
            // included; it replaces the user's mobile alias.
            if (domain.equals("mobile")) {
                String mobile = mobile(r);
                checkCode("me", mobile, code);
                if (byAlias("mobile", mobile) != null) throw new ApiError(1004, "该手机号已绑定其他账号");
                r.user.alias.removeIf(a -> "mobile".equals(a.get("domain")));
                r.user.alias.add(alias("mobile", mobile, masked(mobile)));
            } else {
                // Other domains must pass wxCheck and must not be held by another user; the new
                // alias replaces the user's alias of that domain.
                String openid = r.need("openid");
                wxCheck(r, domain, openid);
                User holder = byAlias(domain, openid);
                if (holder != null && holder != r.user) throw new ApiError(1005, "该账号已绑定其他用户");
                r.user.alias.removeIf(a -> domain.equals(a.get("domain")));
                r.user.alias.add(alias(domain, openid, domain + "用户"));
            }
            return userJson(r, r.user, null);
        });
        on("/v2/user?method=delAlias", true, r -> {
            String domain = r.need("domain"), login = r.need("loginname");
            // Any alias can be removed, the last one included; 404 when none matched.
            if (!r.user.alias.removeIf(a -> domain.equals(a.get("domain")) && login.equals(a.get("loginname"))))
                throw new ApiError(404, "未绑定该账号");
            return userJson(r, r.user, null);
        });
        on("/v2/user?method=userInfo", true, r -> userJson(r, r.user, null));
        on("/v2/user?method=userInfoOther", false, r -> {
            // The target is otheruserno, else userno, else the required targetUserNo.
            String no = !r.s("otheruserno").isEmpty() ? r.s("otheruserno") : !r.s("userno").isEmpty() ? r.s("userno") : r.need("targetUserNo");
            User u = users.get(no);
            if (u == null) throw new ApiError(404, "用户不存在");
            // An empty accessToken is sent, and alias is blanked so that other users' bindings
            // stay out of the answer.
            Map<String, Object> j = userJson(r, u, "");
            j.put("alias", List.of());
            return j;
        });
        on("/v2/user/updateUserInfo", true, r -> {
            // An empty nickname keeps the current one.
            if (!r.s("nickname").isEmpty()) r.user.nickname = r.s("nickname");
            Part avatar = r.file("avatar");
            if (avatar != null) r.user.avatar = save(avatar);
            return userJson(r, r.user, null);
        });
        // Ends every session of the user; returns whether any token was removed.
        on("/v2/user?method=logout", true, r -> tokens.values().removeIf(u -> u.equals(r.user.userno)));
        on("/v2/user?method=logoff", true, r -> {
            tokens.values().removeIf(u -> u.equals(r.user.userno));
            // Only the user entry and its tokens go: posts, comments and votes stay and render as
            // a removed account through userThumb.
            users.remove(r.user.userno);
            return true;
        });
        on("/v2/user/uploadJPushAlias", true, r -> {
            r.user.jpush = r.need("alias");
            return true;
        });
        on("/v2/user/getUserCollectList", false, r -> {
            // Through other(), anyone can read another user's lists by otheruserno.
            User u = other(r);
            String k = r.s("keywords");
            Map<String, Object> res;
            // type 1 (the default) lists collected recipes, and any other value lists collected
            // species; both are paged by collect time, newest first.
            if (r.i("type", 1) == 1) {
                // Recipes no longer in recipes are skipped; each item's createTime is replaced by
                // its collect time.
                res = cursor(u.recipes.keySet().stream().filter(id -> recipes.containsKey(id) && recipeMatches(recipes.get(id), k))
                        .collect(Collectors.toList()), u.recipes::get, false, r, id -> {
                    Map<String, Object> j = recipeThumb(r, recipes.get(id));
                    j.put("createTime", u.recipes.get(id));
                    return j;
                });
            } else {
                res = cursor(u.species.keySet().stream().filter(id -> matches(k, taxa.get(id).name, taxa.get(id).latin))
                        .collect(Collectors.toList()), u.species::get, false, r, id -> {
                    Taxon t = taxa.get(id);
                    return m("id", t.id, "name", t.name, "cover", r.url(cover(t)), "rate", taste(t).get("totalScore"), "createTime", u.species.get(id));
                });
            }
            // The totals count every collected id, without the keyword or existence filter.
            res.put("recipeTotal", u.recipes.size());
            res.put("speciesTotal", u.species.size());
            return res;
        });
        on("/v2/user/getUserGatherSpeciesList", false, r -> {
            User u = other(r);
            // Paged by gatherTime, newest first; addr is "latitude,longitude" when a latitude was
            // sent.
            return cursor(u.gathers.keySet().stream().filter(id -> matches(r.s("keywords"), taxa.get(id).name, taxa.get(id).latin))
                    .collect(Collectors.toList()), id -> u.gathers.get(id).gatherTime, false, r, id -> {
                Taxon t = taxa.get(id);
                Gather g = u.gathers.get(id);
                return m("id", t.id, "name", t.name, "cover", r.url(cover(t)), "gatherTime", g.gatherTime, "gatherType", 1,
                        "addr", g.latitude == null ? null : g.latitude + "," + g.longitude,
                        "pict", r.url(g.pict != null ? g.pict : cover(t)), "scientificName", t.latin);
            });
        });
        on("/v2/user/deleteGatherSpecies", true, r -> {
            // 404 when the user has not gathered that taxon.
            if (r.user.gathers.remove(r.need("speciesId")) == null) throw new ApiError(404, "未采集该物种");
            return true;
        });
        on("/v2/user/getUserIdentifyPostList", false, r -> {
            User u = other(r);
            return cursor(posts.values().stream().filter(p -> p.userno.equals(u.userno)).collect(Collectors.toList()),
                    p -> p.createTime, false, r, p -> postThumb(r, p));
        });

        // notices
        on("/v2/msg/getMsgOverview", true, r -> {
            // For each type 1-4, the newest message this user has not read; a type with nothing
            // unread is left out.
            List<Object> list = new ArrayList<>();
            for (int type = 1; type <= 4; type++) {
                final int t = type;
                msgsOf(r.user).stream().filter(m -> m.type == t && !m.readBy.contains(r.user.userno))
                        .max(Comparator.comparingLong(m -> m.createTime))
                        .ifPresent(m -> list.add(m("type", t, "msg", m.content, "createTime", m.createTime)));
            }
            return m("list", list);
        });
        on("/v2/msg/getMsgList", true, r -> {
            int type = r.i("msgType", 1);
            List<Msg> list = msgsOf(r.user).stream().filter(m -> m.type == type).collect(Collectors.toList());
            // The page is built first; then every message of the type is marked read, not just
            // those on the page.
            Map<String, Object> res = cursor(list, m -> m.createTime, false, r, m -> msgJson(r, m));
            list.forEach(m -> m.readBy.add(r.user.userno));
            return res;
        });
        on("/v2/msg/clearUnreadMsg", true, r -> {
            msgsOf(r.user).forEach(m -> m.readBy.add(r.user.userno));
            return true;
        });

        // config and versions
        on("/v2/config/appConfigList", false, r -> seed.appConfig);
        on("/v2/config/sysConfigList", false, r -> {
            // Copied so that rewriting website through r.url on each request leaves seed.sysConfig
            // unchanged.
            JsonArray list = seed.sysConfig.deepCopy();
            for (JsonElement e : list) {
                JsonObject v = e.getAsJsonObject().getAsJsonObject("configValue");
                v.addProperty("website", r.url(v.get("website").getAsString()));
            }
            return list;
        });
        on("/v2/version", false, r -> {
            // An empty version counts as "0". Example: with min 2.0 and latest 2.3, client 2.1
            // gets force 0 and new 0, and client 1.9 gets force 1.
            String v = r.s("version").isEmpty() ? "0" : r.s("version");
            JsonObject s = seed.version;
            return m("version", s.get("latest").getAsString(), "force", compareVersions(v, s.get("min").getAsString()) < 0 ? 1 : 0,
                    "new", compareVersions(v, s.get("latest").getAsString()) >= 0 ? 1 : 0, "newContent", s.get("content"));
        });
    }

    private List<Recipe> recipesOf(String speciesId) {
        // Recipes whose species entries include this id, in seed order.
        return recipes.values().stream().filter(x -> x.species.stream().anyMatch(s -> s.get("id").getAsString().equals(speciesId)))
                .collect(Collectors.toList());
    }

    private List<Goods> goodsOf(String speciesId) {
        // Goods whose species list holds this id, in seed order.
        return seed.goods.stream().filter(g -> g.species.contains(speciesId)).collect(Collectors.toList());
    }

    private boolean recipeMatches(Recipe x, String k) {
        // Each species id in a recipe must be in taxa.
        return matches(k, x.title, x.materialsUsed.toString(),
                x.species.stream().map(s -> taxa.get(s.get("id").getAsString()).name).collect(Collectors.joining(" ")));
    }
}
