// Part of the stand-in for the app's API server: the earlier Java version's API (app/network/api
// ApiNews, ApiUser, ApiImage), answered from the same state as the /v2 endpoints (server.Api: the seeded
// species, users, posts, comments and notices, the issued tokens) plus what only the earlier version
// has, seeded from the "earlier" block of server/seed.json: labels, species annotations and photos,
// recognition records, regions, versions and help pages.
// Envelope, as the earlier stores and screens read it: success is HTTP 200 with a body whose code is 0
// ({code:0, data:...}, or the flat PublicRetCode / AliYunStsToken shapes, or a bare list where a screen
// parses one); failure is an HTTP error status with {code, msg}, the status being code / 1000 for the
// six-digit codes (400019 invalid session and 403105 not signed in make the app sign out, as ErrorUtil
// does). Table syncs with nothing newer than lastSyncTime answer 200 with "... does not exist", which
// RecognizeModule looks for. Auth is the earlier HttpClientHelper's Basic base64(userno:accessToken:fishes).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;
import server.Api.Comment;
import server.Api.Msg;
import server.Api.Post;
import server.Api.Taxon;
import server.Api.User;
import server.FishesServer.ApiError;
import server.FishesServer.Part;
import server.FishesServer.Req;

final class Earlier {
    /** One HTTP answer: status, content type, body and extra headers. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** A failed call: HTTP status and the body's code and msg. */
    static final class Fail extends RuntimeException {
        final int status;
        final long code;

        Fail(int status, long code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    static final class Label {
        int id, sort;
        Integer parent;
        String name, en;
        List<String> species = new ArrayList<>();
        long updateTime;
    }

    /** A species photo: seeded, or a recognition picture uploaded with UploadRecognise. */
    static final class Photo {
        int id;
        String speciesId, path, rightsholder, license;
        boolean show, train, deleted;
    }

    /** A recognition record (UploadRecognise / SyncRecognise). */
    static final class Rec {
        long id, datetime;
        String userno, labelid, path, photosize, hasc, rate;
        int delflag, postId;
    }

    interface H {
        Object run(Req r);
    }

    private final Api api;
    private final Storage storage;
    private final JsonObject seed;
    private final Map<Integer, Label> labels = new LinkedHashMap<>();
    private final Map<Integer, Photo> photos = new LinkedHashMap<>();
    private final Map<String, Integer> covers = new HashMap<>();       // species id -> cover photo id
    private final List<Rec> records = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();         // mobile -> SMS code of the /v1 sms call
    private final Map<String, Integer> shareCounts = new HashMap<>();  // "type:id" -> shares counted
    private final List<Map<String, Object>> shares = new ArrayList<>(), feedback = new ArrayList<>();
    private final Map<String, H> routes = new HashMap<>();

    Earlier(Api api) {
        this.api = api;
        this.storage = new Storage(api);
        this.seed = api.seed.earlier;
        long epoch = seed.get("syncTime").getAsLong();
        for (JsonElement e : seed.getAsJsonArray("labels")) {
            Label l = FishesServer.GSON.fromJson(e, Label.class);
            l.updateTime = epoch;
            labels.put(l.id, l);
        }
        JsonArray credits = seed.getAsJsonArray("photoCredits");
        int perSpecies = seed.get("photosPerSpecies").getAsInt();
        for (Taxon t : api.taxa.values()) {
            t.updateTime = epoch;
            if (!"SPECIES".equals(t.rank)) continue;
            t.traits = seed.getAsJsonObject("species").has(t.id) ? seed.getAsJsonObject("species").getAsJsonObject(t.id).deepCopy() : new JsonObject();
            for (int i = 1; i <= perSpecies; i++) {
                Photo p = new Photo();
                p.id = Integer.parseInt(t.id) * 100 + i;
                p.speciesId = t.id;
                p.path = "/media/img/species_" + t.id + "_" + i + ".png";
                JsonObject c = credits.get((i - 1) % credits.size()).getAsJsonObject();
                p.rightsholder = c.get("rightsholder").getAsString();
                p.license = c.get("license").getAsString();
                p.show = true;
                p.train = i <= 2;
                photos.put(p.id, p);
            }
        }
        routes();
    }

    List<Map<String, Object>> shares() {
        return new ArrayList<>(shares);
    }

    int shareCount(String typeAndId) {
        return shareCounts.getOrDefault(typeAndId, 0);
    }

    /** Whether the request is one of the earlier version's (see FishesServer.serve). */
    boolean owns(Req r) {
        String p = r.path;
        return p.startsWith("/v1/") || p.startsWith("/recognise/") || p.startsWith("/angler/") || p.startsWith("/public/")
                || p.startsWith("/oss/") || p.startsWith("/help/") || p.startsWith("/downloads/") || p.equals("/OSSCallback")
                || p.equals("/v2/address") || (p.equals("/v2/user/aliasBinding") && r.p.containsKey("vcode"));
    }

    Reply serve(Req r) {
        try {
            if (r.path.startsWith("/oss/") || r.path.equals("/OSSCallback")) return storage.oss(r, System.currentTimeMillis());
            if (r.path.startsWith("/help/")) return page(r);
            if (r.path.startsWith("/downloads/")) return download(r);
            String key = r.path.equals("/v1/user") || r.path.equals("/v2/address") || r.path.startsWith("/angler/v")
                    ? r.path + "?method=" + r.s("method") : r.path;
            H h = routes.get(key);
            if (h == null && r.path.startsWith("/v1/geoip/hasc/")) h = routes.get("/v1/geoip/hasc/{geohash}");
            if (h == null && r.path.startsWith("/v1/identify/post/")) h = routes.get("/v1/identify/post/{postId}");
            if (h == null) throw new Fail(404, 404000, "接口不存在 " + key);
            return json(200, h.run(r));
        } catch (Fail f) {
            return json(f.status, Api.m("code", f.code, "msg", f.getMessage()));
        } catch (ApiError e) {
            // a lookup in server.Api failed (an unknown species, post or comment)
            return json(e.code == 404 ? 404 : 400, Api.m("code", e.code * 1000L, "msg", e.getMessage() + " (does not exist)"));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return json(500, Api.m("code", 500000, "msg", String.valueOf(e)));
        }
    }

    private static Reply json(int status, Object body) {
        return new Reply(status, "application/json; charset=utf-8", FishesServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void on(String key, H h) {
        routes.put(key, h);
    }

    // ---- helpers ----
    private static Map<String, Object> ok(Object data) {
        return Api.m("code", 0, "data", data);
    }

    /** The signed-in user: 403105 with no Authorization, 400019 when it names no valid token. */
    private static User user(Req r) {
        if (r.user != null) return r.user;
        if (r.headers == null || r.headers.getFirst("Authorization") == null) throw new Fail(403, 403105, "当前用户未登陆");
        throw new Fail(400, 400019, "无效的session");
    }

    private static User admin(Req r) {
        User u = user(r);
        if (u.admin != 1) throw new Fail(403, 403001, "无权操作");
        return u;
    }

    private static String need(Req r, String k) {
        String v = r.s(k);
        if (v.isEmpty()) throw new Fail(400, 400001, "缺少参数 " + k);
        return v;
    }

    private static int num(Req r, String k, int def) {
        try {
            return (int) Double.parseDouble(r.s(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A taxon or label id as the earlier beans read it (an int), the text when it is not numeric. */
    private static Object id(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return id;
        }
    }

    /** Whether the app's language (the third field of the earlier User-Agent) is English. */
    private static boolean en(Req r) {
        String ua = r.headers == null ? null : r.headers.getFirst("User-Agent");
        if (ua == null || ua.indexOf('(') < 0) return false;
        String[] f = ua.substring(ua.indexOf('(') + 1).split(";");
        return f.length > 2 && f[2].trim().toLowerCase().startsWith("en");
    }

    private static String name(Req r, Taxon t) {
        return en(r) && t.en != null ? t.en : t.name;
    }

    private static String name(Req r, Label l) {
        return en(r) && l.en != null ? l.en : l.name;
    }

    /** "86" + an 11-digit Chinese number as the earlier app keeps it (idd and digits); other numbers as stored. */
    private static String idd(String mobile) {
        return mobile.matches("1\\d{10}") ? "86" + mobile : mobile;
    }

    /** A mobile as sent by the earlier app (idd + digits, maybe "+") as the server keys it. */
    private static String phone(String raw) {
        String s = raw.replaceAll("[^0-9]", "");
        if (s.length() == 13 && s.startsWith("861")) s = s.substring(2);
        if (s.length() < 6) throw new Fail(400, 400003, "手机号格式错误");
        return s;
    }

    private static String mobileOf(User u) {
        for (Map<String, String> a : u.alias) if ("mobile".equals(a.get("domain"))) return a.get("loginname");
        return null;
    }

    /** Our own absolute URLs back to their paths (so that both versions show them on any address); others unchanged. */
    private static String path(String url) {
        if (url == null) return null;
        try {
            URI u = URI.create(url);
            String p = u.getRawPath();
            if (u.getScheme() != null && p != null && (p.startsWith("/uploads/") || p.startsWith("/oss/") || p.startsWith("/media/")))
                return p + (u.getRawQuery() == null ? "" : "?" + u.getRawQuery());
        } catch (IllegalArgumentException e) {
            // not a URL: a local path the app sent
        }
        return url;
    }

    /** A picture the app names by the URL its upload gave (a local file path is of no use to others). */
    private static String picture(Req r, String k) {
        String url = need(r, k);
        if (!url.startsWith("http://") && !url.startsWith("https://")) throw new Fail(400, 400007, "图片未上传: " + url);
        return path(url);
    }

    private static <T> Map<String, Object> slice(List<T> all, int offset, int limit, Function<T, Object> out) {
        int from = Math.max(0, Math.min(all.size(), offset)), to = Math.min(all.size(), from + Math.max(1, limit));
        return Api.m("items", all.subList(from, to).stream().map(out).collect(Collectors.toList()), "islast", to >= all.size() ? 1 : 0);
    }

    /** The items after the one whose id is last ("0" or unknown: from the start), at most l of them. */
    private static <T> List<T> after(List<T> sorted, String last, Function<T, String> id, int l) {
        int from = 0;
        for (int i = 0; i < sorted.size(); i++) if (id.apply(sorted.get(i)).equals(last)) from = i + 1;
        return sorted.subList(from, Math.min(sorted.size(), from + Math.max(1, l)));
    }

    private Map<String, Object> userInfo(Req r, String userno) {
        User u = api.users.get(userno);
        if (u == null) return Api.m("userno", userno == null ? "0" : userno, "nickname", userno == null ? "系统通知" : "已注销", "avatar", "");
        return Api.m("userno", u.userno, "nickname", u.nickname, "avatar", r.url(Api.avatar(u)));
    }

    // ---- users ----
    /** MyInformation.data: the user as the earlier sign-in and userInfo answer it. */
    private Map<String, Object> info(Req r, User u, String token) {
        long votes = api.posts.values().stream().filter(p -> p.votes.containsKey(u.userno) && !u.userno.equals(p.userno)).count();
        String mobile = mobileOf(u);
        Map<String, Object> d = Api.m("userno", Long.parseLong(u.userno), "nickname", u.nickname, "avatar", r.url(Api.avatar(u)),
                "gender", u.gender == null || u.gender.isEmpty() ? 0 : Integer.parseInt(u.gender), "hasc", u.hasc,
                "mobile", mobile == null ? null : idd(mobile), "email", u.email, "sign", u.sign, "website", u.website,
                "stn", votes, "isAdminStories", u.admin, "admin", u.admin, "alias", u.alias);
        if (token != null) d.put("accessToken", token);
        return d;
    }

    private String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        api.tokens.put(token, u.userno);
        return token;
    }

    private void checkCode(String mobile, String vcode) {
        String want = codes.get(mobile);
        if (want == null || !want.equals(vcode)) throw new Fail(400, 400006, "验证码错误");
        codes.remove(mobile);
    }

    private void savePush(User u, Req r) {
        if (!r.s("appToken").isEmpty()) {
            u.pushToken = r.s("appToken");
            u.pushType = r.s("tokenType");
        }
    }

    private void editUser(Req r, User u) {
        String nick = r.s("nickname");
        if (!nick.isEmpty() && api.users.values().stream().anyMatch(o -> o != u && nick.equals(o.nickname)))
            throw new Fail(200, 403005, "昵称重复"); // UserAccountStore reads this code in a 200 answer
        if (!nick.isEmpty()) u.nickname = nick;
        if (!r.s("avatar").isEmpty()) u.avatar = path(r.s("avatar"));
        if (!r.s("hasc").isEmpty()) u.hasc = r.s("hasc");
        if (num(r, "gender", 0) > 0) u.gender = String.valueOf(num(r, "gender", 0));
        if (r.p.containsKey("email")) u.email = r.s("email");
        if (r.p.containsKey("sign")) u.sign = r.s("sign");
        if (r.p.containsKey("website")) u.website = r.s("website");
    }

    // ---- species, labels, photos ----
    private List<Label> subLabels(Integer parent) {
        return labels.values().stream().filter(l -> java.util.Objects.equals(l.parent, parent))
                .sorted(Comparator.comparingInt((Label l) -> l.sort).thenComparingInt(l -> l.id)).collect(Collectors.toList());
    }

    private Label label(Req r, String key) {
        Label l = labels.get(num(r, key, -1));
        if (l == null) throw new Fail(404, 404001, "label does not exist");
        return l;
    }

    private String logo(Taxon t) {
        Photo p = covers.containsKey(t.id) ? photos.get(covers.get(t.id)) : null;
        return p != null && !p.deleted ? p.path : Api.cover(t);
    }

    /** ClassifyLableItemData items: a label of the encyclopedia tab. */
    private Map<String, Object> labelItem(Req r, Label l) {
        String first = l.species.isEmpty() ? null : l.species.get(0);
        return Api.m("id", l.id, "name", name(r, l), "logoUrl", r.url(first != null && api.taxa.containsKey(first) ? logo(api.taxa.get(first)) : "/media/img/label_" + l.id + ".png"),
                "use", true, "sort", l.sort);
    }

    /** FishItemBean.Item: a taxon in a label or under a taxon. */
    private Map<String, Object> fishItem(Req r, Taxon t) {
        return Api.m("id", id(t.id), "taxonName", name(r, t), "logoUrl", r.url(logo(t)), "rank", t.rank);
    }

    private List<Taxon> speciesOf(Label l) {
        return l.species.stream().map(api.taxa::get).filter(java.util.Objects::nonNull).collect(Collectors.toList());
    }

    /** FishItemsBean for a label, offset and limit. */
    private Map<String, Object> labelItems(Req r, Label l, int offset, int limit) {
        Map<String, Object> d = slice(speciesOf(l), offset, limit, t -> fishItem(r, t));
        d.put("labelid", l.id);
        d.put("labelname", name(r, l));
        return ok(d);
    }

    private boolean has(Taxon t, String trait, String value) {
        if (t.traits == null || !t.traits.has(trait)) return false;
        for (JsonElement e : t.traits.getAsJsonArray(trait)) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static String text(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static float number(JsonObject o, String k) {
        try {
            String v = text(o, k);
            return v == null ? 0 : Float.parseFloat(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The photos shown for a species (cover first), or all of them for an admin's filters. */
    private List<Photo> photosOf(Taxon t, boolean shownOnly) {
        List<Photo> list = photos.values().stream().filter(p -> p.speciesId.equals(t.id) && (!shownOnly || (p.show && !p.deleted)))
                .collect(Collectors.toList());
        Integer cover = covers.get(t.id);
        list.sort(Comparator.comparing((Photo p) -> cover == null || p.id != cover));
        return list;
    }

    /** FishMorePicBean.PicItem. */
    private Map<String, Object> picItem(Req r, Photo p) {
        Taxon t = api.taxa.get(p.speciesId);
        return Api.m("photoId", p.id, "originalUrl", r.url(p.path), "commonName", t == null ? "" : name(r, t),
                "rightsholder", p.rightsholder, "license", p.license, "isShow", String.valueOf(p.show),
                "isTrain", String.valueOf(p.train), "isDeleted", String.valueOf(p.deleted));
    }

    /** FishItemDescBean.data for any taxon: names and keys of its ranks; the species' annotations and photos. */
    private Map<String, Object> itemDesc(Req r, Taxon t) {
        Map<String, Object> d = Api.m("id", id(t.id), "rank", t.rank, "canonicalName", name(r, t), "canonicalNameEn", t.en,
                "latinName", t.latin, "scientificName", t.latin);
        for (Taxon x = t; x != null; x = x.parent == null ? null : api.taxa.get(x.parent)) {
            String rank = x.rank.toLowerCase();
            d.put(rank + "Name", name(r, x));
            d.put(rank + "Key", id(x.id));
        }
        JsonObject info = t.info, traits = t.traits, prop = info != null && info.has("property") ? info.getAsJsonObject("property") : null;
        List<String> common = new ArrayList<>();
        if (info != null && info.has("commonNames")) info.getAsJsonArray("commonNames").forEach(e -> common.add(e.getAsString()));
        d.put("commonNames", common);
        d.put("brief", t.brief != null ? t.brief : t.latin + " · " + t.en);
        d.put("summary", d.get("brief"));
        if (!"SPECIES".equals(t.rank)) return d;
        d.put("threatStatus", text(traits, "iucn"));
        d.put("taste", text(traits, "taste"));
        d.put("toxicity", text(traits, "toxicity"));
        d.put("isExtinct", traits.has("extinct") ? String.valueOf(traits.get("extinct").getAsBoolean()) : null);
        d.put("marine", has(t, "habitats", "MARINE"));
        d.put("freshwater", has(t, "habitats", "FRESHWATER"));
        d.put("terrestrial", has(t, "habitats", "TERRESTRIAL"));
        for (String k : new String[]{"feature", "habit", "edible", "economic", "story"}) d.put(k, text(traits, k));
        if (traits.has("protect")) d.put("protectInfo", traits.get("protect"));
        d.put("distribution", text(prop, "place"));
        d.put("place", text(prop, "place"));
        d.put("abound", text(prop, "abound"));
        d.put("toxin", text(prop, "toxicityRemark"));
        Matcher size = Pattern.compile("(\\d+)\\D*$").matcher(text(info, "size") == null ? "" : text(info, "size"));
        d.put("maxsize", size.find() ? Float.parseFloat(size.group(1)) : 0);
        for (String k : new String[]{"heat", "protein", "fat", "cholesterol", "vb1", "vb3", "vc", "na", "ca", "fe", "pot"}) d.put(k, number(info, k));
        d.put("vitamin", number(info, "vb1") + number(info, "vb3") + number(info, "vc"));
        d.put("labels", labels.values().stream().filter(l -> l.species.contains(t.id)).map(l -> l.id).collect(Collectors.toList()));
        d.put("imgurl", photosOf(t, true).stream().limit(3).map(p -> Api.m("originalUrl", r.url(p.path))).collect(Collectors.toList()));
        Taxon order = t;
        while (order != null && !"ORDER".equals(order.rank)) order = order.parent == null ? null : api.taxa.get(order.parent);
        List<Object> related = new ArrayList<>();
        if (order != null)
            for (Taxon o : api.speciesUnder(order))
                if (o != t) related.add(Api.m("id", id(o.id), "rank", o.rank, "canonicalName", name(r, o), "canonicalNameEn", o.en, "iconPath", r.url(logo(o))));
        d.put("orderTaxon", related);
        return d;
    }

    private Taxon species(Req r, String key) {
        Taxon t = api.taxa.get(String.valueOf(num(r, key, -1)));
        if (t == null || !"SPECIES".equals(t.rank)) throw new Fail(404, 404002, "species does not exist");
        return t;
    }

    private void touch(Taxon t) {
        t.updateTime = api.now();
    }

    // ---- recognition ----
    /**
     * Ranks the seeded species by a measure of the picture's pixels, as the classifier stand-in does with
     * its labels: the mean of the hue fraction and the brightness of the mean colour, on a circle; species i
     * of n (by id) sits at (i + 0.5) / n, and scores 1 - 2 * distance.
     */
    private List<Map<String, Object>> rank(double[] rgb) {
        // Recognition here looks only at the picture's mean colour, so any two pictures with the
        // same mean colour get the same ranking, and the fish in the picture play no part. A real
        // recognition service identifies the species from what the picture shows. The scores are
        // the closeness of that colour measure to each species' fixed slot, not a model's
        // confidence.
        float[] hsb = java.awt.Color.RGBtoHSB((int) rgb[0], (int) rgb[1], (int) rgb[2], null);
        double m = (hsb[0] + (rgb[0] + rgb[1] + rgb[2]) / (3 * 255.0)) / 2;
        m -= Math.floor(m);
        List<Taxon> all = api.taxa.values().stream().filter(t -> "SPECIES".equals(t.rank))
                .sorted(Comparator.comparingLong(t -> Long.parseLong(t.id))).collect(Collectors.toList());
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            double d = Math.abs(m - (i + 0.5) / all.size());
            d = Math.min(d, 1 - d);
            out.add(Api.m("label", all.get(i).id, "score", Math.round((1 - 2 * d) * 10000) / 10000.0));
        }
        out.sort((a, b) -> Double.compare((double) b.get("score"), (double) a.get("score")));
        return out;
    }

    /** Mean colour of a decoded picture over at most 64 x 64 samples. */
    private static double[] mean(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight(), sx = Math.max(1, w / 64), sy = Math.max(1, h / 64);
        double[] s = new double[3];
        int n = 0;
        for (int y = 0; y < h; y += sy)
            for (int x = 0; x < w; x += sx) {
                int c = img.getRGB(x, y);
                s[0] += (c >> 16) & 0xff;
                s[1] += (c >> 8) & 0xff;
                s[2] += c & 0xff;
                n++;
            }
        for (int i = 0; i < 3; i++) s[i] /= Math.max(1, n);
        return s;
    }

    /**
     * Mean colour of raw 4-byte pixels (Bitmap.copyPixelsToBuffer of an ARGB_8888 bitmap): the alpha byte is
     * the one that is 255 throughout, last (R, G, B, A, as Android lays them out) or else first (A, R, G, B).
     */
    private static double[] meanRaw(byte[] px) {
        int n = px.length / 4;
        if (n == 0) throw new Fail(400, 400002, "图片为空");
        boolean alphaLast = true, alphaFirst = true;
        for (int i = 0; i < n; i++) {
            alphaLast &= (px[i * 4 + 3] & 0xff) == 0xff;
            alphaFirst &= (px[i * 4] & 0xff) == 0xff;
        }
        int o = !alphaLast && alphaFirst ? 1 : 0;
        double[] s = new double[3];
        for (int i = 0; i < n; i++) for (int c = 0; c < 3; c++) s[c] += px[i * 4 + o + c] & 0xff;
        for (int c = 0; c < 3; c++) s[c] /= n;
        return s;
    }

    private Rec record(User u, long id) {
        for (Rec x : records) if (x.id == id && x.userno.equals(u.userno)) return x;
        return null;
    }

    /** PostFishesBean.FishesBean. */
    private Map<String, Object> recJson(Req r, Rec x) {
        return Api.m("id", x.id, "img", r.url(x.path), "datetime", x.datetime, "hascl", x.hasc, "labelid", x.labelid, "rate", x.rate,
                "photosize", x.photosize, "delflag", x.delflag, "postId", x.postId);
    }

    // ---- table sync ----
    private static long since(Req r) {
        try {
            return Long.parseLong(r.s("lastSyncTime"));
        } catch (NumberFormatException e) {
            return Long.MIN_VALUE;
        }
    }

    private List<Taxon> speciesSince(long since) {
        return api.taxa.values().stream().filter(t -> "SPECIES".equals(t.rank) && t.updateTime > since).collect(Collectors.toList());
    }

    private Map<String, Object> speciesRow(Req r, Taxon t) {
        return Api.m("id", id(t.id), "latinName", t.latin, "scientificName", t.latin, "rank", t.rank,
                "logoUrl", r.url(logo(t)), "iconUrl", r.url(logo(t) + "?w=120&h=120"));
    }

    private List<Object> speciesNames(List<Taxon> list) {
        List<Object> out = new ArrayList<>();
        for (Taxon t : list) {
            List<String> common = new ArrayList<>();
            if (t.info != null && t.info.has("commonNames")) t.info.getAsJsonArray("commonNames").forEach(e -> common.add(e.getAsString()));
            out.add(Api.m("id", id(t.id), "lang", "zh_Hans", "canonicalName", t.name, "commonNames", common));
            out.add(Api.m("id", id(t.id), "lang", "en", "canonicalName", t.en, "commonNames", List.of()));
        }
        return out;
    }

    private static Object table(List<?> rows, String what) {
        if (rows.isEmpty()) return Api.m("code", 404003, "msg", what + " data does not exist");
        return ok(rows);
    }

    // ---- community (the v1 posts are the /v2 identify posts, ratings their comments) ----
    private Map<String, Object> postRow(Req r, Post p) {
        Map<String, List<String>> by = votes(p);
        List<Object> identifys = new ArrayList<>();
        by.forEach((s, users) -> identifys.add(Api.m("taxonId", id(s), "taxonName", api.taxa.containsKey(s) ? name(r, api.taxa.get(s)) : s,
                "num", users.size(), "identify", r.user != null && users.contains(r.user.userno))));
        User owner = api.users.get(p.userno);
        return Api.m("id", id(p.id), "title", p.title, "cover", p.images.isEmpty() ? "" : r.url(p.images.get(0)),
                "created", p.createTime / 1000, "userInfo", userInfo(r, p.userno), "nickname", owner == null ? "" : owner.nickname,
                "avatar", owner == null ? "" : r.url(Api.avatar(owner)), "identifys", identifys,
                "confirmed", p.confirmed == null ? null : id(p.confirmed));
    }

    /** Votes of a post by species, most votes first (the confirmed species first of all). */
    private static Map<String, List<String>> votes(Post p) {
        Map<String, List<String>> by = new LinkedHashMap<>();
        p.votes.forEach((u, s) -> by.computeIfAbsent(s, k -> new ArrayList<>()).add(u));
        Map<String, List<String>> sorted = new LinkedHashMap<>();
        by.entrySet().stream().sorted(Comparator.comparing((Map.Entry<String, List<String>> e) -> !e.getKey().equals(p.confirmed))
                .thenComparing(e -> -e.getValue().size())).forEach(e -> sorted.put(e.getKey(), e.getValue()));
        return sorted;
    }

    private Map<String, Object> ratingRow(Req r, Comment c) {
        User u = api.users.get(c.userno);
        return Api.m("id", String.valueOf(c.id), "content", c.comment, "created", c.createTime / 1000, "userInfo", userInfo(r, c.userno),
                "userno", c.userno, "nickname", u == null ? "" : u.nickname, "avatar", u == null ? "" : r.url(Api.avatar(u)));
    }

    private Post post(Req r, String key) {
        Post p = api.posts.get(String.valueOf(num(r, key, -1)));
        if (p == null) throw new Fail(404, 404004, "post does not exist");
        return p;
    }

    /** A notice's type in the earlier list: 3 system, 1 identification, 2 comment, 4 like. */
    private static int msgType(Msg m) {
        return m.type == 1 ? 3 : m.type == 3 ? 1 : m.type == 4 ? 2 : 4;
    }

    private Map<String, Object> msgRow(Req r, Msg m, User me) {
        Post p = m.relatedType == 1 ? api.posts.get(m.relatedId) : null;
        String[] titles = {"", "系统通知", "赞了你的评论", "鉴定了你的帖子", "评论了你"};
        Map<String, Object> sender = userInfo(r, m.sender);
        String cover = p == null || p.images.isEmpty() ? "" : r.url(p.images.get(0));
        return Api.m("id", m.id, "type", msgType(m), "title", m.type == 1 ? (m.title != null ? m.title : titles[1]) : titles[m.type] + "：" + m.content,
                "cover", cover, "nickname", sender.get("nickname"), "avatar", sender.get("avatar"),
                "created", m.createTime / 1000, "read", m.readBy.contains(me.userno), "userInfo", sender,
                "targetInfo", p == null ? null : Api.m("id", id(p.id), "cover", cover, "title", p.title));
    }

    private List<Msg> msgsOf(User u) {
        return api.msgsOf(u).stream().filter(m -> m.type == 1 || m.relatedType == 1)
                .sorted(Comparator.comparingLong((Msg m) -> m.createTime).reversed()).collect(Collectors.toList());
    }

    /** The feedback received so far, for FishesServer.feedback(). */
    List<Map<String, Object>> feedback() {
        return new ArrayList<>(feedback);
    }

    // ---- pages and the update file ----
    private Reply page(Req r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        StringBuilder b = new StringBuilder();
        if (r.path.equals("/help/angler/help.html")) {
            b.append("<h1>帮助</h1>");
            for (JsonElement e : seed.getAsJsonArray("help"))
                b.append("<h3>").append(esc(e.getAsJsonObject().get("q").getAsString())).append("</h3><p>")
                        .append(esc(e.getAsJsonObject().get("a").getAsString())).append("</p>");
        } else if (r.path.equals("/help/angler/edition.html")) {
            b.append("<h1>版本说明</h1><h3>").append(esc(api.seed.version.get("latest").getAsString())).append("</h3><ul>");
            api.seed.version.getAsJsonArray("content").forEach(c -> b.append("<li>").append(esc(c.getAsString())).append("</li>"));
            b.append("</ul>");
            for (JsonElement e : seed.getAsJsonArray("versionHistory")) {
                JsonObject v = e.getAsJsonObject();
                b.append("<h3>").append(esc(v.get("version").getAsString())).append(" (").append(esc(v.get("date").getAsString())).append(")</h3><ul>");
                v.getAsJsonArray("content").forEach(c -> b.append("<li>").append(esc(c.getAsString())).append("</li>"));
                b.append("</ul>");
            }
        } else {
            return new Reply(404, "text/html; charset=utf-8", "<html><body>not found</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(name) + "</title></head><body>" + b + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The package getNewVersion offers (the newest version, the one /v2/version names): a zip, as an .apk is, whose entry describes it. */
    private Reply download(Req r) {
        JsonObject v = api.seed.version;
        String want = "fishes-" + v.get("latest").getAsString() + ".apk";
        if (!r.path.equals("/downloads/" + want)) return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        return new Reply(200, "application/vnd.android.package-archive", updatePackage(v));
    }

    private static byte[] updatePackage(JsonObject v) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                // The package holds only a version.txt entry. It is a valid zip, but it is not an
                // installable Android package, even though download serves it with the .apk
                // content type. A real update download is the app itself, so installing this file
                // on a device fails.
                zip.putNextEntry(new ZipEntry("version.txt"));
                StringBuilder t = new StringBuilder("version=" + v.get("latest").getAsString() + "\n");
                v.getAsJsonArray("content").forEach(c -> t.append(c.getAsString()).append('\n'));
                zip.write(t.toString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's version from the earlier User-Agent "fishes/<version> (...)", or "0". */
    private static String appVersion(Req r) {
        String ua = r.headers == null ? null : r.headers.getFirst("User-Agent");
        Matcher m = Pattern.compile("fishes/([0-9][0-9.]*)").matcher(ua == null ? "" : ua);
        return m.find() ? m.group(1) : "0";
    }

    // ---- the endpoints ----
    private void routes() {
        // accounts
        on("/v1/user/sms/vcode", r -> {
            String mobile = phone(need(r, "mobile")), type = r.s("servicetype");
            User holder = api.byAlias("mobile", mobile);
            if (type.equals("me")) {
                User u = user(r);
                String old = mobileOf(u);
                if (!r.s("oldmobile").isEmpty() && (old == null || !old.equals(phone(r.s("oldmobile"))))) throw new Fail(400, 400004, "原手机号不符");
                if (holder != null) throw new Fail(403, 403004, "该手机号已绑定其他账号");
            } else if ((type.equals("ma") || type.equals("mtb")) && holder != null && holder != r.user) {
                throw new Fail(403, 403004, "该手机号已绑定其他账号");
            }
            // No SMS is sent. The code is only printed to the console, handed back in the answer's
            // vcode field and kept per number until checkCode consumes it. The real SMS service
            // texts the code to the number instead.
            String code = String.format("%06d", api.random.nextInt(1_000_000));
            codes.put(mobile, code);
            api.lastCodes.put(mobile, code);
            System.out.println("[server] SMS code for " + mobile + " (" + type + ", v1): " + code);
            return Api.m("code", 0, "vcode", code);
        });
        on("/v1/user/sign", r -> {
            User u;
            if (r.s("mobile").isEmpty() && !r.s("accessToken").isEmpty()) {
                // the one-tap sign-in token carries the number it was issued for (see stubs/com/mobile)
                Matcher mm = Pattern.compile("1\\d{10}").matcher(r.s("accessToken"));
                // The carrier is never asked for the number behind a one-tap token, as real
                // one-tap sign-in does. The number is taken from the token text itself. When the
                // token holds no 11-digit number starting with 1, it becomes "19" plus nine digits
                // from the token's hash, so each distinct token signs in as its own account.
                u = api.userForMobile(mm.find() ? mm.group() : "19" + String.format("%09d", Math.floorMod(r.s("accessToken").hashCode(), 1_000_000_000)));
            } else {
                String mobile = phone(need(r, "mobile"));
                checkCode(mobile, need(r, "vcode"));
                u = api.userForMobile(mobile);
                if (!r.s("otherAliases").isEmpty()) {
                    for (JsonElement e : FishesServer.GSON.fromJson(r.s("otherAliases"), JsonArray.class)) {
                        JsonObject a = e.getAsJsonObject();
                        String domain = text(a, "domain"), login = text(a, "loginname");
                        if (domain != null && login != null && api.byAlias(domain, login) == null)
                            u.alias.add(Api.alias(domain, login, text(a, "displayName") != null ? text(a, "displayName") : login));
                    }
                }
            }
            savePush(u, r);
            return ok(info(r, u, issueToken(u)));
        });
        on("/v1/user?method=userInfo", r -> {
            User u = r.user;
            if (u == null && !r.s("accessToken").isEmpty() && r.s("userno").equals(api.tokens.get(r.s("accessToken")))) u = api.users.get(r.s("userno"));
            if (u == null) throw new Fail(400, 400019, "无效的session");
            return ok(info(r, u, null));
        });
        on("/v1/user?method=updateUser", r -> {
            User u = user(r);
            try {
                editUser(r, u);
            } catch (Fail f) {
                if (f.status == 200) return Api.m("code", f.code, "msg", f.getMessage());
                throw f;
            }
            return Api.m("code", 0);
        });
        on("/v1/user?method=addNicknameHasc", r -> {
            User u = user(r);
            try {
                editUser(r, u);
            } catch (Fail f) {
                if (f.status == 200) return Api.m("code", f.code, "msg", f.getMessage());
                throw f;
            }
            return Api.m("code", 0);
        });
        on("/v1/user?method=changePhone", r -> {
            User u = user(r);
            String mobile = phone(need(r, "mobile"));
            checkCode(mobile, need(r, "vcode"));
            User holder = api.byAlias("mobile", mobile);
            if (holder != null && holder != u) throw new Fail(403, 403004, "该手机号已绑定其他账号");
            u.alias.removeIf(a -> "mobile".equals(a.get("domain")));
            u.alias.add(Api.alias("mobile", mobile, Api.masked(mobile)));
            return Api.m("code", 0);
        });
        on("/v2/user/aliasBinding", r -> {
            // the earlier form: domain=mobile, loginname=<idd + number>, vcode (MobileModifyCode)
            User u = user(r);
            String domain = need(r, "domain");
            if (!domain.equals("mobile")) throw new Fail(400, 400005, "不支持的账号类型 " + domain);
            String mobile = phone(need(r, "loginname"));
            checkCode(mobile, need(r, "vcode"));
            User holder = api.byAlias("mobile", mobile);
            if (holder != null && holder != u) throw new Fail(403, 403004, "该手机号已绑定其他账号");
            u.alias.removeIf(a -> "mobile".equals(a.get("domain")));
            u.alias.add(Api.alias("mobile", mobile, Api.masked(mobile)));
            return Api.m("code", 0);
        });
        on("/v2/address?method=addEditAddress", r -> {
            User u = user(r);
            Map<String, String> a = new LinkedHashMap<>(r.p);
            a.remove("method");
            String id = a.getOrDefault("addressId", a.getOrDefault("id", ""));
            Map<String, String> old = u.addresses.stream().filter(x -> !id.isEmpty() && id.equals(x.get("id"))).findFirst().orElse(null);
            if (!id.isEmpty() && old == null) throw new Fail(404, 404005, "address does not exist");
            if (old != null) {
                old.putAll(a);
            } else {
                a.put("id", String.valueOf(++api.nextId));
                u.addresses.add(a);
            }
            return Api.m("code", 0, "data", Api.m("id", old != null ? old.get("id") : a.get("id")));
        });
        on("/v1/config", r -> ok(api.seed.appConfig)); // ApiAd.getConfig: the app configuration, as /v2/config/appConfigList has it
        on("/v1/geoip", r -> {
            for (JsonElement e : seed.getAsJsonArray("geoip"))
                if (r.remote.startsWith(e.getAsJsonObject().get("prefix").getAsString()))
                    return Api.m("code", 0, "country", e.getAsJsonObject().get("country").getAsString());
            return Api.m("code", 0);
        });
        on("/v1/geoip/hasc/{geohash}", r -> {
            double[] ll = geohash(r.path.substring("/v1/geoip/hasc/".length()));
            JsonObject best = null;
            double bestD = Double.MAX_VALUE;
            for (JsonElement e : seed.getAsJsonArray("regions")) {
                JsonObject g = e.getAsJsonObject();
                double dy = g.get("lat").getAsDouble() - ll[0], dx = (g.get("lon").getAsDouble() - ll[1]) * Math.cos(Math.toRadians(ll[0]));
                if (dx * dx + dy * dy < bestD) {
                    bestD = dx * dx + dy * dy;
                    best = g;
                }
            }
            return ok(Api.m("hasc", best.get("hasc").getAsString(), "name", best.get("name").getAsString()));
        });
        H push = r -> {
            User u = user(r);
            need(r, "appToken");
            savePush(u, r);
            return Api.m("code", 0);
        };
        on("/v1/saveUserPushToken", push);
        on("/recognise/v3/DeleteUser", r -> {
            User u = user(r);
            api.tokens.values().removeIf(x -> x.equals(u.userno));
            api.users.remove(u.userno);
            records.removeIf(x -> x.userno.equals(u.userno));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("code", 0); // AccountCancellationDialog accepts exactly {"code":0}
            return body;
        });

        // storage
        on("/v1/storage/stsToken", r -> {
            user(r); // the upload callback carries the user's number and token
            return storage.stsToken(r, api.now());
        });
        on("/v1/storage/check", r -> {
            need(r, "md5");
            return storage.check(r);
        });
        on("/v1/storage/upload", storage::upload);
        on("/v1/storage/upload/t", r -> {
            user(r);
            return storage.upload(r);
        });
        on("/v1/storage/upload/a", r -> {
            User u = user(r);
            if (!r.s("userno").isEmpty() && !r.s("userno").equals(u.userno)) throw new Fail(403, 403001, "无权操作");
            return storage.upload(r);
        });
        on("/public/getNewVersion", r -> {
            // the newest version is the one the current version's /v2/version names; versionCode as the
            // manifest counts it (3.0.0 -> 300); force when the app's own version (User-Agent) is below min
            JsonObject v = api.seed.version;
            String latest = v.get("latest").getAsString();
            String[] parts = (latest + ".0.0").split("\\.");
            List<String> content = new ArrayList<>();
            v.getAsJsonArray("content").forEach(e -> content.add(e.getAsString()));
            byte[] pkg = updatePackage(v);
            return ok(Api.m("version", latest, "versionCode", Integer.parseInt(parts[0]) * 100 + Integer.parseInt(parts[1]) * 10 + Integer.parseInt(parts[2]),
                    "force", Api.compareVersions(appVersion(r), v.get("min").getAsString()) < 0 ? 1 : 0, "content", String.join("\n", content),
                    "url", r.url("/downloads/fishes-" + latest + ".apk"), "size", pkg.length, "md5", Storage.md5(pkg)));
        });

        // encyclopedia: labels and taxa
        on("/recognise/v3/GetTaxon", r -> ok(Api.m("id", 0, "islast", 1,
                "items", subLabels(null).stream().map(l -> labelItem(r, l)).collect(Collectors.toList()))));
        on("/recognise/v3/GetTaxonLabel", r -> {
            Label parent = label(r, "pid");
            Map<String, Object> d = slice(subLabels(parent.id), num(r, "offset", 0), num(r, "limit", 20), l -> labelItem(r, l));
            d.put("id", parent.id);
            return ok(d);
        });
        on("/recognise/v3/GetTaxonLabelItems", r -> labelItems(r, label(r, "labelid"), 0, 20));
        on("/recognise/v3/GetLabelItems", r -> labelItems(r, label(r, "labelid"), num(r, "offset", 0), num(r, "limit", 20)));
        on("/recognise/v3/GetEncyclopediaItems", r -> {
            Label l = label(r, "labelid");
            return labelItems(r, l, 0, Math.max(1, l.species.size()));
        });
        on("/recognise/v3/GetSubOrdinate", r -> {
            Taxon t = api.taxa.get(String.valueOf(num(r, "id", -1)));
            if (t == null) throw new Fail(404, 404002, "taxon does not exist");
            Map<String, Object> d = slice(api.children(t), num(r, "offset", 0), num(r, "limit", 20), c -> fishItem(r, c));
            d.put("labelid", id(t.id));
            d.put("labelname", name(r, t));
            return ok(d);
        });
        on("/recognise/v3/GetItemDesc", r -> {
            Taxon t = api.taxa.get(String.valueOf(num(r, "id", -1)));
            if (t == null) throw new Fail(404, 404002, "taxon does not exist");
            return ok(itemDesc(r, t));
        });
        on("/recognise/v3/QuerySpecies", r -> {
            String k = r.s("condition").toLowerCase();
            int type = num(r, "type", 1);
            List<Taxon> list = api.taxa.values().stream().filter(t -> "SPECIES".equals(t.rank)).filter(t -> {
                String common = t.info != null && t.info.has("commonNames") ? t.info.get("commonNames").toString() : "";
                boolean latin = t.latin.toLowerCase().contains(k), chinese = t.name.contains(k) || common.contains(k);
                return type == 0 ? latin : type == 2 ? chinese : latin || chinese || (t.en != null && t.en.toLowerCase().contains(k));
            }).collect(Collectors.toList());
            return ok(slice(list, num(r, "offset", 0), num(r, "limit", 100), t -> {
                List<String> names = new ArrayList<>(List.of(name(r, t)));
                if (t.info != null && t.info.has("commonNames")) t.info.getAsJsonArray("commonNames").forEach(e -> names.add(e.getAsString()));
                return Api.m("id", id(t.id), "taxonName", t.latin, "commonNames", names, "iconUrl", r.url(logo(t) + "?w=120&h=120"));
            }));
        });

        // pictures
        on("/recognise/v3/GetMulPic", r -> {
            Taxon t = species(r, "id");
            String type = r.s("type").toLowerCase(); // FishMulPicAct filters by SHOW, TRAIN, DELETE or ALL
            boolean all = r.user != null && r.user.admin == 1, value = Boolean.parseBoolean(r.s("value"));
            if (!type.isEmpty() && !(type.equals("show") && value)) admin(r); // anyone may list the shown ones
            List<Photo> list = photosOf(t, !all).stream().filter(p -> type.isEmpty() || type.equals("all")
                    || (type.equals("show") && p.show == value) || (type.equals("train") && p.train == value)
                    || (type.equals("delete") && p.deleted == value)).collect(Collectors.toList());
            return ok(slice(list, num(r, "offset", 0), num(r, "limit", 20), p -> picItem(r, p)));
        });
        on("/recognise/v3/GetLabelContainPic", r -> {
            Label l = label(r, "labelid");
            List<Photo> list = new ArrayList<>();
            speciesOf(l).forEach(t -> list.addAll(photosOf(t, true)));
            return ok(slice(list, num(r, "offset", 0), num(r, "limit", 20), p -> picItem(r, p)));
        });
        on("/recognise/v3/SetCoverPic", r -> {
            admin(r);
            String type = need(r, "type");
            if (type.equals("SET")) {
                Taxon t = species(r, "id");
                Photo p = photos.get(num(r, "photo_id", -1));
                if (p == null || !p.speciesId.equals(t.id)) throw new Fail(404, 404006, "photo does not exist");
                covers.put(t.id, p.id);
                touch(t);
            } else if (type.equals("CANCEL")) {
                // FishSpeciesAct cancels the cover a species (photo_id) shows in a label (id)
                String s = String.valueOf(num(r, "photo_id", -1));
                Taxon t = api.taxa.containsKey(s) ? api.taxa.get(s) : species(r, "id");
                covers.remove(t.id);
                touch(t);
            } else {
                throw new Fail(400, 400001, "type 应为 SET 或 CANCEL");
            }
            return Api.m("code", 0);
        });
        on("/recognise/v3/UpdatePhotoStatus", r -> {
            admin(r);
            Taxon t = species(r, "id");
            String type = need(r, "type");
            if (!type.equals("show") && !type.equals("train") && !type.equals("delete")) throw new Fail(400, 400001, "type 应为 show、train 或 delete");
            if (r.json == null || !r.json.has("data") || !r.json.get("data").isJsonArray()) throw new Fail(400, 400001, "缺少参数 data");
            int n = 0;
            for (JsonElement e : r.json.getAsJsonArray("data")) {
                if (!e.isJsonObject()) continue; // upPhoto sends a two-slot array with one entry
                Photo p = photos.get(e.getAsJsonObject().get("photo_id").getAsInt());
                if (p == null || !p.speciesId.equals(t.id)) continue;
                boolean v = e.getAsJsonObject().get("value").getAsInt() == 1;
                if (type.equals("show")) p.show = v;
                else if (type.equals("train")) p.train = v;
                else p.deleted = v;
                n++;
            }
            touch(t);
            return ok(Api.m("updated", n));
        });

        // annotations (admins)
        on("/recognise/v3/SetExtinctStatus", r -> {
            admin(r);
            Taxon t = species(r, "id");
            t.traits.addProperty("extinct", Boolean.parseBoolean(need(r, "value")));
            touch(t);
            return Api.m("code", 0);
        });
        on("/recognise/v3/SetHabitatsStatus", r -> {
            admin(r);
            String type = need(r, "type");
            if (!List.of("MARINE", "FRESHWATER", "TERRESTRIAL").contains(type)) throw new Fail(400, 400001, "未知的栖息地 " + type);
            boolean value = Boolean.parseBoolean(need(r, "value"));
            if (r.json == null || !r.json.has("data") || !r.json.get("data").isJsonArray()) throw new Fail(400, 400001, "缺少参数 data");
            for (JsonElement e : r.json.getAsJsonArray("data")) {
                // each entry names one species (HabitatsStatusModel(id)): its first number
                String sid = null;
                if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet())
                    if (sid == null && f.getValue().isJsonPrimitive() && f.getValue().getAsJsonPrimitive().isNumber()) sid = String.valueOf(f.getValue().getAsLong());
                Taxon t = sid == null ? null : api.taxa.get(sid);
                if (t == null || !"SPECIES".equals(t.rank)) throw new Fail(404, 404002, "species does not exist");
                JsonArray hs = t.traits.has("habitats") ? t.traits.getAsJsonArray("habitats") : new JsonArray();
                JsonArray out = new JsonArray();
                hs.forEach(h -> {
                    if (!h.getAsString().equals(type)) out.add(h);
                });
                if (value) out.add(type);
                t.traits.add("habitats", out);
                touch(t);
            }
            return Api.m("code", 0);
        });
        on("/recognise/v3/SetToxicityTaste", r -> {
            admin(r);
            Taxon t = species(r, "id");
            String type = need(r, "type");
            if (!type.equals("TASTE") && !type.equals("TOXICITY")) throw new Fail(400, 400001, "type 应为 TASTE 或 TOXICITY");
            t.traits.addProperty(type.toLowerCase(), need(r, "value"));
            touch(t);
            return Api.m("code", 0);
        });

        // recognition
        on("/recognise/v3/recogniseFish", r -> {
            Part image = r.file("image");
            if (image == null) throw new Fail(400, 400001, "缺少参数 image");
            List<Map<String, Object>> ranked = rank(meanRaw(image.data));
            return ok(ranked.stream().limit(3).map(x -> (String) x.get("label")).collect(Collectors.toList()));
        });
        on("/recognise/v3/recogniseFishByPath", r -> {
            String url = need(r, "url");
            Part file = storage.read(path(url));
            if (file == null) throw new Fail(404, 404007, "picture does not exist: " + url);
            BufferedImage img;
            try {
                img = ImageIO.read(new ByteArrayInputStream(file.data));
            } catch (IOException e) {
                img = null;
            }
            if (img == null) throw new Fail(400, 400002, "不是图片: " + url);
            return rank(mean(img)).stream().limit(5).collect(Collectors.toList());
        });
        on("/recognise/v3/UploadRecognise", r -> {
            User u = user(r);
            List<Object> out = new ArrayList<>();
            if (num(r, "enable", 1) == 0) {
                if (r.json == null || !r.json.has("recordIds")) throw new Fail(400, 400001, "缺少参数 recordIds");
                for (JsonElement e : r.json.getAsJsonArray("recordIds")) {
                    Rec x = record(u, e.getAsLong());
                    if (x == null) throw new Fail(404, 404008, "record does not exist");
                    x.delflag = 1;
                    x.datetime = api.now();
                    out.add(Api.m("id", x.id, "datetime", x.datetime));
                }
                return ok(out);
            }
            Taxon t = species(r, "labelid");
            Rec x = new Rec();
            x.id = ++api.nextId;
            x.userno = u.userno;
            x.labelid = t.id;
            x.path = picture(r, "path");
            x.photosize = r.s("photosize");
            x.rate = r.s("rate");
            x.hasc = u.hasc;
            x.datetime = api.now();
            records.add(x);
            if (x.path.startsWith("/")) {
                Photo p = new Photo();
                p.id = 1_000_000 + (int) x.id;
                p.speciesId = t.id;
                p.path = x.path;
                p.rightsholder = u.nickname;
                p.license = "用户上传";
                photos.put(p.id, p); // shown once an admin shows it (UpdatePhotoStatus)
            }
            out.add(Api.m("id", x.id, "datetime", x.datetime));
            return ok(out);
        });
        on("/recognise/v3/SyncRecognise", r -> {
            User u = user(r);
            long since = since(r);
            return ok(records.stream().filter(x -> x.userno.equals(u.userno) && x.datetime > since)
                    .sorted(Comparator.comparingLong(x -> x.datetime)).map(x -> recJson(r, x)).collect(Collectors.toList()));
        });
        on("/recognise/v3/SyncSpecies", r -> table(speciesSince(since(r)).stream().map(t -> speciesRow(r, t)).collect(Collectors.toList()), "species"));
        on("/recognise/v3/SyncSpeciesMl", r -> table(speciesNames(speciesSince(since(r))), "species name"));
        on("/recognise/v3/SyncSpeciesInTmp", r -> ok(speciesSince(since(r)).stream().map(t -> speciesRow(r, t)).collect(Collectors.toList())));
        on("/recognise/v3/SyncSpeciesMlInTmp", r -> ok(speciesNames(speciesSince(since(r)))));
        on("/recognise/v3/SyncLabel", r -> {
            long since = since(r);
            return table(labels.values().stream().filter(l -> l.updateTime > since && !l.species.isEmpty())
                    .map(l -> Api.m("labelId", l.id, "items", l.species.stream().map(Earlier::id).collect(Collectors.toList()),
                            "logoUrl", labelItem(r, l).get("logoUrl"), "theme", "FISHES")).collect(Collectors.toList()), "label");
        });
        on("/recognise/v3/SyncLabelMl", r -> {
            long since = since(r);
            List<Object> rows = new ArrayList<>();
            labels.values().stream().filter(l -> l.updateTime > since && !l.species.isEmpty()).forEach(l -> {
                rows.add(Api.m("labelId", l.id, "lang", "zh_Hans", "name", l.name));
                rows.add(Api.m("labelId", l.id, "lang", "en", "name", l.en));
            });
            return table(rows, "label name");
        });

        // community
        on("/v1/identify/post/pagedlist", r -> {
            List<Post> all = api.posts.values().stream().sorted(Comparator.comparingLong((Post p) -> p.createTime).reversed()).collect(Collectors.toList());
            List<Post> page = after(all, r.s("o"), p -> p.id, num(r, "l", 20));
            return ok(Api.m("totalCount", all.size(), "rows", page.stream().map(p -> postRow(r, p)).collect(Collectors.toList())));
        });
        on("/v1/identify/post/{postId}", r -> {
            Post p = api.posts.get(r.path.substring("/v1/identify/post/".length()));
            if (p == null) throw new Fail(404, 404004, "post does not exist");
            p.browserNum++;
            Map<String, Object> d = postRow(r, p);
            List<Object> identifys = new ArrayList<>();
            votes(p).forEach((s, users) -> {
                Taxon t = api.taxa.get(s);
                identifys.add(Api.m("id", id(s), "taxonId", id(s), "taxonName", t == null ? s : name(r, t), "picUrl", t == null ? "" : r.url(logo(t)),
                        "users", users.stream().map(u -> userInfo(r, u)).collect(Collectors.toList()),
                        "nickname", userInfo(r, users.get(0)).get("nickname")));
            });
            d.put("identifys", identifys);
            d.put("userno", p.userno);
            return ok(d);
        });
        on("/v1/identify/post/create", r -> {
            User u = user(r);
            Post p = new Post();
            p.id = String.valueOf(++api.nextId);
            p.userno = u.userno;
            p.title = need(r, "title");
            p.createTime = api.now();
            p.images = new ArrayList<>(List.of(picture(r, "cover")));
            api.posts.put(p.id, p);
            // the recognition records of this picture now belong to the post (RecognizeFishRecord.postId)
            for (Rec x : records)
                if (x.userno.equals(u.userno) && x.path.equals(p.images.get(0)) && x.delflag == 0) {
                    x.postId = Integer.parseInt(p.id);
                    x.datetime = api.now();
                }
            return ok(Api.m("id", id(p.id)));
        });
        on("/v1/identify/post/delete", r -> {
            User u = user(r);
            Post p = post(r, "postId");
            if (!u.userno.equals(p.userno) && u.admin != 1) throw new Fail(403, 403001, "无权操作");
            api.posts.remove(p.id);
            api.commentsOf(1, p.id).forEach(c -> api.comments.remove(c.id));
            return Api.m("code", 0);
        });
        on("/v1/identify/create_or_vote", r -> {
            User u = user(r);
            Post p = post(r, "postId");
            String s = api.taxon(String.valueOf(num(r, "taxonId", -1))).id;
            if (s.equals(p.votes.get(u.userno))) {
                p.votes.remove(u.userno);
                return ok(false);
            }
            p.votes.put(u.userno, s);
            api.notice(p.userno, 3, 1, p.id, 0, null, u.userno, api.taxa.get(s).name);
            return ok(true);
        });
        on("/v1/identify/confirm", r -> {
            User u = user(r);
            Post p = post(r, "postId");
            if (!u.userno.equals(p.userno) && u.admin != 1) throw new Fail(403, 403001, "无权操作");
            String s = api.taxon(String.valueOf(num(r, "identifyId", -1))).id;
            if (!p.votes.containsValue(s)) throw new Fail(404, 404009, "identify does not exist");
            p.confirmed = s;
            for (Rec x : records)
                if (x.postId == Integer.parseInt(p.id) && x.delflag == 0) {
                    x.labelid = s;
                    x.datetime = api.now();
                }
            return Api.m("code", 0);
        });
        on("/v1/identify/rating/pagedlist", r -> {
            Post p = post(r, "postId");
            List<Comment> all = api.commentsOf(1, p.id).stream().sorted(Comparator.comparingLong((Comment c) -> c.createTime).reversed())
                    .collect(Collectors.toList());
            List<Comment> page = after(all, r.s("o"), c -> String.valueOf(c.id), num(r, "l", 20));
            return ok(Api.m("totalCount", all.size(), "rows", page.stream().map(c -> ratingRow(r, c)).collect(Collectors.toList())));
        });
        on("/v1/identify/rating/create", r -> {
            User u = user(r);
            Post p = post(r, "postId");
            Comment c = new Comment();
            c.id = ++api.nextId;
            c.relatedType = 1;
            c.relatedId = p.id;
            c.userno = u.userno;
            c.comment = need(r, "content");
            c.createTime = api.now();
            api.comments.put(c.id, c);
            api.notice(p.userno, 4, 1, p.id, 1, String.valueOf(c.id), u.userno, c.comment);
            return ok(ratingRow(r, c));
        });
        on("/v1/identify/rating/delete", r -> {
            User u = user(r);
            Comment c = api.comment(need(r, "rateId"));
            if (!u.userno.equals(c.userno) && u.admin != 1) throw new Fail(403, 403001, "无权操作");
            api.comments.remove(c.id);
            api.replies(c.id).forEach(x -> api.comments.remove(x.id));
            return Api.m("code", 0);
        });
        on("/v1/identify/post/report/catelist", r -> ok(seed.getAsJsonArray("reportCategories")));
        on("/v1/identify/post/report/add", r -> {
            User u = user(r);
            Post p = post(r, "postId");
            int cat = num(r, "reportId", -1);
            JsonObject c = null;
            for (JsonElement e : seed.getAsJsonArray("reportCategories")) if (e.getAsJsonObject().get("id").getAsInt() == cat) c = e.getAsJsonObject();
            if (c == null) throw new Fail(404, 404010, "report category does not exist");
            List<String> picts = new ArrayList<>();
            if (r.json != null && r.json.has("picts") && r.json.get("picts").isJsonArray())
                r.json.getAsJsonArray("picts").forEach(e -> {
                    if (!e.isJsonNull()) picts.add(path(e.getAsString()));
                });
            Map<String, Object> rep = Api.m("id", String.valueOf(++api.nextId), "categoryId", String.valueOf(cat), "relatedType", "1",
                    "relatedId", p.id, "content", r.s("des"), "userno", u.userno, "picts", picts, "createTime", api.now());
            api.reports.add(rep);
            return Api.m("code", 0, "data", Api.m("id", rep.get("id")));
        });

        // notices
        on("/v1/msg/user/pagedlist", r -> {
            User u = user(r);
            List<Msg> all = msgsOf(u);
            List<Msg> page = after(all, String.valueOf(num(r, "m", 0)), m -> String.valueOf(m.id), num(r, "l", 20));
            return ok(Api.m("totalCount", all.size(), "rows", page.stream().map(m -> msgRow(r, m, u)).collect(Collectors.toList())));
        });
        on("/v1/msg/check", r -> {
            User u = user(r);
            return ok(Api.m("count", msgsOf(u).stream().filter(m -> !m.readBy.contains(u.userno)).count()));
        });
        on("/v1/msg/isread", r -> {
            User u = user(r);
            String id = need(r, "postid");
            List<Msg> mine = msgsOf(u);
            List<Msg> hit = mine.stream().filter(m -> String.valueOf(m.id).equals(id)).collect(Collectors.toList());
            if (hit.isEmpty()) hit = mine.stream().filter(m -> m.relatedType == 1 && id.equals(m.relatedId)).collect(Collectors.toList());
            if (hit.isEmpty()) throw new Fail(404, 404011, "message does not exist");
            hit.forEach(m -> m.readBy.add(u.userno));
            return ok(hit.size());
        });

        // feedback and sharing
        on("/v1/interface/feedback/add", r -> {
            User u = user(r);
            if (r.s("des").isEmpty() && r.s("picts").isEmpty()) throw new Fail(400, 400001, "请填写反馈内容");
            List<String> picts = new ArrayList<>();
            if (!r.s("picts").isEmpty()) FishesServer.GSON.fromJson(r.s("picts"), JsonArray.class).forEach(e -> picts.add(path(e.getAsString())));
            Map<String, Object> f = Api.m("id", String.valueOf(++api.nextId), "userno", u.userno, "type", r.s("title"), "content", r.s("des"),
                    "picts", picts, "createTime", api.now());
            feedback.add(f);
            return ok(Api.m("id", f.get("id")));
        });
        on("/angler/v3/incr?method=share", r -> {
            String key = need(r, "type") + ":" + need(r, "statisticsId");
            int n = shareCounts.merge(key, 1, Integer::sum);
            return Api.m("code", 0, "data", Api.m("count", n));
        });
        on("/angler/share", r -> {
            Map<String, Object> s = Api.m("type", r.s("type"), "shareUrl", need(r, "shareUrl"), "userno", r.user == null ? null : r.user.userno, "time", api.now());
            shares.add(s);
            return Api.m("code", 0);
        });

        // the encyclopedia's counts and pictures (FishBaikeActivity, FishDetailAct, NewFishSearchActivity)
        on("/angler/v3/fish?method=fishCounts", r -> {
            List<Map<String, Object>> tabs = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("baikeTabs")) {
                JsonObject g = e.getAsJsonObject();
                tabs.add(Api.m("name", en(r) ? g.get("en").getAsString() : g.get("name").getAsString(), "type", g.get("type").getAsString()));
            }
            long species = api.taxa.values().stream().filter(t -> "SPECIES".equals(t.rank)).count();
            long pictures = photos.values().stream().filter(p -> p.show && !p.deleted).count();
            return ok(Api.m("fishSpecies", species, "fishImageCounts", pictures, "headTabs", tabs));
        });
        on("/angler/v3/fish?method=fishImages", r -> {
            String latin = need(r, "latin");
            List<Object> list = new ArrayList<>();
            api.taxa.values().stream().filter(t -> "SPECIES".equals(t.rank) && t.latin.equalsIgnoreCase(latin)).findFirst()
                    .ifPresent(t -> photosOf(t, true).forEach(p -> list.add(Api.m("storiesid", String.valueOf(p.id), "image", r.url(p.path), "nickname", p.rightsholder))));
            return ok(Api.m("rewardStn", 0, "flatPattern", list));
        });
        on("/angler/v2/areaNearbyPlace?method=fishSpeciesList", r -> {
            // the species recognised in the area (the records' hasc, the area's or one below it), most recent first
            String hasc = need(r, "hasc");
            List<String> latins = new ArrayList<>();
            records.stream().filter(x -> x.delflag == 0 && x.hasc != null && (x.hasc + ".").startsWith(hasc + "."))
                    .sorted(Comparator.comparingLong((Rec x) -> -x.datetime)).map(x -> api.taxa.get(x.labelid)).filter(java.util.Objects::nonNull)
                    .map(t -> t.latin).distinct().forEach(latins::add);
            int from = Math.min(latins.size(), Math.max(0, num(r, "offset", 0))), to = Math.min(latins.size(), from + Math.max(1, num(r, "limit", 20)));
            return Api.m("code", 0, "speciesCount", latins.size(), "data", latins.subList(from, to).stream().map(l -> Api.m("fishLatin", l)).collect(Collectors.toList()));
        });
    }

    /** Latitude and longitude of a geohash's cell centre. */
    private static double[] geohash(String hash) {
        String base32 = "0123456789bcdefghjkmnpqrstuvwxyz";
        double[] lat = {-90, 90}, lon = {-180, 180};
        boolean even = true;
        if (hash.isEmpty()) throw new Fail(400, 400001, "geohash 无效");
        for (char c : hash.toLowerCase().toCharArray()) {
            int v = base32.indexOf(c);
            if (v < 0) throw new Fail(400, 400001, "geohash 无效: " + hash);
            for (int bit = 4; bit >= 0; bit--) {
                double[] range = even ? lon : lat;
                double mid = (range[0] + range[1]) / 2;
                if (((v >> bit) & 1) == 1) range[0] = mid;
                else range[1] = mid;
                even = !even;
            }
        }
        return new double[]{(lat[0] + lat[1]) / 2, (lon[0] + lon[1]) / 2};
    }
}
