/*
 * Handles a JPush broadcast by parsing its JSON extra into NotificationExtras and opening a
 * screen. Type 3 opens MessageAct; any other type sends a mark-read request and opens
 * PostsDetail2Act at once, without waiting for the reply.
 */
package com.lorvedex.fishes.app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.lorvedex.fishes.app.bean.NotificationExtras;
import com.lorvedex.fishes.app.network.module.RecognizeModule;
import com.lorvedex.fishes.app.ui.activity.MessageAct;
import com.lorvedex.fishes.app.ui.activity.PostsDetail2Act;
import com.lorvedex.fishes.app.util.Loger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 自定义消息
 */

public class MyMessageRecevier extends BroadcastReceiver {
    /**
     * Holds the full class name; onReceive logs under a literal short tag instead.
     */
    private final String TAG = getClass().getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Precondition: the intent has extras and this key holds a JSON object; for a null string
        // fromJson returns null, and getType() below is called on it unchecked.
        String action = bundle.getString("cn.jpush.android.EXTRA");
        Gson gson = new Gson();
        NotificationExtras pushBean = gson.fromJson(action,NotificationExtras.class);
        Loger.i("MyMessageRecevier", "action=" + action);
        // For example, type 3 goes to MessageAct, while 0, 1 or any other value goes to the post
        // detail.
        if (pushBean.getType() != 3) {
            gotoPostsDetail(context,pushBean);
        }else {
            gotoMessageAct(context);
        }


    }

    /**
     * 跳转到消息
     */
    private void gotoMessageAct(Context context) {
        Intent intent =new Intent(context,MessageAct.class);
        // Required because the receiver's context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * 跳转到帖子详情
     */
    private void gotoPostsDetail(Context context, NotificationExtras pushBean) {
        setPostsRead(pushBean) ;
        Intent intent =new Intent(context,PostsDetail2Act.class);
        // Concatenation turns the post id into a string extra under the key id.
        intent.putExtra("id",""+pushBean.getPostid());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }
    /**
     * 设置已读消息
     */
    private    void setPostsRead(NotificationExtras pushBean){
        Map<String, Object> map = new HashMap<>();
        map.put("postid",pushBean.getMsg_id());
        Loger.i(TAG, "map=" + new Gson().toJson(map));
        // The reply is only logged and onFailure is empty, so a failed mark-read goes unnoticed.
        RecognizeModule.getInstance().setMessageRead(map, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response!=null){
                    Loger.i(TAG, "code=" + response.code());
                    try {
                        String string = response.body() != null ? response.body().string() : null;
                        Loger.i(TAG, "string="+ string);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }
}
