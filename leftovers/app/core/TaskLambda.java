// Library code that R8 merged or inlined into src/main/java/app/core/TaskLambda.java, moved out of the app class
// verbatim (first-commit text). It does not compile and is not built: the app now calls the
// real library for this work, or never reached it.

// ---- the second constructor (androidx.navigation FragmentNavigator) (first-commit lines 29-36)
    /**
     * Always uses action 5, which goes to the default branch. The entry parameter is not stored.
     */
    public TaskLambda(androidx.fragment.app.I_2 fragment, t0.j_2 entry, t0.l_2 state) {
        super(0);
        this.action = 5;
        this.target = state;
        this.argument = fragment;

// ---- case 0: inlined FusedLocationProviderClient.removeLocationUpdates (first-commit lines 44-52)
                // Target must be a d3.a_2 and argument a StateHolder. The listener type name is
                // StateHolder's simple class name.
                N2.f_2 client = (d3.a_2) this.target;
                String simpleName = StateHolder.class.getSimpleName();
                StateHolder listener = (StateHolder) this.argument;
                P2.B_2.k("Listener must not be null", listener);
                P2.B_2.g(simpleName, "Listener type must not be empty");
                client.c(new O2.h_2(simpleName, listener), 2418).d(J1.g_2.w, M3.e_2.v);
                return b6.k.a;

// ---- cases 3-5: androidx.fragment transition, datastore file and navigation code (first-commit lines 62-105)
            case 3: {

                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v(
                            "FragmentManager", "Animating to start");
                }

                androidx.fragment.app.o_2 transition = (androidx.fragment.app.o_2) this.target;
                B0_2 controller = transition.f;
                Object view = transition.q;
                p6.h_2.b(view);
                controller.d(view,
                        new androidx.fragment.app.m_2(transition,
                                (ViewGroup) this.argument));
                return b6.k.a;
            }
            case 4: {
                Context applicationContext = (Context) this.target;
                p6.h_2.d("applicationContext", applicationContext);
                String str = ((e0.b_2) this.argument).a;
                p6.h_2.e("name", str);
                // For example, the name "settings" gives datastore/settings.preferences_pb under
                // the app's files directory.
                String str2 = str + ".preferences_pb";
                p6.h_2.e("fileName", str2);
                return new File(applicationContext.getApplicationContext().getFilesDir(), "datastore/" + str2);
            }
            default: {
                t0.l_2 state = (t0.l_2) this.target;
                // The list value is read once, and b is called for every entry in it, not only the
                // entries tied to this fragment.
                Iterator it = ((Iterable) state.f.v.getValue()).iterator();
                while (it.hasNext()) {
                    t0.j_2 entry = (t0.j_2) it.next();
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + ((androidx.fragment.app.I_2) this.argument) + " viewmodel being cleared");
                    }
                    state.b(entry);
                }
                return b6.k.a;
            }
        }
    }
}
