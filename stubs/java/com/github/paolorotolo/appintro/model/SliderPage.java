/*
 * Stand-in for the AppIntro library's SliderPage (com.github.paolorotolo.appintro.model): the
 * AndroidX build of that library is not served by a registry. Holds one intro slide's content,
 * written from the app's calls (title, description, image drawable resource, background colour).
 */
package com.github.paolorotolo.appintro.model;

public class SliderPage {
    private CharSequence title;
    private CharSequence description;
    private int imageDrawable;
    private int bgColor;

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getDescription() {
        return description;
    }

    public void setDescription(CharSequence description) {
        this.description = description;
    }

    /** A drawable resource id; 0 means no image. */
    public int getImageDrawable() {
        return imageDrawable;
    }

    public void setImageDrawable(int imageDrawable) {
        this.imageDrawable = imageDrawable;
    }

    /** A colour value (ARGB), not a resource id. */
    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }
}
