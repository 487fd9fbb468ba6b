@file:JvmName("ChannelSends")

package app.core

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.trySendBlocking

/*
 * SendChannel.trySend and trySendBlocking for this package's Java callbacks: Kotlin gives them JVM
 * names (or a result type) that Java cannot use. Each returns null when the channel took the value,
 * else the text of the failure (the cause's message, "null" when there is none).
 */

/** Non-blocking send: a full or closed channel drops the value. */
fun trySendFrom(channel: SendChannel<Any?>, value: Any?): String? =
    channel.trySend(value).let { if (it.isSuccess) null else it.exceptionOrNull()?.message.toString() }

/** Sends without suspending; when the channel is full, blocks the calling thread until it has room. */
fun trySendBlockingFrom(channel: SendChannel<Any?>, value: Any?): String? =
    channel.trySendBlocking(value).let { if (it.isSuccess) null else it.exceptionOrNull()?.message.toString() }
