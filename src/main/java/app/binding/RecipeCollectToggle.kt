/*
 * Sends a collect or cancel-collect request for a recipe, chosen by whether the view is selected.
 * On success it shows a toast and records the new state in the application; a failed request
 * returns with no change, and the view's selection is never changed here.
 */
package app.binding

import android.view.View
import app.api.ApiClient
import app.api.asRequest
import app.api.isSuccess
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.asFishesApplication
import com.ixnenor.common.utils.ToastUtils
import app.request.ApiRequest

fun View.collectSelector(): (String) -> ApiRequest<*> =
    if (isSelected) ApiClient.apiService::cancelCollectRecipe else ApiClient.apiService::collectRecipe

suspend fun View.toggleCollect(recipeId: String) {
    // The target state is read before the request so that the toast and the stored state match the
    // action that was sent.
    val shouldCollect = isSelected.not()
    val body = collectSelector()(recipeId)
    if (!body.asRequest().isSuccess()) return

    ToastUtils.showToastRes(
        if (shouldCollect) {
            R.string.collect_success
        } else {
            R.string.collect_cancel
        }
    )
    context.asFishesApplication().setRecipeCollected(recipeId, shouldCollect)
}
