package app.ui.support;

/**
 * Injector type of HostChannelFragment in the fragment component; its base does the injection inline.
 */
public interface HostChannelFragmentComponent {
}
