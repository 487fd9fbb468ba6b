package audio;

/**
 * Injector type of WalkieTalkieHostService in the service component; injectMembers does the injection.
 */
public interface HostComponentHolder {
}
