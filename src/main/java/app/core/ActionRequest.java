package app.core;

/**
 * An event that the EventBus hands to the screens that collect it.
 */
public abstract class ActionRequest {
}
