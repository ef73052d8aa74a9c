// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served here):
// only the members this app's binding classes call.
package androidx.databinding;

/** Base of the bindings; nothing in the app listens for property changes, so a change is only announced. */
public class BaseObservable {

    /**
     * Does nothing here; the library notifies the registered callbacks.
     */
    public void notifyChange() {
    }

    public void notifyPropertyChanged(int fieldId) {
    }
}
