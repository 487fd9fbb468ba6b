package app.ui.support;

/**
 * Injector type of MenuFragment in the fragment component; its base does the injection inline.
 */
public interface MenuFragmentComponent {
}
