/*
 * Empty type that WalkieTalkieFragmentBase.inject casts its component to.
 */
package app.ui.support;

public interface WalkieTalkieFragmentEntryPoint {
}
