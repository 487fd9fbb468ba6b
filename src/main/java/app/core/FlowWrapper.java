package app.core;

public final class FlowWrapper implements B6.h_2 {

    public final B6.h_2 upstream;
    public final SettingsStore owner;
    public final int mode;

    public FlowWrapper(B6.h_2 flow, SettingsStore settingsStore, int i) {
        this.mode = i;
        this.upstream = flow;
        this.owner = settingsStore;
    }

    @Override
    public final Object d(B6.i_2 collector, f6.d_2 completion) {
		// Both branches differ only in the mode handed to SessionIdTransform. Any non-zero mode
		// acts as 1.
		switch(this.mode) {
			case 0: {
				SessionIdTransform transform = new SessionIdTransform(collector, this.owner, 0);
        		Object collect = this.upstream.d(transform, completion);
        		// The suspension marker is passed through. A completed collect returns Unit.
        		return collect == g6.a_2.COROUTINE_SUSPENDED ? collect : b6.k.a;

			}
			default: {
				SessionIdTransform transform = new SessionIdTransform(collector, this.owner, 1);
        		Object collect = this.upstream.d(transform, completion);
        		return collect == g6.a_2.COROUTINE_SUSPENDED ? collect : b6.k.a;
			}
		}
    }

}
