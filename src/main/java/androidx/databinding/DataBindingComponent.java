package androidx.databinding;

/**
 * Component handed to the bindings; the app's binding adapters are all static, so it has no
 * members.
 */
public interface DataBindingComponent {
}
