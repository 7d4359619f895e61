/*
 * Uploads a local media file to OSS object storage with temporary STS credentials and reports the
 * outcome through OssEvent. multipartUpload fetches a fresh token, stores it as JSON in
 * MyPreferences and builds the OSS client in init. It then asks the app server whether a file with
 * the same MD5 key already exists; if not, updata sends the file in 512 KiB parts and
 * asyncMultipartUpload puts it again with a server callback whose reply becomes the success
 * result. getStsToken and getCachSts prepare the client ahead of time from the cache or the
 * network. The singleton's fields are shared by every path, so stsToken must be set before init,
 * and init must run before any upload call.
 */
package com.lorvedex.fishes.app.network.upload;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.model.AbortMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.PartETag;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.UploadPartRequest;
import com.alibaba.sdk.android.oss.model.UploadPartResult;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.network.HttpUtil;
import com.lorvedex.fishes.app.network.PublicRetCode;
import com.lorvedex.fishes.app.network.model.AliYunStsToken;
import com.lorvedex.fishes.app.network.okhttpprogress.ProgressRequestListener;
import com.lorvedex.fishes.app.util.FileUtils;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.JsonParserHelper;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.preference.MyPreferences;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OssManager {
    static String tag = "OssManager";
    /**
     * Beijing defaults that init overwrites according to the country code; both values also go
     * into every OSS request and the area callback variable.
     */
    private String bucketName = "catches";
    private String area = "oss-cn-beijing";

    public void init() {
        String countryCode = MyPreferences.getIPCountryCode();
        Loger.i(tag, "-------------------countryCode：" + countryCode);
        String endpoint;
        // A missing country code or "86" selects the Beijing endpoint and bucket; any other code
        // selects the Hong Kong pair.
        if (StringUtils.isStringNull(countryCode) || countryCode.equals("86")) {
            endpoint = "https://oss-cn-beijing.aliyuncs.com";
            bucketName = "catches";
            area = "oss-cn-beijing";
        } else {
            Loger.i(tag, "---------使用国外的域------------");
            endpoint = "https://oss-cn-hongkong.aliyuncs.com";
            // Both branches assign bucketName and area, so earlier values never carry over.
            bucketName = "catcheshk";
            area = "oss-cn-hongkong";
        }

        // Precondition: stsToken, its data and its credentials must be non-null, or this line
        // throws; every caller assigns stsToken just before calling init.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(stsToken.getData().getCredentials().getAccessKeyId(), stsToken.getData().getCredentials().getAccessKeySecret()
                , stsToken.getData().getCredentials().getSecurityToken());
        // Each call builds a new client and replaces oss, so a later token refresh takes effect
        // for uploads that start afterwards.
        oss = new OSSClient(Global.CONTEXT, endpoint, credentialProvider);
        Loger.i(tag, "---------初始化------------");

    }

    /**
     * Parses a token JSON string and returns getTime on its expiration; a null parse result,
     * missing data or missing credentials give false.
     */
    public boolean isStsToken(String result) {
        AliYunStsToken aliYunStsToken = (AliYunStsToken) JsonParserHelper.getInstance().gsonObj(result, AliYunStsToken.class);
        if (aliYunStsToken != null && aliYunStsToken.getData() != null && aliYunStsToken.getData().getCredentials() != null)
            return getTime(aliYunStsToken.getData().getCredentials().getExpiration());
        return false;
    }

    /**
     * Holder class, so the single OssManager is created only when getInstance first loads it.
     */
    private static class OssInstance {
        private static final OssManager instance = new OssManager();
    }

    private OssManager() {

    }

    public static OssManager getInstance() {
        return OssInstance.instance;
    }

    /**
     * Stays null until init runs; updata, cancel and asyncMultipartUpload all dereference it.
     */
    private OSS oss;
    AliYunStsToken stsToken;
    /**
     * Limits getCachSts to one extra getStsToken call; only a successful token response in
     * getStsToken clears it.
     */
    private boolean stsRetried;

    private void httptest() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection;
                try {
                    URL url = new URL("https://testapi.uploads.example/v1/storage/stsToken");
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    InputStream in = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    while (reader.readLine() != null) {
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (ProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 上传文件
     *
     * @param localMedia
     * @param ossEvent
     */
    public void multipartUpload(LocalMedia localMedia, OssEvent ossEvent) {
        // The cached JSON is read before the request and is used only by the IOException fallback
        // below.
        String aliYunStsToken = MyPreferences.getStsToken();
        Call<AliYunStsToken> call = HttpUtil.getInstance().apiNews().stsToken();
        try {
            // execute blocks until the token response arrives, so this method and the whole upload
            // chain it starts must run off the Android main thread.
            Response<AliYunStsToken> response = call.execute();
            if (response.code() == 200 && response.body() != null && response.body().getCode() == 0) {
                stsToken = response.body();
                Gson gson = new Gson();
                String json = gson.toJson(stsToken);
                Loger.i(tag, "--请求新的-阿里服务器签名:" + json);
                MyPreferences.setStsToken(json);
                init();
                multipartUpload2(localMedia, ossEvent);
            } else if (ossEvent != null) {
                ossEvent.onFailure();
            }
        } catch (IOException e) {
            Loger.i(tag, "--请求新的-阿里服务器签名:" + e.getMessage());
            // With an ossEvent the network error is reported at once; without one the upload goes
            // ahead on the cached token or on whatever stsToken already holds.
            if (ossEvent != null)
                ossEvent.onFailure();
            else {

                // If the cached JSON is empty or fails to parse, stsToken keeps its previous
                // value, and when that is also null no upload is attempted.
                AliYunStsToken cachedToken = (AliYunStsToken) JsonParserHelper.getInstance().gsonObj(aliYunStsToken, AliYunStsToken.class);
                if (cachedToken != null)
                    stsToken = cachedToken;
                if (stsToken != null) {
                    init();
                    multipartUpload2(localMedia, ossEvent);
                }

                e.printStackTrace();
            }
        }
    }

    private void multipartUpload2(LocalMedia localMedia, OssEvent ossEvent) {
        Loger.i(tag, "--localMedia:" + localMedia.toString());
        // The MD5 serves both as the de-duplication key for the server check and as the OSS object
        // key in updata and asyncMultipartUpload.
        String md5 = getMD5(localMedia);
        Loger.i(tag, "---md5:" + md5);
        //判断是否上传过了
        Call<checkBean> call = HttpUtil.getInstance().apiImage(null).checkImages(md5);
        try {
            Response<checkBean> imageBeanResponse = call.execute();
            if (imageBeanResponse.code() == 200) {
                Map<String, String> stringMap = imageBeanResponse.body().getData();
                Loger.i(tag, "stringMap:" + stringMap.size());
                Set<Map.Entry<String, String>> entries = stringMap.entrySet();
                // The first entry with a non-empty value counts as an earlier upload: its value
                // becomes the media's result URL and the success filename, and no upload happens.
                for (Map.Entry mEntry : entries) {
                    Loger.i(tag, "Key = " + mEntry.getKey() + ", Value = " + mEntry.getValue());
                    if (!StringUtils.isStringNull((String) mEntry.getValue())) {
                        //已经上传过了
                        localMedia.setRetimageUrl((String) mEntry.getValue());
                        if (ossEvent != null) {
                            PublicRetCode publicRetCode = new PublicRetCode();
                            publicRetCode.setFilename((String) mEntry.getValue());
                            ossEvent.onSuccess(publicRetCode);
                        }
                        Loger.i(tag, "--------上传过了----ossEvent------");
                        return;
                    }

                }
            }
        } catch (IOException e) {
            // A network error during the check is only logged; control falls through to a full
            // upload.
            e.printStackTrace();
        }
        //没有上传过
        updata(localMedia, ossEvent, md5);

    }

    private void myupdatea(LocalMedia localMedia, OssEvent ossEvent, String md5) {
        String mediaPath = localMedia.getPath();
        PutObjectRequest poreq = new PutObjectRequest(bucketName, md5, mediaPath);
        try {
            PutObjectResult porup = oss.putObject(poreq);

        } catch (ClientException e) {
            e.printStackTrace();
        } catch (ServiceException s) {
        }
    }

    private void updata(LocalMedia localMedia, OssEvent ossEvent, String md5) {
        Loger.i(tag, "-------开始设置分片-updata----------");
        String mediaPath = localMedia.getPath();
        //上传开始时间 (毫秒)
        long startTime = System.currentTimeMillis();
        //分块尺寸
        final long partSize = 512 * 1024;

        // 创建InitiateMultipartUploadRequest对象。
        InitiateMultipartUploadRequest initUPRequest = new InitiateMultipartUploadRequest(bucketName, md5);
        // Stays null if initMultipartUpload throws, and cancel is then called with a null
        // uploadId.
        String uploadId = null;
        FileInputStream fis = null;
        try {
            // 初始化MultipartUpload,返回uploadId。
            InitiateMultipartUploadResult initUpResult = oss.initMultipartUpload(initUPRequest);
            uploadId = initUpResult.getUploadId();
            //创建文件
            File file = new File(mediaPath);
            //文件流
            fis = new FileInputStream(file);
            //上传的文件大小
            long allSize = file.length();

            // partETag用于存放已上传分片的ETag。
            List<PartETag> partETags = new ArrayList<PartETag>();

            // Bytes already sent; each pass takes min(512 KiB, remaining). For a 1,300,000-byte
            // file the parts are 524288, 524288 and 251424 bytes, numbered 1 to 3, and the loop
            // ends when curPartSize reaches 1,300,000.
            long curPartSize = 0;
            // 分片上传，并记录每个分片的ETag。
            for (int i = 1; curPartSize < allSize; i++) {
                //当前分片的大小
                long partNum = (allSize - curPartSize) >= partSize ? partSize
                        : (allSize - curPartSize);
                // The cast is within range because partNum never exceeds 524288; the stream is
                // read sequentially, so parts must be uploaded in this order.
                byte[] partByte = IOUtils.readStreamAsBytesArray(fis, (int) partNum);
                UploadPartRequest uploadPartRequest = new UploadPartRequest(bucketName, md5, uploadId, i);
                uploadPartRequest.setPartContent(partByte);
                UploadPartResult uploadPartResult = oss.uploadPart(uploadPartRequest);
                // Part numbers start at 1, and each ETag is kept with its number because
                // completion needs the full list.
                partETags.add(new PartETag(i, uploadPartResult.getETag()));
                //累计已上传的数据大小curPartSize
                curPartSize += partNum;

            }
            // Joins the uploaded parts into the md5-named object; any failure here is handled by
            // the same catch blocks, which abort the upload.
            CompleteMultipartUploadRequest compMPURequest = new CompleteMultipartUploadRequest(bucketName, md5, uploadId, partETags);
            oss.completeMultipartUpload(compMPURequest);
            long endTime = System.currentTimeMillis();
            // Success is not reported here; the ossEvent receives its result only from
            // asyncMultipartUpload, which puts the whole file again under the same key with the
            // server callback.
            Loger.i(tag, "-----multipartUpload end spend time " + (endTime - startTime));
            //开启异步上传
            asyncMultipartUpload(md5, mediaPath, ossEvent, localMedia);
        } catch (ClientException e) {
            // Each typed failure notifies ossEvent when present and aborts the multipart upload so
            // that its uploaded parts are discarded.
            if (ossEvent != null)
                ossEvent.onFailure();
            //离线和错误之类的
            //删除分片
            cancel(md5, uploadId);

            e.printStackTrace();
        } catch (ServiceException e) {
            if (ossEvent != null)
                ossEvent.onFailure();
            e.printStackTrace();
            cancel(md5, uploadId);
        } catch (FileNotFoundException e) {
            if (ossEvent != null)
                ossEvent.onFailure();
            cancel(md5, uploadId);

            e.printStackTrace();
        } catch (IOException e) {
            if (ossEvent != null)
                ossEvent.onFailure();
            cancel(md5, uploadId);
            e.printStackTrace();
        } catch (Exception e) {
            // Any other exception aborts the upload without calling ossEvent.
            cancel(md5, uploadId);
        } finally {
            // Runs on every path, so the file stream is closed whether the upload succeeded,
            // failed or was aborted.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * Aborts the multipart upload identified by md5 and uploadId; errors are logged and not
     * rethrown, so callers continue after a failed abort.
     */
    private void cancel(String md5, String uploadId) {
        Loger.i(tag, "----删除分片上传----");
        //删除上传分片
        // 创建取消分片上传请求。
        AbortMultipartUploadRequest abort = new AbortMultipartUploadRequest(bucketName, md5, uploadId);
        // 取消分片上传。
        try {
            oss.abortMultipartUpload(abort);
        } catch (ClientException b) {
            Loger.i(tag, "----删除分片上传事件失败----");
            b.printStackTrace();

        } catch (ServiceException c) {
            Loger.i(tag, "----删除分片上传事件失败--2--");
            c.printStackTrace();
        }
    }

    /**
     * 异步
     *
     * @param md5
     * @param mediaPath
     * @param ossEvent
     */
    public void asyncMultipartUpload(String md5, String mediaPath, final OssEvent ossEvent, LocalMedia localMedia) {
        Loger.i(tag, "---AppCache.getInstance().getUserno():" + AppCache.getInstance().getUserno());

        // A single put of the whole file under the md5 key, sent asynchronously with a server
        // callback attached.
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, md5, mediaPath);
        // callbackBodyType 指定回调到服务器的 value 的 Content-Type
        putObjectRequest.setCallbackParam(new HashMap<String, String>() {
            {
                // After storing the object, OSS posts callbackBody to callbackUrl, filling
                // ${bucket}, ${object}, ${mimeType} and ${size} itself and the ${x:...} entries
                // from the callback variables below; the server's reply comes back as the server
                // callback return body.
                put("callbackUrl", "https://s.uploads.example/OSSCallback");
                put("callbackHost", "s.uploads.example");
                put("callbackBodyType", "application/json");
                put("callbackBody", "{\"bucket\":${bucket},\"object\":${object},\"mimeType\":${mimeType},\"size\":${size},\"userno\":${x:userno},\"token\":${x:token},\"area\":${x:area}}");
            }
        });
        /**
         * 自定义变量，对应上创建时的Callback Var key的value值
         * x:userno  对应 x:userno 的value 也就是用户的userno
         * x:token  对饮x:token的value
         */
        putObjectRequest.setCallbackVars(new HashMap<String, String>() {
            {
                // User number, access token and area from init become x:userno, x:token and x:area
                // in the callback body; getMyInformationData must be non-null here.
                put("x:userno", AppCache.getInstance().getUserno() + "");
                put("x:token", AppCache.getInstance().getMyInformationData().getAccessToken());
                put("x:area", area);
            }
        });

        // Each progress event goes to ossEvent and, when set, to the media's
        // ProgressRequestListener.
        putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Loger.i(tag, "-------Progress----currentSize: " + currentSize + " totalSize: " + totalSize);
                if (ossEvent != null) {
                    ossEvent.onProgress(currentSize, totalSize);
                }
                // done is true only when currentSize equals totalSize, e.g. 2048 of 2048 bytes.
                if (localMedia.getProgressRequestListener() != null) {
                    ((ProgressRequestListener) localMedia.getProgressRequestListener()).onRequestProgress(currentSize, totalSize, totalSize == currentSize);
                }
            }
        });

        // Returns immediately; the result arrives later on an SDK callback thread through
        // onSuccess or onFailure.
        oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Loger.i(tag, "--asyncMultipartUpload:--onSuccess:" + request.toString());
                Loger.i(tag, "--asyncMultipartUpload:--onSuccess:" + result.getServerCallbackReturnBody());
                if (ossEvent != null) {

                    String json = result.getServerCallbackReturnBody();
                    // Success needs the callback reply to parse as PublicRetCode with code 0 and a
                    // non-empty filename; a missing or unparseable body, or any other code,
                    // reports failure.
                    PublicRetCode publicRetCode = (PublicRetCode) JsonParserHelper.getInstance().gsonObj(json, PublicRetCode.class);
                    if (publicRetCode != null && publicRetCode.getCode() == 0 && !StringUtils.isStringNull(publicRetCode.getFilename())) {
                        ossEvent.onSuccess(publicRetCode);
                    } else {
                        ossEvent.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // The ossEvent is notified before logging; either exception may be null, and "1"
                // or "2" then appears in the log in its place.
                if (ossEvent != null) {
                    ossEvent.onFailure();
                }
                Loger.i(tag, "--onFailure:--onFailure:" + (clientExcepion == null ? "1" : clientExcepion.getMessage()) + ":" + (serviceException == null ? "2" : serviceException.getMessage()));
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    serviceException.printStackTrace();
                }
            }
        });
    }

    /**
     * 以下为事件
     */
    public interface OssEvent {
        /**
         * 成功
         */
        void onSuccess(PublicRetCode url);

        /**
         * 失败
         */
        void onFailure();

        /**
         * 进度
         *
         * @param currentSize
         * @param totalSize
         */
        void onProgress(long currentSize, long totalSize);
    }

    /**
     * 获取阿里的签名
     */
    public void getStsToken() {
        // Prepares the client in advance: a cached token is reused only when getTime returns true,
        // otherwise a new token is requested asynchronously.
        String aliYunStsToken = MyPreferences.getStsToken();
        Loger.i(tag, "---获取阿里服务器签名:加载缓存json:" + aliYunStsToken);
        if (!StringUtils.isStringNull(aliYunStsToken)) {
            AliYunStsToken aliYunStsToken1 = (AliYunStsToken) JsonParserHelper.getInstance().gsonObj(aliYunStsToken, AliYunStsToken.class);
            if (aliYunStsToken1 != null && aliYunStsToken1.getData() != null && aliYunStsToken1.getData().getCredentials() != null) {
                boolean isTime = getTime(aliYunStsToken1.getData().getCredentials().getExpiration());
                if (isTime) {
                    stsToken = aliYunStsToken1;
                    init();
                    Loger.i(tag, "---获取阿里服务器签名:加载缓存");
                    return;
                }
            }
        }

        // enqueue runs the request in the background, so this method returns before stsToken or
        // oss are set on the network path.
        Call<AliYunStsToken> call = HttpUtil.getInstance().apiNews().stsToken();
        call.enqueue(new Callback<AliYunStsToken>() {
            @Override
            public void onResponse(Call<AliYunStsToken> call, Response<AliYunStsToken> response) {
                if (response.code() == 200 && response.body() != null && response.body().getCode() == 0) {
                    stsToken = response.body();
                    Gson gson = new Gson();
                    String json = gson.toJson(stsToken);
                    MyPreferences.setStsToken(json);
                    // A successful fetch re-enables the single retry that getCachSts allows.
                    stsRetried = false;
                    init();
                } else {
                    getCachSts();
                }

            }

            @Override
            public void onFailure(Call<AliYunStsToken> call, Throwable t) {
                getCachSts();
            }
        });
    }

    /**
     * 读取缓存
     */
    private void getCachSts() {
        // If the cache is empty or unparseable, this calls getStsToken again once, which issues a
        // new request; further retries wait until a request succeeds.
        String aliYunStsToken = MyPreferences.getStsToken();
        if (!StringUtils.isStringNull(aliYunStsToken)) {
            AliYunStsToken aliYunStsToken1 = (AliYunStsToken) JsonParserHelper.getInstance().gsonObj(aliYunStsToken, AliYunStsToken.class);
            // The cached token is used whatever its expiration, as long as it parses.
            if (aliYunStsToken1 != null) {
                stsToken = aliYunStsToken1;
                init();
                return;
            }
        }
        if (!stsRetried) {
            stsRetried = true;
            getStsToken();
        }
    }

    /**
     * 检查签名的过期时间，目前始终返回 false
     *
     * @param exp
     * @return
     */
    public boolean getTime(String exp) {
        // Parses exp as a UTC timestamp of the form yyyy-MM-dd'T'HH:mm:ss'Z' and compares it with
        // the current time against a five-minute margin.
        Loger.i(tag, "--exp:" + exp);

        TimeZone gmtZone = TimeZone.getTimeZone("UTC");//设置时区
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        sdf.setTimeZone(gmtZone);
        Loger.i(tag, "--noe:" + sdf.format(new Date()));
        //现在的时间戳
        long noe = System.currentTimeMillis();
        try {
            // 整理旧的时间戳
            Date date = sdf.parse(exp);
            long tidslong = date.getTime();
            // Milliseconds left before expiry; an expiry 10 minutes away gives 600000, which
            // exceeds 300000 and takes the not-expired log branch, while an unparseable exp logs
            // the parse error and falls through.
            long endtime = tidslong - noe;
            if (endtime > 5 * 60 * 1000) {
                Loger.i(tag, "-------未过期");
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Loger.i(tag, "-------过期");
        return false;
    }

    /**
     * 生成md5，不足，补0
     *
     * @param localMedia
     * @return
     */
    public String getMD5(LocalMedia localMedia) {
        // Reuses the MD5 already stored on localMedia; otherwise computes it from the file at its
        // path and stores it back so later calls skip the hashing.
        String md5;
        if (!StringUtils.isStringNull(localMedia.getMd5())) {
            md5 = localMedia.getMd5();
        } else {
            //创建文件
            File file = new File(localMedia.getPath());
            md5 = FileUtils.getInstance().getFileMD5(file);
            localMedia.setMd5(md5);
        }
        Loger.i(tag, "---0-md5:" + md5);
        //长度不足的，在前面补"0"
        if (TextUtils.isEmpty(md5)) {
            //为空，直接生成32个0
            md5 = "";
            for (int i = 0; i < 32; i++) {
                md5 += "0";
            }
        }
        String mmd5 = "";
        //如果长度小于32,前面补"0"
        if (md5.length() < 32) {
            // The loop bound uses the unchanged md5 length, so "abc" gets 29 leading zeros and a
            // 32-character result; values of 32 characters or longer are returned as they are.
            for (int i = 0; i < 32 - md5.length(); i++) {
                mmd5 += "0";
            }
            md5 = mmd5 + md5;
        }
        return md5;
    }


}
