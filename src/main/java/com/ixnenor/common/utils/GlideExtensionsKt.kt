/*
 * Routes image loading through one chain: a RequestManager from the view's context, a drawable
 * builder picked by requestBlock, load(url), extra options from optionBlock, then into the
 * ImageView. The shorter overloads only choose default blocks, and the Context helpers wrap
 * Glide.get and Glide.with.
 */
package com.ixnenor.common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * The first call on the Glide instance runs on Dispatchers.Main and the caller
 * waits for it; the second runs only after that, back on the caller's context.
 */
suspend fun Context.clearGlideCache() {
    val glide = getGlide()
    withContext(Dispatchers.Main) {
        glide.c()
    }
    glide.b()
}

fun Context.getGlide(): Glide {
    return Glide.get(this)
}

fun Context.requestManagerOf(): RequestManager {
    return Glide.with(this)
}

fun View.requestManagerOf(): RequestManager {
    return context.requestManagerOf()
}

fun RequestManager.asDrawableOptions(): RequestBuilder<Drawable> {
    return asDrawable()
}

/**
 * Returns the same builder as asDrawableOptions, since both call asDrawable(), so which one an
 * overload passes changes nothing in the request.
 */
fun RequestManager.asDrawableLoad(): RequestBuilder<Drawable> {
    return asDrawable()
}

fun RequestBuilder<Drawable>.identity(): RequestBuilder<Drawable> {
    return this
}

fun ImageView.loadImage(url: Any?) {
    loadImageWith(
        url,
        requestBlock = RequestManager::asDrawableLoad,
        optionBlock = RequestBuilder<Drawable>::identity
    )
}

fun ImageView.loadImageWith(url: Any?, optionBlock: RequestBuilder<Drawable>.() -> RequestBuilder<Drawable>) {
    loadImageWith(url, requestBlock = RequestManager::asDrawableOptions, optionBlock = optionBlock)
}

fun ImageView.loadImageWith(
    url: Any?,
    requestBlock: RequestManager.() -> RequestBuilder<Drawable>,
    optionBlock: RequestBuilder<Drawable>.() -> RequestBuilder<Drawable>,
) {
    // optionBlock runs after load, so whatever it sets applies to the request for this url, and
    // url is passed to load unchanged even when null.
    requestManagerOf().requestBlock().load(url).optionBlock().into(this)
}
