// Stand-in for Gson's JsonObject and JsonArray under their shortened names i_2 and e_2 (Kotlin
// only): aliases of the real classes.
package com.google.gson

typealias i_2 = JsonObject
typealias e_2 = JsonArray
