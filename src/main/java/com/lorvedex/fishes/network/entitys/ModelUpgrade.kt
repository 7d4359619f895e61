/*
 * Holds two nullable strings, a version and a url.
 */
package com.lorvedex.fishes.network.entitys

data class ModelUpgrade(val version: String?, val url: String?)
