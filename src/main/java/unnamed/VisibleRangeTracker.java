package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells which items of a list scroll into and out of view.
 */
public class VisibleRangeTracker {
    public interface Listener {
        void onItemVisible(int position);

        void onItemInvisible(int position);
    }

    /**
     * Both start at -1, before any position has been reported.
     */
    public int firstVisible = -1;
    public int lastVisible = -1;

    public void attach(RecyclerView recyclerView, Listener listener) {
        // The cast throws for any layout manager that isn't a LinearLayoutManager. A null one
        // passes through the cast.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new VisibleRangeScrollListener(this, layoutManager, listener));
    }
}
