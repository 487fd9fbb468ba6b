/*
 * Fills the monthly and yearly payment button labels with prices from the billing data source,
 * suspending until each price flow emits its first non-null value.
 */
package app.ui.support

import com.priretia.bluetoothlive.R
import com.priretia.bluetoothlive.ui.walkietalkie.PaymentFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class PaymentButtonLabelCoroutine(val fragment: PaymentFragment) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        // The monthly price is awaited before the yearly one, so the yearly label stays unset
        // until a monthly price arrives. Each product ID must be a key in prices, because !!
        // throws otherwise.
        fragment.binding.buttonMonthly.text = fragment.getString(
            R.string.payment_monthly_price,
            fragment.paymentRepository.billingDataSource.prices["luckie_talkie.unlimited_credit_monthly"]!!.filterNotNull().first()
        )
        fragment.binding.buttonYearly.text = fragment.getString(
            R.string.payment_yearly_price,
            fragment.paymentRepository.billingDataSource.prices["com.priretia.p2p_offline_call.remove_ad_yearly"]!!.filterNotNull().first()
        )
    }
}
