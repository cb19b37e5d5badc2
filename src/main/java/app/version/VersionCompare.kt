/*
 * Packs up to three parts of three digits each: "1.2.3" folds as 1, then 1002, then 1002003. "2"
 * gives 2000000, and a fourth part is ignored.
 */
package app.version

/**
 * The version "major.minor.patch" as one number that orders like the versions do (each part
 * counts below 1000); missing or unreadable parts count as 0, so "" gives 0.
 */
fun compareVersions(version: String): Long {
    val parts = version.trim().split(".")
    return (0 until 3).fold(0L) { sum, i -> sum * 1000 + (parts.getOrNull(i)?.trim()?.toLongOrNull() ?: 0L) }
}
