package app.ui.support;

/**
 * Injector type of JoinChannelFragment in the fragment component; its base does the injection inline.
 */
public interface JoinChannelFragmentComponent {
}
