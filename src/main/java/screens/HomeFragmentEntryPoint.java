package screens;

/**
 * Injector type of HomeFragment in the fragment component; HomeFragment.inject does the injection.
 */
public interface HomeFragmentEntryPoint {
}
