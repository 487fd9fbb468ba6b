/*
 * Supplies one shared function that takes no arguments, does nothing and returns Unit, for callers
 * such as alert dialogs that need a callback but have no follow-up work.
 */
package app.ui.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyWalkieTalkieAction extends Lambda implements Function0 {

    public static final EmptyWalkieTalkieAction INSTANCE = new EmptyWalkieTalkieAction(0);

    public EmptyWalkieTalkieAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
