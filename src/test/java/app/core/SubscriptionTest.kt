package app.core

import android.app.Activity
import app.billing.BillingManager
import app.billing.SkuState
import app.di.AppComponent
import app.di.BaseApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Issue 5: the payment status from the graph's SubscriptionManager (no Play store here). */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private lateinit var graph: AppComponent
    private lateinit var manager: SubscriptionManager

    @Before
    fun fromTheGraph() {
        keystore.AndroidKeyStoreStandIn.install()
        // The billing manager is a process singleton; each test is a fresh install (a new process).
        BillingManager.instance = null
        graph = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
        manager = graph.repositoryProvider.get() as SubscriptionManager
    }

    private fun status() = runBlocking { withTimeout(5000) { (manager.subscriptionState as Flow<*>).first() } }

    @Test
    fun freshInstallIsUnpaidAndAPurchaseAttemptChangesNothing() {
        assertEquals(PaymentStatus.Unpaid(0), status())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertFalse(manager.billingDataSource.launchBillingFlow(activity, "luckie_talkie.unlimited_credit_monthly", arrayOf()))
        assertEquals(PaymentStatus.Unpaid(0), status())
    }

    @Test
    fun extendedFreeTimeIsOneDayAheadAndKeptAcrossARestart() {
        val before = System.currentTimeMillis()
        manager.extendFreeTime()
        val extended = status() as PaymentStatus.Unpaid
        assertEquals((before + 86_400_000L).toDouble(), extended.freeUntil.toDouble(), 1000.0)
        // A second extension counts from the end of the first, not from now.
        manager.extendFreeTime()
        assertEquals(extended.freeUntil + 86_400_000L, (status() as PaymentStatus.Unpaid).freeUntil)
        // A new manager (as after a restart of the app) reads the stored end back.
        val restarted = SubscriptionManager(RuntimeEnvironment.getApplication(), manager.billingDataSource)
        assertNotSame(manager, restarted)
        assertEquals(extended.freeUntil + 86_400_000L, restarted.freeUntil.value)
    }

    @Test
    fun onlyAnAcknowledgedPurchaseMakesItPaid() {
        val billing = manager.billingDataSource
        billing.setSkuStateForTest("com.priretia.p2p_offline_call.remove_ad_yearly", SkuState.SKU_STATE_PURCHASED)
        assertEquals(PaymentStatus.Unpaid(0), status())
        billing.setSkuStateForTest("com.priretia.p2p_offline_call.remove_ad_yearly", SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED)
        assertEquals(PaymentStatus.Paid, status())
        // Each of the three products counts on its own.
        billing.setSkuStateForTest("com.priretia.p2p_offline_call.remove_ad_yearly", SkuState.SKU_STATE_UNPURCHASED)
        billing.setSkuStateForTest("com.priretia.p2p_offline_call.remove_ad", SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED)
        assertEquals(PaymentStatus.Paid, status())
    }
}
