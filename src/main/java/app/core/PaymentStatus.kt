package app.core

/**
 * Whether the user may talk without a time limit: Paid when any product is owned, otherwise
 * Unpaid with the end of the free time ([freeUntil], epoch milliseconds; 0 when none was granted).
 */
sealed class PaymentStatus {
    object Paid : PaymentStatus() {
        override fun toString() = "Paid"
    }

    data class Unpaid(val freeUntil: Long) : PaymentStatus()
}
