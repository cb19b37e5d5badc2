package utils

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/** This file as the multipart form part [name] (the file's own name as the part's file name). */
fun File.toFormDataPart(name: String): MultipartBody.Part =
    MultipartBody.Part.createFormData(name, this.name, asRequestBody("image/*".toMediaTypeOrNull()))
