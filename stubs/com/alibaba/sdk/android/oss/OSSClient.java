// Stand-in for Aliyun OSS's OSSClient (com.alibaba.sdk.android.oss), plain: the endpoint it is
// given (an aliyuncs host) is not called. Each object goes by HTTP (OkHttp) to the stand-in
// storage server at the address the app's setting names (shared preferences "MyPreferences", key
// "test_ip", e.g. "http://127.0.0.1:PORT/", read from the Context given to the client):
//   putObject        PUT  <test_ip>oss/<bucket>/<objectKey>   (the file's bytes)
//   uploadPart       PUT  <test_ip>oss/<bucket>/<objectKey>?partNumber=N&uploadId=ID
//   complete...      POST <test_ip>oss/<bucket>/<objectKey>?uploadId=ID   (the parts, as OSS's XML)
// A request naming a server callback sends its parameters and variables as OSS does, base64 JSON
// in the x-oss-callback and x-oss-callback-var headers, and the server's reply body is the
// result's serverCallbackReturnBody. initMultipartUpload gives a new upload id itself and
// abortMultipartUpload forgets it; neither calls the server. The access key id and token go in
// the x-oss-access-key-id and x-oss-security-token headers. No setting: ClientException; an error
// status: ServiceException. asyncPutObject runs on the client's worker thread and calls back there.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.AbortMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.AbortMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PartETag;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.UploadPartRequest;
import com.alibaba.sdk.android.oss.model.UploadPartResult;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class OSSClient implements OSS {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "oss-client");
        t.setDaemon(true);
        return t;
    });
    private static final int PROGRESS_CHUNK = 8 * 1024;

    private final Context context;
    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final OkHttpClient http = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).build();

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
    }

    public String getEndpoint() {
        return endpoint;
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        byte[] data = request.getUploadData();
        if (data == null) data = readFile(request.getUploadFilePath());
        String type = request.getUploadFilePath() == null ? null : URLConnection.guessContentTypeFromName(request.getUploadFilePath());
        Request.Builder builder = new Request.Builder().url(objectUrl(request.getBucketName(), request.getObjectKey(), null))
                .put(new ProgressBody(data, type, request, request.getProgressCallback()));
        boolean callback = request.getCallbackParam() != null && !request.getCallbackParam().isEmpty();
        if (callback) {
            builder.header("x-oss-callback", base64Json(request.getCallbackParam()));
            if (request.getCallbackVars() != null && !request.getCallbackVars().isEmpty()) {
                builder.header("x-oss-callback-var", base64Json(request.getCallbackVars()));
            }
        }
        Answer answer = send(builder);
        PutObjectResult result = new PutObjectResult();
        fill(result, answer);
        // When the server sends no ETag header, the ETag is the uploaded bytes' MD5 in uppercase
        // hex, made locally; Aliyun's client takes it only from the server's answer.
        result.setETag(answer.eTag != null ? answer.eTag : md5(data));
        if (callback) result.setServerCallbackReturnBody(answer.body);
        return result;
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(final PutObjectRequest request,
            final OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        return new OSSAsyncTask<>(WORKER.submit(() -> {
            try {
                PutObjectResult result = putObject(request);
                if (completedCallback != null) completedCallback.onSuccess(request, result);
                return result;
            } catch (ClientException e) {
                if (completedCallback != null) completedCallback.onFailure(request, e, null);
                throw e;
            } catch (ServiceException e) {
                if (completedCallback != null) completedCallback.onFailure(request, null, e);
                throw e;
            }
        }));
    }

    @Override
    public InitiateMultipartUploadResult initMultipartUpload(InitiateMultipartUploadRequest request) throws ClientException {
        baseUrl(); // fails early, as a network call would, when there is nowhere to send the parts
        InitiateMultipartUploadResult result = new InitiateMultipartUploadResult();
        result.setBucketName(request.getBucketName());
        result.setObjectKey(request.getObjectKey());
        result.setUploadId(UUID.randomUUID().toString().replace("-", "").toUpperCase());
        result.setStatusCode(200);
        return result;
    }

    @Override
    public UploadPartResult uploadPart(UploadPartRequest request) throws ClientException, ServiceException {
        byte[] data = request.getPartContent() == null ? new byte[0] : request.getPartContent();
        String query = "partNumber=" + request.getPartNumber() + "&uploadId=" + Uri.encode(request.getUploadId());
        Answer answer = send(new Request.Builder().url(objectUrl(request.getBucketName(), request.getObjectKey(), query))
                .put(new ProgressBody(data, null, request, null)));
        UploadPartResult result = new UploadPartResult();
        fill(result, answer);
        result.setETag(answer.eTag != null ? answer.eTag : md5(data));
        return result;
    }

    @Override
    public CompleteMultipartUploadResult completeMultipartUpload(CompleteMultipartUploadRequest request) throws ClientException, ServiceException {
        StringBuilder xml = new StringBuilder("<CompleteMultipartUpload>");
        for (PartETag part : request.getPartETags()) {
            xml.append("<Part><PartNumber>").append(part.getPartNumber()).append("</PartNumber><ETag>")
                    .append(part.getETag()).append("</ETag></Part>");
        }
        xml.append("</CompleteMultipartUpload>");
        byte[] body = xml.toString().getBytes(StandardCharsets.UTF_8);
        // No x-oss-callback or x-oss-callback-var header is sent on this call, and the reply body
        // always becomes serverCallbackReturnBody; Aliyun's client sends the request's callback
        // parameters on this call too.
        Answer answer = send(new Request.Builder()
                .url(objectUrl(request.getBucketName(), request.getObjectKey(), "uploadId=" + Uri.encode(request.getUploadId())))
                .post(RequestBody.create(body, MediaType.parse("application/xml"))));
        CompleteMultipartUploadResult result = new CompleteMultipartUploadResult();
        fill(result, answer);
        result.setETag(answer.eTag);
        result.setServerCallbackReturnBody(answer.body);
        return result;
    }

    @Override
    public AbortMultipartUploadResult abortMultipartUpload(AbortMultipartUploadRequest request) throws ClientException {
        baseUrl();
        AbortMultipartUploadResult result = new AbortMultipartUploadResult();
        result.setStatusCode(204);
        return result;
    }

    // ---- HTTP ----

    /** The setting's address, ending in "/". */
    private String baseUrl() throws ClientException {
        String base = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getString("test_ip", null);
        if (base == null || base.trim().isEmpty()) {
            throw new ClientException("No storage server: the setting MyPreferences/test_ip is not set");
        }
        base = base.trim();
        return base.endsWith("/") ? base : base + "/";
    }

    private String objectUrl(String bucket, String key, String query) throws ClientException {
        if (bucket == null || key == null) throw new ClientException("The bucket and the object key must be given");
        return baseUrl() + "oss/" + Uri.encode(bucket) + "/" + Uri.encode(key, "/") + (query == null ? "" : "?" + query);
    }

    private static final class Answer {
        int code;
        String body;
        String eTag;
        String requestId;
        Map<String, String> headers = new HashMap<>();
    }

    private Answer send(Request.Builder builder) throws ClientException, ServiceException {
        // Only an STS token provider yields credentials, and they go as plain headers with nothing
        // signed; Aliyun's client signs each request with the credentials in an Authorization
        // header.
        if (credentialProvider instanceof OSSStsTokenCredentialProvider) {
            OSSStsTokenCredentialProvider sts = (OSSStsTokenCredentialProvider) credentialProvider;
            if (sts.getAccessKeyId() != null) builder.header("x-oss-access-key-id", sts.getAccessKeyId());
            if (sts.getSecurityToken() != null) builder.header("x-oss-security-token", sts.getSecurityToken());
        }
        try (Response response = http.newCall(builder.build()).execute()) {
            Answer answer = new Answer();
            answer.code = response.code();
            answer.body = response.body() == null ? "" : response.body().string();
            String eTag = response.header("ETag");
            answer.eTag = eTag == null ? null : eTag.replace("\"", "");
            answer.requestId = response.header("x-oss-request-id");
            for (String name : response.headers().names()) answer.headers.put(name, response.header(name));
            if (!response.isSuccessful()) {
                throw new ServiceException(answer.code, "The storage server answered " + answer.code, answer.body);
            }
            return answer;
        } catch (IOException e) {
            throw new ClientException("The storage server could not be reached: " + e.getMessage(), e);
        }
    }

    private static void fill(OSSResult result, Answer answer) {
        result.setStatusCode(answer.code);
        result.setRequestId(answer.requestId);
        result.setResponseHeader(answer.headers);
    }

    private static byte[] readFile(String path) throws ClientException {
        if (path == null) throw new ClientException("No file to upload");
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            throw new ClientException("Cannot read " + path, e);
        }
    }

    private static String base64Json(Map<String, String> map) {
        String json = new JSONObject(map).toString();
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** The body's bytes, telling the progress callback as each chunk goes out. */
    private static final class ProgressBody extends RequestBody {
        private final byte[] data;
        private final MediaType type;
        private final Object request;
        private final OSSProgressCallback<Object> progress;

        @SuppressWarnings("unchecked")
        ProgressBody(byte[] data, String type, Object request, OSSProgressCallback<?> progress) {
            this.data = data;
            this.type = MediaType.parse(type != null ? type : "application/octet-stream");
            this.request = request;
            this.progress = (OSSProgressCallback<Object>) progress;
        }

        @Override
        public MediaType contentType() {
            return type;
        }

        @Override
        public long contentLength() {
            return data.length;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            int sent = 0;
            while (sent < data.length) {
                int n = Math.min(PROGRESS_CHUNK, data.length - sent);
                sink.write(data, sent, n);
                sent += n;
                if (progress != null) progress.onProgress(request, sent, data.length);
            }
            if (data.length == 0 && progress != null) progress.onProgress(request, 0, 0);
        }
    }
}
