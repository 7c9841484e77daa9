package in.fennolix.android.views;

import android.view.View;
import android.view.ViewGroup;

/**
 * A snackbar-like bar: a content view placed in a container of the screen (MainActivity's bottom
 * panel). It is showing while its content sits in that container; dismiss takes it out.
 */
public class CustomSnackbar {
    private final ViewGroup container;
    private final View content;

    public CustomSnackbar(ViewGroup container, View content) {
        this.container = container;
        this.content = content;
    }

    public boolean isShowing() {
        return content.getParent() == container;
    }

    public void dismiss() {
        container.removeView(content);
    }
}
