package app.wifi

/**
 * A flag that FlowOperator kind 3 (FlowCollectorAdapter kind 4) emits, at its current value, for
 * each WifiP2pInfo. Nothing in this version builds that operator kind.
 */
class P2pFlag(var value: Boolean = false)
