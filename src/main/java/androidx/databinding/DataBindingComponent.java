package androidx.databinding;

/**
 * The app's binding component, generated per app by data binding. Every binding adapter of this app is
 * static, so the Impl classes ask it for no adapter instance and it declares no getter.
 */
public interface DataBindingComponent {
}
