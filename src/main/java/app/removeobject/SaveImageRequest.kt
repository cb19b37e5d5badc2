package app.removeobject

/** The qualities a remove-object result can be saved in; maxSize caps the long side in pixels. */
enum class SaveImageRequest(val maxSize: Int) {
    NORMAL(1200),
    HIGH(2048),
    BEST(Int.MAX_VALUE),
}
