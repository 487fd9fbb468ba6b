/*
 * Holds the work configuration, a scheduler and an initially empty map of workers.
 */
package app.work;

import U0.n_2;

import Y4.c_2;

import java.util.HashMap;

public final class DelayedWorkTracker {

    /**
     * Log tag built once by n_2.f from the class name text.
     */
    public static final String TAG = n_2.f("DelayedWorkTracker");
    public final WorkConfig config;
    public final c_2 scheduler;
    public final HashMap workers;

    public DelayedWorkTracker(WorkConfig configuration, c_2 scheduler) {
        this.config = configuration;
        this.scheduler = scheduler;
        this.workers = new HashMap();
    }
}
