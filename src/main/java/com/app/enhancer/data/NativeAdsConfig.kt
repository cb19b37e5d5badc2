/*
 * Holds native ad switches per placement, parsed by Gson from JSON keys into nullable fields. Each
 * *Enabled getter needs both the global enable flag and its own placement flag to pass isTrue, so
 * turning enable off hides all five placements together.
 */
package com.app.enhancer.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.util.isTrue

@Keep
data class NativeAdsConfig(
    @SerializedName("enable")
    val enable: Boolean?,

    @SerializedName("home_banner")
    val homeBanner: Boolean?,

    @SerializedName("saved_image_popup")
    val savedImagePopup: Boolean?,

    @SerializedName("image_picker")
    val imagePicker: Boolean?,

    @SerializedName("enhance_editor")
    val enhanceEditor: Boolean?,

    @SerializedName("anime_style_picker")
    val obriVelPicker: Boolean?
){

    /**
     * Example: enable true with savedImagePopup null gives false, since both checks must pass.
     */
    val savedImagePopupEnabled: Boolean
        get() {
            return enable.isTrue() && savedImagePopup.isTrue()
        }

    val imagePickerEnabled: Boolean
        get() {
            return enable.isTrue() && imagePicker.isTrue()
        }

    val enhanceEditorEnabled: Boolean
        get() {
            return enable.isTrue() && enhanceEditor.isTrue()
        }

    val obriVelPickerEnabled: Boolean
        get() {
            return enable.isTrue() && obriVelPicker.isTrue()
        }

    val homeBannerEnabled: Boolean
        get() {
            return enable.isTrue() && homeBanner.isTrue()
        }

}
