package app.core;

/**
 * Writes value under USER_GUID_KEY into the f0.b_2 passed as the first argument. No other key is
 * ever written here.
 */
public final class SaveValueCoroutine extends h6.g_2 implements o6.p_2 {
    public Object result;
    public final String value;

    public SaveValueCoroutine(String str, f6.d_2 continuation) {
        super(2, continuation);
        this.value = str;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((SaveValueCoroutine) n((f6.d_2) obj2, (f0.b_2) obj)).q(b6.k.a);
    }

    @Override
    public final f6.d_2 n(f6.d_2 continuation, Object obj) {
        SaveValueCoroutine saveValueCoroutine = new SaveValueCoroutine(this.value, continuation);
        // q casts result to f0.b_2, so the first argument must be of that type.
        saveValueCoroutine.result = obj;
        return saveValueCoroutine;
    }

    @Override
    public final Object q(Object obj) {
        g6.a_2 coroutineSingletons = g6.a_2.COROUTINE_SUSPENDED;
        h3.a_2.x(obj);
        ((f0.b_2) this.result).d(SettingsStore.USER_GUID_KEY, this.value);
        return b6.k.a;
    }
}
