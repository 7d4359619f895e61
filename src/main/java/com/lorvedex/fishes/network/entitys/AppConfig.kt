/*
 * Nests a data class that wraps one item holding an integer rate value.
 */
package com.lorvedex.fishes.network.entitys

object AppConfig {

    data class Recognise(
        val configValue: Item
    ) {
        data class Item(
            val ratevalue: Int
        )
    }
}
