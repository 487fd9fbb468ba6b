package audio;

/**
 * Injector type of WalkieTalkieGuestService in the service component; injectMembers does the injection.
 */
public interface GuestComponentHolder {
}
