/*
 * Resolves the peer's address for DialingViewModel from pairs whose second element is a host
 * string. Each call to invoke makes a copy through n holding the pair, then invokeSuspend stores
 * the result of InetAddress.getByName in the view model's peerAddress, but only while that field
 * is still null.
 */
package app.handshake;

import java.net.InetAddress;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResolveAddressCoroutine extends SuspendLambda implements Function2 {
    public Object input;
    public final DialingViewModel viewModel;

    public ResolveAddressCoroutine(DialingViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Pair pair = (Pair) obj;
        return ((ResolveAddressCoroutine) n((Continuation) obj2, pair)).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation n(Continuation continuation, Object obj) {
        ResolveAddressCoroutine resolveAddressCoroutine = new ResolveAddressCoroutine(viewModel, continuation);
        resolveAddressCoroutine.input = obj;
        return resolveAddressCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            h3.a_2.x(obj);
            Pair pair = (Pair) this.input;
            DialingViewModel dialingViewModel = this.viewModel;
            if (dialingViewModel.peerAddress == null) {
                String str = (String) pair.second;
                dialingViewModel.peerAddress = InetAddress.getByName(str);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable passes through as is; the caller writes throw before the call so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
