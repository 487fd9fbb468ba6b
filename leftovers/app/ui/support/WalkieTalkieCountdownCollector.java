// Library code that R8 merged or inlined into src/main/java/app/ui/support/WalkieTalkieCountdownCollector.java, moved out of the app class
// verbatim (first-commit text). It does not compile and is not built: the app now calls the
// real library for this work, or never reached it.

// ---- inlined Duration.toComponents (kotlin.time internals) (first-commit lines 80-87)
            int durationField = x6.a_2.y;
            long duration = K6.b_2.t(longValue, x6.c_2.MILLISECONDS);

            long minutes = x6.a_2.g(duration, x6.c_2.MINUTES);

            int seconds = x6.a_2.e(duration);

            x6.a_2.d(duration);
