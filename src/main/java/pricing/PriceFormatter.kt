/*
 * Parses the period with java.time.Period and keeps only the largest non-zero unit. It multiplies
 * that unit's count by the cycles. A total of one picks the singular string; any other total picks
 * the plural, with the total as both the quantity and the format argument.
 */
package pricing

import android.content.res.Resources
import com.enhancer.app.R
import java.time.Period

/**
 * Turns an ISO-8601 billing period ("P1W", "P1M", "P3M", "P1Y") into words for the premium
 * plan texts: one period reads as its unit ("month"), more as a count ("3 months").
 */
object PriceFormatter {

    @JvmStatic
    fun formatPeriod(period: String, resources: Resources): String =
        formatPeriodWithCycles(resources, period, 1)

    /**
     * The length of [cycles] periods, e.g. "P1M" with 3 cycles gives "3 months". A period that
     * doesn't parse is returned as it is.
     */
    @JvmStatic
    fun formatPeriodWithCycles(resources: Resources, period: String, cycles: Int): String {
        val parsed = try {
            Period.parse(period)
        } catch (e: Exception) {
            return period
        }
        val (count, single, plural) = when {
            // Only one unit is used, so P1Y6M reads as a year; the six months are dropped.
            parsed.years > 0 -> Triple(parsed.years, R.string.premium_period_year, R.plurals.premium_period_years)
            parsed.months > 0 -> Triple(parsed.months, R.string.premium_period_month, R.plurals.premium_period_months)
            // P1W parses to 7 days and lands here, and P2W gives 14 / 7 = 2 weeks. P10D is not a
            // multiple of 7, so it falls to days with count 10. P0D also falls to days with count
            // 0.
            parsed.days > 0 && parsed.days % 7 == 0 -> Triple(parsed.days / 7, R.string.premium_period_week, R.plurals.premium_period_weeks)
            else -> Triple(parsed.days, R.string.premium_period_day, R.plurals.premium_period_days)
        }
        // Cycles below 1 count as 1, so P3M with 0 cycles still gives 3 months.
        val total = count * cycles.coerceAtLeast(1)
        return if (total == 1) resources.getString(single) else resources.getQuantityString(plural, total, total)
    }
}
