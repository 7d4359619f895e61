package com.lorvedex.fishes.app.util.share;

import com.lorvedex.fishes.app.bean.PostsBean;

/**
 * Callbacks for moderation and filtering actions; each one receives the post the action applies
 * to.
 */
public interface SharePopupWindowEvent {
    //审核
    void pass(PostsBean postsBean);//通过
    void refuse(PostsBean postsBean);//拒绝
    void recall(PostsBean postsBean);//撤回

    //推荐
    void recommend(PostsBean postsBean);//推荐
    void recommendcancel(PostsBean postsBean);//取消推荐

    //精华
    void featured(PostsBean postsBean);//精华
    void featuredcancel(PostsBean postsBean);//取消精华

    //屏蔽
    void notInterest(PostsBean postsBean);//不感兴趣
    void notLookPeople(PostsBean postsBean);//不看发帖人


    //删除
    void del(PostsBean postsBean);//删除
}
