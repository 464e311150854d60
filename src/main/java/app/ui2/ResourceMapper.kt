package app.ui2

import androidx.annotation.StringRes
import app.charging4.PaymentPlan
import de.syletec.ladeapp.R

/** String resources of model values that compiled callers resolve themselves. */
object ResourceMapper {

    /** The label of a contract's payment interval. */
    @JvmStatic
    @StringRes
    fun getResourceId(plan: PaymentPlan): Int = when (plan) {
        PaymentPlan.MONTHLY -> R.string.payment_plan_monthly
        PaymentPlan.ONE_TIME -> R.string.payment_plan_one_time
    }
}
