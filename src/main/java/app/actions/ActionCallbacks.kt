/*
 * Bundles optional no-argument callbacks with a CacheScope that defaults to CacheScope.default();
 * only onCancel is read-only.
 */
package app.actions


class ActionCallbacks(
    val onCancel: (() -> Unit)? = null,

    var scope: CacheScope = CacheScope.default(),
    var onSuccess: (() -> Unit)? = null,
    var onError: (() -> Unit)? = null,
    var onComplete: (() -> Unit)? = null,
    var onDismiss: (() -> Unit)? = null,
)
