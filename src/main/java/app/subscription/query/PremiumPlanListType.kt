/*
 * Captures List<PremiumPlan> as a generic Type so Gson can deserialize plan lists.
 */
package app.subscription.query

import com.app.enhancer.data.PremiumPlan
import com.google.gson.reflect.TypeToken

internal class PremiumPlanListType : TypeToken<List<PremiumPlan>>()
