package app.ui.support;

/**
 * Injector type of ChannelJoinersFragment in the fragment component; its base does the injection inline.
 */
public interface ChannelJoinersFragmentComponent {
}
