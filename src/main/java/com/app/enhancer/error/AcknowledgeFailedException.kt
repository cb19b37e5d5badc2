/*
 * Throwable subtype holding only a message; @Keep preserves its class name.
 */
package com.app.enhancer.error

import androidx.annotation.Keep

@Keep
class AcknowledgeFailedException(message: String) : Throwable(message)
