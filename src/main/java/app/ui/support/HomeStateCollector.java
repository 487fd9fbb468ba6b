/*
 * Updates the home action button from each PaymentStatus value. Paid sets one label and a click
 * listener of kind 4, which plays the particle effect. Unpaid sets another label and a listener of
 * kind 5, which opens the payment dialog. invoke builds a fresh instance through create and runs
 * invokeSuspend synchronously. Any other status leaves the button as it was.
 */
package app.ui.support;

import kotlin.ResultKt;
import android.widget.Button;

import com.priretia.bluetoothlive.ui.walkietalkie.HomeFragment;

import app.core.PaymentStatus;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import errors.ErrorReporter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import views.HomeBinding;

public final class HomeStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The PaymentStatus handled by this instance. Only create sets it.
    */
   public Object state;
   public final HomeFragment fragment;

   public HomeStateCollector(HomeFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      PaymentStatus connectionState = (PaymentStatus) value;
      HomeStateCollector collector = (HomeStateCollector) create(connectionState, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      HomeStateCollector collector = new HomeStateCollector(this.fragment, continuation);
      collector.state = value;
      return collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the resume result holds a failure, it is rethrown before the button changes.
      ResultKt.throwOnFailure(result);
      PaymentStatus connectionState = (PaymentStatus) this.state;
      HomeFragment fragment = this.fragment;
      if (connectionState instanceof PaymentStatus.Paid) {
         HomeBinding binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         // The label text comes from a string resource fixed in code for the paid state.
         String string = fragment.getString(2131820916);
         ((Button) binding.actionButton).setText(string);
         // The binding is read and null-checked again before the listener is attached, so each
         // step fails on its own if the view is gone.
         binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         HomeClickListener listener = new HomeClickListener(fragment, 4);
         // With kind 4, the next click runs the particle burst in HomeClickListener.
         ErrorReporter.setOnClick((Button) binding.actionButton, listener);
      } else if (connectionState instanceof PaymentStatus.Unpaid) {
         HomeBinding binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         // The unpaid state uses a separate string resource from the paid one.
         String string = fragment.getString(2131820917);
         ((Button) binding.actionButton).setText(string);
         binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         // Kind 5 has no case of its own in HomeClickListener, so the click reaches its default
         // branch and opens the payment dialog.
         HomeClickListener listener = new HomeClickListener(fragment, 5);
         ErrorReporter.setOnClick((Button) binding.actionButton, listener);
      }

      return Unit.INSTANCE;
   }
}
