package app.core;

public final class EventBus {
    public final B6.e0_2 events = B6.f0_2.b(0, 0, 0, 7);
    public final B6.Z_2 eventFlow = new B6.Z_2(this.events);

    public final void post(ActionRequest event) {
        // post returns after handing an ActionDispatcher for this event to y6.x_2.p in y6.P_2.v;
        // it does not wait for delivery.
        y6.x_2.p(y6.P_2.v, null, 0, new ActionDispatcher(this, event, null), 3);
    }
}
