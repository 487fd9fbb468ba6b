package app.ui.support;

/**
 * Injector type of PaymentFragment in the fragment component; its base does the injection inline.
 */
public interface PaymentFragmentComponent {
}
