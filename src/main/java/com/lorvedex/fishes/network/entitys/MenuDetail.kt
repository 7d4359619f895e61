/*
 * Data classes for a recipe detail response: the basic recipe with its steps and materials, plus
 * optional ingredient buying tips, suitable species and similar recipes. Only RecipeBasic has
 * logic, which turns its raw diagram string and integer collect flag into friendlier values.
 */
package com.lorvedex.fishes.network.entitys

import kotlin.annotation.AnnotationRetention

data class MenuDetail(
    val recipeBasic: RecipeBasic,  // 做法详情
    val ingredients: List<Ingredient>?, // 选购提示
    val species: List<Species>?,// 适合品种
    val similarRecipe: List<HomeMenu.MenuThumb>?, //相似做法
) {
    data class Species(
        val id: String,
        val name: String,
        val cover: String,
        val rate: Float,
        val createTime: Long?,
    )

    data class Recipe(
        val id: String,
        val title: String,
        val cover: String,
    )

    data class Ingredient(
        val id: String,
        val name: String,
        val desc: String,
        val cover: String,
        val price: String,
        val url: String,  // 跳转地址
    )

    data class RecipeBasic(
        val id: String,
        private val diagrams: String?, // 介绍图
        val title: String,  // 菜谱标题
        val video: String, // 菜谱展示视频
        val jumpType: Int,
        val timeMinCost: Long, // 制作时间
        val timeMaxCost: Long, // 制作时间
        val cookDifficulty: String, // 制作难度
        val hasCollect: Int, // 是否收藏 1收藏
        val commentNum: Int, // 评论数
        val collectNum: Int, // 收藏数
        val browserNum: Int, // 阅读数
        val createTime: Long, // 创建时间
        val materialsUsed: List<MaterialsUsed>?,
        val steps: List<Step>?, // 步骤
        val shareUrl: String, // 分享连接
    ) {
        /**
         * Splits on commas without trimming, so "a.jpg,b.jpg" gives two entries and a null field
         * gives an empty list.
         */
        fun getDiagramPics(): List<String> = diagrams?.split(",") ?: emptyList()
        /**
         * Only exactly 1 counts as collected; 0, 2 or any other value returns false.
         */
        fun isCollect(): Boolean = hasCollect == 1

        data class MaterialsUsed(
            val name: String,
            val metering: String, // 计量单位
        )

        data class Step(
            val desc: String?,
            val media: List<Media>?,
        ) {
            data class Media(
                val url: String,
                val type: String,
                val cover: String?,
            )

            /**
             * With SOURCE retention the annotation is dropped at compile time and is not visible
             * at runtime.
             */
            @Retention(AnnotationRetention.SOURCE)
            annotation class MediaType {
                companion object {
                    const val IMAGE = "image"
                    const val VIDEO = "video"
                }
            }
        }
    }
}
