/*
 * Holds an upgrade check result; force and new arrive as integer flags, and only the value 1
 * counts as true.
 */
package com.lorvedex.fishes.network.entitys

data class Upgrade(
        val version: String, //最新版本号
        private val force: Int, //是否强制更新
        private val new: Int, //是否是最新版本
        val newContent: List<String> //更新内容
) {
    fun isForce() = force == 1

    fun isNewest() = new == 1
}
