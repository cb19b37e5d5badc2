/*
 * Holds the two multipart parts of an object-scan request. Each setter overwrites its part, and a
 * part that is never set stays null.
 */
package com.app.enhancer.network.model

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

data class ScanObjectModel(
    var sessionId: MultipartBody.Part? = null,
    var originalPreviewImage: MultipartBody.Part? = null,
) {

    fun setOriginalPreviewImage(processingImageFile: File) {
        val name = processingImageFile.name
        originalPreviewImage = MultipartBody.Part.createFormData(
            "original_preview_image",
            name,
            processingImageFile.asRequestBody("image/*".toMediaTypeOrNull())
        )
    }

    fun setSessionId(sessionId: String) {
        this.sessionId = MultipartBody.Part.createFormData("session_id", sessionId)
    }
}
