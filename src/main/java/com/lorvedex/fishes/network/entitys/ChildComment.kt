/*
 * Holds one comment with its author, an optional reply target, and a like count and flag that can
 * change.
 */
package com.lorvedex.fishes.network.entitys

open class ChildComment(
    val id: String,
    val parentId: String,
    val img: String?,
    val comment: String,
    var likeNum: Int,
    var like: Int, //是否点赞了
    val replyNum: Int,
    val userInfo: UserInfoThumb,
    val replyUser: UserInfoThumb?,
    val createTime: Long,
) {

    /**
     * Parses id as an integer, so an id that isn't a number throws.
     */
    override fun hashCode(): Int = Integer.parseInt(id)

    fun isLike() = like == 1


    override fun toString(): String {
        return "@${userInfo.name}"
    }


    /**
     * Keeps likeNum in step with the flag: liking adds 1, unliking subtracts 1.
     */
    fun setLike(isLike: Boolean) {
        likeNum += if (isLike) 1 else -1
        like = if (isLike) 1 else 0
    }
}
