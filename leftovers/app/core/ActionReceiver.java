// Library code that R8 merged or inlined into src/main/java/app/core/ActionReceiver.java, moved out of the app class
// verbatim (first-commit text). It does not compile and is not built: the app now calls the
// real library for this work, or never reached it.

// ---- inlined ProducerScope.trySendBlocking (kotlinx channel internals) and its imports (first-commit lines 8-12, 15, 43-59)
import base.UnitValue;
import channels.ChannelProducer;
import channels.SendFailure;
import channels.SendResult;
import channels.SendScope;
import functions.UnaryFunction;
                    SendScope producerScope = this.flow;
                    // Tries a non-blocking send first and falls back to a blocking send
                    Object sendResult = ((ChannelProducer) producerScope).channel.trySend(invoke);
                    Object outcome;
                    if (!(sendResult instanceof SendFailure)) {
                        outcome = UnitValue.INSTANCE;
                    } else {
                        // If the channel is full, runBlocking blocks the thread running onReceive
                        // until the suspending send finishes. A slow collector therefore holds up
                        // broadcast handling.
                        outcome = ((SendResult) Blocking.runBlocking(new SendSuspend(producerScope, invoke, null))).value;
                    }
                    // This is reached as a failure only when the blocking fallback also failed. A
                    // successful trySend leaves outcome as Unit.
                    if (outcome instanceof SendFailure) {
                        Throwable e = SendResult.exceptionOrNull(outcome);
                        Log.e(com.bumptech.glide.c_2.n(this), "trySend failed: " + (e != null ? e.getMessage() : null));
