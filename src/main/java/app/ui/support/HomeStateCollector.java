package app.ui.support;

import android.widget.Button;

import com.priretia.bluetoothlive.ui.walkietalkie.HomeFragment;

import app.core.ConfettiState;
import app.core.ConnectionState;
import app.core.NavigationState;
import coroutineintrinsics.CoroutineSingletons;
import coroutinejvm.SuspendBlock;
import coroutines.Continuation;
import functions.Function2;
import helpers.ErrorReporter;
import jvminternal.BillingPreconditions;
import kotlinbase.Unit;
import views.HomeBinding;

/**
 * Collects connection states for the Home screen and rewires the action button to match. Each
 * value runs to completion, and this block never suspends.
 */
public final class HomeStateCollector extends SuspendBlock implements Function2 {
   public Object state;
   public final HomeFragment fragment;

   public HomeStateCollector(HomeFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      ConnectionState connectionState = (ConnectionState) value;
      // Each value gets a fresh collector that holds it, so no state carries over between
      // emissions.
      HomeStateCollector collector = (HomeStateCollector) create((Continuation) continuation, connectionState);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Continuation continuation, Object value) {
      HomeStateCollector collector = new HomeStateCollector(this.fragment, continuation);
      collector.state = value;
      return collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ErrorReporter.throwOnFailure(result);
      ConnectionState connectionState = (ConnectionState) this.state;
      HomeFragment fragment = this.fragment;
      // Confetti states give the button kind 4 and navigation states give it kind 5. Any other
      // state leaves the button as it is. binding is read again before each use and throws if the
      // view is gone.
      if (connectionState instanceof ConfettiState) {
         HomeBinding binding = fragment.binding;
         BillingPreconditions.checkNotNull(binding);
         String string = fragment.getString(2131820916);
         ((Button) binding.actionButton).setText(string);
         binding = fragment.binding;
         BillingPreconditions.checkNotNull(binding);
         HomeClickListener listener = new HomeClickListener(fragment, 4);
         ErrorReporter.setClickListener((Button) binding.actionButton, listener);
      } else if (connectionState instanceof NavigationState) {
         HomeBinding binding = fragment.binding;
         BillingPreconditions.checkNotNull(binding);
         String string = fragment.getString(2131820917);
         ((Button) binding.actionButton).setText(string);
         binding = fragment.binding;
         BillingPreconditions.checkNotNull(binding);
         HomeClickListener listener = new HomeClickListener(fragment, 5);
         ErrorReporter.setClickListener((Button) binding.actionButton, listener);
      }

      return Unit.INSTANCE;
   }
}
