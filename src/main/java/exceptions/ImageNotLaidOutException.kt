package exceptions

/** Thrown (and logged) when the drawing bitmaps are asked for before the image has a size. */
class ImageNotLaidOutException : IllegalStateException("Image hasn't been laid out yet")
