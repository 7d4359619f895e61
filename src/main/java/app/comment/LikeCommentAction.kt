/*
 * Asks MenuCommentBinder for the comment's current like status. When the first value of the result
 * is true, it stores the second value on the comment and redraws the like state.
 */
package app.comment

import android.view.View
import app.databinding.SettingsItemBinding
import com.lorvedex.fishes.network.entitys.Comment

class LikeCommentAction(
    private val view: View?,
    private val comment: Comment,
    private val binding: SettingsItemBinding
) {
    suspend operator fun invoke() {
        val checkResult = MenuCommentBinder.checkLikeStatus(view!!, comment.id)
        if (checkResult.first) {
            comment.like = checkResult.second
            MenuCommentBinder.refreshLikeState(binding, comment)
        }
    }
}
