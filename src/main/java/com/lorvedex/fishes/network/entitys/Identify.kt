package com.lorvedex.fishes.network.entitys

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class Identify (
    val postInfo: BasicInfo, // Post's basic info
    val ownerInfo: UserInfoThumb, // Author's information
    var identifyList: List<IdentifySpecies>?  // Identification collection data
){

    data class BasicInfo(
        val id: String, // Post ID
        val title: String, // Post title
        private val picts: String, // Post images, comma separated
        val createTime: Long, // Sending time
        val browserNum: Int, // Number of views
        val commentNum: Int, // Number of comments
        val shareUrl: String, // Share path
        private var hasCollect: Int // Have you collected the post
    ) {
        /**
         * Splits on commas without trimming, so "a.jpg,b.jpg" gives two covers.
         */
        val covers get() = picts.split(",")
        /**
         * Only 1 counts as collected; any other stored value reads as not collected.
         */
        fun isCollect() = hasCollect == 1
        fun setCollection(isCollection: Boolean) {
            hasCollect = if (isCollection) 1 else 0
        }
    }


    /**
     * Identification collection data
     */
    data class IdentifySpecies(
        var identifyNum: Int, // Number of identifications
        val speciesInfo: IdentifySpeciesThumb, // Identify biological information
        var usernameList: MutableList<String>?, // User name list
        private var myIdentify: Int, // Whether I have identified it
    ) {
        /**
         * Only 1 counts as identified by me.
         */
        fun isIdentify() = myIdentify == 1
        /**
         * Pass isChangeValue = false to set only the flag and leave identifyNum unchanged.
         */
        fun setIdentify(idIdentify: Boolean, isChangeValue: Boolean = true) {
            if (isChangeValue) {
                // The count moves by one on every call, even when myIdentify already holds the
                // requested state; e.g. 5 becomes 6 for true and 4 for false.
                identifyNum += if (idIdentify) 1 else -1
            }
            myIdentify = if (idIdentify) 1 else 0
        }

        /**
         * Identify thumbnails of species
         */
        @Parcelize
        data class IdentifySpeciesThumb(
            val id: String, // ID
            val name: String, // Name
            val cover: String // Cover image
        ) : Parcelable
    }


    /**
     * Data on the homepage of discovery
     */
    data class IdentifyThumb(
        val id: String, // ID
        val cover: String?, // Cover image
        val title: String, // Title content
        val userInfo: UserInfoThumb, // User information
        val createTime: Long // Time
    )


    /**
     * Category data
     */
    data class IdentifyCategory(
        val list: List<Category>, // Category list
    )


    data class IdentifySearchKeys(
        val placeholder: String, // Placeholder hint word
        val hotSearch: List<String>, // Home page search hot word
    )
}
