package app.core;

import checks.P2pExtensionsKt;
import strings.StringConcats;

/**
 * Equality and hashCode both depend on content alone, so equal texts compare equal.
 */
public final class DisplayMessage extends ScreenEvent {
    public final String content;

    public DisplayMessage(String content) {
        this.content = content;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayMessage)) {
            return false;
        }
        DisplayMessage displayMessage = (DisplayMessage) other;
        return P2pExtensionsKt.areEqual(this.content, displayMessage.content);
    }

    @Override
    public final int hashCode() {
        // content must not be null, or hashCode throws NullPointerException.
        return this.content.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcats.concat(new StringBuilder("DisplayMessage(content="), this.content, ")");
    }
}
