/*
 * Provides only a shared singleton INSTANCE, with no state or behavior of its own.
 */
package app.ui.support;

public final class Holder {
    public static final Holder INSTANCE = new Holder();
}
