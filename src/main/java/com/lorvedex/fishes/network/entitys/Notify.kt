/*
 * Models notification data: Notify wraps a nullable list of NotifyThumb summaries, and
 * NotifyDetail carries one notification with its related item, sender and recipe info. Type and
 * RelatedChildType only hold named integer codes, and their SOURCE retention keeps them out of the
 * compiled classes.
 */
package com.lorvedex.fishes.network.entitys

data class Notify(
        val list: List<NotifyThumb>?
) {
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type {
        companion object {
            const val SYSTEM = 1 //官方通知
            const val LIKE = 2 //点赞
            const val IDENTIFY = 3 //鉴定消息
            const val COMMENT = 4 //评论
        }
    }

    data class NotifyThumb(
            val type: Int,
            val msg: String,
            val createTime: Long
    )

    data class NotifyDetail(
            val id: String,
            val relatedType: Int,
            val relatedId: String,
            val relatedChildType: Int,
            val relatedChildId: String,
            val title: String,
            val cover: String,
            val content: String,
            val url: String,
            val createTime: Long,
            val senderInfo: UserInfoThumb,
            val recipeInfo: HomeMenu.MenuThumb,
            val deleted: Int //1代表已经删除
    ) {
        /**
         * Only the value 1 counts as deleted, so 0, 2 or any other value gives false.
         */
        fun isDelete(): Boolean = deleted == 1
    }


    @Retention(AnnotationRetention.SOURCE)
    annotation class RelatedChildType {
        companion object {
            const val LEVEL_1 = 1 //评论
            const val LEVEL_2 = 2 //回复
        }
    }
}
