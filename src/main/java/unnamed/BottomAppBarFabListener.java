/*
 * Callback listener bound to one BottomAppBar and a fixed offset. When its a callback fires for a
 * FAB, it sets the FAB's horizontal translation to BottomAppBar.a(bar, offset). It then calls
 * fab.b with true and a nested listener whose b callback passes the same bar to BottomAppBar.e.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Animation listener to wire up the FAB -> Bottom App Bar transformation.
 */
public class BottomAppBarFabListener extends FloatingActionButton.a {

    public final BottomAppBar bottomAppBar;
    public final int offset;

    public BottomAppBarFabListener(BottomAppBar bottomAppBar, int offset) {
        this.bottomAppBar = bottomAppBar;
        this.offset = offset;
    }

    @Override
    public void a(@NonNull FloatingActionButton fab) {
        fab.setTranslationX(BottomAppBar.a(bottomAppBar, offset));

        fab.b(
                new FloatingActionButton.a() {
                    @Override
                    public void b(FloatingActionButton fab) {
                        BottomAppBar.e(bottomAppBar);
                    }
                },
                true);
    }
}
