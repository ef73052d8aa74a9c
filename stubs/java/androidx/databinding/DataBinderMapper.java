// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served here):
// only the members this app's binding classes call.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps a layout id and its tagged root view to the binding class generated for it. */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** Mappers of the modules this one depends on; they are asked when this one knows no binding. */
    public List<DataBinderMapper> getDependencies() {
        return Collections.emptyList();
    }
}
