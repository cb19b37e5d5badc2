/*
 * A mutable holder filled field by field before a request. Each getter builds a fresh part on
 * every read.
 */
package com.app.enhancer.network.model

import com.google.gson.Gson
import java.io.File
import okhttp3.MultipartBody
import utils.toFormDataPart

/**
 * The values of one erase request (api/v6/erase); the *Part getters give them as the multipart
 * parts that ApiService.eraseObject takes. Unset values give no part.
 */
class EraseObjectModel {
    /**
     * Never null, so a session_id part is always sent; it is empty until a session id is assigned.
     */
    var sessionId: String = ""
    var originalPreviewImage: String? = null
    var maskBase: File? = null
    var maskBrush: File? = null
    var maskObjects: List<MaskObject>? = null

    val sessionIdPart: MultipartBody.Part
        get() = MultipartBody.Part.createFormData("session_id", sessionId)
    val originalImagePart: MultipartBody.Part?
        get() = originalPreviewImage?.let { File(it).toFormDataPart("original_preview_image") }
    val maskBasePart: MultipartBody.Part?
        get() = maskBase?.toFormDataPart("mask_base")
    val maskBrushPart: MultipartBody.Part?
        get() = maskBrush?.toFormDataPart("mask_brush")
    /**
     * Serialized as a JSON array of box and type objects, for example
     * [{"box":[1,2,3,4],"type":"person"}].
     */
    val maskObjectsPart: MultipartBody.Part?
        get() = maskObjects?.let { MultipartBody.Part.createFormData("mask_objects", Gson().toJson(it)) }
}
