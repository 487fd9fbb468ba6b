package views;

import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the Home screen (layout fragment_home): the create, join and menu buttons, the action
 * button (premium / payment) and the picture.
 */
public final class HomeBinding {
    public final ConstraintLayout root;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    public final Button actionButton;
    public final ImageView imageView;

    public HomeBinding(ConstraintLayout root, Button primaryButton, Button secondaryButton, Button tertiaryButton,
            Button actionButton, ImageView imageView) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.actionButton = actionButton;
        this.imageView = imageView;
    }
}
