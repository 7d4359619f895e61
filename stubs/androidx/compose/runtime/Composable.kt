// Stand-in for Compose's @Composable (plain annotation: there is no Compose compiler here; the
// stand-in composables build Android views directly, see ComposeView).
package androidx.compose.runtime

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.BINARY)
annotation class Composable
