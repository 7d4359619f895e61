/*
 * Plain data holder pairing an id and name with a placeholder string.
 */
package com.lorvedex.fishes.network.entitys

data class Category(
    val id: String,
    val name: String,
    val placeholder: String,
)
