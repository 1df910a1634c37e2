package androidx.databinding;

/**
 * The component the data-binding build generates for the app. The app's binding adapters
 * (MainListBindings) are all static, so it holds no adapter getters.
 */
public interface DataBindingComponent {
}
