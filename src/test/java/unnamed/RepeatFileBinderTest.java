package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RepeatFileBinderTest {
    private RepeatFileBinder<RecyclerView.ViewHolder> binder;
    private final TextView name = new TextView(RuntimeEnvironment.getApplication());
    private final TextView path = new TextView(RuntimeEnvironment.getApplication());
    private final TextView time = new TextView(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        binder = new RepeatFileBinder<RecyclerView.ViewHolder>() {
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

    @After
    public void tearDown() {
        PathDisplaySettings.getInstance().pathHidden = false;
    }

    @Test
    public void bindFileInfoShowsPathsRelativeToTheStorageRoot() {
        ScanPathConfig config = new ScanPathConfig();
        config.storagePaths = Arrays.asList("/storage/emulated/0", "/sdcard");
        RepeatFileInfo info = file("/sdcard/DCIM/a.jpg");
        binder.bindFileInfo(info, config, name, path, time);
        assertEquals("a.jpg", name.getText().toString());
        assertEquals("DCIM/a.jpg", path.getText().toString());
        assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA).format(info.modifyTime),
                time.getText().toString());

        binder.bindFileInfo(file("/sdcard"), config, name, path, time);
        assertEquals("/sdcard", path.getText().toString());
        binder.bindFileInfo(file("/data/a.jpg"), config, name, path, time);
        assertEquals("/data/a.jpg", path.getText().toString());
        binder.bindFileInfo(file("/sdcard/b.jpg"), null, name, path, time);
        assertEquals("/sdcard/b.jpg", path.getText().toString());

        PathDisplaySettings.getInstance().pathHidden = true;
        binder.bindFileInfo(file("/sdcard/c.jpg"), config, name, path, time);
        assertEquals(View.GONE, path.getVisibility());
    }

    @Test(expected = NullPointerException.class)
    public void bindFileInfoNeedsFeatureFlags() {
        AppContextHolder.featureFlags = null;
        binder.bindFileInfo(file("/sdcard/a.jpg"), null, name, path, time);
    }

    @Test
    public void bindSourceTextColorsSourceAndAdvice() {
        TextView source = new TextView(RuntimeEnvironment.getApplication());
        RepeatFileInfo info = file("/sdcard/a.jpg");
        info.source = "Chat";
        info.title = "Group";
        info.clearType = 2;
        binder.bindSourceText(true, source, info);
        assertEquals("Source: Chat(Group) Safe to clean", source.getText().toString());
        assertColors(source, binder.selectedColor, binder.onekeyColor);

        info.source = null;
        info.clearType = 1;
        binder.bindSourceText(false, source, info);
        assertEquals("Source: unknown Keep with care", source.getText().toString());
        assertColors(source, binder.allColor, binder.cautiousColor);
        assertTrue(binder.onekeyColor != binder.cautiousColor && binder.selectedColor != binder.allColor);
    }

    private static void assertColors(TextView view, int sourceColor, int adviceColor) {
        Spanned text = (Spanned) view.getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(sourceColor, spans[0].getForegroundColor());
        assertEquals(adviceColor, spans[1].getForegroundColor());
    }

    private static RepeatFileInfo file(String filePath) {
        RepeatFileInfo info = new RepeatFileInfo();
        info.path = filePath;
        info.filename = filePath.substring(filePath.lastIndexOf('/') + 1);
        info.modifyTime = 1_700_000_000_000L;
        return info;
    }
}
