/*
 * Static helpers that set a view's visibility, activated state and image from bound values.
 */
package adapters;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

/**
 * Binding adapters used by the generated bindings.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void setVisible(View view, boolean visible) {
        // False hides with GONE, so the view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setActive(View view, boolean active) {
        view.setActivated(active);
    }

    public static void setImage(ImageView view, String path) {
        // A null path clears the image rather than being parsed.
        if (path == null) {
            view.setImageDrawable(null);
        } else {
            view.setImageURI(Uri.parse(path));
        }
    }

    public static void setImageResource(ImageView view, int resource) {
        // Zero means no resource and clears the image.
        if (resource == 0) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(resource);
        }
    }
}
