/*
 * Continuation frame for MappingStage.emit: on resumption it records the result, marks label and
 * calls emit again with itself as the continuation, so emit continues from the state stored in
 * this frame.
 */
package app.ui.support;

import app.bluetooth.mapper.MappingStage;
import coroutinejvm.ContinuationFrame;
import coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationFrame {
   public Object result;
   public int label;
   public final MappingStage owner;

   public FlowCollectContinuation(MappingStage owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label and keeps its low bits, so the frame passed to emit is marked
      // as resumed.
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
