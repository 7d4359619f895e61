/*
 * Fetches one page of related goods for the activity's species and turns it into a paging load
 * result. Server page numbers run two ahead, so pageIndex 0 requests pageNum 2. The result pairs
 * newPage(pageIndex) with the page's lastData.
 */
package com.lorvedex.fishes.ui.activity

import app.api.ApiClient
import app.api.requestWithResult
import com.lorvedex.fishes.network.entitys.MenuDetail
import com.lorvedex.fishes.network.entitys.PageResponseEntity
import app.paging.footer.BasePagingAdapter
import app.network.unwrapPage

suspend fun loadIngredientPage(
    activity: SpeciesDetailsActivity,
    adapter: BasePagingAdapter,
    loadState: BasePagingAdapter.LoadState,
    pageIndex: Int,
    thumb: MenuDetail.Ingredient,
) = ApiClient.default.api.run {
    requestWithResult(
        getRelatedGoodsList(
            mapOf(
                "speciesId" to activity.speciesId,
                "pageSize" to 10,
                "pageNum" to pageIndex + 2,
            )
        )
    ).unwrapPage<PageResponseEntity<MenuDetail.Ingredient>>().run {
        adapter.createLoadResult(newPage(pageIndex), lastData)
    }
}
