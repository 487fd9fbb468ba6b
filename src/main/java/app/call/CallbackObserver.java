/*
 * Adapter that passes each observed value to a wrapped Function1. Equality and hash depend only on
 * the wrapped function, so two adapters around the same function compare equal whatever their
 * kind.
 */
package app.call;

import androidx.lifecycle.I_2;

import o6.Function1;
import p6.Intrinsics;

public final class CallbackObserver implements I_2 {
    /**
     * Selects a branch in each method, but every branch does the same thing, so kind does not
     * change behavior.
     */
    public final int kind;
    public final Function1 callback;

    public CallbackObserver(p6.i_2 function, int i) {
        this.kind = i;
        // The cast fails at construction if the supplied function is not a Function1.
        this.callback = (Function1) function;
    }

    @Override // androidx.lifecycle.I_2
    public final void a(Object obj) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(obj);
                break;
            case 1:
                this.callback.invoke(obj);
                break;
            default:
                this.callback.invoke(obj);
                break;
        }
    }

    public final Function1 getCallback() {
        switch (this.kind) {
        }
        return this.callback;
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                return ((obj instanceof I_2) && (obj instanceof CallbackObserver)) && Intrinsics.areEqual(this.callback, ((CallbackObserver) obj).getCallback());
            case 1:
                return ((obj instanceof I_2) && (obj instanceof CallbackObserver)) && Intrinsics.areEqual(this.callback, ((CallbackObserver) obj).getCallback());
            default:
                return ((obj instanceof I_2) && (obj instanceof CallbackObserver)) && Intrinsics.areEqual(this.callback, ((CallbackObserver) obj).getCallback());
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return this.callback.hashCode();
            case 1:
                return this.callback.hashCode();
            default:
                return this.callback.hashCode();
        }
    }
}
