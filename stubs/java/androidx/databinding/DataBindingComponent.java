// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served here):
// only the members this app's binding classes call.
package androidx.databinding;

/** The component handed to every binding; this app declares no binding adapters that need one. */
public interface DataBindingComponent {
}
