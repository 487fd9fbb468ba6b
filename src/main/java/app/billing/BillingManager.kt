package app.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.annotation.VisibleForTesting
import app.bluetooth.mapper.TransformFlow
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The app's products on Google Play: one shared instance (built in ServiceProvider under
 * [instanceLock]) that connects to the Play Billing service, reads the products' details and the
 * user's purchases, acknowledges new purchases and starts purchase flows.
 *
 * A product counts as owned only when Play reports it purchased and acknowledged ([productFlow]).
 * Without the Play store (no billing service, e.g. on the JVM) the connection fails: every product
 * then stays unpurchased, prices stay null and [launchBillingFlow] returns false.
 */
class BillingManager(
    context: Context,
    private val scope: CoroutineScope,
    inApp: Array<String>,
    subs: Array<String>,
) : PurchasesUpdatedListener, BillingClientStateListener {

    private val inAppSkus = inApp.toList()
    private val subsSkus = subs.toList()
    private val skuStates: Map<String, MutableStateFlow<SkuState>> =
        (inAppSkus + subsSkus).associateWith { MutableStateFlow(SkuState.SKU_STATE_UNPURCHASED) }
    private val skuDetails: Map<String, MutableStateFlow<SkuDetails?>> =
        (inAppSkus + subsSkus).associateWith { MutableStateFlow<SkuDetails?>(null) }

    /** Each product's localized price (MappingStage 7); nothing until Play has sent its details. */
    @Suppress("UNCHECKED_CAST")
    val prices: Map<String, Flow<String?>> =
        skuDetails.mapValues { TransformFlow(it.value, 7) as Flow<String?> }

    private val client: BillingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    init {
        client.startConnection(this)
    }

    /** Whether [sku] is owned: purchased and acknowledged (MappingStage 8). */
    @Suppress("UNCHECKED_CAST")
    fun productFlow(sku: String): Flow<Boolean> =
        TransformFlow(stateOf(sku), 8) as Flow<Boolean>

    /**
     * Starts Play's purchase screen for [sku]. Returns false (and logs) when the product's details
     * are not there, e.g. when billing is unavailable. [extras] are passed by the callers (always
     * empty) and not used.
     */
    fun launchBillingFlow(activity: Activity, sku: String, extras: Array<String>): Boolean {
        val details = skuDetails[sku]?.value
        if (details == null || !client.isReady) {
            Log.e(TAG, "launchBillingFlow: no details for $sku (billing ready: ${client.isReady})")
            return false
        }
        val params = BillingFlowParams.newBuilder().setSkuDetails(details).build()
        val result = client.launchBillingFlow(activity, params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.e(TAG, "launchBillingFlow $sku failed: ${result.responseCode} ${result.debugMessage}")
            return false
        }
        return true
    }

    /**
     * For tests only: sets the state of [sku] as if Play had reported it. No app code calls this;
     * the app learns purchases from Play alone.
     */
    @VisibleForTesting
    fun setSkuStateForTest(sku: String, state: SkuState) {
        stateOf(sku).value = state
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.w(TAG, "billing unavailable: ${result.responseCode} ${result.debugMessage}")
            return
        }
        querySkuDetails(BillingClient.SkuType.INAPP, inAppSkus)
        querySkuDetails(BillingClient.SkuType.SUBS, subsSkus)
        refreshPurchases(BillingClient.ProductType.INAPP, inAppSkus)
        refreshPurchases(BillingClient.ProductType.SUBS, subsSkus)
    }

    override fun onBillingServiceDisconnected() {
        Log.w(TAG, "billing service disconnected, reconnecting")
        scope.launch {
            delay(RECONNECT_DELAY_MS)
            client.startConnection(this@BillingManager)
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchases.forEach { processPurchase(it) }
        } else {
            Log.i(TAG, "onPurchasesUpdated: ${result.responseCode} ${result.debugMessage}")
        }
    }

    private fun stateOf(sku: String): MutableStateFlow<SkuState> =
        skuStates[sku] ?: throw IllegalArgumentException("unknown product $sku")

    private fun querySkuDetails(type: String, skus: List<String>) {
        if (skus.isEmpty()) return
        val params = SkuDetailsParams.newBuilder().setType(type).setSkusList(skus).build()
        client.querySkuDetailsAsync(params) { result, list ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                list?.forEach { skuDetails[it.sku]?.value = it }
            } else {
                Log.e(TAG, "querySkuDetails $type: ${result.responseCode} ${result.debugMessage}")
            }
        }
    }

    /** Sets every product of [type] from Play's current list of purchases. */
    private fun refreshPurchases(type: String, skus: List<String>) {
        if (skus.isEmpty()) return
        val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
        client.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.e(TAG, "queryPurchases $type: ${result.responseCode} ${result.debugMessage}")
                return@queryPurchasesAsync
            }
            val listed = purchases.flatMap { it.products }.toSet()
            skus.filter { it !in listed }.forEach { stateOf(it).value = SkuState.SKU_STATE_UNPURCHASED }
            purchases.forEach { processPurchase(it) }
        }
    }

    private fun processPurchase(purchase: Purchase) {
        val state = when (purchase.purchaseState) {
            Purchase.PurchaseState.PENDING -> SkuState.SKU_STATE_PENDING
            Purchase.PurchaseState.PURCHASED ->
                if (purchase.isAcknowledged) SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
                else SkuState.SKU_STATE_PURCHASED
            else -> SkuState.SKU_STATE_UNPURCHASED
        }
        purchase.products.forEach { skuStates[it]?.value = state }
        if (state == SkuState.SKU_STATE_PURCHASED) {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            client.acknowledgePurchase(params) { result ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    purchase.products.forEach {
                        skuStates[it]?.value = SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
                    }
                } else {
                    Log.e(TAG, "acknowledgePurchase: ${result.responseCode} ${result.debugMessage}")
                }
            }
        }
    }

    companion object {
        private const val TAG = "BillingManager"
        private const val RECONNECT_DELAY_MS = 1000L

        /** The shared instance, created once by ServiceProvider. */
        @JvmField
        @Volatile
        var instance: BillingManager? = null

        /** Guards the creation of [instance]. */
        @JvmField
        val instanceLock = Any()
    }
}
