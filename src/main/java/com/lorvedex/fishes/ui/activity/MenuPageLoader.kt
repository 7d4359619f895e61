/*
 * Fetches one page of recommended recipes for the activity's species, ten per page, and turns it
 * into a paging load result. The server page number is pageIndex plus two, so pageIndex 1 asks for
 * pageNum 3. The unwrapped page must be non-null before it feeds the adapter.
 */
package com.lorvedex.fishes.ui.activity

import app.api.ApiClient
import app.api.requestWithResult
import com.lorvedex.fishes.network.entitys.HomeMenu
import com.lorvedex.fishes.network.entitys.PageResponseEntity
import app.paging.footer.BasePagingAdapter
import app.network.unwrap

suspend fun loadMenuPage(
    activity: SpeciesDetailsActivity,
    adapter: BasePagingAdapter,
    loadState: BasePagingAdapter.LoadState,
    pageIndex: Int,
    thumb: HomeMenu.MenuThumb,
) = ApiClient.default.api.run {
    requestWithResult(
        getRecommendRecipeList(
            mapOf(
                "speciesId" to activity.speciesId,
                "pageSize" to 10,
                "pageNum" to pageIndex + 2,
            )
        )
    ).unwrap<PageResponseEntity<HomeMenu.MenuThumb>>()!!.run {
        adapter.createLoadResult(newPage(pageIndex), lastData)
    }
}
