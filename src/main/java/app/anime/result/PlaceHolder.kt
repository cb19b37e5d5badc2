package app.anime.result

/** Placeholder values for the anime result's non-null strings. */
object PlaceHolder {
    /** An unset path, id or url. */
    const val EMPTY_STRING = ""
}
