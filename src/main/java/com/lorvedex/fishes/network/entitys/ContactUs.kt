/*
 * Holds contact details: a remark, a config type and a nested record of contact channels.
 */
package com.lorvedex.fishes.network.entitys

data class ContactUs(
    val remark: String, val configType: String, val configValue: Config
) {
    data class Config(val email: String, val website: String, val phone: String, val contacts: String)
}
