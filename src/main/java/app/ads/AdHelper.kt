/*
 * Collects static helpers on AdHelper's companion. They cover ad revenue and click reporting,
 * sRGB/linear colour conversion and ARGB blending, UTF-8 validity scanning, conversion between
 * ql.l_2 type values and JVM descriptor strings, and Android and Kotlin-reflection utilities. The
 * revenue path runs logAdMobPaidEvent, then logPaidImpression, then logTotalRevenue. These share
 * state through RevenueCounter.pendingMicros and the "Vio_admob" SharedPreferences keys for
 * running totals, install time and one-shot milestone flags. findMalformedUtf8 hands unfinished
 * trailing sequences to incompleteUtf8Tail, and typeFromDescriptor and typeToDescriptor mirror
 * each other for the descriptor forms both handle.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import callbacks.Callback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustEvent
import com.applovin.exoplayer2.l.a0_2
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics
import config.AppConfig
import revenue.RevenueCounter
import kotlin.math.pow
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KTypeParameter

class AdHelper {

    fun objectType(internalName: String): ql.l_2.b_2 {
        // The name is stored as given, so it must be slash-separated and carry no leading L or
        // trailing semicolon; typeToDescriptor adds those, turning "java/lang/String" into
        // "Ljava/lang/String;".
        return ql.l_2.b_2(internalName)
    }

    fun primitiveType(kind: wk.l_2): ql.l_2.c_2 {
        // The mapping depends on the declaration order of wk.l_2's constants, so reordering or
        // inserting constants silently changes which ql.l_2 constant comes back; ordinals above 7
        // throw.
        return when (kind.ordinal) {
            0 -> ql.l_2.a
            1 -> ql.l_2.b
            2 -> ql.l_2.c
            3 -> ql.l_2.d
            4 -> ql.l_2.e
            5 -> ql.l_2.f
            6 -> ql.l_2.g
            7 -> ql.l_2.h
            else -> throw com.airbnb.epoxy.d0_2()
        }
    }

    fun classType(): ql.l_2.b_2 {
        // typeToDescriptor renders this value as "Ljava/lang/Class;".
        return ql.l_2.b_2("java/lang/Class")
    }

    fun classifierDescriptor(type: Any?): String {

        // Any argument that is not a ql.l_2, null included, makes the cast throw before a
        // descriptor is built.
        return typeToDescriptor(type as ql.l_2)
    }

    companion object {

        @JvmField
        var stringTable: Array<String>? = null

        @JvmField
        val INSTANCE = AdHelper()

        @JvmStatic
        fun srgbToLinear(component: Float): Float {
            // Below 0.04045 the curve is linear; otherwise 0.5 becomes (0.555 / 1.055)^2.4 ≈
            // 0.214. Since 0.04045 / 12.92 ≈ 0.0031308, the linear part ends exactly where
            // linearToSrgb's threshold starts.
            return if (component <= 0.04045f) component / 12.92f else ((component + 0.055f) / 1.055f).toDouble()
                .pow(2.4000000953674316).toFloat()
        }

        @JvmStatic
        fun createWrapper(name: String, event: Callback): NamedWrapper {
            return NamedWrapper(name, CallbackAdapter(event))
        }

        @JvmStatic
        fun linearToSrgb(component: Float): Float {
            // The exponent is 1/2.4 as a float, so this inverts srgbToLinear: 0.214 gives 1.055 ×
            // 0.214^(1/2.4) − 0.055 ≈ 0.5.
            return if (component <= 0.0031308f) component * 12.92f else (1.055f * component.toDouble()
                .pow(0.4166666567325592) - 0.055f).toFloat()
        }

        // Mediation provider 1 reports under the "max_" event names.
        @JvmStatic
        fun logPaidImpression(
            context: Context,
            adUnitId: String?,
            precision: Int,
            mediationProvider: Int,
            valueMicros: Float,
            network: String?
        ) {
            String.format(
                "Paid event of value %.0f microcents in currency USD of precision %s%n occurred for ad unit %s from ad network %s.mediation provider: %s%n",
                valueMicros, precision, adUnitId, network, mediationProvider
            )
            // This bundle keeps the raw micros; valueBundle below carries whole currency units, so
            // 2500 micros becomes a value of 0.0025. Both are labelled USD whatever the source
            // currency.
            val bundle = Bundle()
            val valueMicrosDouble = valueMicros.toDouble()
            bundle.putDouble("valuemicros", valueMicrosDouble)
            bundle.putString("currency", "USD")
            bundle.putInt("precision", precision)
            bundle.putString("adunitid", adUnitId)
            bundle.putString("network", network)
            val value = valueMicrosDouble / 1E06
            val valueBundle = Bundle()
            valueBundle.putDouble("value", value)
            valueBundle.putString("currency", "USD")
            valueBundle.putInt("precision", precision)
            valueBundle.putString("adunitid", adUnitId)
            valueBundle.putString("network", network)
            // The configured token must be a non-null String, or the cast throws before any event
            // is sent; the Adjust event carries the converted value, not micros.
            val event = AdjustEvent(AppConfig.getInstance().data.adjust.revenueEventToken as String)
            event.setRevenue(value, "USD")
            Adjust.trackEvent(event)
            // Only the valueBundle event names depend on the provider; the raw-micros bundle below
            // always uses "paid_ad_impression".
            if (mediationProvider == 1) {
                FirebaseAnalytics.getInstance(context).a(valueBundle, "max_paid_ad_impression_value")
            } else {
                FirebaseAnalytics.getInstance(context).a(valueBundle, "paid_ad_impression_value")
            }
            if (mediationProvider == 1) {
                com.facebook.appevents.l_2(context, null).d(valueBundle, "max_paid_ad_impression_value")
            } else {
                com.facebook.appevents.l_2(context, null).d(valueBundle, "paid_ad_impression_value")
            }
            FirebaseAnalytics.getInstance(context).a(bundle, "paid_ad_impression")
            com.facebook.appevents.l_2(context, null).d(bundle, "paid_ad_impression")
            // Mode 0 is MODE_PRIVATE. The lifetime total is kept as a Float in currency units,
            // starting from 0 when nothing is stored.
            val sharedPreferences = context.getSharedPreferences("Vio_admob", 0)
            val totalRevenue = (value + sharedPreferences.getFloat("KEY_CURRENT_TOTAL_REVENUE_AD", 0.0f)).toFloat()
            sharedPreferences.edit().putFloat("KEY_CURRENT_TOTAL_REVENUE_AD", totalRevenue).apply()
            // apply() updates the in-memory preferences at once, so logTotalRevenue reads the
            // total that includes this impression.
            logTotalRevenue(context, "event_current_total_revenue_ad")
            // The in-memory counter is the source of truth; the preference copy is only written
            // here and cleared below, never read in this method.
            RevenueCounter.pendingMicros += valueMicros
            val pendingMicros = RevenueCounter.pendingMicros
            context.getSharedPreferences("Vio_admob", 0).edit()
                .putFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", pendingMicros).apply()
            val pendingValue = RevenueCounter.pendingMicros / 1E06f
            // The Float value is compared with the Double 0.01. With 3000 micros per impression,
            // three impressions give 0.009 and nothing fires, while the fourth gives 0.012, which
            // is sent and resets both counter and copy to 0.
            if (pendingValue >= 0.01) {
                RevenueCounter.pendingMicros = 0.0f
                context.getSharedPreferences("Vio_admob", 0).edit()
                    .putFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", 0.0f).apply()
                val thresholdBundle = Bundle()
                thresholdBundle.putFloat("value", pendingValue)
                FirebaseAnalytics.getInstance(context).a(thresholdBundle, "paid_ad_impression_value_001")
                com.facebook.appevents.l_2(context, null).d(thresholdBundle, "paid_ad_impression_value_001")
            }
            // When no install time is stored, the default 0 makes the elapsed time huge, so the
            // first impression triggers both milestones.
            val installTime3 = context.getSharedPreferences("Vio_admob", 0).getLong("KEY_INSTALL_TIME", 0L)
            if (!context.getSharedPreferences("Vio_admob", 0).getBoolean("KEY_PUSH_EVENT_REVENUE_3_DAY", false)
                && System.currentTimeMillis() - installTime3 >= 259200000L
            ) {
                // 259200000 ms is three days. The flag is set after the total is logged, so each
                // milestone fires at most once per stored preferences.
                logTotalRevenue(context, "event_total_revenue_ad_in_3_days")
                context.getSharedPreferences("Vio_admob", 0).edit()
                    .putBoolean("KEY_PUSH_EVENT_REVENUE_3_DAY", true).apply()
            }
            val installTime7 = context.getSharedPreferences("Vio_admob", 0).getLong("KEY_INSTALL_TIME", 0L)
            if (!context.getSharedPreferences("Vio_admob", 0).getBoolean("KEY_PUSH_EVENT_REVENUE_7_DAY", false)
                && System.currentTimeMillis() - installTime7 >= 604800000L
            ) {
                logTotalRevenue(context, "event_total_revenue_ad_in_7_days")
                context.getSharedPreferences("Vio_admob", 0).edit()
                    .putBoolean("KEY_PUSH_EVENT_REVENUE_7_DAY", true).apply()
            }
        }

        @JvmStatic
        fun appendObjectIdentity(sb: StringBuilder, factory: androidx.lifecycle.s_2?) {
            if (factory == null) {
                // A null argument becomes the literal text "null" and gets no hash.
                sb.append("null")
            } else {
                var className = factory.javaClass.simpleName
                // Anonymous classes have an empty simple name, so the fully qualified name is cut
                // after its last dot; a name with no dot is kept whole.
                if (className.isEmpty()) {
                    className = factory.javaClass.name
                    val lastDotIndex = className.lastIndexOf('.')
                    if (lastDotIndex > 0) {
                        className = className.substring(lastDotIndex + 1)
                    }
                }
                sb.append(className)
                sb.append('{')
                // The identity hash ignores any overridden hashCode, so two equal objects still
                // print differently.
                sb.append(Integer.toHexString(System.identityHashCode(factory)))
            }
        }

        @JvmStatic
        fun typeFromDescriptor(representation: String): ql.l_2 {
            // The input must be non-empty, or indexing throws.
            val firstChar = representation[0]
            // Primitive codes are matched first by the first character of each fm.d_2 value's e()
            // string, which typeToDescriptor reads back from c_2.
            val primitive = fm.d_2.values().firstOrNull { it.e()[0] == firstChar }
            if (primitive != null) {
                return ql.l_2.c_2(primitive)
            }
            // "V" becomes c_2 with null, which typeToDescriptor prints as "V" again; "[" recurses
            // on the rest, so "[[I" yields two nested a_2 values around the element parsed from
            // "I".
            return when (firstChar) {
                'V' -> ql.l_2.c_2(null)
                '[' -> ql.l_2.a_2(typeFromDescriptor(representation.substring(1)))
                else -> {
                    if (firstChar == 'L') {
                        representation.endsWith(';')
                    }
                    // Any other input loses its first and last characters, so "Ljava/lang/String;"
                    // yields "java/lang/String"; inputs shorter than two characters throw.
                    ql.l_2.b_2(representation.substring(1, representation.length - 1))
                }
            }
        }

        // Blends two ARGB colors in linear light and converts the result back to sRGB.
        @JvmStatic
        fun interpolateColor(fraction: Float, startColor: Int, endColor: Int): Int {
            // Equal colours return the exact input and skip the float round-trip, which could
            // otherwise shift a channel by rounding.
            if (startColor == endColor) {
                return startColor
            }
            // Alpha stays linear as given, while each RGB channel is converted to linear light
            // first; for 0x80FF0000, alpha is 128/255 and red is srgbToLinear(1.0) = 1.0.
            val startAlpha = (startColor shr 24 and 255) / 255f
            val startR = srgbToLinear((startColor shr 16 and 255) / 255f)
            val startG = srgbToLinear((startColor shr 8 and 255) / 255f)
            val startB = srgbToLinear((startColor and 255) / 255f)
            val endR = srgbToLinear((endColor shr 16 and 255) / 255f)
            val endG = srgbToLinear((endColor shr 8 and 255) / 255f)
            val endB = srgbToLinear((endColor and 255) / 255f)

            // Each channel passes the end value, the start value, fraction and the start value
            // again to a0_2.e, and the same call shape is used for alpha.
            val alpha = a0_2.e((endColor shr 24 and 255) / 255f, startAlpha, fraction, startAlpha)
            val interpolatedR = a0_2.e(endR, startR, fraction, startR)
            val interpolatedG = a0_2.e(endG, startG, fraction, startG)
            val interpolatedB = a0_2.e(endB, startB, fraction, startB)

            val outR: Float
            val outG: Float
            val outB: Float
            // Channels return to sRGB and are scaled to 0..255 before rounding and packing as
            // alpha, red, green, blue from the high byte down.
            outR = linearToSrgb(interpolatedR) * 255f
            outG = linearToSrgb(interpolatedG) * 255f
            outB = linearToSrgb(interpolatedB) * 255f

            return Math.round(alpha * 255f) shl 24 or
                    (Math.round(outR) shl 16) or
                    (Math.round(outG) shl 8) or
                    Math.round(outB)
        }

        @JvmStatic
        fun getDrawableOrThrow(drawableRes: Int, context: Context): Drawable {
            return g.a_2.b(context, drawableRes) ?: throw IllegalStateException("Invalid resource ID: $drawableRes")
        }

        @JvmStatic
        fun toJvmErasure(classifier: KClassifier): KClass<*> {
            if (classifier is KClass<*>) {
                return classifier
            }
            if (classifier !is KTypeParameter) {
                throw ik.a_2("Cannot calculate JVM erasure for type: $classifier")
            }
            // A type parameter with no upper bounds erases to Any::class.
            val upperBounds = classifier.upperBounds
            // Prefer a bound whose class kind is not 2 or 5, else take the first bound
            val bound = upperBounds.firstOrNull {
                // Every bound is cast to tk.l0_2, so a bound of another implementation throws a
                // ClassCastException here.
                val descriptor = (it as tk.l0_2).d.Q0().n() as? zk.e_2
                descriptor != null && descriptor.x() != 2 && descriptor.x() != 5
            } ?: upperBounds.firstOrNull()
                ?: return Any::class
            val boundClassifier = bound.classifier
            if (boundClassifier != null) {
                // Bounds can chain, so a parameter bounded by another parameter recurses: T : U
                // with U : Number resolves to Number::class.
                return toJvmErasure(boundClassifier)
            }
            throw ik.a_2("Cannot calculate JVM erasure for type: $bound")
        }

        @JvmStatic
        fun viewModelScope(viewModel: androidx.lifecycle.k0_2): an.e0_2 {
            // A null tag map means no scope can be cached yet, so a new one is built.
            val tags = viewModel.a_5
            val existing: Any? = if (tags == null) {
                null
            } else {
                // The lookup runs while holding the map's monitor.
                synchronized(tags) {
                    viewModel.a_5.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY")
                }
            }
            val scope = existing as an.e0_2?
            if (scope != null) {
                return scope
            }
            // The new job is combined with cg.b_2.b(), wrapped in androidx.lifecycle.d_2 and
            // passed to viewModel.b under the same key the lookup uses; whatever b returns is what
            // callers get.
            val job = fn.m_2.a.L()
            return viewModel.b(
                androidx.lifecycle.d_2(cg.b_2.b().plus(job)),
                "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"
            ) as an.e0_2
        }

        // Describes an unfinished sequence at the end of the range, or returns -1 if it is malformed.
        @JvmStatic
        fun incompleteUtf8Tail(bs: ByteArray, index: Int, limit: Int): Int {
            // index points just past the lead byte, so limit − index counts the bytes after it;
            // callers guarantee 0 to 2, and more trips the AssertionError.
            val byte1 = bs[index - 1].toInt()
            return when (limit - index) {
                // −12 is 0xF4 as a signed byte, so a lone lead above 0xF4 is malformed; otherwise
                // the negative lead itself is the state.
                0 -> if (byte1 > -12) -1 else byte1

                1 -> {
                    val byte2 = bs[index].toInt()
                    // −65 is 0xBF, so only bytes 0x80..0xBF pass as continuations. The shifted
                    // byte sign-extends and the XOR clears the lead's high bits: 0xE2 0x82 gives
                    // 0x7DE2.
                    if (byte1 <= -12 && byte2 <= -65) byte1 xor (byte2 shl 8) else -1
                }

                2 -> {
                    val byte2 = bs[index].toInt()
                    val byte3 = bs[index + 1].toInt()
                    if (byte1 <= -12 && byte2 <= -65 && byte3 <= -65) byte1 xor (byte2 shl 8) xor (byte3 shl 16) else -1
                }

                else -> throw AssertionError()
            }
        }

        @JvmStatic
        fun isContextDestroyed(context: Context?): Boolean {
            if (context == null) {
                // Without a context there is nothing to use, so it counts as destroyed.
                return true
            }
            if (context !is Activity) {
                // Wrappers are unwrapped recursively until an Activity or a non-wrapper appears; a
                // non-wrapper that is not an Activity counts as alive.
                val baseContext = (context as? ContextWrapper)?.baseContext
                if (baseContext != null) {
                    return isContextDestroyed(baseContext)
                }
                return false
            }
            // A finishing Activity is treated as destroyed before its onDestroy has run.
            if (context.isFinishing) {
                return true
            }
            return context.isDestroyed
        }

        @JvmStatic
        fun lacksAttachedValue(descriptor: zk.i0_2): Boolean {
            return descriptor.l() == null
        }

        @JvmStatic
        fun isPlatformMapped(descriptor: zk.e_2): Boolean {
            // The identifier lookup and set check run only when am.f_2.l accepts the descriptor.
            if (am.f_2.l(descriptor)) {
                val id = em.a_2.f(descriptor)
                if (id?.g() in wk.c_2.a) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        @JvmStatic
        fun trackAdClick(activity: Activity, adUnitId: String?) {
            String.format("User click ad for ad unit %s.", adUnitId)

            // Ghi nhận sự kiện bằng Firebase Analytics
            val eventName = "event_user_click_ads"
            val parameters = Bundle()
            // This key is "ad_unit_id", whereas the paid-impression bundles use "adunitid".
            parameters.putString("ad_unit_id", adUnitId)
            FirebaseAnalytics.getInstance(activity).a(parameters, eventName)

            // Ghi nhận sự kiện bằng Facebook SDK
            val logger = com.facebook.appevents.l_2(activity, null)
            logger.d(parameters, eventName)
        }

        @JvmStatic
        fun logTotalRevenue(context: Context, eventName: String?) {
            // With no stored total, the event carries 0.
            val totalRevenue =
                context.getSharedPreferences("Vio_admob", 0).getFloat("KEY_CURRENT_TOTAL_REVENUE_AD", 0.0f)
            val bundle = Bundle()
            bundle.putFloat("value", totalRevenue)
            FirebaseAnalytics.getInstance(context).a(bundle, eventName)
            com.facebook.appevents.l_2(context, null).d(bundle, eventName)
        }

        @JvmStatic
        fun logAdMobPaidEvent(context: Context, adValue: AdValue, adUnitId: String?, network: String?) {
            // The Long micros become a Float, and provider 0 selects the event names without the
            // "max_" prefix.
            val valueMicros = adValue.valueMicros.toFloat()
            logPaidImpression(context, adUnitId, adValue.precisionType, 0, valueMicros, network)
            // Adjust therefore gets two records per AdMob impression: the token event in USD and
            // this ad-revenue record in the AdValue's own currency.
            val revenue = AdjustAdRevenue("admob_sdk")
            revenue.setRevenue(adValue.valueMicros / 1E06, adValue.currencyCode)
            Adjust.trackAdRevenue(revenue)
        }

        // Returns 0 when the range is well-formed UTF-8, -1 when it is malformed,
        // or a non-zero state when it ends inside an unfinished sequence.
        @JvmStatic
        fun findMalformedUtf8(bs: ByteArray, start: Int, limit: Int): Int {
            var index = start
            // ASCII bytes are non-negative and valid alone, so a leading ASCII run is skipped
            // without per-byte state.
            while (index < limit && bs[index] >= 0) {
                index++
            }

            while (index < limit) {
                var next = index + 1
                val byte1 = bs[index].toInt()
                if (byte1 < 0) {
                    if (byte1 < -32) {
                        // Two-byte sequence
                        if (next >= limit) {
                            return byte1
                        }
                        // Anything below −62 (0xC2) fails here, including overlong leads 0xC0 and
                        // 0xC1 and stray continuation bytes, since those all fall in −128..−65.
                        if (byte1 < -62 || bs[next] > -65) {
                            return -1
                        }
                        next++
                    } else if (byte1 < -16) {
                        // Three-byte sequence
                        if (next >= limit - 1) {
                            // With fewer than two bytes after a three-byte lead, the partial tail
                            // is reported as a state, not as an error.
                            return incompleteUtf8Tail(bs, next, limit)
                        }
                        val byte2 = bs[next++].toInt()
                        // Rejects a non-continuation second byte, the overlong 0xE0 with a second
                        // byte below 0xA0, and 0xED with a second byte from 0xA0 up, which would
                        // encode surrogates.
                        if (byte2 > -65
                            || (byte1 == -32 && byte2 < -96)
                            || (byte1 == -19 && byte2 >= -96)
                            || bs[next] > -65
                        ) {
                            return -1
                        }
                        next++
                    } else {
                        // Four-byte sequence
                        if (next >= limit - 2) {
                            return incompleteUtf8Tail(bs, next, limit)
                        }
                        val byte2 = bs[next++].toInt()
                        if (byte2 > -65
                            || (((byte2 + 112) + (byte1 shl 28)) shr 30) != 0
                            || bs[next++] > -65
                            || bs[next++] > -65
                        ) {
                            return -1
                        }
                    }
                }
                // next already sits past the whole sequence, or one past an ASCII byte.
                index = next
            }
            // Zero also results for an empty range.
            return 0
        }

        // Bit 4 of flags turns on decapitalizing; bit 8 discards addPrefix.
        @JvmStatic
        fun propertyNameFromAccessor(
            methodName: xl.e_2,
            prefix: String,
            addPrefix: String?,
            flags: Int
        ): xl.e_2? {
            // Mask 4 enables lowering the name; mask 8 ignores addPrefix even when it is given.
            val decapitalize = (flags and 4) != 0
            val effectivePrefix = if ((flags and 8) != 0) null else addPrefix
            if (methodName.d) {
                return null
            }
            val methodNameStr = methodName.f()
            // The name must start with prefix and have something after it: with "get", "getName"
            // passes while "get" returns null.
            if (!methodNameStr.startsWith(prefix) || methodNameStr.length == prefix.length) {
                return null
            }
            val firstCharOfNameWithoutPrefix = methodNameStr[prefix.length]
            // A lowercase ASCII letter after the prefix, as in "getter", means this is not an
            // accessor.
            if ('a' <= firstCharOfNameWithoutPrefix && firstCharOfNameWithoutPrefix <= 'z') {
                return null
            }

            // Nếu addPrefix không null, thêm nó vào trước phần tên còn lại
            if (effectivePrefix != null) {
                // The prefix is swapped and the result returned at once, so "getFoo" with "is"
                // gives "isFoo" and the lowering flag has no effect.
                return xl.e_2.h(effectivePrefix + methodNameStr.removePrefix(prefix))
            }

            // Nếu không decapitalize thì trả về methodName
            if (!decapitalize) {
                // Without lowering, the original accessor name, prefix included, is returned.
                return methodName
            }

            // Nếu decapitalize là true, tiếp tục với logic decapitalize
            var propertyName = methodNameStr.removePrefix(prefix)
            if (propertyName.isNotEmpty() && cg.b_2.A(0, propertyName)) {
                // When A holds at indices 0 and 1 it cannot fail before index 2, so endIndex − 1
                // is at least 1. If A holds at 0..2 and fails at 3, J lowers the first two
                // characters and the third onward is kept.
                if (propertyName.length != 1 && cg.b_2.A(1, propertyName)) {
                    val endIndex = propertyName.indices.firstOrNull {
                        !cg.b_2.A(
                            it,
                            propertyName
                        )
                    }
                    if (endIndex == null) {
                        propertyName = cg.b_2.J(propertyName)
                    } else {
                        // The character just before the first failing index is left as is, so it
                        // starts the rest of the name.
                        val lowerPart = cg.b_2.J(propertyName.substring(0, endIndex - 1))
                        propertyName = lowerPart + propertyName.substring(endIndex - 1)
                    }
                } else if (propertyName.isNotEmpty()) {
                    val c = propertyName[0]
                    if ('A' <= c && c <= 'Z') {
                        propertyName = Character.toLowerCase(c).toString() + propertyName.substring(1)
                    }
                }
            }
            // The built name must pass xl.e_2.j, otherwise null is returned.
            if (xl.e_2.j(propertyName)) {
                return xl.e_2.h(propertyName)
            }
            return null
        }

        // Removes matching elements after index `to`, then every element in [from, to).
        @JvmStatic
        fun removeMatchingAndRange(list: MutableList<Any?>, predicate: od.e_2, from: Int, to: Int) {
            // Walking from the end keeps removals from shifting unvisited indices; the element at
            // index to is neither tested nor removed. For [a,b,c,d,e,f] with from=1 and to=3, e
            // and f are tested, then c and b go.
            var index = list.size
            while (--index > to) {
                if (predicate.apply(list[index])) {
                    list.removeAt(index)
                }
            }
            // Removing [from, to) from its top down leaves lower indices valid; this needs 0 ≤
            // from and to ≤ size.
            var end = to
            while (--end >= from) {
                list.removeAt(end)
            }
        }

        @JvmStatic
        fun typeToDescriptor(type: ql.l_2): String {
            // The output nests: an a_2 wrapping b_2("java/lang/String") gives
            // "[Ljava/lang/String;", and any other ql.l_2 subtype throws.
            return when (type) {
                is ql.l_2.a_2 -> "[" + typeToDescriptor(type.i)
                is ql.l_2.c_2 -> type.i?.e() ?: "V"
                is ql.l_2.b_2 -> "L" + type.i + ";"
                else -> throw com.airbnb.epoxy.d0_2()
            }
        }
    }
}
