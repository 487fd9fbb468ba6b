/*
 * A fixed-capacity LIFO pool of reusable objects backed by an array; `size` marks the next free
 * slot, `release` and `push` add at that index, and `acquire` takes from the top. The default
 * capacity is 256.
 */
package R

class ObjectPool : Pool<Any> {

    @JvmField
    val items: Array<Any?>
    @JvmField
    var size: Int = 0

    constructor() {
        items = arrayOfNulls(256)
    }

    constructor(maxSize: Int) {
        require(maxSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxSize)
    }

    fun push(item: Any) {
        if (size < items.size) {
            items[size] = item
            size++
        }
    }

    override fun release(instance: Any): Boolean {
        // Ensure the same instance is not released multiple times.
        for (i in 0..<size) {
            // Scans each stored item by identity and throws IllegalStateException on a match. This
            // costs O(size) per release.
            check(!(items[i] === instance)) { "Already in the pool!" }
        }

        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }

        // The pool is full, so the instance is not kept.
        return false
    }

    override fun acquire(): Any? {
        if (size > 0) {
            size--
            val item = items[size]
            // Clearing the slot drops the pool's reference to the handed-out object.
            items[size] = null
            return item
        }

        return null
    }

}
