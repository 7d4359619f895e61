/*
 * Maps a push message to the Intent a notification should open, keyed by the message's gotoPageNo,
 * with gotoPageEnum listing the page codes by ordinal. BindPushUtil.gotoAct calls getIntent when
 * the app is running and builds a HomeActivity intent itself whenever null comes back.
 */
package com.lorvedex.fishes.app.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorvedex.fishes.app.util.StringUtils;

public class PushSyncUtil {

    /**
     * Created by getInstance on first use; the public constructor also allows separate instances,
     * which hold no state.
     */
    static   PushSyncUtil instance;
    static String tag = "PushSyncUtil";
    public PushSyncUtil(){}
    public static PushSyncUtil getInstance() {
        if (instance == null) {
            instance = new PushSyncUtil();
        }
        return instance;
    }

    /**
     * 通过消息内容获取跳转Intent，目前没有任何页面对应，始终返回null
     */
    public Intent getIntent(Context context, MessageInfo msg){
        Intent mIntent=null;
        Bundle mBundle = new Bundle();
        // Nothing is parsed unless the message and its custom content are non-null and gotoPageNo
        // passes the StringUtils.isStringNull check.
        if (msg != null && msg.getCustomContent()!= null  && !StringUtils.isStringNull(msg.getCustomContent().getGotoPageNo())) {
            int pageNo = StringUtils.toInt(msg.getCustomContent().getGotoPageNo());
            // 页码范围与 gotoPageEnum 的序号对应
            if (pageNo >= 0 && pageNo <= 32) {
                msg.getCustomContent();
            }
        }
        return mIntent;
    }

    /**
     * There are 33 constants with ordinals 0 to 32, matching the accepted pageNo range. Inserting
     * or reordering constants shifts every later ordinal; for example, ChatNoticeListGotoChat is
     * 12 because it is the thirteenth.
     */
    public enum  gotoPageEnum {
        ChatNoticeListGotoNone,
        ChatNoticeListGotoOrderDetail , // 订单
        ChatNoticeListGotoTicketDetail ,// 门票
        ChatNoticeListGotoStorieDetail ,           //进入故事详情
        ChatNoticeListGotoPopularList ,           //进入故事分享榜页面
        ChatNoticeListGotoWorldRecord ,           //鱼获世界记录
        ChatNoticeListGotoActivityDetail,
        ChatNoticeListGotoMyVideo,

        ChatNoticeListGotoADDetail, // 广告详情
        ChatNoticeListGotoFishPlace,
        ChatNoticeListGotoRecodDetail,

        ChatNoticeListGotoUserCenter,  //进入用户中心
        ChatNoticeListGotoChat,  //进入聊天界面
        ChatNoticeListGotoUserUp,  //用户升级
        ChatNoticeListGotoSkillUp,  //技能等级升级
        ChatNoticeListGotoCer,  //证书详情

        ChatNoticeListGotoStoreReturn,  //退货申请审核状态
        ChatNoticeListGotoQADetail,  //问题详情

        ChatNoticeListGotoUserShop,
        ChatNoticeListGotoShipDetail,
        ChatNoticeListGotoSuggestion,  //我的建议
        ChatNoticeListGotoMyProp,  //我的道具
        ChatNoticeListGotoCommodityDetails,  //商品详情

        ChatNoticeListGotoMagazine,  //鱼刊
        ChatNoticeListGotoH5Web,  //H5网页
        CreateStore,
        scanToActiveRule,
        lotteryNotification,  //中奖结果推送
        lotteryWinning,   //中奖通知
        lotteryNotificationV2,
        ChatGroup,   //聊天群
        taskList,   //任务列表
        AnswerDatails,   //问答详情
        ;
        gotoPageEnum(){}
    }
}
