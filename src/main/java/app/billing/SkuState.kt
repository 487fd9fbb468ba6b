package app.billing

/**
 * Purchase state of one product as BillingManager tracks it. Only
 * [SKU_STATE_PURCHASED_AND_ACKNOWLEDGED] counts as owned (MappingStage 8).
 */
enum class SkuState {
    SKU_STATE_UNPURCHASED,
    SKU_STATE_PENDING,
    SKU_STATE_PURCHASED,
    SKU_STATE_PURCHASED_AND_ACKNOWLEDGED,
}
