/*
 * Gson-mapped scan result pairing the event and session ids with the objects parsed from
 * detected_objects.
 */
package com.app.enhancer.network.model

import com.google.gson.annotations.SerializedName

data class ScanObjectResponse(
    @SerializedName("event_id") val eventId: String = "",
    @SerializedName("session_id") val sessionId: String = "",
    @SerializedName("detected_objects") val objects: List<DetectObjectModel> = emptyList(),
)
