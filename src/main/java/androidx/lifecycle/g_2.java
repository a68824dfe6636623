package androidx.lifecycle;

/**
 * The app's own module instance under the name its callers give it; the components build its
 * provisions inline.
 */
public final class g_2 {
}
