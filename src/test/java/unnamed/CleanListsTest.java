package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.qihoo.cleandroid.sdk.i.processclear.AppPackageInfo;

import io.reactivex.Observable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CleanListsTest {

    @Before
    public void setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        AppSelectionModel.packageManager = AppContextHolder.context.getPackageManager();
    }

    @Test
    public void categoryLoaderHandsTheListToTheCallback() throws Exception {
        CategoryLoader loader = new CategoryLoader();
        List<String> calls = new ArrayList<>();
        CategoryCallback callback = new CategoryCallback() {
            @Override
            public void onStart() {
                calls.add("start");
            }

            @Override
            public void onLoaded(List<CategoryInfo> categoryList) {
                calls.add("loaded " + categoryList.size());
            }
        };
        loader.loadCategories(callback);
        ThreadHelper.executor.submit(() -> { }).get();
        loader.dataHolder.categoryList = Collections.singletonList(new CategoryInfo());
        ThreadHelper.executor.submit(() -> { }).get();
        loader.loadCategories(callback);
        ThreadHelper.executor.submit(() -> { }).get();
        assertEquals(Arrays.asList("start", "start", "loaded 1"), calls);
    }

    @Test
    public void appSelectionModelCountsSelectionAndNamesApps() {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = "com.example.notes";
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = "com.example.notes";
        packageInfo.applicationInfo.nonLocalizedLabel = "Notes";
        shadowOf(AppSelectionModel.packageManager).installPackage(packageInfo);

        AppSelectionModel model = new AppSelectionModel();
        model.setAppPackages(Arrays.asList(app("com.example.notes", true), app("com.example.gone", false), app(null, null)));
        assertEquals(1, model.countSelected());

        AppItem notes = model.getItem(0);
        assertEquals("Notes", notes.appName);
        assertFalse(notes.unselected);
        assertNotNull(notes.icon);
        AppItem gone = model.getItem(1);
        assertEquals("com.example.gone", gone.appName);
        assertTrue(gone.unselected);
        assertNotNull(gone.icon);
        AppItem noName = model.getItem(2);
        assertFalse(noName.unselected);
        assertNull(noName.icon);
        assertNull(model.getItem(3));

        model.setAppPackages(null);
        assertEquals(0, model.getCount());
        assertEquals(0, model.countSelected());
    }

    @Test
    public void emptyListSubscriberEmitsOneEmptyList() {
        Observable.create(new EmptyListSubscriber(new ParentHolder())).test()
                .assertValue(List::isEmpty).assertComplete();
    }

    @Test
    public void sparseCachePutsGetsAndRemoves() {
        SparseCache<String> cache = new SparseCache<>(new CacheOwner(), null);
        cache.put(3, "three");
        assertSame("three", cache.get(3));
        cache.remove(3);
        assertNull(cache.get(3));
    }

    private static AppPackageInfo app(String packageName, Boolean selected) {
        AppPackageInfo info = new AppPackageInfo();
        info.packageName = packageName;
        if (selected != null) {
            info.bundle = new Bundle();
            info.bundle.putBoolean("ui_select", selected);
        }
        return info;
    }
}
