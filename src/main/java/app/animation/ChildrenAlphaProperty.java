/*
 * Animates a single alpha across a ViewGroup's direct children: set stores the value in a view tag
 * and applies it to each current child, and get reads the tag back.
 */
package app.animation;

import android.util.Property;
import android.view.ViewGroup;

import nl.ralvalix.cargofloorapp.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty INSTANCE;

    static {
        INSTANCE = new ChildrenAlphaProperty();
    }

    public ChildrenAlphaProperty() {
        super(Float.class, "childrenAlpha");
    }

    @Override
    public final Object get(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        Float f = (Float) viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
        // An untagged group reports 1.0, fully opaque.
        return f != null ? f : Float.valueOf(1.0f);
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ViewGroup viewGroup = (ViewGroup) obj;
        float floatValue = ((Float) obj2).floatValue();
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(floatValue));
        int childCount = viewGroup.getChildCount();
        // Only children present now change; children added later keep their own alpha.
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }
}
