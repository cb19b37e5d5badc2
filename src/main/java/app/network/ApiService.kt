/*
 * Declares the app's HTTP endpoints as a Retrofit interface, whose annotations describe each
 * request for Retrofit's generated implementation. Every method except downloadFile returns a
 * Deferred of a Response, which is the shape that safeApiCall and safeApiCallRetriable in
 * NetworkUtils await and unwrap into a CustomResult. Relative paths such as "api/v6/erase" resolve
 * against the Retrofit base URL, and methods taking @Url go to whatever absolute address they
 * receive. Multipart methods take ready-built MultipartBody.Part values, so each form-field name
 * is set by the caller that builds the part.
 */
package app.network

import com.app.enhancer.SnapEditApplication
import com.app.enhancer.data.RestyleEffectsResponse
import com.app.enhancer.network.model.AnimeResponse
import com.app.enhancer.network.model.AnimeVideoResponse
import com.app.enhancer.network.model.EnhanceImageResponse
import com.app.enhancer.network.model.EraseObjectResponseV5
import com.app.enhancer.network.model.IpInfoModel
import com.app.enhancer.network.model.LargeImageResponse
import com.app.enhancer.network.model.RestyleImageResponse
import com.app.enhancer.network.model.ScanObjectResponse
import com.enhancer.app.R
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Tag
import retrofit2.http.Url

interface ApiService {

    /**
     * An absolute URL here overrides the Retrofit base URL, so this call goes to a different host
     * than the relative "api/..." paths.
     * The URL is the string register_token_endpoint.
     */
    @FormUrlEncoded
    @POST
    fun registerToken(
        @Url url: String = SnapEditApplication.context.getString(R.string.register_token_endpoint),
        @Field("deviceID") deviceId: String,
        @Field("token_id") token: String?,
        @Field("code") code: String?,
        @Field("package") packageName: String?,
        @Field("os_version") osVersion: String?,
        @Field("version") version: String?,
        @Field("phone_name") phoneName: String,
        @Field("country") country: String?,
        @Field("referrer") referrer: String?,
        @Field("install_from_store") installFromStore: Boolean
    ): Deferred<Response<Unit>>

    /**
     * Also absolute, so it ignores the base URL; the response is parsed into IpInfoModel.
     * The URL is the string ip_info_endpoint.
     */
    @GET
    fun fetchIpInfo(
        @Url url: String = SnapEditApplication.context.getString(R.string.ip_info_endpoint)
    ): Deferred<Response<IpInfoModel>>

    @POST("api/v2/enhance")
    @Multipart
    fun enhanceImage(
        @Part inputImage: MultipartBody.Part?,
        @Part zoomFactor: MultipartBody.Part?,
        @Part models: MultipartBody.Part?,
        @Tag progressCallback: RequestTimer
    ): Deferred<Response<EnhanceImageResponse>>

    /**
     * Same parts as enhanceImage, but zoomFactor comes first; Retrofit writes parts in parameter
     * order, so this body carries the zoom part before the image.
     */
    @POST("api/v2/pro/enhance")
    @Multipart
    fun enhanceImageProfessional(
        @Part zoomFactor: MultipartBody.Part?,
        @Part inputImage: MultipartBody.Part?,
        @Part models: MultipartBody.Part?,
        @Tag progressCallback: RequestTimer
    ): Deferred<Response<EnhanceImageResponse>>

    @GET("api/v1/restyle/styles")
    fun getRestyleEffects(): Deferred<Response<RestyleEffectsResponse>>

    @POST("api/v1/restyle")
    @Multipart
    fun restyleImage(
        @Part inputImage: MultipartBody.Part?,
        @Part imageId: MultipartBody.Part?,
        @Part style: MultipartBody.Part?
    ): Deferred<Response<RestyleImageResponse>>

    @Multipart
    @POST("api/v6/erase")
    fun eraseObject(
        @Part sessionId: MultipartBody.Part?,
        @Part originalImage: MultipartBody.Part?,
        @Part maskBase: MultipartBody.Part?,
        @Part maskBrush: MultipartBody.Part?,
        @Part maskObjects: MultipartBody.Part?
    ): Deferred<Response<EraseObjectResponseV5>>

    /**
     * lang travels in the URL query, not the multipart body, and a null lang leaves the parameter
     * out.
     */
    @Multipart
    @POST("api/v6/ai_detection")
    fun detectObjects(
        @Query("lang") lang: String?,
        @Part sessionId: MultipartBody.Part?,
        @Part originalImage: MultipartBody.Part?
    ): Deferred<Response<ScanObjectResponse>>

    @Multipart
    @POST("api/v6/save_large_image")
    fun saveLargeImage(
        @Part sessionId: MultipartBody.Part?,
        @Part originalImage: MultipartBody.Part?,
        @Part previewImage: MultipartBody.Part?,
        @Part maskToSave: MultipartBody.Part?
    ): Deferred<Response<LargeImageResponse>>

    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String?): Response<ResponseBody>

    /**
     * style is the only non-null part, so it is always sent, while any null part is omitted.
     */
    @Multipart
    @POST("api/imagen/v1")
    fun generateAnime(
        @Part imageId: MultipartBody.Part?,
        @Part inputImage: MultipartBody.Part?,
        @Part style: MultipartBody.Part,
        @Part runConfig: MultipartBody.Part?,
        @Part nResult: MultipartBody.Part?
    ): Deferred<Response<AnimeResponse>>

    /**
     * A null field is left out of the form body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("api/imagen/v1/video")
    fun fetchAnimeVideo(
        @Field("image_id") imageId: String?,
        @Field("output_image_id") outputImageId: String?,
        @Field("style") style: String?
    ): Deferred<Response<AnimeVideoResponse>>

    /**
     * Reuses RestyleEffectsResponse, so the anime style list must have the same JSON shape as the
     * restyle style list.
     */
    @GET("api/imagen/v1/styles")
    fun fetchAnimeStyles(): Deferred<Response<RestyleEffectsResponse>>
}
