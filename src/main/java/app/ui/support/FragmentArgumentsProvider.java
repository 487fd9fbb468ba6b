package app.ui.support;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import androidx.fragment.app.Fragment;


/**
 * No-argument function that returns the wrapped fragment's arguments Bundle. When that Bundle is
 * null, it throws IllegalStateException with a message naming the fragment. Both branches of the
 * retriever switch behave the same, so every retriever value gives this result.
 */
public final class FragmentArgumentsProvider extends Lambda implements Function0 {
    public final int $retriever;
    public final Fragment $this_navArgs;

    public FragmentArgumentsProvider(Fragment fragment, int retriever) {
        super(0);
        this.$retriever = retriever;
        this.$this_navArgs = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$retriever) {
            case 0:
                Bundle arguments = this.$this_navArgs.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                // Throwing here instead of returning null means a caller always receives a
                // non-null Bundle.
                throw new IllegalStateException("Fragment " + this.$this_navArgs + " has null arguments");
            default:
                Bundle arguments2 = this.$this_navArgs.getArguments();
                if (arguments2 != null) {
                    return arguments2;
                }
                throw new IllegalStateException("Fragment " + this.$this_navArgs + " has null arguments");
        }
    }
}
