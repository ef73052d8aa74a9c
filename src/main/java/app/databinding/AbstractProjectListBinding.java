/*
 * Base binding for the project list screen that exposes the RecyclerView and the
 * SmartRefreshLayout around it. The header image, title image and top view reach the constructor
 * but are not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AbstractProjectListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Subclasses pass the views in header, title, list, refresh, top order.
     */
    public AbstractProjectListBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            RoundedImageView headerView,
            ImageView titleView,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout,
            View topView
    ) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
