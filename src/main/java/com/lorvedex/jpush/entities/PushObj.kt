/*
 * Fields read from a notification's extras JSON to build a deep link.
 */
package com.lorvedex.jpush.entities

data class PushObj(val id: Long, val type: Int, val jumpType: Int)
