// Library code that R8 merged or inlined into src/main/java/app/core/PeerListFlowListener.java, moved out of the app class
// verbatim (first-commit text). It does not compile and is not built: the app now calls the
// real library for this work, or never reached it.

// ---- inlined ChannelResult failure check of trySend (first-commit lines 49-52)
                Object sendResult = ((ChannelProducer) $this$callbackFlow).channel.trySend(deviceList);
                if (sendResult instanceof SendFailure) {
                    Throwable e = SendResult.exceptionOrNull(sendResult);
                    Log.w(com.bumptech.glide.c_2.n(this$0), "trySend failed: " + (e != null ? e.getMessage() : null));
