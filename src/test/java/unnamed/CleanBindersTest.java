package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clean.sdk.trash.views.TreeViewAdapter;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CleanBindersTest {
    private static final String WARNING = "This may hold data you need: check it before cleaning";
    private final TreeViewAdapter adapter = new TreeViewAdapter(Collections.emptyList());
    private final List<String> events = new ArrayList<>();
    private final TextView name = new TextView(RuntimeEnvironment.getApplication());
    private final TextView path = new TextView(RuntimeEnvironment.getApplication());
    private final TextView time = new TextView(RuntimeEnvironment.getApplication());
    private RepeatFileBinder<RecyclerView.ViewHolder> repeatBinder;

    @Before
    public void setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        PathDisplaySettings.getInstance().pathHidden = false;
        for (int i = 0; i < 4; i++) {
            adapter.rows.add(new Pair<>(0, null));
        }
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onItemRangeChanged(int positionStart, int itemCount) {
                events.add(positionStart + "+" + itemCount);
            }
        });
        repeatBinder = new RepeatFileBinder<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                return null;
            }

            public void bindView(RecyclerView.ViewHolder holder, int position, Object node) {
            }
        };
    }

    @Test
    public void topLevelTrashCheckSelectsTheGroupAndRefreshesFromRowZero() {
        TrashInfo group = trash(33, 0, null);
        TrashInfo child = trash(1, 0, null);
        group.bundle.putParcelableArrayList("subList", new ArrayList<>(Collections.singletonList(child)));
        // A group with sub-items gets no uninstall warning of its own.
        assertNull(check(true, group));
        assertTrue(group.isSelected && child.isSelected);
        assertEquals(List.of("0+3", "callback"), events);
    }

    @Test
    public void childTrashCheckFlipsOnlyItselfAndDeselectingNeverWarns() {
        TrashInfo item = trash(35, 0, null);
        assertEquals(WARNING, check(false, item));
        assertTrue(item.isSelected);
        assertNull(check(false, item));
        assertFalse(item.isSelected);
        assertEquals(List.of("1+3", "callback", "1+3", "callback"), events);
    }

    @Test
    public void trashWarningsForCautiousUninstallAndClearAdvice() {
        TrashInfo cautious = trash(1, 0, null);
        cautious.bundle.putInt("cautiousClearCount", 2);
        assertEquals(WARNING, check(false, cautious));
        assertEquals(WARNING, check(false, trash(33, 0, null)));
        assertEquals("Holds chat photos", check(false, trash(1, 1, "Holds chat photos")));
        assertEquals(WARNING, check(false, trash(1, 1, "0")));
        assertNull(check(false, trash(31, 1, "advice")));
        assertNull(check(false, trash(33, 2, null)));
        assertNull(check(false, trash(1, 2, "advice")));
    }

    @Test
    public void repeatFileShowsPathsRelativeToTheStorageRoot() {
        ScanPathConfig config = new ScanPathConfig();
        config.storagePaths = Arrays.asList("/storage/emulated/0", "/sdcard");
        assertEquals("DCIM/a.jpg", bindPath("/sdcard/DCIM/a.jpg", config));
        assertEquals("a.jpg", name.getText().toString());
        assertEquals("/sdcard", bindPath("/sdcard", config));
        assertEquals("/data/a.jpg", bindPath("/data/a.jpg", config));
        assertEquals("/sdcard/b.jpg", bindPath("/sdcard/b.jpg", null));
        PathDisplaySettings.getInstance().pathHidden = true;
        bindPath("/sdcard/c.jpg", config);
        assertEquals(View.GONE, path.getVisibility());
    }

    @Test
    public void repeatFileSourceColorsSourceAndAdvice() {
        RepeatFileInfo info = file("/sdcard/a.jpg");
        info.source = "Chat";
        info.title = "Group";
        info.clearType = 2;
        repeatBinder.bindSourceText(true, name, info);
        assertEquals("Source: Chat(Group) Safe to clean", name.getText().toString());
        assertColors(0xFF1E88E5, 0xFF2E7D32);
        info.source = null;
        info.clearType = 1;
        repeatBinder.bindSourceText(false, name, info);
        assertEquals("Source: unknown Keep with care", name.getText().toString());
        assertColors(0xFF616161, 0xFFE65100);
    }

    private String check(boolean topLevel, TrashInfo info) {
        ShadowToast.reset();
        new TrashItemBinder<RecyclerView.ViewHolder>(topLevel, adapter, param -> {
            events.add("callback");
            return null;
        }) {
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                return null;
            }

            public void bindView(RecyclerView.ViewHolder holder, int position, Object node) {
            }
        }.updateItemState(info, new TrashCategory());
        return ShadowToast.getTextOfLatestToast();
    }

    private static TrashInfo trash(int type, int clearType, String clearAdvice) {
        TrashInfo info = new TrashInfo();
        info.type = type;
        info.clearType = clearType;
        info.clearAdvice = clearAdvice;
        return info;
    }

    private String bindPath(String filePath, ScanPathConfig config) {
        repeatBinder.bindFileInfo(file(filePath), config, name, path, time);
        return path.getText().toString();
    }

    private void assertColors(int sourceColor, int adviceColor) {
        Spanned text = (Spanned) name.getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(sourceColor, spans[0].getForegroundColor());
        assertEquals(adviceColor, spans[1].getForegroundColor());
    }

    private static RepeatFileInfo file(String filePath) {
        RepeatFileInfo info = new RepeatFileInfo();
        info.path = filePath;
        info.filename = filePath.substring(filePath.lastIndexOf('/') + 1);
        return info;
    }
}
