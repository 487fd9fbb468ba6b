package app.ui.support;

import android.content.Context;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priretia.bluetoothlive.ui.walkietalkie.HomeFragment;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.K1_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import apierrors.StatusException;
import app.core.ActionRequest;
import app.core.DisplayMessage;
import app.core.NavigateRequest;
import app.core.ReviewRequest;
import app.ui.ObjectAdapter;
import coroutineintrinsics.CoroutineSingletons;
import coroutinejvm.SuspendBlock;
import coroutines.Continuation;
import functions.Function2;
import helpers.ErrorReporter;
import jvminternal.BillingPreconditions;
import kotlinbase.Unit;
import logging.UpdateLogger;
import navigation.ActionOnlyDirections;
import review.ReviewService;
import review.SessionConnectTask;
import reviewerrors.ReviewErrors;
import reviewservice.SessionConnectionAdapter;
import tasks.TaskCompleter;
import tasks.TaskImpl;
import taskutil.TaskFactory;
import uihelpers.ViewMessages;
import views.HomeBinding;

/**
 * Collects one-off requests from the Home screen: show a message, ask for a review, or navigate.
 */
public final class HomeEffectCollector extends SuspendBlock implements Function2 {
   public Object state;
   public final HomeFragment fragment;

   public HomeEffectCollector(HomeFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      ActionRequest actionRequest = (ActionRequest) value;
      HomeEffectCollector collector = (HomeEffectCollector) create((Continuation) continuation, actionRequest);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Continuation continuation, Object value) {
      HomeEffectCollector collector = new HomeEffectCollector(this.fragment, continuation);
      collector.state = value;
      return collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ErrorReporter.throwOnFailure(result);
      ActionRequest actionRequest = (ActionRequest) this.state;
      if (actionRequest instanceof DisplayMessage) {
         ArrayList entries = ViewMessages.entries;
         HomeBinding binding = this.fragment.binding;
         BillingPreconditions.checkNotNull(binding);
         ConstraintLayout root = (ConstraintLayout) binding.root;
         BillingPreconditions.checkExpressionValueIsNotNull("getRoot(...)", root);
         ViewMessages.showMessage(root, ((DisplayMessage) actionRequest).message);
      } else if (actionRequest instanceof ReviewRequest) {
         // The review flow runs only while the fragment is attached to an activity, and a detached
         // fragment drops the request. The application context is preferred, with the activity as
         // fallback.
         Context activity = this.fragment.getActivity();
         if (activity != null) {
            Context applicationContext = activity.getApplicationContext();
            Context context = applicationContext == null ? activity : applicationContext;
            ReviewService reviewService = new ReviewService(context);
            K1_2 reviewManager = new K1_2(reviewService);
            ReviewService service = (ReviewService) reviewManager.w;
            UpdateLogger logger = ReviewService.LOGGER;
            logger.info("requestInAppReview (%s)", service.packageName);
            TaskImpl task;
            // With no service connection the request fails at once. An error is logged at ERROR
            // level (6) and the task fails with code -1. The message part is empty when
            // ERROR_MESSAGES has no entry for -1.
            if (service.connection == null) {
               Object[] args = new Object[0];
               if (Log.isLoggable("PlayCore", 6)) {
                  Log.e("PlayCore",
                        UpdateLogger.format(logger.tag, "Play Store app is either not installed or not the official version", args));
               }

               Locale locale = Locale.getDefault();
               Integer errorCode = -1;
               HashMap errorMessages = ReviewErrors.ERROR_MESSAGES;
               Integer errorKey = -1;
               String message = String.format(locale, "Review Error(%d): %s", errorCode,
                     !errorMessages.containsKey(errorKey) ? ""
                     : (String) errorMessages.get(errorKey)
                     + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                     + (String) ReviewErrors.ERROR_NAMES.get(errorKey) + ")");
               Status status = new Status(-1, message, null, null);
               task = TaskFactory.forException(new StatusException(status));
            } else {
               TaskCompleter completer = new TaskCompleter();
               SessionConnectionAdapter connection = service.connection;
               SessionConnectTask requestTask = new SessionConnectTask(service, completer, completer, 0);
               // The completer is recorded as pending under the lock before the connect task is
               // posted, so it is tracked by the time the connection runs it.
               synchronized (connection.lock) {
                  connection.pendingTasks.add(completer);
                  completer.task.addOnCompleteListener(new K1_2(connection, 20, completer));
               }

               synchronized (connection.lock) {
                  // getAndIncrement returns the previous count, so only calls after the first one
                  // log that the service is already connected, at DEBUG level (3).
                  if (connection.bindCount.getAndIncrement() > 0) {
                     UpdateLogger connectionLogger = connection.logger;
                     Object[] noArgs = new Object[0];
                     connectionLogger.getClass();
                     if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", UpdateLogger.format(connectionLogger.tag, "Already connected to the service.", noArgs));
                     }
                  }
               }

               SessionConnectTask connectTask = new SessionConnectTask(connection, completer, requestTask, 1);
               // The request itself runs on the connection's handler, not on this thread.
               connection.getHandler().post(connectTask);
               task = completer.task;
            }

            // The failed task and the pending task both end in the same listener, which also
            // receives the activity.
            task.addOnCompleteListener(new ObjectAdapter(reviewManager, 1, activity));
         }
      } else if (actionRequest instanceof NavigateRequest) {
         // Uses the same action id as the default branch of HomeClickListener.
         com.bumptech.glide.d_2.t(this.fragment, new ActionOnlyDirections(2131231233));
      }

      return Unit.INSTANCE;
   }
}
