/*
 * Sends the user's taste score for a species while a loading dialog is shown. The rating is
 * truncated to an integer, so 4.5 is sent as 4. When the unwrapped response, passed through unary
 * plus, is non-null, the activity shows the score, calls updateFlavorRating(true) and closes the
 * rating dialog. The loading dialog is hidden whether or not a score came back.
 */
package com.lorvedex.fishes.ui.activity

import app.api.ApiClient
import app.api.requestWithResult
import com.lorvedex.fishes.network.entitys.Species
import com.lorvedex.fishes.ui.dialog.ScoreRatingDialog
import com.ixnenor.common.network.entity.BaseResponseEntity
import com.ixnenor.common.network.entity.unaryPlus
import kotlinx.coroutines.CoroutineScope
import app.network.unwrapBase

suspend fun CoroutineScope.submitRating(
    activity: SpeciesDetailsActivity,
    basicInfo: Species.BasicInfo,
    rating: Float,
    dialog: ScoreRatingDialog,
) {
    activity.showLoadingDialog()

    ApiClient.default.api.run {
        (+requestWithResult(
            speciesScore(
                mapOf(
                    "speciesId" to basicInfo.id,
                    "score" to rating.toInt()
                )
            )
        ).unwrapBase<BaseResponseEntity<Species.TasteScore>>())?.run {
            activity.showTasteScore(this)
            activity.updateFlavorRating(true)
            dialog.dismiss()
        }
    }

    activity.hideLoadingDialog()
}
