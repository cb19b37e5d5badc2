/*
 * Collects the multipart parts of a save request. Each setter replaces one nullable part: file
 * parts come from toFormDataPart under a companion-constant name, and the session id comes from a
 * string. Any part that is never set stays null.
 */
package com.app.enhancer.network.model

import java.io.File
import okhttp3.MultipartBody
import utils.toFormDataPart

data class SaveLargeImageModel(
    var sessionId: MultipartBody.Part? = null,
    var originalImage: MultipartBody.Part? = null,
    var previewImage: MultipartBody.Part? = null,
    var maskBase: MultipartBody.Part? = null,
) {

    fun setOriginalImageFile(file: File) {
        originalImage = file.toFormDataPart(ORIGINAL_LARGE_IMAGE)
    }

    fun setPreviewImageFile(file: File) {
        previewImage = file.toFormDataPart(PREVIEW_IMAGE)
    }

    fun setPreviewMask(file: File) {
        maskBase = file.toFormDataPart(PREVIEW_MASK)
    }

    /**
     * Unlike the file setters, this builds a plain text field named session_id with no filename.
     */
    fun setSessionId(sessionId: String) {
        this.sessionId = MultipartBody.Part.createFormData("session_id", sessionId)
    }

    /**
     * These names are the form field keys that the file setters send.
     */
    companion object {
        const val ORIGINAL_LARGE_IMAGE = "original_large_image"
        const val PREVIEW_IMAGE = "preview_image_to_save"
        const val PREVIEW_MASK = "preview_mask_to_save"
    }
}
