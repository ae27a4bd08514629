// Stand-in for the data-binding runtime: the component type generated bindings take (none is used here).
package androidx.databinding;

public interface DataBindingComponent {
}
