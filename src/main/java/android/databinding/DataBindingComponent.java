package android.databinding;

/**
 * The per-app component that data binding hands to every binding. The layouts of this app use only
 * static binding adapters, so it has no adapter getters.
 */
public interface DataBindingComponent {
}
