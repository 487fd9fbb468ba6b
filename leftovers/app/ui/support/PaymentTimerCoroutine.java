// Library code that R8 merged or inlined into src/main/java/app/ui/support/PaymentTimerCoroutine.java, moved out of the app class
// verbatim (first-commit text). It does not compile and is not built: the app now calls the
// real library for this work, or never reached it.

// ---- inlined Duration.toComponents (kotlin.time internals) (first-commit lines 89-93)
                    long duration = DurationConversions.toDuration(0L, DurationUnit.MILLISECONDS);
                    long hours = Duration.toLong(duration, DurationUnit.HOURS);
                    int minutes = Duration.minutesComponent(duration);
                    int seconds = Duration.secondsComponent(duration);
                    Duration.nanosecondsComponent(duration);
