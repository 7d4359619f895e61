package com.lorvedex.fishes.app.util.share;

import java.io.Serializable;

/**
 * Enum serialization stores the constant name, so renaming a constant breaks previously serialized
 * Share objects.
 */
public enum ShareType implements Serializable{
    stories,//stories
    activity,//活动
    fishRecord,//渔捞日志
    ship,//船
    fish,//鱼类
    merchant,//渔界商家
    fishplace,//渔界
    primer,//初学入门基础知识
    levelUse,//等级使用
    levelSkill,//等级技能
    levelCer,//等级荣誉
    recordAnalysis,//渔获统计
    question,//渔类问答
    ImgAmountfish,//鱼类识别结果
    ImgShare,//鱼类识别结果 -- 弹出的分享
    location,//商家位置
    magazine,//精品渔界
    app,//APP
    stories_c,//用于合成图片的分享
    video,//图鉴视频
    mall, /*商城*/
    luckyDraw,/*抽奖活动*/
    newActivity,/*新版活动*/
}
