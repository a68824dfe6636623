/*
 * Material shape EdgeTreatment that also carries four public float fields, named for the button's
 * translation and scale.
 */
package app.bottombar;

public final class BottomAppBarState extends com.google.android.material.shape.EdgeTreatment
        implements Cloneable {

    public float fabTranslationX;

    public float fabTranslationY;

    public float fabScaleX;

    public float fabScaleY;
}
