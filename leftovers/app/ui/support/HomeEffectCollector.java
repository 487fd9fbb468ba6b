// Library code that R8 merged or inlined into src/main/java/app/ui/support/HomeEffectCollector.java, moved out of the app class
// verbatim (first-commit text). It does not compile and is not built: the app now calls the
// real library for this work, or never reached it.

// ---- imports of the inlined library code below (first-commit lines 29, 31-37)
import logging.UpdateLogger;
import review.ReviewService;
import review.SessionConnectTask;
import reviewerrors.ReviewErrors;
import reviewservice.SessionConnectionAdapter;
import tasks.TaskCompleter;
import tasks.TaskImpl;
import taskutil.TaskFactory;

// ---- inlined ReviewManagerFactory.create(context).requestReviewFlow() (Play review internals) (first-commit lines 88-138)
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

// ---- the rest of the inlined requestReviewFlow (Play review internals) (first-commit lines 139-144)

               SessionConnectTask connectTask = new SessionConnectTask(connection, completer, requestTask, 1);
               // The request itself runs on the connection's handler, not on this thread.
               connection.getHandler().post(connectTask);
               task = completer.task;
            }
