/*
 * The lowercase names match the API's values, which Gson maps to the constants by name.
 */
package com.app.enhancer.network.model

/** The kinds of detected object ("object_type" of api/v6/ai_detection) the object list filters by. */
enum class ObjectType {
    person,
    other,
}
