/*
 * Extension helpers pull a typed list and a next-page number out of a paged JsonObject response.
 */
package com.lorvedex.fishes.network.entitys

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.network.ResponseHandler
import com.google.gson.reflect.TypeToken

inline fun <reified T> JsonObject?.data(key: String = "list"): T? {
    // A missing key or a non-array value gives null instead of throwing.
    return (this?.get(key) as? JsonArray)?.let {
        ResponseHandler.createGson(ResponseHandler.defaultConfig()).fromJson<T>(it, object : TypeToken<T>() {}.type)
    }
}

fun JsonObject?.find(key: String) = this?.get(key)

fun JsonObject?.newPage(page: Int, key: String = "isLast"): Int? {
    // Page 3 with flag 0 gives 4; flag 1 or a null object gives null.
    return if (this != null && this.get(key).asInt != 1) page + 1 else null
}
