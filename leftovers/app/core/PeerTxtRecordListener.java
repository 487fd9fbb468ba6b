// Library code that R8 merged or inlined into src/main/java/app/core/PeerTxtRecordListener.java, moved out of the app class
// verbatim (first-commit text). It does not compile and is not built: the app now calls the
// real library for this work, or never reached it.

// ---- inlined ChannelResult failure check of trySend (first-commit lines 63-66)
            Object sendResult = ((ChannelProducer) producerScope).channel.trySend(list);
            if (sendResult instanceof SendFailure) {
                Throwable e = SendResult.exceptionOrNull(sendResult);
                Log.e(com.bumptech.glide.c_2.n(producerScope), "trySend failed: " + (e != null ? e.getMessage() : null));
