package callback;

import android.view.View;

/**
 * Click listener of a binding: hands the click to the binding with the source id of the view that
 * was clicked.
 */
public final class ViewClickListener implements View.OnClickListener {

    public interface ClickHandler {
        void handleClick(int sourceId, View view);
    }

    private final ClickHandler handler;
    private final int sourceId;

    /**
     * Each clickable view gets its own instance with a distinct source id, and the handler
     * branches on that id.
     */
    public ViewClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.handleClick(sourceId, view);
    }
}
