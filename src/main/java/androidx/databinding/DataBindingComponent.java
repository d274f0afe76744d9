package androidx.databinding;

/**
 * The app's binding component type. The data binding compiler normally writes this interface with
 * one getter per class that holds instance (non-static) binding adapters; every binding adapter of
 * this app is static, so it declares no getters.
 */
public interface DataBindingComponent {
}
