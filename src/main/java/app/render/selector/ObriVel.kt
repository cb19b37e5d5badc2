package app.render.selector

/**
 * Anime render quality. [key] and [type] are the names in the remote config's transform_quality
 * list (and the analytics "quality" value); [runConfig] is the API's run_config part.
 */
enum class ObriVel(
    @JvmField val key: String,
    @JvmField val type: String,
    @JvmField val runConfig: String,
) {
    BEST_LOOK("super", "super", "super"),
    FAST_RENDER("simple", "simple", "simple"),
}
