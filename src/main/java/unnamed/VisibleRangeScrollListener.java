/*
 * Turns RecyclerView scrolls into per-item visible and invisible callbacks. It compares the layout
 * manager's first and last visible positions with the range held in the tracker, and reports only
 * the positions that enter or leave.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 可见范围滚动监听
 */

public class VisibleRangeScrollListener extends RecyclerView.OnScrollListener {
  public final VisibleRangeTracker tracker;

  public final LinearLayoutManager layoutManager;

  public final VisibleRangeTracker.Listener listener;

  public VisibleRangeScrollListener(VisibleRangeTracker tracker, LinearLayoutManager layoutManager, VisibleRangeTracker.Listener listener) {
    this.tracker = tracker;
    this.layoutManager = layoutManager;
    this.listener = listener;
  }

  @Override
  public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    final int first = layoutManager.findFirstVisibleItemPosition();
    final int last = layoutManager.findLastVisibleItemPosition();
    reset(first, last);
  }

  public void reset(final int first, final int last) {
    // Only ranges spanning at least two positions are handled; a single visible item, or an empty
    // list where both positions are -1, changes nothing.
    if (last - first > 0) {
      // A firstVisible of -1 marks a tracker with no range yet, so every position in the new range
      // is reported visible.
      if (tracker.firstVisible == -1) {
        tracker.firstVisible = first;
        tracker.lastVisible = last;
        for (int i = first; i < tracker.lastVisible + 1; i++) {
          listener.onItemVisible(i);
        }
      } else {
        // The two ends are compared separately; e.g. going from 3..7 to 5..9 reports 3 and 4
        // invisible, then 8 and 9 visible.
        if (first != tracker.firstVisible) {
          if (first > tracker.firstVisible) {
            for (int i = tracker.firstVisible; i < first; i++) {
              listener.onItemInvisible(i);
            }
          } else {
            for (int i = first; i < tracker.firstVisible; i++) {
              listener.onItemVisible(i);
            }
          }
          tracker.firstVisible = first;
        }
        if (last != tracker.lastVisible) {
          if (last > tracker.lastVisible) {
            for (int i = tracker.lastVisible + 1; i < last + 1; i++) {
              listener.onItemVisible(i);
            }
          } else {
            for (int i = last + 1; i < tracker.lastVisible + 1; i++) {
              listener.onItemInvisible(i);
            }
          }
          tracker.lastVisible = last;
        }
      }
    }
  }
}
