/*
 * Extends the base comment with a list of child comments. It also adds a post-info holder, a
 * conversion back to the base type, and Int constants checked by IntDef.
 */
package com.lorvedex.fishes.network.entitys

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention.SOURCE

/**
 * Here img and replyUser are non-null, unlike in the base class, and love becomes the base like
 * flag.
 */
class Comment(
    id: String,
    parentId: String,
    img: String,
    comment: String,
    likeNum: Int,
    love: Int,
    replyNum: Int,
    userInfo: UserInfoThumb,
    replyUser: UserInfoThumb,
    createTime: Long,
    var childComments: List<ChildComment>
) : ChildComment(
    id,
    parentId,
    img,
    comment,
    likeNum,
    love,
    replyNum,
    userInfo,
    replyUser,
    createTime
) {

    data class PostInfo(
        val id: String,
        val author: String,
        val targetComment: String? = null, //被评论的内容
        val childComment: String? = null
    )


    companion object {
        /**
         * Copies the base fields into a new ChildComment and drops childComments. likeNum and like
         * are copied values, so later setLike calls on one object don't change the other.
         */
        fun Comment.toChild(): ChildComment {
            return ChildComment(
                id,
                parentId,
                img,
                comment,
                likeNum,
                like,
                replyNum,
                userInfo,
                replyUser,
                createTime
            )
        }
    }

    /**
     * Source-retained, so it only lets lint check that an Int is IDENTIFY or MENU.
     */
    @Retention(SOURCE)
    @IntDef(Type.IDENTIFY, Type.MENU)
    annotation class Type {
        companion object {
            /**
             * 识别
             */
            const val IDENTIFY = 1

            /**
             * 分类详情
             */
            const val MENU = 2
        }
    }
}
