package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.power.sjsdw8d64dh.R;
import com.talrobex.battery.business.clean.JunkCleanActivity;
import com.talrobex.battery.business.clean.MemoryBoostActivity;
import com.talrobex.battery.business.result.CleanResultActivity;
import com.talrobex.battery.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The cleaning screens as a new user meets them: files on the storage, apps installed and running. */
@RunWith(RobolectricTestRunner.class)
public class CleanListsTest {
    /**
     * CleanBindersTest also uses this text.
     */
    static final String WARNING = "This may hold data you need: check it before cleaning";

    @Before
    public void setUp() {
        // As start-up sets the clean SDK up once privacy is granted.
        CleanSdkInitializer.init();
    }

    @Test
    public void mainScreenOpensJunkCleanWhichCleansTheCheckedFiles() throws Exception {
        install("com.example.chat", "Chat");
        // Sizes come from the content lengths: "chat cache" is 10 B, "left behind" 11 B, "apk" 3
        // B.
        File chatCache = write("Android/data/com.example.chat/cache/chat.tmp", "chat cache");
        File residue = write("Android/data/com.example.gone/files/notes.txt", "left behind");
        File apk = write("Download/old.apk", "apk");
        // Identical contents make these two a repeat pair.
        File photo = write("DCIM/a.jpg", "same photo");
        File copy = write("Pictures/b.jpg", "same photo");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_junk_clean).performClick();
        JunkCleanActivity junk = open(JunkCleanActivity.class, shadowOf(main).getNextStartedActivity());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < junk.adapter.getItemCount(); i++) {
            rows.add(text(row(junk, i)));
        }
        // Each category header is followed by its items. Repeat files show a path relative to the
        // storage root, plus their source and advice.
        assertEquals(List.of("App cache 10 B", "Chat " + chatCache.getParent() + " 10 B",
                "App residue 11 B", "com.example.gone " + residue.getParentFile().getParent() + " 11 B",
                "APK files 3 B", "old.apk " + apk + " 3 B",
                "a.jpg DCIM/a.jpg Source: DCIM Keep with care", "b.jpg Pictures/b.jpg Source: Pictures Safe to clean"), rows);
        // The cautious residue starts unchecked: 10 (cache) + 3 (apk) + 10 (copy) = 23.
        assertEquals("Clean 23 B", text(junk.findViewById(R.id.junk_clean)));

        // The residue is cautious: checking it warns. Unchecking the apk category unchecks its file.
        row(junk, 3).findViewById(R.id.junk_check).performClick();
        assertEquals(WARNING, ShadowToast.getTextOfLatestToast());
        // Keeps the start and count of the last range change.
        int[] refreshed = new int[2];
        junk.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                refreshed[0] = start;
                refreshed[1] = count;
            }
        });
        // Row 4 is the APK category header. Unchecking it gives 23 + 11 - 3 = 31.
        row(junk, 4).findViewById(R.id.junk_check).performClick();
        assertEquals("Clean 31 B", text(junk.findViewById(R.id.junk_clean)));
        // A category's refresh reaches every row, the last one too.
        assertEquals(List.of(0, 8), List.of(refreshed[0], refreshed[1]));

        junk.findViewById(R.id.junk_clean).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Delete the checked files? They can't be brought back. Cancel Clean", text(dialog.getWindow().getDecorView()));
        dialog.findViewById(R.id.btn_right).performClick();
        // Deletion runs on the executor, so the files are checked only after it settles.
        settle();
        assertFalse(chatCache.exists() || residue.exists() || copy.exists());
        // The unchecked apk and the photo marked keep-with-care survive.
        assertTrue(apk.exists() && photo.exists());
        assertEquals(CleanResultActivity.class.getName(), shadowOf(junk).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void junkCleanOnADeviceWithNothingToCleanShowsTheEmptyState() throws Exception {
        JunkCleanActivity junk = open(JunkCleanActivity.class, new Intent(RuntimeEnvironment.getApplication(), JunkCleanActivity.class));
        assertEquals("Nothing to clean", text(junk.findViewById(R.id.junk_status)));
        assertEquals(0, junk.adapter.getItemCount());
        assertEquals(View.GONE, junk.findViewById(R.id.junk_clean).getVisibility());
    }

    @Test
    public void memoryBoostListsTheRunningAppsAndStopsTheChecked() {
        install("com.example.chat", "Chat");
        install("com.example.notes", "Notes");
        ActivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        for (String name : List.of("com.example.chat", "com.example.notes", RuntimeEnvironment.getApplication().getPackageName())) {
            processes.add(new ActivityManager.RunningAppProcessInfo(name, 0, new String[]{name}));
        }
        shadowOf(manager).setProcesses(processes);
        // The app's own process is left out of the list, and both other apps start checked.
        MemoryBoostActivity boost = Robolectric.buildActivity(MemoryBoostActivity.class, MemoryBoostActivity.createIntent()).setup().get();
        ListView list = boost.findViewById(R.id.boost_list);
        shadowOf(list).populateItems();
        assertEquals("Chat Notes", text(list));
        assertEquals("Apps selected: 2", text(boost.findViewById(R.id.boost_selected)));
        // Clicking unchecks Notes.
        shadowOf(list).clickFirstItemContainingText("Notes");
        assertEquals("Apps selected: 1", text(boost.findViewById(R.id.boost_selected)));
        boost.findViewById(R.id.boost_go).performClick();
        // Only the checked app is stopped.
        assertEquals("com.example.chat", shadowOf(manager).getBackgroundPackage());
        assertTrue(boost.isFinishing());
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Waits for the scan so the rows exist before the test reads them.
        settle();
        return activity;
    }

    /** Lets the scan or the cleaning finish on its thread, then the main thread take the result. */
    static void settle() throws Exception {
        // The empty task returns only after the executor reaches it. The main looper then takes
        // the posted result.
        ThreadHelper.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A junk list row, made and filled by the screen's binder for it. */
    static View row(JunkCleanActivity junk, int position) {
        // Makes a fresh holder instead of reading laid-out children, so no layout pass is needed.
        RecyclerView.ViewHolder holder = junk.adapter.createViewHolder(junk.findViewById(R.id.junk_list), junk.adapter.getItemViewType(position));
        junk.adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The texts that a view shows, times aside. */
    static String text(View view) {
        // repeat_time is skipped so times don't break comparisons. Child texts are joined by
        // single spaces, and empty ones are skipped.
        String text = view instanceof TextView && view.getId() != R.id.repeat_time ? ((TextView) view).getText().toString() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String child = text(((ViewGroup) view).getChildAt(i));
            text += child.isEmpty() ? "" : " " + child;
        }
        return text.trim();
    }

    private static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // installPackage fills applicationInfo, so the label can be set only after it.
        info.applicationInfo.nonLocalizedLabel = label;
    }

    private static File write(String path, String content) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Parents are created so nested paths can be written.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes());
        return file;
    }
}
