/*
 * Models a species detail: Species groups one BasicInfo, a TasteScore, recipe thumbnails and
 * ingredient entries. BasicInfo keeps the photos string and the collect and rate flags private,
 * and exposes them as a cover list and booleans.
 */
package com.lorvedex.fishes.network.entitys

data class Species(
    val speciesInfo: BasicInfo,
    val tasteScore: TasteScore,
    val recipeList: List<HomeMenu.MenuThumb>,
    val ingredients: List<MenuDetail.Ingredient>
) {
    /**
     * The cover list splits the comma-separated photos string, so "a.jpg,b.jpg" yields two
     * entries. Several fields carry the Deprecated annotation but remain constructor parameters,
     * so every construction still has to pass them.
     */
    data class BasicInfo(
        val id: String,
        val toxicityLabel: List<Int>?,
        val property: Property?,
        private val photos: String,
        val icon: String,
        /**常用名*/
        val preferredName: String,
        /**学名*/
        val scientificName: String,
        /**学名*/
        val canonicalName: String,
        /**通用名*/
        val commonNames: List<String>,
        /**种属*/
        val categoryName: String,
        /**数据库更新 , 这个没了*/
        @Deprecated("数据库更新 , 这个没了")
        val protectLevel: String,
        /**数据库更新 , 这个没了*/
        @Deprecated("数据库更新 , 这个没了")
        val threatenedState: String,
        /**数据库更新 , 这个没了*/
        @Deprecated("数据库更新 , 这个没了")
        val threeAnimal: String,
        val brief: Brief,
        val classification: String,
        val size: String,
        /**数据库更新 , 这个没了*/
        @Deprecated("数据库更新 , 这个没了")
        val referencePrice: String,
        val fat: Float,
        val protein: Float,
        val heat: String?,
        val cholesterol: String?,
        val vb1: String?,
        val vb3: String?,
        val vc: String?,
        val na: String?,
        val ca: String?,
        val fe: String?,
        val pot: String?,
        private val hasCollect: Int,
        private val hasRate: Int,
        val shareUrl: String
    ) {
        /**photos 可能被反序列化为 null*/
        val covers get() = photos?.split(",") ?: emptyList()

        /**
         * This is true only when hasCollect is exactly 1, so 0, 2 or any other value reads as
         * false.
         */
        val isCollect: Boolean get() = hasCollect == 1

        /**
         * This follows the same rule as isCollect: only a hasRate of 1 counts as rated.
         */
        val isRate: Boolean get() = hasRate == 1
    }

    /**口感评分*/
    data class TasteScore(
        val totalScore: Float,
        val score1: Int,
        val score2: Int,
        val score3: Int,
        val score4: Int,
        val score5: Int,
        val appraiseNum: Int
    )

    data class Brief(val text: String, val voice: String)

    /**
     * Every field here is nullable, so callers must handle a missing toxicity remark, place or
     * abound value.
     */
    data class Property(
        val toxicityRemark: String?,
        val place: String?,
        val abound: String?
    )
}
