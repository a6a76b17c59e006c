package androidx.databinding;

/**
 * The component interface that the data binding compiler generates. No binding adapter of this app
 * needs an instance method, so it declares nothing.
 */
public interface DataBindingComponent {
}
