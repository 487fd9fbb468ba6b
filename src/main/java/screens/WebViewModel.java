/*
 * fromBundle turns the navigation bundle into these arguments. It throws IllegalArgumentException
 * when url is absent or null; title is optional and stays null when its key is missing.
 */
package screens;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of WebActivity (action show_web_activity, see ShowWebRequest): the page's
 * url (required) and its title.
 */
public final class WebViewModel implements NavArgs {
    public final String url;
    public final String title;

    public WebViewModel(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public static WebViewModel fromBundle(Bundle bundle) {
        bundle.setClassLoader(WebViewModel.class.getClassLoader());
        if (!bundle.containsKey("url")) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        String url = bundle.getString("url");
        if (url == null) {
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }
        // A title key that holds null also gives a null title.
        return new WebViewModel(url, bundle.containsKey("title") ? bundle.getString("title") : null);
    }
}
