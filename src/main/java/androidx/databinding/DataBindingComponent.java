package androidx.databinding;

/**
 * Component interface the binding classes take; this app declares no binding adapters that need
 * an instance, so it has no methods.
 */
public interface DataBindingComponent {
}
