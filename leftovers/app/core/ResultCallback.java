// Library code that R8 merged or inlined into src/main/java/app/core/ResultCallback.java, moved out of the app class
// verbatim (first-commit text). It does not compile and is not built: the app now calls the
// real library for this work, or never reached it.

// ---- cases 2-4 and the default case: androidx.navigation options and back-stack code, and a HandlerContext removeCallbacks (first-commit lines 71-192)
            case 2: {
                t0.F_2 options = (t0.F_2) obj; p6.h_2.e(
                        "$this$navOptions", options);
                t0.D_2 builder = options.a;
                // The four builder fields are reset to 0, 0, -1 and -1 before the graph walk, so
                // options built here start from these values whatever the builder held before.
                builder.a = 0;
                builder.b = 0;
                builder.c = -1;
                builder.d = -1;
                t0.w_2 destination = (t0.w_2) target;
                // The walk only runs when the destination is a t0.z_2; for any other destination
                // the options keep the reset values and the case returns at once.
                if (destination instanceof t0.z_2) {
                    int i = t0.w_2.E;
                    p6.h_2.e("<this>", destination);
                    Iterator it = v6.g_2.H(
                            destination,
                            t0.c_2.B).iterator();
                    t0.w_2 next;
                    t0.w_2 currentDestination;
                    // Each pass takes the next element of the sequence from v6.g_2.H and compares
                    // it with the parent field of the current back-stack entry's destination; a
                    // match ends the loop without touching options.d or options.e.
                    do {
                        boolean hasNext = it.hasNext();
                        t0.B_2 controller = (t0.B_2) argument;
                        // Running out of elements means no element matched, so this branch is the
                        // only one that sets options.d and options.e.
                        if (!hasNext) {
                            int i2 = t0.z_2.J;
                            t0.z_2 graph = controller.c;
                            if (graph != null) {
                                options.d =
                                        a.a_2.e(graph).C;

                                options.e = true;
                                return unit;
                            }
                            else {
                                // Reached when the controller has no graph yet; the walk cannot
                                // finish without one.
                                throw new IllegalStateException("You must call setGraph() before calling getGraph()".toString());
                            }
                        }
                        next = (t0.w_2) it.next();
                        // A null current entry gives a null destination, and the comparison then
                        // checks the element against null.
                        t0.j_2 current = (t0.j_2) controller.g.u();
                        if (current != null) {
                            currentDestination = current.w;
                        } else {
                            currentDestination = null;
                        }
                    } while (!p6.h_2.a(next, currentDestination != null ? currentDestination.w : null));
                }
                return unit;
            }
            case 3: {
                // The entry's destination field is cleared to null unless it is a t0.w_2, and a
                // null destination skips navigation and returns entry unchanged.
                t0.j_2 backStackEntry = (t0.j_2) obj; p6.h_2.e("backStackEntry", backStackEntry);
                t0.w_2 entryDestination = backStackEntry.w;
                if (!(entryDestination instanceof t0.w_2)) {
                    entryDestination = null;
                }
                if (entryDestination != null) {
                    Bundle bundle = backStackEntry.a();
                    t0.E_2 navOptions = (t0.E_2) argument;
                    t0.O_2 navigator = (t0.O_2) target;
                    // A null result from the navigator also leaves entry unchanged.
                    t0.w_2 navigated = navigator.c(entryDestination, bundle, navOptions);
                    if (navigated != null) {
                        // When the navigator returns the same destination, the original back-stack
                        // entry is reused; otherwise a new entry is built for the returned
                        // destination with arguments from navigated.f.
                        if (navigated.equals(entryDestination)) {
                            entry = backStackEntry;
                        } else {
                            t0.l_2 state = navigator.b();
                            Bundle arguments = navigated.f(backStackEntry.a());
                            t0.B_2 controller = state.h;
                            entry = m3.C_2.s(controller.a_3, navigated, arguments,
                                    controller.f(), controller.o);
                        }
                    }
                }
                return entry;
            }
            case 4: {
                Throwable throwable = (Throwable) obj;
                w.h_2 cbh = (w.h_2) target;
                w.j_2 reserve2;
                // A null throwable means success: the result is read from the argument and passed
                // to reserve2.w.i.
                if (throwable != null) {
                    // Cancellation calls cancel(true); any other throwable goes to j. In both, d
                    // is set first.
                    if (throwable instanceof CancellationException) {
                        cbh.d = true;
                        reserve2 = cbh.b;
                        // a, b and c are cleared only when the call on reserve2.w returns true; a
                        // false result leaves them set.
                        if ((reserve2 != null) && reserve2.w.cancel(true)) {
                            cbh.a = null;
                            cbh.b = null;
                            cbh.c = null;
                        }
                    } else {
                        cbh.d = true;
                        reserve2 = cbh.b;
                        if ((reserve2 != null) && reserve2.w.j(throwable)) {
                            cbh.a = null;
                            cbh.b = null;
                            cbh.c = null;
                        }
                    }
                } else {
                    Object result = ((y6.A_2) argument).d();
                    cbh.d = true;
                    reserve2 = cbh.b;
                    if ((reserve2 != null) && reserve2.w.i(result)) {
                        cbh.a = null;
                        cbh.b = null;
                        cbh.c = null;
                    }
                }
                return unit;
            }
            default:
                ((z6.c_2) target).x.removeCallbacks((Runnable) argument);
                return unit;
