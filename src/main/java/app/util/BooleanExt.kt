package app.util

/** Null counts as false. */
fun Boolean?.isTrue(): Boolean = this == true

/** Null counts as false. */
fun Boolean?.toBoolean(): Boolean = this ?: false

/** Null counts as false. */
fun Boolean?.asBoolean(): Boolean = this ?: false

/** 1 for true, 0 for false or null. */
fun Boolean?.toInt(): Int = if (this == true) 1 else 0
