package app.actions

/** How long the result of an action is kept: not at all, for the screen, or for the process. */
enum class CacheScope {
    NONE, SCREEN, PROCESS;

    companion object {
        fun default() = NONE
    }
}
