package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;
import com.talrobex.battery.business.clean.JunkCleanActivity;
import com.talrobex.battery.business.clean.RepeatFileRowBinder;
import com.talrobex.battery.business.clean.TrashRowBinder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The junk screen's own binders: when checking warns, and how repeat files show. */
@RunWith(RobolectricTestRunner.class)
public class CleanBindersTest {
    /**
     * These views are shared by every bind in a test, and each bind overwrites their text.
     */
    private final TextView name = new TextView(RuntimeEnvironment.getApplication());
    private final TextView path = new TextView(RuntimeEnvironment.getApplication());
    private final TextView time = new TextView(RuntimeEnvironment.getApplication());
    private JunkCleanActivity junk;

    @Before
    public void setUp() throws Exception {
        CleanSdkInitializer.init();
        // Paths are shown unless a test hides them.
        PathDisplaySettings.getInstance().pathHidden = false;
        // Opening the junk screen supplies the binders under test.
        junk = CleanListsTest.open(JunkCleanActivity.class, new Intent(RuntimeEnvironment.getApplication(), JunkCleanActivity.class));
    }

    @Test
    public void trashWarningsForCautiousUninstallAndClearAdvice() {
        // A cautiousClearCount above zero makes checking warn.
        TrashInfo cautious = trash(1, 0, null);
        cautious.bundle.putInt("cautiousClearCount", 2);
        // Each call toggles the item, so the second check on the same info deselects it.
        assertEquals(CleanListsTest.WARNING, check(cautious));
        // Deselecting never warns.
        assertNull(check(cautious));
        // With clearType 0, types 33 and 35 warn.
        assertEquals(CleanListsTest.WARNING, check(trash(33, 0, null)));
        assertEquals(CleanListsTest.WARNING, check(trash(35, 0, null)));
        // A group with sub-items gets no uninstall warning of its own.
        TrashInfo group = trash(33, 0, null);
        // Even an empty subList makes the item a group.
        group.bundle.putParcelableArrayList("subList", new ArrayList<TrashInfo>());
        assertNull(check(group));
        // With clearType 1, the advice text itself becomes the toast.
        assertEquals("Holds chat photos", check(trash(1, 1, "Holds chat photos")));
        // The advice "0" falls back to the generic warning.
        assertEquals(CleanListsTest.WARNING, check(trash(1, 1, "0")));
        // These check silently: type 31 with clearType 1, and clearType 2 with or without advice.
        assertNull(check(trash(31, 1, "advice")));
        assertNull(check(trash(33, 2, null)));
        assertNull(check(trash(1, 2, "advice")));
    }

    @Test
    public void repeatFilesShowPathsUnderTheStorageRootAndColorTheirSource() {
        ScanPathConfig config = new ScanPathConfig();
        config.storagePaths = Arrays.asList("/storage/emulated/0", "/sdcard");
        // The screen's own rows show a path under the root (see CleanListsTest); here the other cases.
        assertEquals("/sdcard", bindPath("/sdcard", config));
        assertEquals("/data/a.jpg", bindPath("/data/a.jpg", config));
        assertEquals("/sdcard/b.jpg", bindPath("/sdcard/b.jpg", null));
        // Hidden paths hide the view whatever the path.
        PathDisplaySettings.getInstance().pathHidden = true;
        bindPath("/sdcard/c.jpg", config);
        assertEquals(View.GONE, path.getVisibility());

        RepeatFileInfo info = file("/sdcard/a.jpg");
        info.source = "Chat";
        info.title = "Group";
        info.clearType = 2;
        repeatBinder().bindSourceText(true, name, info);
        // The text reads "Source: " + source + "(" + title + ") " + advice.
        assertEquals("Source: Chat(Group) Safe to clean", name.getText().toString());
        assertColors(0xFF1E88E5, 0xFF2E7D32);
        info.source = null;
        info.clearType = 1;
        repeatBinder().bindSourceText(false, name, info);
        // With no source, "unknown" is shown and the title is left out.
        assertEquals("Source: unknown Keep with care", name.getText().toString());
        assertColors(0xFF616161, 0xFFE65100);
    }

    /**
     * Returns the latest toast text, or null when checking showed none. The reset keeps an earlier
     * toast from being read.
     */
    private String check(TrashInfo info) {
        ShadowToast.reset();
        ((TrashRowBinder) junk.binders.get(1)).updateItemState(info, new TrashCategory());
        return ShadowToast.getTextOfLatestToast();
    }

    private RepeatFileRowBinder repeatBinder() {
        return (RepeatFileRowBinder) junk.binders.get(2);
    }

    private static TrashInfo trash(int type, int clearType, String clearAdvice) {
        TrashInfo info = new TrashInfo();
        info.type = type;
        info.clearType = clearType;
        info.clearAdvice = clearAdvice;
        return info;
    }

    private String bindPath(String filePath, ScanPathConfig config) {
        repeatBinder().bindFileInfo(file(filePath), config, name, path, time);
        return path.getText().toString();
    }

    private void assertColors(int sourceColor, int adviceColor) {
        Spanned text = (Spanned) name.getText();
        // Relies on span order: the source colour first, the advice colour second.
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(sourceColor, spans[0].getForegroundColor());
        assertEquals(adviceColor, spans[1].getForegroundColor());
    }

    private static RepeatFileInfo file(String filePath) {
        RepeatFileInfo info = new RepeatFileInfo();
        info.path = filePath;
        // The filename is the part after the last '/', or the whole path when it has none.
        info.filename = filePath.substring(filePath.lastIndexOf('/') + 1);
        return info;
    }
}
