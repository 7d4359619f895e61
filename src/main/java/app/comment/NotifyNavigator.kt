/*
 * Wires a notification row's click to open the content it points to. The click passes through
 * runIfAllowed. A deleted item then only shows a toast. A live item opens identify details, or a
 * recipe's video or details page, with the related child id.
 */
package app.comment

import android.view.View
import app.base.setOnClick
import app.events.openIdentifyDetails
import app.events.openMenuDetails
import app.events.openMenuVideoByThumb
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.Notify
import com.ixnenor.common.utils.ToastUtils
import com.ixnenor.common.utils.runIfAllowed
import androidx.databinding.ViewDataBinding

/**
 * 通知跳转工具。
 *
 * 负责将通知项绑定到 View 并统一做点击节流与详情跳转。
 */
object NotifyNavigator {
    fun showNotifyDetail(itemBinding: ViewDataBinding, detail: Notify.NotifyDetail) {
        bindNotifyClick(itemBinding, detail)
    }

    private fun bindNotifyClick(binding: ViewDataBinding, detail: Notify.NotifyDetail) {
        binding.setOnClick { view ->
            onNotifyClick(detail, view)
        }
    }

    private fun onNotifyClick(detail: Notify.NotifyDetail, view: View) {
        view.runIfAllowed {
            openRelatedContent(detail, it)
        }
    }
    private fun openRelatedContent(detail: Notify.NotifyDetail, view: View) {
        if (detail.isDelete()) {
            ToastUtils.showToastRes(R.string.l1)
        } else {
            // The child id goes in the first slot when relatedChildType is 1, otherwise in the
            // second; e.g. type 1 with id 7 gives (7, null), any other type gives (null, 7).
            val relatedInfo = if (detail.relatedChildType == 1) {
                detail.relatedChildId to null
            } else {
                null to detail.relatedChildId
            }
            // relatedType 1 and 2 are the only handled values; any other value opens nothing and
            // shows no message.
            if (detail.relatedType == 1) {
                view.context.openIdentifyDetails(detail.relatedId, relatedInfo.first, relatedInfo.second)
            } else if (detail.relatedType == 2) {
                if (detail.recipeInfo.isVideo) {
                    view.context.openMenuVideoByThumb(detail.recipeInfo, relatedInfo.first, relatedInfo.second)
                } else {
                    view.context.openMenuDetails(detail.relatedId, relatedInfo.first, relatedInfo.second)
                }
            }
        }
    }
}
