/*
 * Wraps the app's Retrofit API, reached through HttpUtil, in one lazily created shared instance,
 * and keeps the local recognition-record database in step with the server. The record sync runs in
 * a fixed order. syncRecognizeRecord reads the saved sync time and asks syncFishes for newer
 * server records. It merges the records it gets, then calls postFishes, which uploads local
 * records that have no server id yet, and the cycle ends with a "SYNCFISHESEND" local broadcast.
 * The syncTable methods download species and label tables and report each finished request to a
 * SyncTableCall by a numeric code. Most remaining methods send one request and pass the body
 * string to a FishNetworkCall.
 */
package com.lorvedex.fishes.app.network.module;

import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.bean.FishUpdateModel;
import com.lorvedex.fishes.app.bean.LabelMlTableModelBean;
import com.lorvedex.fishes.app.bean.LabelTableModelBean;
import com.lorvedex.fishes.app.bean.PostFishesBean;
import com.lorvedex.fishes.app.bean.SpeciesMlTableModelBean;
import com.lorvedex.fishes.app.bean.SpeciesTableModelBean;
import com.lorvedex.fishes.app.db.app.helper.DbRecognizeFishRecordHelper;
import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.myinterface.FishDeleteCall;
import com.lorvedex.fishes.app.myinterface.FishNetworkCall;
import com.lorvedex.fishes.app.myinterface.SyncTableCall;
import com.lorvedex.fishes.app.network.HttpUtil;
import com.lorvedex.fishes.app.network.UpLoadRecogniseFish;
import com.lorvedex.fishes.app.network.model.HabitatsStatusModel;
import com.lorvedex.fishes.app.util.ErrorUtil;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.JsonParserHelper;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.preference.MyPreferences;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecognizeModule {
    /**
     * Log tag used by every Loger call in this class, whether written as TAG or
     * RecognizeModule.TAG.
     */
    private static final String TAG = "FishesApp RecognizeModule";

    /**
     * Shared instance; it stays null until the first getInstance call creates it, and is reused
     * after that.
     */
    private static RecognizeModule instance;

    private RecognizeModule() {
    }

    /**
     * Marker substring that the table-sync handlers look for in a response body; if the body
     * contains it, the handler reports its completion code and returns without parsing or
     * inserting anything.
     */
    private String nodata = "does not exist";

    /**
     * The first call creates the instance and every later call returns that same object. The
     * module has no per-call state except the marker string, so callers can share it freely.
     */
    public static RecognizeModule getInstance() {
        if (instance == null) {
            instance = new RecognizeModule();
        }
        return instance;
    }

    /**
     * Passes the caller's params and callback straight to the enqueued request, so the caller must
     * check the status code and read the body itself.
     */
    public void querySpecies(Map<String, Object> params, Callback<ResponseBody> calllBack) {
        HttpUtil.getInstance().apiNews().querySpecies(params)
                .enqueue(calllBack);
    }

            /**
             * Same pass-through shape as querySpecies: no logging, no status check and no body
             * reading happen here.
             */
            public void updatePhotoStatus(Map<String, Object> params, Callback<ResponseBody> callback) {
        HttpUtil.getInstance().apiNews().updatePhotoStatus(params)
                .enqueue(callback);
    }

        /**
         * Starts the two-way record sync. It downloads server changes newer than the saved sync
         * time, merges them into the local table, then hands off to postFishes to upload
         * local-only records. On a download failure, only the finishing broadcast is sent.
         */
        public void syncRecognizeRecord() {
        Loger.e(TAG, "syncRecognizeRecord");
        long userno = AppCache.getInstance().getUserno();
        long lastSyncTime = MyPreferences.getlastSyncTime();
        // A saved time of 0 is treated as "never synced". The start point is then taken from the
        // newest update time among this user's local records and saved, so later runs read it
        // directly from preferences.
        if (lastSyncTime == 0) {
            lastSyncTime = DbRecognizeFishRecordHelper.getInstance().getMaxUpdateTime(userno);
            MyPreferences.setlastSyncTime(lastSyncTime);
        }
        Loger.e(TAG, "lastSyncTime : " + lastSyncTime);
        Map<String, Object> params = new HashMap<>();
        params.put("lastSyncTime", lastSyncTime);

        // The key must be "lastSyncTime" holding a boxed long, because syncFishes casts that entry
        // back to long when it builds its result.
        syncFishes(params, new SyncFishesCallback() {
            @Override
            public void onSuccess(List<RecognizeFishRecord> list) {
                Loger.e(RecognizeModule.TAG, "sync list size : " + list.size() + " str=" + new Gson().toJson(list));
                // syncFishes has already removed locally any record the server flagged as deleted,
                // so the list holds only live records (delflag 0) to add.
                if (list.size() > 0) {
                    DbRecognizeFishRecordHelper.getInstance().addList(list);
                }
                // The upload runs only after the downloaded records are stored. Records that came
                // from the server carry a non-zero recognize id, so postFishes skips them and
                // uploads only records created locally.
                postFishes();
            }

            @Override
            public void onFail(String err) {
                // Sends the same end-of-sync action that postFishes sends, so a listener sees the
                // cycle end even when the download step fails.
                Intent intent = new Intent("SYNCFISHESEND");
                LocalBroadcastManager.getInstance(Global.CONTEXT).sendBroadcast(intent);
            }
        });
    }

    /**
     * Deletes one record by its local id. The server is asked to delete it by its server-side
     * recognize id, and the local row is removed only after the server call succeeds, so a failed
     * request leaves both copies in place.
     */
    public void deleteFishById(long id, FishDeleteCall call) {
        RecognizeFishRecord rfr = DbRecognizeFishRecordHelper.getInstance().loadAllById(id);
        Loger.i(TAG, "id=" + id + ":");
        // When no local row has this id, the method returns without calling deleteSucc or
        // deleteFail.
        if (rfr == null) {
            return;
        }
        long[] ids = new long[1];
        // The server request takes an array of recognize ids; here it always holds exactly one
        // element.
        ids[0] = rfr.getRecognizeid();
        Loger.i(TAG, "id=" + id + ":" + ids[0]);
        new UpLoadRecogniseFish().deleteRecognise(ids, new UpLoadRecogniseFish.RecogniseFishCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                //请求成功
                DbRecognizeFishRecordHelper.getInstance().delete(rfr);
                // The local row is deleted before deleteSucc runs, so the listener already sees
                // the table without this record.
                call.deleteSucc();
            }

            @Override
            public void onFail(String msg) {
                //请求失败
                Loger.i(TAG, "uploadRecognise onFail");
                call.deleteFail();
            }
        });
    }

    /**
     * Deletes a record with no listener. A record whose recognize id is 0 is removed only locally,
     * and any other record is removed locally only after the server confirms the delete.
     */
    public void deleteFish(RecognizeFishRecord rfr) {
        // A recognize id of 0 means the record was never uploaded: postFishes only sets this id
        // from the server's upload reply, so there is nothing to delete remotely.
        if (rfr.getRecognizeid() == 0) {
            DbRecognizeFishRecordHelper.getInstance().delete(rfr);
            return;
        }
        long[] ids = new long[1];
        ids[0] = rfr.getRecognizeid();
        // On failure the local record stays and only a log line is written, so the record is still
        // there for a later delete attempt.
        new UpLoadRecogniseFish().deleteRecognise(ids, new UpLoadRecogniseFish.RecogniseFishCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                //请求成功
                DbRecognizeFishRecordHelper.getInstance().delete(rfr);
            }

            @Override
            public void onFail(String msg) {
                //请求失败
                Loger.i(TAG, "uploadRecognise onFail");
            }
        });
    }

    /**
     * Deletes a post on the server and, on HTTP 200, also removes the local recognition records
     * tied to that post id before reporting success with the body text.
     */
    public void deletePosts(String id, FishNetworkCall ncall) {
        Map<String, Object> params = new HashMap<>();
        params.put("postId", id);
        HttpUtil.getInstance().apiNews().deletePosts(params)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.code() == 200) {
                            // If reading the body fails, onFail is called. The other request
                            // methods that only print the IOException call neither onSucc nor
                            // onFail.
                            try {
                                String str = response.body().string();
                                // id must be a decimal string that fits an int, for example "42".
                                // Only IOException is caught here, so a NumberFormatException
                                // would escape the callback and reach neither onSucc nor onFail.
                                DbRecognizeFishRecordHelper.getInstance().deleteByPostsId(Integer.parseInt(id));
                                ncall.onSucc(str);
                            } catch (IOException e) {
                                e.printStackTrace();
                                ncall.onFail(null);
                            }
                        } else {
                            ncall.onFail(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ncall.onFail(null);
                    }
                });
    }

        /**
         * Uploads every local record waiting for sync that has no server recognize id, one request
         * per record. After each upload succeeds, the server's id and datetime are written back to
         * the local row.
         */
        public void postFishes() {
        Loger.e(RecognizeModule.TAG, "postFishes");
        List<RecognizeFishRecord> list = DbRecognizeFishRecordHelper.getInstance().loadAllNeedToSync();
        int k = 0;
        // With nothing waiting to sync, the end-of-sync broadcast is sent at once so listeners are
        // not left waiting.
        if (null == list || list.size() == 0) {
            Intent intent = new Intent("SYNCFISHESEND");
            LocalBroadcastManager.getInstance(Global.CONTEXT).sendBroadcast(intent);
            return;
        }
        Loger.e(RecognizeModule.TAG, "postFishes size=" + list.size());
        for (int i = 0; i < list.size(); i++) {
            RecognizeFishRecord rfr = list.get(i);
            // Records that already have a server id are counted in the "need to sync" list but are
            // not uploaded again.
            if (rfr.getRecognizeid() != 0) {
                continue;
            }
            // k counts the uploads actually started. For example, 3 pending records of which 2
            // have recognize id 0 give k = 2 and two upload requests.
            k++;
            Loger.e(RecognizeModule.TAG, "postFishes id=" + i);
            // fishesId is sent as a string, and a null rate is sent as 0.0 by parsing "0". The
            // fourth argument is always 1 on this path.
            new UpLoadRecogniseFish().uploadRecognise(rfr.getFishesId() + "", rfr.getImg(),
                    Double.parseDouble(rfr.getRate() == null ? "0" : rfr.getRate()), 1, rfr.getPhotosize(), new UpLoadRecogniseFish.RecogniseFishCallBack() {
                        @Override
                        public void onSuccess(Response<ResponseBody> response) {
                            try {
                                //请求成功
                                String str = response.body().string();
                                Loger.i(TAG, "uploadRecognise onSuccess=" + str);
                                Type type = new TypeToken<FishUpdateModel>() {
                                }.getType();
                                // The reply is parsed with Gson as FishUpdateModel, and only the
                                // first element of its data list is used, so the server's first
                                // entry is taken to describe this upload.
                                FishUpdateModel mlist = new Gson().fromJson(str, type);
                                rfr.setRecognizeid(mlist.getData().get(0).getId());
                                rfr.setUpdateTime(mlist.getData().get(0).getDatetime());
                                // The owner is set to the currently cached user at reply time, not
                                // when the record was created.
                                rfr.setUserno(AppCache.getInstance().getUserno());
                                DbRecognizeFishRecordHelper.getInstance().update(rfr);
                                // Each successful upload broadcasts separately, so N uploads can
                                // produce N broadcasts. A failed upload broadcasts as well.
                                Intent intent = new Intent("SYNCFISHESEND");
                                LocalBroadcastManager.getInstance(Global.CONTEXT).sendBroadcast(intent);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            //请求失败
                            Loger.i(TAG, "uploadRecognise onFail");
                            // A failed upload also broadcasts, and the record keeps recognize id
                            // 0, so the next postFishes run tries it again.
                            Intent intent = new Intent("SYNCFISHESEND");
                            LocalBroadcastManager.getInstance(Global.CONTEXT).sendBroadcast(intent);
                        }
                    });
        }
        // Covers the case where every pending record already had a server id: no upload callback
        // will broadcast, so one broadcast is sent here. With k = 2, no broadcast is sent here,
        // and the two callbacks send up to two.
        if (k == 0) {
            Intent intent = new Intent("SYNCFISHESEND");
            LocalBroadcastManager.getInstance(Global.CONTEXT).sendBroadcast(intent);
        }
    }

    /**
     * 将同步来的数据与本地数据库进行合并
     *
     * @param list
     */
            private void syncServerDataToDb(List<RecognizeFishRecord> list) {
        Loger.e(TAG, "syncServerDataToDb list.size() : " + list.size());
        RecognizeFishRecord rec = null;
        for (int i = 0; i < list.size(); i++) {
            rec = list.get(i);
            // Server and local copies are matched by creation time, not by id, so two records with
            // the same createtime count as one.
            RecognizeFishRecord r = DbRecognizeFishRecordHelper.getInstance().loadByCreateTime(rec.getCreatetime());
            if (r == null) {
                DbRecognizeFishRecordHelper.getInstance().add(rec);
            } else {
                // A server record with delflag 1 removes the matching local record, while any
                // other value copies the server's fields onto the local one.
                if (rec.getDelflag() == 1) {
                    DbRecognizeFishRecordHelper.getInstance().delete(rec);
                } else {
                    r.setUserno(rec.getUserno());
                    r.setFishesId(rec.getFishesId());
                    r.setCreatetime(rec.getCreatetime());
                    r.setUpdateTime(rec.getUpdateTime());
                    r.setLatin(rec.getLatin());
                    r.setImg(rec.getImg());
                    r.setPoslocation(rec.getPoslocation());
                    r.setHasc(rec.getHasc());
                    DbRecognizeFishRecordHelper.getInstance().update(rec);
                }
            }
        }
    }

    /**
     * post fishes params
     *
     * @return
     */
    private RequestBody getRequestBody() {
        // 将所有没有同步的数据
        List<RecognizeFishRecord> fishesList = DbRecognizeFishRecordHelper.getInstance().loadAllNeedToSync();

        // Returns null instead of an empty body when nothing waits to sync, so a caller must check
        // for null before sending.
        if (null == fishesList || fishesList.size() == 0) {
            return null;
        }
        JSONObject mainObj = new JSONObject();
        try {

            JSONArray mjsonArray = new JSONArray();

            for (int i = 0; i < fishesList.size(); i++) {
                RecognizeFishRecord r = fishesList.get(i);
                JSONObject itemObj = new JSONObject();

                // Only four fields per record go into the JSON, and any other fields of the record
                // are left out of the request.
                itemObj.put("latin", r.getLatin());
                itemObj.put("img", r.getImg());
                itemObj.put("poslocation", r.getPoslocation());
                itemObj.put("createtime", r.getCreatetime());

                mjsonArray.put(itemObj);
            }
            // The resulting body has the shape
            // {"fishes":[{"latin":…,"img":…,"poslocation":…,"createtime":…}, …]}, with one object
            // per pending record in list order.
            mainObj.put("fishes", mjsonArray);//将JSONArray放到JSONObject中
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a JSONException is thrown partway, the exception is only printed and mainObj is still
        // serialized, so the body may lack the "fishes" array.
        String text = mainObj.toString();
        Loger.i(TAG, "sync request json : " + text);
        // The JSON text is sent as the request body with media type application/json.
        return RequestBody.create(MediaType.parse("application/json"), text);
    }


    /**
     * Sends the id, photo id and the url argument under the key "type". On HTTP 200 it passes the
     * body text to onSucc, and on any other code, a transport failure or a body read error it
     * calls onFail with null.
     */
    public void setCoverPic(int id, int photoid, String url, FishNetworkCall ncall) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("photo_id", photoid);
        params.put("type", url);
        HttpUtil.getInstance().apiNews().setCoverPic(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String str = response.body().string();
                        ncall.onSucc(str);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ncall.onFail(null);
                    }
                } else {
                    ncall.onFail(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ncall.onFail(null);
            }
        });
    }


    /**
     * Requests one page of pictures for a label. offset and limit are sent unchanged, so paging is
     * entirely the caller's job.
     */
    public void getLabelContainPic(String labelid, int offset, int limit, FishNetworkCall ncall) {
        Map<String, Object> params = new HashMap<>();
        params.put("labelid", labelid);
        params.put("offset", offset);
        params.put("limit", limit);
        HttpUtil.getInstance().apiNews().getLabelContainPic(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String str = response.body().string();
                        ncall.onSucc(str);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    ncall.onFail(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ncall.onFail(null);
            }
        });
    }


    /**
     * The labelid argument is sent under the key "id", not "labelid", unlike getLabelContainPic.
     */
    public void getMulPic(int labelid, int offset, int limit, FishNetworkCall ncall) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", labelid);
        params.put("offset", offset);
        params.put("limit", limit);
        HttpUtil.getInstance().apiNews().getMulPic(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String str = response.body().string();
                        Loger.e(TAG, "response=" + str);
                        ncall.onSucc(str);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    ncall.onFail(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ncall.onFail(null);
            }
        });
    }

    /**
     * Same request and handling as the shorter getMulPic, plus "type" from the url argument and
     * "value" from isset.
     */
    public void getMulPic(int labelid, int offset, int limit, String url, boolean isset, FishNetworkCall ncall) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", labelid);
        params.put("offset", offset);
        params.put("limit", limit);
        params.put("type", url);
        params.put("value", isset);
        HttpUtil.getInstance().apiNews().getMulPic(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String str = response.body().string();
                        Loger.e(TAG, "response=" + str);
                        ncall.onSucc(str);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    ncall.onFail(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ncall.onFail(null);
            }
        });
    }

    /**
     * The whole HabitatsStatusModel list goes into the request map under "data", and the map is
     * logged as JSON first. Success reports the fixed text "succ" instead of the body, and every
     * failure reports an empty string.
     */
    public void setHabitatsStatus(String field, List<HabitatsStatusModel> data, boolean isset, FishNetworkCall mcall) {

        Map<String, Object> params = new HashMap<>();
        params.put("type", field);
        params.put("data", data);
        params.put("value", isset);
        Loger.e(TAG, "json=" + new Gson().toJson(params));
        HttpUtil.getInstance().apiNews().setHabitatsStatus(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The try covers the status check as well, so a body read error on a 200 reply
                // lands in the catch and calls onFail with an empty string.
                try {
                    if (response.code() == 200) {
                        Loger.e(TAG, "response=" + response.body().string());
                        mcall.onSucc("succ");
                    } else {
                        mcall.onFail("");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    mcall.onFail("");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mcall.onFail("");
            }
        });
    }

    /**
     * Sends a record id and a boolean flag, and reports results exactly as setHabitatsStatus does:
     * "succ" on 200, an empty string otherwise.
     */
    public void setExtinctStatus(int id, boolean isset, FishNetworkCall mcall) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("value", isset);
        HttpUtil.getInstance().apiNews().setExtinctStatus(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        Loger.e(TAG, "response=" + response.body().string());
                        mcall.onSucc("succ");
                    } else {
                        mcall.onFail("");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    mcall.onFail("");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mcall.onFail("");
            }
        });
    }


    /**
     * Sends the id, the field name under "type" and the text under "value".
     */
    public void setToxicityTaste(int id, String field, String text, FishNetworkCall mcall) {
        Loger.e(TAG, "type=" + field + ":" + text + ":" + id);
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("type", field);
        params.put("value", text);
        HttpUtil.getInstance().apiNews().setToxicityTaste(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        Loger.e(TAG, "response=" + response.body().string());
                        mcall.onSucc("succ");
                    } else {
                        Loger.e(TAG, "response code=" + response.code());
                        // Non-200 replies pass the status code as text to onFail, for example
                        // "404", while transport and read failures pass an empty string, so a
                        // caller can tell the two kinds apart.
                        mcall.onFail(response.code() + "");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    mcall.onFail("");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mcall.onFail("");
            }
        });
    }

    /**
     * ncall may be null here; every path checks it before calling, so the request can run just to
     * log the reply.
     */
    public void getTaxonLabelItems(String labelid, FishNetworkCall ncall) {
        Loger.e(TAG, "getTaxonLabelItems start");
        Map<String, Object> params = new HashMap<>();
        params.put("labelid", labelid);
        HttpUtil.getInstance().apiNews().getTaxonLabelItems(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Loger.e(TAG, "getTaxonLabelItems code=" + response.code());
                if (response.code() == 200) {
                    // The body is handed to onSucc before it is logged, so the log line comes
                    // after the listener has run.
                    try {
                        String str = response.body().string();
                        if (ncall != null) {
                            ncall.onSucc(str);
                        }
                        Loger.e(TAG, "getTaxonLabelItems response=" + str);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (ncall != null) {
                        ncall.onFail(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Loger.e(TAG, "getTaxonLabelItems err" + t.getMessage());
                if (ncall != null) {
                    ncall.onFail(null);
                }
            }
        });
    }

    /**
     * The type argument is sent as "pid", and the page size is fixed at 299 rows, so callers page
     * only by offset.
     */
    public void getTaxonLabel(int offset, String type, FishNetworkCall ncall) {
        Map<String, Object> params = new HashMap<>();
        params.put("pid", type);
        params.put("offset", offset);
        params.put("limit", 299);
        HttpUtil.getInstance().apiNews().getTaxonLabel(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String str = response.body().string();
                        if (ncall != null) {
                            ncall.onSucc(str);
                        }
                        Loger.e(TAG, "getTaxonLabel response=" + str);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (ncall != null) {
                        ncall.onFail(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (ncall != null) {
                    ncall.onFail(null);
                }
            }
        });
    }


    /**
     * Fetches the taxon data with no parameters; null-safe on ncall like getTaxonLabel.
     */
    public void getTaxon(FishNetworkCall ncall) {
        HttpUtil.getInstance().apiNews().getTaxon().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String str = response.body().string();
                        if (ncall != null) {
                            ncall.onSucc(str);
                        }
                        Loger.e(TAG, "getTaxon response=" + str);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (ncall != null) {
                        ncall.onFail(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (ncall != null) {
                    ncall.onFail(null);
                }
            }
        });
    }

    /**
     * The id argument is sent as the post's "cover", next to its title. The request URL is logged
     * on both success and failure.
     */
    public void createPossts(FishNetworkCall ncall, String id, String title) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("cover", id);
        HttpUtil.getInstance().apiNews().createPossts(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String str = response.body().string();
                        Loger.e(TAG, call.request().url() + " createPossts response=" + str);
                        if (ncall != null) {
                            ncall.onSucc(str);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (ncall != null) {
                            ncall.onFail(null);
                        }
                    }
                } else {
                    if (ncall != null) {
                        ncall.onFail(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Loger.e(TAG, call.request().url() + " createPossts fail=" + t.getMessage());
                if (ncall != null) {
                    ncall.onFail(null);
                }
            }
        });
    }

    /**
     * Posts a comment on a post; the status code is logged before the body is read.
     */
    public void commentPost(FishNetworkCall ncall, String id, String content) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("postId", id);
        params.put("content", content);
        HttpUtil.getInstance().apiNews().commentPost(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Loger.e(TAG, call.request().url() + " commentPost response=" + response.code());
                if (response.code() == 200) {
                    try {
                        String str = response.body().string();
                        Loger.e(TAG, call.request().url() + " commentPost response=" + str);
                        if (ncall != null) {
                            ncall.onSucc(str);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (ncall != null) {
                            // A body read error on a 200 reply is reported through onSucc with
                            // null, not onFail, so an onSucc handler here must accept a null
                            // string.
                            ncall.onSucc(null);
                        }
                    }
                } else {
                    if (ncall != null) {
                        ncall.onFail(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (ncall != null) {
                    ncall.onFail(null);
                }
            }
        });
    }


    /**
     * id goes out as "postId" and id2 as "identifyId". The raw HashMap lets the map go to the API
     * call without generic types.
     */
    public void confirmSpecies(FishNetworkCall ncall, String id, String id2) {
        HashMap params = new HashMap<>();
        params.put("postId", id);
        params.put("identifyId", id2);
        Loger.e(TAG, " map response=" + new Gson().toJson(params));
        HttpUtil.getInstance().apiNews().confirmSpecies(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String str = response.body().string();
                        Loger.e(TAG, call.request().url() + " confirmSpecies response=" + str);
                        if (ncall != null) {
                            ncall.onSucc(str);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (ncall != null) {
                        ncall.onFail(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (ncall != null) {
                    ncall.onFail(null);
                }
            }
        });
    }

    /**
     * id goes out as "postId" and id2 as "taxonId". Failures carry readable text to onFail instead
     * of null.
     */
    public void setPostsSpecies(FishNetworkCall ncall, String id, String id2) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("postId", id);
        params.put("taxonId", id2);
        HttpUtil.getInstance().apiNews().setPostsSpecies(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String str = response.body().string();
                        Loger.e(TAG, call.request().url() + " setPostsSpecies response=" + str);
                        if (ncall != null) {
                            ncall.onSucc(str);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (ncall != null) {
                        // For example, an HTTP 500 reply gives onFail the text "fail code =500",
                        // and a transport error gives "fail message=" followed by the exception
                        // message.
                        ncall.onFail("fail code =" + response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (ncall != null) {
                    ncall.onFail("fail message=" + t.getMessage());
                }
            }
        });
    }

    /**
     * Deletes one rating by its id. A non-200 reply reports "code=" plus the status, and a
     * transport failure reports the exception message, which may be null.
     */
    public void delPosstsRating(FishNetworkCall ncall, String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("rateId", id);
        HttpUtil.getInstance().apiNews().delPostsRating(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String str = response.body().string();
                        Loger.e(TAG, call.request().url() + " delPosstsRating response=" + str);
                        if (ncall != null) {
                            ncall.onSucc(str);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (ncall != null) {
                        ncall.onFail("code=" + response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (ncall != null) {
                    ncall.onFail(t.getMessage());
                }
            }
        });
    }

    /**
     * Pages ratings with short keys: "o" carries the offset string and "l" a fixed page size of
     * 20.
     */
    public void getPosstsRating(FishNetworkCall ncall, String id, String offset) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("postId", id);
        params.put("o", offset);
        params.put("l", 20);
        HttpUtil.getInstance().apiNews().getPostsRating(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String str = response.body().string();
                        Loger.e(TAG, call.request().url() + " getPosstsRating response=" + str);
                        if (ncall != null) {
                            ncall.onSucc(str);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (ncall != null) {
                        ncall.onFail(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (ncall != null) {
                    ncall.onFail(null);
                }
            }
        });
    }

    /**
     * The post id is passed to the API call directly instead of in a parameter map.
     */
    public void getPosstsDetail(FishNetworkCall ncall, String id) {
        Loger.e(TAG, " getPosstsDetail ");

        HttpUtil.getInstance().apiNews().getPostsDetail(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String str = response.body().string();
                        Loger.e(TAG, call.request().url() + " getPosstsDetail response=" + str);
                        if (ncall != null) {
                            ncall.onSucc(str);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Loger.e(TAG, call.request().url() + " getPosstsDetail faile=" + response.code());
                    if (ncall != null) {
                        ncall.onFail(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Loger.e(TAG, call.request().url() + " getPosstsDetail faile=" + t.getMessage());
                if (ncall != null) {
                    ncall.onFail(null);
                }
            }
        });
    }


    /**
     * Pages posts with "l" for the limit and "o" for the offset, and always adds the cached user
     * number as "userno".
     */
    public void getPossts(FishNetworkCall ncall, int limit, String offset) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("l", limit);
        params.put("o", offset);
        params.put("userno", AppCache.getInstance().getUserno());
        HttpUtil.getInstance().apiNews().getPosts(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String str = response.body().string();
                        Loger.e(TAG, call.request().url() + " getPossts response=" + str);
                        if (ncall != null) {
                            ncall.onSucc(str);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (ncall != null) {
                            ncall.onFail(null);
                        }
                    }
                } else {
                    if (ncall != null) {
                        ncall.onFail(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (ncall != null) {
                    ncall.onFail(null);
                }
            }
        });
    }


    /**
     * Sends only the label id. The body is passed to onSucc before it is logged, as in
     * getTaxonLabelItems.
     */
    public void getEncyclopediaItems(String labelid, FishNetworkCall ncall) {
        Map<String, Object> params = new HashMap<>();
        params.put("labelid", labelid);
        HttpUtil.getInstance().apiNews().getEncyclopediaItems(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String str = response.body().string();
                        if (ncall != null) {
                            ncall.onSucc(str);
                        }
                        Loger.e(TAG, "response=" + str);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (ncall != null) {
                        ncall.onFail(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (ncall != null) {
                    ncall.onFail(null);
                }
            }
        });
    }

    /**
     * The int, long and String overloads all build the same one-entry map {"id": id} and differ
     * only in the boxed type stored as the value.
     */
    public void getItemDesc(int id, FishNetworkCall call) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        getItemDesc(map, call);
    }

    public void getItemDesc(long id, FishNetworkCall call) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        getItemDesc(map, call);
    }

    public void getItemDesc(String id, FishNetworkCall call) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        getItemDesc(map, call);
    }

    /**
     * Shared by the three id overloads. Callers that build their own map can add more keys next to
     * "id".
     */
    public void getItemDesc(Map<String, Object> params, FishNetworkCall ncall) {
        HttpUtil.getInstance().apiNews().getItemDesc(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String str = response.body().string();
                        Loger.e(TAG, "getItemDesc response=" + str);
                        if (ncall != null) {
                            ncall.onSucc(str);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (ncall != null) {
                        ncall.onFail(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ncall.onFail(null);
            }
        });
    }

    /**
     * Fetches a page of child items for an id. ncall must not be null, since it is called without
     * a check on every path.
     */
    public void getSubOrdinate(int id, int offset, int limit, FishNetworkCall ncall) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("offset", offset);
        params.put("limit", limit);
        HttpUtil.getInstance().apiNews().getSubOrdinate(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String str = response.body().string();
                        ncall.onSucc(str);
                        Loger.e(TAG, "response=" + str);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    ncall.onFail(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ncall.onFail(null);
            }
        });
    }


    /**
     * Starts two independent species downloads at once, each with its own saved sync key. Each
     * reports to networkCall when done: code 1 for the first and code 2 for the second. The order
     * of the two callbacks is not fixed.
     */
    public void syncTable_Species(SyncTableCall networkCall) {
        Map<String, Object> params = new HashMap<>();
        params.put("lastSyncTime", MyPreferences.getMessageByNmae("SyncSpeciesMl"));
        HttpUtil.getInstance().apiNews().syncSpeciesMl(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Loger.i(TAG, "syncSpeciesMl response.code() = " + response.code());
                try {
                    // A missing body or a non-200 code skips parsing but still reaches the
                    // onCall(1) below, so the caller is notified either way.
                    if (response.body() != null && response.code() == 200) {
                        String str = response.body().string();
                        // When the body contains the no-data marker, nothing is parsed or
                        // inserted; the code is reported and the handler returns early.
                        if (str.indexOf(nodata) != -1) {
                            if (networkCall != null) {
                                networkCall.onCall(1);
                            }
                            return;
                        }
                        SpeciesMlTableModelBean bean = JsonParserHelper.getInstance().gsonObj(str, SpeciesMlTableModelBean.class);
                        // Rows are inserted with the flag value 1, while the syncSpeciesMlInTmp
                        // path passes 0 to the same insert method.
                        if (bean != null && bean.getData().size() > 0) {
                            FishRecognizeDBHelper.getInstance().insertSpeciesMlTableData(bean.getData(), 1);
                        }

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Reached after a successful insert, an empty result or a caught IOException, so
                // networkCall gets code 1 on each of these paths.
                if (networkCall != null) {
                    networkCall.onCall(1);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Loger.i(TAG, "syncSpeciesMl response.faile= " + t.getMessage());
                if (networkCall != null) {
                    networkCall.onCall(1);
                }
            }
        });
        // The same params map is reused: the first request has already been enqueued, and the
        // "lastSyncTime" key is now overwritten with the value saved for the second table.
        params.put("lastSyncTime", MyPreferences.getMessageByNmae("SyncSpecies"));
        HttpUtil.getInstance().apiNews().syncSpecies(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Loger.i(TAG, "SyncSpecies response.code() = " + response.code());
                try {
                    if (response.code() == 200 && response.body() != null) {
                        String str = response.body().string();
                        if (str.indexOf(nodata) != -1) {
                            if (networkCall != null) {
                                networkCall.onCall(2);
                            }
                            return;
                        }
                        SpeciesTableModelBean bean = JsonParserHelper.getInstance().gsonObj(str, SpeciesTableModelBean.class);
                        if (bean != null && bean.getData().size() > 0) {
                            FishRecognizeDBHelper.getInstance().insertSpeciesTableData(bean.getData(), 1);
                        }

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (networkCall != null) {
                    networkCall.onCall(2);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Loger.i(TAG, "SyncSpecies response.faile= " + t.getMessage());
                if (networkCall != null) {
                    networkCall.onCall(2);
                }
            }
        });
    }


    /**
     * Downloads two label tables at once and reports code 8 for the first and 4 for the second.
     * After a non-empty insert, the current time is saved under that table's preference key.
     */
    public void syncTable_Label(SyncTableCall networkCall) {
        Map<String, Object> params = new HashMap<>();
        params.put("lastSyncTime", MyPreferences.getMessageByNmae("SyncLabelMl"));
        HttpUtil.getInstance().apiNews().syncLabelMl(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // response.body() is logged as an object here before the body is read, so this
                // line shows the body object, not the JSON text.
                Loger.i(TAG, "SyncLabelMl response.code() = " + response.code() + " str=" + response.body());
                try {
                    if (response.body() != null && response.code() == 200) {
                        String str = response.body().string();
                        if (str.indexOf(nodata) != -1) {
                            if (networkCall != null) {
                                networkCall.onCall(8);
                            }
                            return;
                        }
                        LabelMlTableModelBean bean = JsonParserHelper.getInstance().gsonObj(str, LabelMlTableModelBean.class);
                        // Only a non-empty result moves the saved time forward, so an empty or
                        // unparsable reply leaves the next request using the same lastSyncTime.
                        if (bean != null && bean.data != null && bean.data.size() > 0) {
                            FishRecognizeDBHelper.getInstance().insertLabelMlTableData(bean.data);
                            MyPreferences.setMessageByName("SyncLabelMl", System.currentTimeMillis() + "");
                        }

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (networkCall != null) {
                    networkCall.onCall(8);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                Loger.i(TAG, "SyncLabelMl response.faile= " + t.getMessage());
                if (networkCall != null) {
                    networkCall.onCall(8);
                }
            }
        });
        // Overwrites the reused map's "lastSyncTime" with the key saved for the second label table
        // before sending that request.
        params.put("lastSyncTime", MyPreferences.getMessageByNmae("SyncLabel"));
        HttpUtil.getInstance().apiNews().syncLabel(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Loger.i(TAG, "SyncLabel response.code() = " + response.code());
                String str = null;
                try {
                    if (response.body() != null && response.code() == 200) {
                        str = response.body().string();
                        if (str.indexOf(nodata) != -1) {
                            if (networkCall != null) {
                                networkCall.onCall(4);
                            }
                            return;
                        }
                        LabelTableModelBean bean = JsonParserHelper.getInstance().gsonObj(str, LabelTableModelBean.class);
                        if (bean != null && bean.data.size() > 0) {
                            FishRecognizeDBHelper.getInstance().insertLabelTableData(bean.data);
                            MyPreferences.setMessageByName("SyncLabel", System.currentTimeMillis() + "");
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (networkCall != null) {
                    networkCall.onCall(4);
                }
                // str stays null unless a 200 body was read, so a failed or empty reply logs
                // "null" here. The no-data return above skips this line.
                Loger.i(TAG, "SyncLabel response.String= " + str);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Loger.i(TAG, "SyncLabel response.faile= " + t.getMessage());
                if (networkCall != null) {
                    networkCall.onCall(4);
                }
            }
        });

    }


    /**
     * Fires all four table downloads at once and reports codes 1, 2, 8 and 4. These are distinct
     * powers of two that add up to 15, so a caller can tell which requests have reported. Only the
     * two label tables save a new sync time here; the species keys are only read.
     */
    public void syncTable(SyncTableCall networkCall) {
        Map<String, Object> params = new HashMap<>();
        params.put("lastSyncTime", MyPreferences.getMessageByNmae("SyncSpeciesMl"));
        HttpUtil.getInstance().apiNews().syncSpeciesMl(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Loger.i(TAG, "syncSpeciesMl response.code() = " + response.code());
                try {
                    if (response.body() != null && response.code() == 200) {
                        String str = response.body().string();
                        Loger.i(TAG, "syncSpeciesMl response.body() = " + str);
                        if (str.indexOf(nodata) != -1) {
                            if (networkCall != null) {
                                networkCall.onCall(1);
                            }
                            return;
                        }
                        SpeciesMlTableModelBean bean = JsonParserHelper.getInstance().gsonObj(str, SpeciesMlTableModelBean.class);
                        if (bean != null && bean.getData().size() > 0) {
                            FishRecognizeDBHelper.getInstance().insertSpeciesMlTableData(bean.getData(), 1);
                        }

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (networkCall != null) {
                    networkCall.onCall(1);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Loger.i(TAG, "syncSpeciesMl response.faile= " + t.getMessage());
                if (networkCall != null) {
                    networkCall.onCall(1);
                }
            }
        });
        // Second use of the shared map: "lastSyncTime" now holds the value saved for the species
        // table before this request is built.
        params.put("lastSyncTime", MyPreferences.getMessageByNmae("SyncSpecies"));
        HttpUtil.getInstance().apiNews().syncSpecies(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 && response.body() != null) {
                        String str = response.body().string();
                        Loger.i(TAG, "SyncSpecies response.code() = " + response.code() + " str=" + str);
                        if (str.indexOf(nodata) != -1) {
                            if (networkCall != null) {
                                networkCall.onCall(2);
                            }
                            return;
                        }
                        SpeciesTableModelBean bean = JsonParserHelper.getInstance().gsonObj(str, SpeciesTableModelBean.class);
                        if (bean != null && bean.getData().size() > 0) {
                            FishRecognizeDBHelper.getInstance().insertSpeciesTableData(bean.getData(), 1);
                        }

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (networkCall != null) {
                    networkCall.onCall(2);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Loger.i(TAG, "SyncSpecies response.faile= " + t.getMessage());
                if (networkCall != null) {
                    networkCall.onCall(2);
                }
            }
        });
        // Third use of the shared map, now carrying the time saved for the label-Ml table.
        params.put("lastSyncTime", MyPreferences.getMessageByNmae("SyncLabelMl"));
        HttpUtil.getInstance().apiNews().syncLabelMl(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Loger.i(TAG, "SyncLabelMl response.code() = " + response.code());
                try {
                    if (response.body() != null && response.code() == 200) {
                        String str = response.body().string();
                        if (str.indexOf(nodata) != -1) {
                            if (networkCall != null) {
                                networkCall.onCall(8);
                            }
                            return;
                        }
                        LabelMlTableModelBean bean = JsonParserHelper.getInstance().gsonObj(str, LabelMlTableModelBean.class);
                        if (bean != null && bean.data.size() > 0) {
                            FishRecognizeDBHelper.getInstance().insertLabelMlTableData(bean.data);
                            // System.currentTimeMillis() is stored as a string, because the
                            // preference helper reads and writes text under a name.
                            MyPreferences.setMessageByName("SyncLabelMl", System.currentTimeMillis() + "");
                        }

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (networkCall != null) {
                    networkCall.onCall(8);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                Loger.i(TAG, "SyncLabelMl response.faile= " + t.getMessage());
                if (networkCall != null) {
                    networkCall.onCall(8);
                }
            }
        });
        // Fourth use of the shared map, now carrying the time saved for the label table.
        params.put("lastSyncTime", MyPreferences.getMessageByNmae("SyncLabel"));
        HttpUtil.getInstance().apiNews().syncLabel(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Loger.i(TAG, "SyncLabel response.code() = " + response.code());
                String str = null;
                try {
                    if (response.body() != null && response.code() == 200) {
                        str = response.body().string();
                        if (str.indexOf(nodata) != -1) {
                            if (networkCall != null) {
                                networkCall.onCall(4);
                            }
                            return;
                        }
                        LabelTableModelBean bean = JsonParserHelper.getInstance().gsonObj(str, LabelTableModelBean.class);
                        if (bean != null && bean.data.size() > 0) {
                            FishRecognizeDBHelper.getInstance().insertLabelTableData(bean.data);
                            MyPreferences.setMessageByName("SyncLabel", System.currentTimeMillis() + "");
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (networkCall != null) {
                    networkCall.onCall(4);
                }
                Loger.i(TAG, "SyncLabel response.String= " + str);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Loger.i(TAG, "SyncLabel response.faile= " + t.getMessage());
                if (networkCall != null) {
                    networkCall.onCall(4);
                }
            }
        });

    }

    /**
     * 缓存区物种同步
     */
            public void syncSpeciesInTmp() {
        Loger.i(RecognizeModule.TAG, "syncSpeciesInTmp\n");
        // The saved value is a time, even though it is held in a variable named id.
        long id = MyPreferences.getSyncSpeciesInTmpTimes();
        Loger.i(RecognizeModule.TAG, "syncSpeciesInTmp=" + id);
        HashMap<String, Object> params = new HashMap<>();
        // With no positive saved time, the key is left out entirely, so the request carries an
        // empty map instead of a zero.
        if (id > 0) {
            params.put("lastSyncTime", id);
        }
        Loger.i(RecognizeModule.TAG, "syncSpeciesInTmp=" + new Gson().toJson(params));
        HttpUtil.getInstance().apiNews().SyncSpeciesInTmp(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String str = response.body().string();
                        Loger.i(RecognizeModule.TAG, "syncSpeciesInTmp response=" + str);
                        SpeciesTableModelBean bean = JsonParserHelper.getInstance().gsonObj(str, SpeciesTableModelBean.class);
                        if (bean != null && bean.getData().size() > 0) {
                            // Inserts with flag 0, where syncTable inserts the same table with 1.
                            // This method does not save a new sync time, and no caller is
                            // notified.
                            FishRecognizeDBHelper.getInstance().insertSpeciesTableData(bean.getData(), 0);
                            Loger.i(RecognizeModule.TAG, "syncSpeciesInTmp times=" + System.currentTimeMillis());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Loger.i(RecognizeModule.TAG, "syncSpeciesInTmp response.code() =" + response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Loger.i(RecognizeModule.TAG, "syncSpeciesInTmp err=" + t.getMessage());
            }
        });
    }


    /**
     * 缓存区物种标签同步
     */
            public void syncSpeciesMlInTmp() {
        Loger.i(RecognizeModule.TAG, "syncSpeciesMlInTmp \n");
        // Same flow as syncSpeciesInTmp for the species-Ml table, with its own saved time and
        // insert flag 0. It only logs and has no callback.
        long id = MyPreferences.getSyncSpeciesMlInTmpTimes();
        HashMap<String, Object> params = new HashMap<>();
        if (id > 0) {
            params.put("lastSyncTime", id);
        }
        HttpUtil.getInstance().apiNews().SyncSpeciesMlInTmp(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String str = response.body().string();

                        SpeciesMlTableModelBean bean = JsonParserHelper.getInstance().gsonObj(str, SpeciesMlTableModelBean.class);
                        // Unlike syncSpeciesInTmp, this checks for a null data list before reading
                        // its size.
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            FishRecognizeDBHelper.getInstance().insertSpeciesMlTableData(bean.getData(), 0);
                        }
                        Loger.i(RecognizeModule.TAG, "syncSpeciesMlInTmp response=" + str);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Loger.i(RecognizeModule.TAG, "syncSpeciesMlInTmp response.code() =" + response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Loger.i(RecognizeModule.TAG, "syncSpeciesMlInTmp err=" + t.getMessage());
            }
        });
    }


        /**
         * Downloads recognition records newer than params' lastSyncTime and turns each server
         * entry into a local RecognizeFishRecord. Server-deleted entries are deleted locally on
         * the spot, and only live records go back through onSuccess. The newest datetime seen is
         * saved as the next sync start.
         */
        public void syncFishes(Map<String, Object> params, SyncFishesCallback callback) {
        // params must hold "lastSyncTime" as a Long. A missing key fails on unboxing, and a boxed
        // Integer fails the cast, both before any request is sent.
        long lastSyncTime = (long) params.get("lastSyncTime");
        HttpUtil.getInstance().apiNews().syncRecognise(params).enqueue(new Callback<PostFishesBean>() {
            @Override
            public void onResponse(Call<PostFishesBean> call, Response<PostFishesBean> response) {
                // Any non-200 status goes to onFail at once, and neither the local table nor the
                // saved sync time changes.
                if (response.code() != 200) {
                    Loger.i(TAG, "response.code() != 200");
                    callback.onFail(ErrorUtil.getErrorStr(response));
                    return;
                }
                long latesttime = lastSyncTime;
                PostFishesBean bean = response.body();
                // A 200 reply still fails when the body's own code is non-zero or its data list is
                // null.
                if (bean.getCode() != 0 || bean.getData() == null) {
                    Loger.i(TAG, "code != ResponseCode.OK");
                    callback.onFail(ErrorUtil.getErrorStr(response));
                } else {
                    Loger.i(TAG, "onResponse success" + new Gson().toJson(bean));
                    List<RecognizeFishRecord> list = new ArrayList<>();

                    for (PostFishesBean.FishesBean fish : bean.getData()) {
                        RecognizeFishRecord reco = new RecognizeFishRecord();
                        reco.setRecognizeid(fish.getId());
                        reco.setUserno(AppCache.getInstance().getUserno());
                        reco.setImg(fish.getImg());
                        reco.setCreatetime(fish.getDatetime());
                        reco.setHasc(fish.getHascl());
                        // The server's label id arrives as a string and must parse as a long; for
                        // example, "123" becomes fishesId 123.
                        reco.setFishesId(Long.parseLong(fish.getLabelid()));
                        reco.setUpdateTime(fish.getDatetime());
                        reco.setRate(fish.getRate());
                        reco.setPhotosize(fish.getPhotosize());
                        reco.setDelflag(fish.getDelflag());
                        reco.setPostId(fish.getPostId());
                        // Keeps the maximum datetime. Starting from lastSyncTime 1000 with entries
                        // at 1200 and 900, latesttime becomes 1200 and stays there, because 900 is
                        // smaller.
                        if (latesttime < fish.getDatetime()) {
                            latesttime = fish.getDatetime();
                        }
                        // delflag 0 keeps the record for the caller, and any other value deletes
                        // the local row with the same recognize id.
                        if (fish.getDelflag() == 0) {
                            list.add(reco);
                        } else {
                            DbRecognizeFishRecordHelper.getInstance().deleteByRecognizeid(reco);
                        }
                        // The preference is written inside the loop, as soon as a newer time has
                        // been seen. It is saved before onSuccess runs, so the next sync starts
                        // from it even if storing the returned list fails later.
                        if (latesttime != lastSyncTime) {
                            MyPreferences.setlastSyncTime(latesttime);
                        }
                    }
                    // A successful reply with no entries still calls onSuccess with an empty list,
                    // so the caller goes on to its upload step.
                    callback.onSuccess(list);

                }
            }

            @Override
            public void onFailure(Call<PostFishesBean> call, Throwable t) {
                Loger.i(TAG, "userCatchrecords onFailure");
                t.printStackTrace();
                callback.onFail(ErrorUtil.getErrorStr(t));
            }
        });
    }


    /**
     * Fetches the report types and only logs the body and status code; nothing is stored or
     * returned.
     */
    public void getReportType() {
        HttpUtil.getInstance().apiNews().getReportType().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        Loger.i(TAG, "getReportType=" + response.body().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Loger.i(TAG, "getReportType=" + response.code());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Loger.i(TAG, "getReportType=" + t.getMessage());
            }
        });
    }

    /**
     * This wrapper and those below create a new UpLoadRecogniseFish for each call and pass the
     * arguments through unchanged.
     */
    public void recogniseFish(LocalMedia localMedia, UpLoadRecogniseFish.RecogniseFishCallBack callback) {
        new UpLoadRecogniseFish().recogniseFish(localMedia,callback);
    }
    public void GetLabelItems(int id,int offset,int limit, UpLoadRecogniseFish.RecogniseFishCallBack callback) {
        new UpLoadRecogniseFish().GetLabelItems(id, offset, limit,callback);
    }

    /**
     * Direct entry to the single-record upload that postFishes also uses. Here recoInt and
     * photoSize come from the caller, and the local table is not updated.
     */
    public void uploadRecognise(String fishesId,String img,double rate,int recoInt ,String photoSize,UpLoadRecogniseFish.RecogniseFishCallBack callback) {
        new UpLoadRecogniseFish().uploadRecognise(fishesId,img,rate,recoInt,photoSize,callback);
    }

    /**
     * Direct entry to the server-side delete; unlike deleteFish, it does not touch the local
     * table.
     */
    public void deleteRecognise(long[] ids , UpLoadRecogniseFish.RecogniseFishCallBack callback) {
        new UpLoadRecogniseFish().deleteRecognise(ids,callback);
    }

    /**
     * Returns the Response to the caller instead of taking a callback, so the caller must check
     * the status and read the body itself.
     */
    public Response<ResponseBody> GetLabelItems_synchronization(int id, int offset, int limit) {
       return new UpLoadRecogniseFish().GetLabelItems_synchronization(id, offset, limit);
    }




    /**
     * 获取标签的所有鱼信息
     *
     * @param id       标签id
     * @param callback 请求回调
     */

    public void GetLabelItems(int id, UpLoadRecogniseFish.RecogniseFishCallBack callback) {
        new UpLoadRecogniseFish().GetLabelItems(id, callback);
    }

    /**
     * 图片进行鱼的识别
     *
     * @param path     图片的路径
     * @param call {@link UpLoadRecogniseFish.RecogniseFishCallBack}
     */
    public void recogniseFishByPath(String path, UpLoadRecogniseFish.RecogniseFishCallBack call) {
        new UpLoadRecogniseFish().recogniseFishByPath(path, call);
    }

    // ------------------------------------------------------------------------
    // 用户删除接口
    public void deleteUser(Callback<ResponseBody> callback) {
        // Enqueues the user-delete request with no parameters and hands the raw callback through.
        HttpUtil.getInstance().apiNews().deleteUser()
                .enqueue(callback);
    }

    // 获取未读消息数量接口
            public void getUnreadMessageNum(Callback<ResponseBody> callback) {
        HashMap params = new HashMap<>();
        // The cached user number is sent as "uid", and the map is logged as JSON before the
        // request is enqueued.
        params.put("uid", AppCache.getInstance().getUserno());
        Loger.i(TAG, "map=" + new Gson().toJson(params));
        HttpUtil.getInstance().apiNews().getUnreadMessageNum(params)
                .enqueue(callback);
    }

    /**
     * The raw Map goes to the API call unchanged; its keys are fully up to the caller.
     */
    public void getMessageList(Map params, Callback<ResponseBody> callback) {
        HttpUtil.getInstance().apiNews().getMessages(params)
                .enqueue(callback);
    }

    public void setMessageRead(Map params, Callback<ResponseBody> callback) {
        HttpUtil.getInstance().apiNews().setMessageRead(params)
                .enqueue(callback);
    }

    /**
     * Same pass-through as getMessageList: the caller supplies both the map and the callback.
     */
    public void saveUserPushToken(Map params, Callback<ResponseBody> callback) {
        HttpUtil.getInstance().apiNews().saveUserPushToken(params)
                .enqueue(callback);
    }

    /**
     * Result contract for syncFishes. Exactly one of the two methods is called per request.
     */
    public interface SyncFishesCallback {
        /**
         * 返回的是从服务器上取回来的数据
         * @param list
         */
        void onSuccess(List<RecognizeFishRecord> list);
        /**
         * Receives the text built by ErrorUtil from either the unsuccessful response or the
         * transport exception.
         */
        void onFail(String err);
    }

}
