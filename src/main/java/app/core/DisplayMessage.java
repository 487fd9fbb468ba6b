/*
 * Value object holding one text content; equality and hashing depend only on that content, so two
 * messages with the same text are interchangeable.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayMessage extends ActionRequest {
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
        return Intrinsics.areEqual(this.content, displayMessage.content);
    }

    @Override
    public final int hashCode() {
        // content is dereferenced here, so a null content makes hashCode throw, while equals
        // handles null through areEqual.
        return this.content.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayMessage(content=" + this.content + ")";
    }
}
