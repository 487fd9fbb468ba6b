package app.settings

/**
 * One string setting, as FlowOperator's last kind (FlowCollectorAdapter kind 7) emits it from the
 * settings store. Nothing in this version builds that operator kind.
 */
data class SettingValue(val value: String)
