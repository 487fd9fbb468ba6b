package app.core

import android.app.Activity
import android.app.Application
import app.billing.BillingManager
import app.billing.SkuState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Payment status: trial time from encrypted prefs, products from billing (no Play store here). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionTest {
    @Test
    fun unpaidUntilExtendedOrOwned() = runBlocking {
        keystore.AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        val billing = BillingManager(context, CoroutineScope(SupervisorJob() + Dispatchers.IO),
            arrayOf("com.priretia.p2p_offline_call.remove_ad"),
            arrayOf("luckie_talkie.unlimited_credit_monthly", "com.priretia.p2p_offline_call.remove_ad_yearly"))
        val manager = SubscriptionManager(context, billing)
        suspend fun status() = withTimeout(5000) { (manager.subscriptionState as Flow<*>).first() }

        assertEquals(PaymentStatus.Unpaid(0), status())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertFalse(billing.launchBillingFlow(activity, "luckie_talkie.unlimited_credit_monthly", arrayOf()))
        assertEquals(PaymentStatus.Unpaid(0), status())

        val before = System.currentTimeMillis()
        manager.extendFreeTime()
        val extended = status() as PaymentStatus.Unpaid
        assertTrue(extended.freeUntil >= before + 86_400_000L)
        assertEquals(extended.freeUntil, SubscriptionManager(context, billing).freeUntil.value)

        billing.setSkuStateForTest("com.priretia.p2p_offline_call.remove_ad_yearly", SkuState.SKU_STATE_PURCHASED)
        assertEquals(extended, status())
        billing.setSkuStateForTest("com.priretia.p2p_offline_call.remove_ad_yearly", SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED)
        assertEquals(PaymentStatus.Paid, status())
    }
}
