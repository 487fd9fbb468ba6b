package app.core;

/**
 * Holds one source value. Instances are what TaskLambda action 0 registers as the listener.
 */
public final class StateHolder {

    public final A6.t_2 source;

    public StateHolder(A6.t_2 t) {
        this.source = t;
    }
}
