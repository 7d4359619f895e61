/*
 * Gson-mapped wiki data: a Wiki holds rows of species thumbnails, and the nested types describe a
 * category, a thumbnail with its type codes, and a thumbnail list tagged with a type.
 */
package com.lorvedex.fishes.network.entitys

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import com.google.gson.annotations.SerializedName

data class Wiki(val placeholder :String, val employNum :Int , val categoryData: List<List<WikiSpeciesThumb>>) {

    data class WikiCategoryDetail(
        val id: String,
        val name: String,
        val photo: String,
        val brief: String,
        val employNum: Int,
        val childType: Int,
    )

    data class WikiSpeciesThumb(
        val id: String,
        val name:String,
        val cover: String,
        val employNum: Int,
        @SerializedName("isSpecies")
        val speciesType: Int, // 1 marks a species
        val showType: Int,
    ) {

        /**
         * Read from the JSON field isSpecies; true only when it is 1, so 0, 2 or any other value
         * reads as false.
         */
        val isSpecies: Boolean
            get() = speciesType == 1
        @Retention(AnnotationRetention.SOURCE)
        annotation class Type {
            companion object {
                const val NUMBER = 0
                const val ONLY_TEXT = 2
                /**
                 * These are single bits, 1, 16 and 64, so they can be combined with or and tested
                 * with and without overlapping each other or ONLY_TEXT (2).
                 */
                const val CATEGORY_NORMAL_1 = 0b1
                const val CATEGORY_NORMAL_2 = 0b10000
                const val CATEGORY_NORMAL_3 = 0b1000000
            }
        }

        companion object {
            const val MUTEX = Type.ONLY_TEXT
        }
    }

    data class WikiSpeciesWrapper constructor(
        val type: Int,
        val list: List<WikiSpeciesThumb>
    )
}
