/*
 * Pairs any value with a selected flag that can change and starts as false.
 */
package com.lorvedex.fishes.network.entitys

data class ChooseWrapper<T>(
    val choose: T,
    var isSelected: Boolean = false
)
