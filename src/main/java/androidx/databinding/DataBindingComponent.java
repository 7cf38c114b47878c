package androidx.databinding;

/**
 * The component the data-binding compiler generates for the app and leaves out of the library: it
 * holds a getter for each binding adapter that is an instance method. The app's adapters
 * (util.ViewBindingAdapters) are all static, so it has none.
 */
public interface DataBindingComponent {
}
