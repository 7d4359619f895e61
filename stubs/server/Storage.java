// Part of the stand-in for the app's API server: the earlier version's file storage. It keeps every
// uploaded file in memory and serves it back by URL: the /v1/storage uploads (multipart part "image",
// answered {code:0, filename:<url>}), the MD5 check (/v1/storage/check?md5=, {code:0, data:{md5:url}}
// when the file is known), the STS token for direct uploads (/v1/storage/stsToken, credentials that
// expire an hour after issue) and the Aliyun OSS object paths the OSS stand-in uses:
// PUT <base>oss/<bucket>/<objectKey> (an object), POST ...?uploads (initiate a multipart upload),
// PUT ...?partNumber=N&uploadId=ID (a part; an upload id not initiated here opens the upload, as the
// OSS stand-in names its ids itself), POST ...?uploadId=ID (complete), DELETE ...?uploadId=ID (abort),
// GET/HEAD (read back). Writes need an AccessKeyId (x-oss-access-key-id, or "Authorization: OSS id:sig")
// or security token (x-oss-security-token) issued by stsToken and not yet expired. A PUT
// or completion with an x-oss-callback header is answered with the upload callback's reply, as OSS
// does: {code:0, filename:<url>} when x:userno and x:token name a signed-in user; POST /OSSCallback
// gives the same reply for a callback body posted directly.
package server;

import com.google.gson.JsonObject;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import server.FishesServer.Part;
import server.FishesServer.Req;

final class Storage {
    private final Api api;
    private final Map<String, Part> objects = new HashMap<>();          // "bucket/key" -> object
    private final Map<String, TreeMap<Integer, byte[]>> parts = new HashMap<>(); // uploadId -> parts
    private final Map<String, String> partTarget = new HashMap<>();     // uploadId -> "bucket/key"
    private final Map<String, Sts> sts = new HashMap<>();               // AccessKeyId -> credentials

    private static final class Sts {
        String secret, token, userno;
        long expires;
    }

    Storage(Api api) {
        this.api = api;
    }

    static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored file with this MD5 (hex, any case, with or without the client's zero padding), or null. */
    private String byMd5(String md5) {
        BigInteger want;
        try {
            want = new BigInteger(md5.trim(), 16);
        } catch (NumberFormatException e) {
            return null;
        }
        for (Map.Entry<String, String> e : api.md5s.entrySet()) if (new BigInteger(e.getKey(), 16).equals(want)) return e.getValue();
        return null;
    }

    // ---- /v1/storage ----
    Map<String, Object> check(Req r) {
        String md5 = r.s("md5");
        String path = byMd5(md5);
        Map<String, Object> data = new HashMap<>();
        if (path != null) data.put(md5, r.url(path));
        return Api.m("code", 0, "data", data);
    }

    /** A multipart upload of the part "image" (any file part when it has another name). */
    Map<String, Object> upload(Req r) {
        Part part = r.file("image");
        if (part == null) for (List<Part> l : r.files.values()) if (!l.isEmpty()) part = l.get(0);
        if (part == null || part.data.length == 0) throw new Earlier.Fail(400, 400001, "缺少文件 image");
        if (part.type == null || part.type.startsWith("multipart/") || part.type.equals("application/octet-stream")) part.type = sniff(part);
        return Api.m("code", 0, "filename", r.url(api.save(part)));
    }

    private static String sniff(Part p) {
        byte[] d = p.data;
        if (d.length > 3 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) return "image/jpeg";
        if (d.length > 8 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return "image/png";
        if (d.length > 4 && d[0] == '#' && d[1] == '!' && d[2] == 'A' && d[3] == 'M') return "audio/amr";
        String n = p.filename == null ? "" : p.filename.toLowerCase();
        return n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : n.endsWith(".png") ? "image/png" : n.endsWith(".amr") ? "audio/amr" : "application/octet-stream";
    }

    Map<String, Object> stsToken(Req r, long now) {
        Sts s = new Sts();
        String id = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        s.secret = UUID.randomUUID().toString().replace("-", "");
        s.token = Base64.getEncoder().encodeToString((id + ":" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8));
        s.userno = r.user.userno;
        s.expires = now + 3600_000L;
        sts.put(id, s);
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return Api.m("code", 0, "data", Api.m("RequestId", UUID.randomUUID().toString().toUpperCase(),
                "AssumedRoleUser", Api.m("AssumedRoleId", "3" + Math.abs((long) s.userno.hashCode()) + ":" + s.userno,
                        "Arn", "acs:ram::fishes:role/upload/" + s.userno),
                "Credentials", Api.m("AccessKeySecret", s.secret, "AccessKeyId", id, "Expiration", utc.format(new Date(s.expires)),
                        "SecurityToken", s.token)));
    }

    // ---- files named by our URLs ----
    /** The bytes of a file this server serves at the path (an upload, an OSS object or a generated picture), or null. */
    Part read(String path) {
        if (path.startsWith("/uploads/")) return api.uploads.get(path.substring(9));
        if (path.startsWith("/oss/")) return objects.get(path.substring(5));
        if (path.startsWith("/media/img/")) {
            String name = path.substring(11);
            Part p = new Part();
            p.type = "image/png";
            p.data = Media.png(Media.picture(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name, 320, 240));
            return p;
        }
        return null;
    }

    // ---- the OSS object paths ----
    Earlier.Reply oss(Req r, long now) {
        if (r.path.equals("/OSSCallback")) {
            JsonObject b = r.json != null ? r.json : new JsonObject();
            return json(callback(r, str(b, "bucket") + "/" + str(b, "object"), str(b, "userno"), str(b, "token")));
        }
        String rest = r.path.substring(5);
        int slash = rest.indexOf('/');
        if (slash <= 0 || slash == rest.length() - 1) return error(400, "InvalidObjectName", "The object name is empty");
        String bucket = rest.substring(0, slash), key = rest.substring(slash + 1), target = bucket + "/" + key;
        boolean write = !r.method.equals("GET") && !r.method.equals("HEAD");
        if (write && !authorized(r, now)) return error(403, "InvalidAccessKeyId", "The security token or access key you provided is not valid");
        String uploadId = r.p.get("uploadId");
        switch (r.method) {
            case "GET":
            case "HEAD": {
                Part o = objects.get(target);
                if (o == null) return error(404, "NoSuchKey", "The specified key does not exist.");
                Earlier.Reply rep = new Earlier.Reply(200, o.type, o.data);
                rep.headers.put("ETag", etag(o.data));
                return rep;
            }
            case "PUT": {
                if (uploadId != null) {
                    // the OSS stand-in names its upload ids itself, so the first part opens the upload
                    if (!parts.containsKey(uploadId) && !uploadId.isEmpty()) {
                        parts.put(uploadId, new TreeMap<>());
                        partTarget.put(uploadId, target);
                    }
                    TreeMap<Integer, byte[]> ps = parts.get(uploadId);
                    if (ps == null || !target.equals(partTarget.get(uploadId))) return error(404, "NoSuchUpload", "The specified upload does not exist.");
                    int n = r.i("partNumber", 0);
                    if (n < 1 || n > 10000) return error(400, "InvalidArgument", "Part number must be an integer between 1 and 10000");
                    ps.put(n, r.body);
                    Earlier.Reply rep = new Earlier.Reply(200, "application/xml", new byte[0]);
                    rep.headers.put("ETag", etag(r.body));
                    return rep;
                }
                return stored(r, target, store(target, r.body, r.headers.getFirst("Content-Type")));
            }
            case "POST": {
                if (r.p.containsKey("uploads")) {
                    String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                    parts.put(id, new TreeMap<>());
                    partTarget.put(id, target);
                    return xml(200, "<InitiateMultipartUploadResult><Bucket>" + bucket + "</Bucket><Key>" + key
                            + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
                }
                if (uploadId != null) {
                    TreeMap<Integer, byte[]> ps = parts.remove(uploadId);
                    if (ps == null || !target.equals(partTarget.remove(uploadId))) return error(404, "NoSuchUpload", "The specified upload does not exist.");
                    java.io.ByteArrayOutputStream all = new java.io.ByteArrayOutputStream();
                    ps.values().forEach(all::writeBytes);
                    Part o = store(target, all.toByteArray(), null);
                    if (r.headers.getFirst("x-oss-callback") != null) return stored(r, target, o);
                    return xml(200, "<CompleteMultipartUploadResult><Location>" + r.url("/oss/" + target) + "</Location><Bucket>" + bucket
                            + "</Bucket><Key>" + key + "</Key><ETag>" + etag(o.data) + "</ETag></CompleteMultipartUploadResult>");
                }
                return error(400, "InvalidArgument", "Unsupported POST");
            }
            case "DELETE": {
                if (uploadId != null) {
                    if (parts.remove(uploadId) == null) return error(404, "NoSuchUpload", "The specified upload does not exist.");
                    partTarget.remove(uploadId);
                } else {
                    objects.remove(target);
                }
                return new Earlier.Reply(204, "application/xml", new byte[0]);
            }
            default:
                return error(405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
        }
    }

    private Part store(String target, byte[] data, String type) {
        Part o = new Part();
        o.filename = target.substring(target.lastIndexOf('/') + 1);
        o.data = data;
        o.type = type;
        if (o.type == null || o.type.isEmpty() || o.type.equals("application/octet-stream") || o.type.startsWith("application/x-www-form-urlencoded")) o.type = sniff(o);
        objects.put(target, o);
        api.md5s.put(md5(data), "/oss/" + target);
        return o;
    }

    /** The answer to a finished object write: the callback's reply when one was asked for, else the ETag. */
    private Earlier.Reply stored(Req r, String target, Part o) {
        String cb = r.headers.getFirst("x-oss-callback");
        if (cb == null) {
            Earlier.Reply rep = new Earlier.Reply(200, "application/xml", new byte[0]);
            rep.headers.put("ETag", etag(o.data));
            return rep;
        }
        JsonObject vars = new JsonObject();
        String v = r.headers.getFirst("x-oss-callback-var");
        try {
            if (v != null) vars = FishesServer.GSON.fromJson(new String(Base64.getDecoder().decode(v.trim()), StandardCharsets.UTF_8), JsonObject.class);
        } catch (RuntimeException e) {
            return error(400, "InvalidArgument", "The callback var is not valid base64 JSON");
        }
        Earlier.Reply rep = json(callback(r, target, str(vars, "x:userno"), str(vars, "x:token")));
        rep.headers.put("ETag", etag(o.data));
        return rep;
    }

    /** What the upload callback answers: the object's URL when userno and token belong to a signed-in user. */
    private Map<String, Object> callback(Req r, String target, String userno, String token) {
        if (!objects.containsKey(target)) return Api.m("code", 404001, "msg", "object does not exist");
        if (userno.isEmpty() || !userno.equals(api.tokens.get(token))) return Api.m("code", 400019, "msg", "无效的session");
        return Api.m("code", 0, "filename", r.url("/oss/" + target));
    }

    private boolean authorized(Req r, long now) {
        String token = r.headers.getFirst("x-oss-security-token");
        String auth = r.headers.getFirst("Authorization");
        String keyId = auth != null && auth.startsWith("OSS ") && auth.contains(":") ? auth.substring(4, auth.indexOf(':')).trim()
                : r.headers.getFirst("x-oss-access-key-id");
        for (Map.Entry<String, Sts> e : sts.entrySet()) {
            Sts s = e.getValue();
            if (s.expires > now && (e.getKey().equals(keyId) || s.token.equals(token))) return true;
        }
        return false;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : "";
    }

    private static String etag(byte[] data) {
        return "\"" + md5(data).toUpperCase() + "\"";
    }

    private static Earlier.Reply json(Object body) {
        return new Earlier.Reply(200, "application/json; charset=utf-8", FishesServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Earlier.Reply xml(int status, String body) {
        return new Earlier.Reply(status, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body).getBytes(StandardCharsets.UTF_8));
    }

    private static Earlier.Reply error(int status, String code, String msg) {
        return xml(status, "<Error><Code>" + code + "</Code><Message>" + msg + "</Message></Error>");
    }
}
