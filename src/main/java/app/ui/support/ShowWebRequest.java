/*
 * Navigation directions to the web-page screen, carrying a URL and a title as bundle arguments
 * under one fixed action ID. Equality and hashing are written by hand over both fields.
 */
package app.ui.support;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;

public final class ShowWebRequest implements NavDirections {
    public final String title;
    public final String url;

    public ShowWebRequest(String url, String title) {
        this.url = url;
        this.title = title;
    }

    /**
     * The destination reads these values under the keys url and title; a null title is stored as
     * null.
     */
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("url", this.url);
        bundle.putString("title", this.title);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return 2131231234;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowWebRequest)) {
            return false;
        }
        ShowWebRequest showWebRequest = (ShowWebRequest) obj;
        if (!Intrinsics.areEqual(this.url, showWebRequest.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, showWebRequest.title)) {
            return false;
        }
        return true;
    }

    /**
     * Example: the hash is url.hashCode() * 31 plus the title's hash, with 0 for a null title; url
     * must be non-null or this throws NullPointerException.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.url.hashCode() * 31;
        String str = this.title;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("ShowWebActivity(url=").append(this.url).append(", title=").append(this.title).append(")").toString();
    }
}
