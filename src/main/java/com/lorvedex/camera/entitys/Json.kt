/*
 * Models a versioned list of taxa, each with a rank, keyed labels, an optional parent id and a
 * score that defaults to 0.0.
 */
package com.lorvedex.camera.entitys

//分类树
data class Json(
    val version: String,
    val data: List<Taxon>
) {
    //分类
    data class Taxon(
        val id: String,
        val rank: String,
        val label: Map<String, String>,
        //父类
        val parent: String?,
        //匹配分数
        val score: Double = 0.0
    ) {

        /**
         * Returns a new copy that differs only in score.
         */
        fun newScore(score: Double): Taxon {
            return copy(id, rank, label, parent, score)
        }

        override fun toString(): String {
            return "$id $rank $label"
        }
    }
}
