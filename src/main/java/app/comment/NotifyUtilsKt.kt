/*
 * Supplies the bottom-tab configuration and checks for unread notices. getTabInfo maps tab ids 1
 * to 4 to a triple of string, drawable and string resources, and getTabIds takes the ids in map
 * order, giving [1, 2, 3, 4]. hasNotices runs fetchNotify without a login prompt and reports
 * whether the returned list has entries.
 */
package app.comment

import app.api.ApiClient
import app.api.FishesApiService
import app.api.RequestHelper
import app.network.TypedResult
import com.ixnenor.common.network.entity.BaseResponseEntity
import app.network.ResponseHandler
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.Notify
import com.ixnenor.common.network.entity.unaryPlus

fun getTabInfo(): Map<Int, Triple<Int, Int, Int>> {
    return mapOf(
        1 to Triple(
            R.string.zai_xian_1, R.drawable.zan_biao_shu_2, R.string.zai_xian_4
        ),
        2 to Triple(
            R.string.huo_dong, R.drawable.xb, R.string.huo_dong_2
        ),
        3 to Triple(
            R.string.xiao_xi, R.drawable.shangshi, R.string.xiao_xi_1
        ),
        4 to Triple(
            R.string.gao_xiao, R.drawable.lishi, R.string.gao_xiao_1
        )
    )
}

fun getTabIds(): Array<Int> {
    return getTabInfo().keys.toTypedArray()
}

suspend fun hasNotices(): Boolean {
    // A null entity or null list counts as no notices.
    val entity: Notify? = ResponseHandler.handle(fetchNotify(false)).unaryPlus()
    return entity?.list?.isNotEmpty() == true
}

/**
 * The flag is forwarded as loginIfUnauthorized; it defaults to true, and hasNotices passes false.
 */
suspend fun fetchNotify(showLoading: Boolean = true): TypedResult<BaseResponseEntity<Notify>> {
    return RequestHelper.requestWithResult(
        FishesApiService.ApiDefaults.notifyShot(
            ApiClient.getApiService()
        ), loginIfUnauthorized = showLoading
    )
}
