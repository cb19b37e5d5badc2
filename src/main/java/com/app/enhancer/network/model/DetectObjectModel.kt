/*
 * Holds one detected object from JSON plus its on-screen state: rectF, mask image, and selection
 * and removal flags. The custom equals and hashCode compare only accuracy, mask, type, objectName
 * and box, so two parses of the same object match even when their view state differs.
 */
package com.app.enhancer.network.model

import android.graphics.RectF
import com.google.gson.annotations.SerializedName

data class DetectObjectModel(
    val accuracy: String = "",
    @SerializedName(value = "mask_id")
    val maskId: String = "",
    val mask: String = "",
    @SerializedName(value = "object_type")
    val type: String = "",
    @SerializedName(value = "object_description")
    val objectName: String = "",
    val box: FloatArray = FloatArray(0),
    var rectF: RectF = RectF(),
    var maskImageBase64: String,
    var isSelected: Boolean = false,
    var isRemoved: Boolean = false
) {
    // Equality ignores maskId and the mutable view state
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DetectObjectModel

        if (accuracy != other.accuracy) return false
        if (mask != other.mask) return false
        if (type != other.type) return false
        if (objectName != other.objectName) return false
        // FloatArray equality would compare references, so contentEquals compares the box values
        // element by element.
        if (!box.contentEquals(other.box)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accuracy.hashCode()
        result = 31 * result + mask.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + objectName.hashCode()
        // Uses contentHashCode to stay consistent with the contentEquals check in equals.
        result = 31 * result + box.contentHashCode()
        return result
    }
}
