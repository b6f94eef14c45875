package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.clean.sdk.trash.views.TreeViewAdapter;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrashItemBinderTest {
    private static final String WARNING = "This may hold data you need: check it before cleaning";
    private final TreeViewAdapter adapter = new TreeViewAdapter(Collections.emptyList());
    private final List<String> changes = new ArrayList<>();
    private int callbackRuns;

    @Before
    public void setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 4; i++) {
            adapter.rows.add(new Pair<>(0, null));
        }
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                changes.add(positionStart + "+" + itemCount);
            }
        });
    }

    @Test
    public void topLevelCheckWarnsSelectsTheGroupAndRefreshesFromRowZero() {
        TrashInfo group = trash(33, 0, null);
        TrashInfo child = trash(1, 0, null);
        ArrayList<TrashInfo> subList = new ArrayList<>();
        subList.add(child);
        group.bundle.putParcelableArrayList("subList", subList);

        binder(true).updateItemState(group, new TrashCategory());
        // The group has sub-items, so the uninstall warning is not its own; none shows.
        assertNull(ShadowToast.getLatestToast());
        assertTrue(group.isSelected);
        assertTrue(child.isSelected);
        assertEquals(Collections.singletonList("0+3"), changes);
        assertEquals(1, callbackRuns);
    }

    @Test
    public void childCheckFlipsOnlyItselfAndRefreshesFromRowOne() {
        TrashInfo item = trash(35, 0, null);
        binder(false).updateItemState(item, new TrashCategory());
        assertEquals(WARNING, ShadowToast.getTextOfLatestToast());
        assertTrue(item.isSelected);
        assertEquals(Collections.singletonList("1+3"), changes);

        // Deselecting never warns.
        binder(false).updateItemState(item, new TrashCategory());
        assertFalse(item.isSelected);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void warningsForCautiousUninstallAndClearAdvice() {
        TrashInfo cautious = trash(1, 0, null);
        cautious.bundle.putInt("cautiousClearCount", 2);
        assertEquals(WARNING, toastFor(cautious));
        assertEquals(WARNING, toastFor(trash(33, 0, null)));
        assertEquals("Holds chat photos", toastFor(trash(1, 1, "Holds chat photos")));
        assertEquals(WARNING, toastFor(trash(1, 1, "0")));
        assertNull(toastFor(trash(31, 1, "advice")));
        assertNull(toastFor(trash(33, 2, null)));
        assertNull(toastFor(trash(1, 2, "advice")));
    }

    private String toastFor(TrashInfo info) {
        ShadowToast.reset();
        binder(false).updateItemState(info, new TrashCategory());
        return ShadowToast.getTextOfLatestToast();
    }

    private static TrashInfo trash(int type, int clearType, String clearAdvice) {
        TrashInfo info = new TrashInfo();
        info.type = type;
        info.clearType = clearType;
        info.clearAdvice = clearAdvice;
        return info;
    }

    private TrashItemBinder<RecyclerView.ViewHolder> binder(boolean topLevel) {
        return new TrashItemBinder<RecyclerView.ViewHolder>(topLevel, adapter, param -> {
            callbackRuns++;
            return null;
        }) {
            @Override
            public int getLayoutId() {
                return 0;
            }

            @Override
            public RecyclerView.ViewHolder provideViewHolder(View itemView) {
                return null;
            }

            @Override
            public void bindView(RecyclerView.ViewHolder holder, int position, Object node) {
            }
        };
    }
}
