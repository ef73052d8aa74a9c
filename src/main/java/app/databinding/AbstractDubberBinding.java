/*
 * Declares the view fields and the dubber holder for a dubber row binding. setDubber stays
 * abstract, so the concrete subclass decides how storing a bean turns into view updates. getDubber
 * returns whatever was last stored in mDubber.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellelin.arch.model.bean.DubberBean;

/**
 * Base type for a recommended dubber row. It keeps the avatar, the list and four texts for the
 * subclass to bind from dubber.
 */
public abstract class AbstractDubberBinding extends ViewDataBinding {

    public final ImageView avatarImage;
    public final RecyclerView list;
    public final TextView nameText;
    public final TextView infoText;
    public final TextView emotionsText;
    public final TextView tagText;
    public DubberBean mDubber;

    public AbstractDubberBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            ImageView avatarImage,
            RecyclerView list,
            TextView nameText,
            TextView infoText,
            TextView emotionsText,
            TextView tagText
    ) {
        super(bindingComponent, view, localFieldCount);
        this.avatarImage = avatarImage;
        this.list = list;
        this.nameText = nameText;
        this.infoText = infoText;
        this.emotionsText = emotionsText;
        this.tagText = tagText;
    }

    public abstract void setDubber(DubberBean dubber);

    /**
     * Reads the field directly, so it reflects the last assignment even before a binding pass has
     * run.
     */
    public DubberBean getDubber() {
        return mDubber;
    }
}
