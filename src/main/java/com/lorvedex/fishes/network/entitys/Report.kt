/*
 * Describes a user or comment to report by id and name, with an Int type marked by the Type
 * annotation. Both annotations have SOURCE retention, so they exist only at compile time.
 */
package com.lorvedex.fishes.network.entitys

/**
 * Object for report user or comment.
 */
data class Report(
        val id: String,
        val name: String,
        @Type val type: Int
) {

    @Retention(AnnotationRetention.SOURCE)
    annotation class ReportType {
        companion object {
            const val COMMENT = 3
            const val USER = 4
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Type {
        companion object {
            const val NORMAL = 0
            const val TEXT_IMAGE = 1
        }
    }
}
