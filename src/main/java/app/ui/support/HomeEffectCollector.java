/*
 * Handles one-off ActionRequest values for the home screen. invoke builds a fresh collector
 * through create, which stores the value in state, then runs invokeSuspend directly. invokeSuspend
 * shows a message on the screen root for DisplayMessage, starts the in-app review flow for
 * ReviewRequest, and opens the payment dialog for NavigateRequest. No path suspends, and each path
 * returns Unit.
 */
package app.ui.support;

import kotlin.ResultKt;
import android.app.Activity;
import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priretia.bluetoothlive.R;
import com.priretia.bluetoothlive.ui.walkietalkie.HomeFragment;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;

import app.core.ActionRequest;
import app.core.DisplayMessage;
import app.core.NavigateRequest;
import app.core.ReviewRequest;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import uihelpers.ViewMessages;
import views.HomeBinding;
import android.util.Log;
import com.google.android.gms.common.api.Status;
import java.util.HashMap;
import java.util.Locale;

public final class HomeEffectCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The ActionRequest handled by this instance. Only create sets it.
    */
   public Object state;
   public final HomeFragment fragment;

   public HomeEffectCollector(HomeFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      ActionRequest actionRequest = (ActionRequest) value;
      // Each value gets its own instance carrying that value, so the receiver's own state field is
      // left untouched between values.
      HomeEffectCollector collector = (HomeEffectCollector) create(actionRequest, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      HomeEffectCollector collector = new HomeEffectCollector(this.fragment, continuation);
      collector.state = value;
      return collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the resume result holds a failure, it is rethrown before any request is handled.
      ResultKt.throwOnFailure(result);
      ActionRequest actionRequest = (ActionRequest) this.state;
      // A request type outside the three checked here falls through and is ignored.
      if (actionRequest instanceof DisplayMessage) {
         ArrayList entries = ViewMessages.entries;
         HomeBinding binding = this.fragment.binding;
         Intrinsics.checkNotNull(binding);
         ConstraintLayout root = (ConstraintLayout) binding.root;
         Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
         // The message is attached to the root layout, so the fragment's view must still exist at
         // this point.
         ViewMessages.showMessage(root, ((DisplayMessage) actionRequest).content);
      } else if (actionRequest instanceof ReviewRequest) {
         Context activity = this.fragment.getActivity();
         // A detached fragment has no activity, and the review request is then dropped silently.
         if (activity != null) {
            Context applicationContext = activity.getApplicationContext();
            // The review manager is created with the application context when one exists, and
            // otherwise with the activity itself.
            Context context = applicationContext == null ? activity : applicationContext;
            ReviewManager reviewManager = ReviewManagerFactory.create(context);
            Task task = reviewManager.requestReviewFlow();
            // Launching the review needs the ReviewInfo from a successful request. A failed
            // request launches nothing and reports nothing.
            task.addOnCompleteListener(done -> {
               if (done.isSuccessful()) {
                  reviewManager.launchReviewFlow((Activity) activity, (ReviewInfo) done.getResult());
               }
            });
         }
      } else if (actionRequest instanceof NavigateRequest) {
         // NavigateRequest carries no destination here, and it always leads to the payment dialog.
         NavHostFragment.findNavController(this.fragment).navigate(new ActionOnlyNavDirections(R.id.show_payment_dialog));
      }

      return Unit.INSTANCE;
   }
}
