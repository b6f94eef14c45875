package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.qihoo.cleandroid.sdk.i.processclear.AppPackageInfo;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CleanListsTest {

    @Test
    public void categoryLoaderHandsTheListToTheCallback() throws Exception {
        CategoryLoader loader = new CategoryLoader();
        List<String> calls = new ArrayList<>();
        CategoryCallback callback = new CategoryCallback() {
            public void onStart() {
                calls.add("start");
            }

            public void onLoaded(List<CategoryInfo> categoryList) {
                calls.add("loaded " + categoryList.size());
            }
        };
        loader.loadCategories(callback);
        ThreadHelper.executor.submit(() -> { }).get();
        loader.dataHolder.categoryList = Collections.singletonList(new CategoryInfo());
        loader.loadCategories(callback);
        ThreadHelper.executor.submit(() -> { }).get();
        assertEquals(Arrays.asList("start", "start", "loaded 1"), calls);
    }

    @Test
    public void appSelectionModelCountsSelectionAndNamesApps() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        AppSelectionModel.packageManager = AppContextHolder.context.getPackageManager();
        PackageInfo notesPackage = new PackageInfo();
        notesPackage.packageName = "com.example.notes";
        shadowOf(AppSelectionModel.packageManager).installPackage(notesPackage);
        notesPackage.applicationInfo.nonLocalizedLabel = "Notes";

        AppSelectionModel model = new AppSelectionModel();
        model.setAppPackages(Arrays.asList(app("com.example.notes", true), app("com.example.gone", false), app(null, null)));
        assertEquals(1, model.countSelected());
        AppItem notes = model.getItem(0);
        AppItem gone = model.getItem(1);
        assertEquals("Notes false", notes.appName + " " + notes.unselected);
        assertEquals("com.example.gone true", gone.appName + " " + gone.unselected);
        assertTrue(notes.icon != null && gone.icon != null);
        assertNull(model.getItem(2).icon);
        assertFalse(model.getItem(2).unselected);
        assertNull(model.getItem(3));

        model.setAppPackages(null);
        assertEquals(0, model.countSelected());
    }

    @Test
    public void emptyListSubscriberAndSparseCache() {
        Observable.create(new EmptyListSubscriber(new ParentHolder())).test().assertValue(List::isEmpty).assertComplete();
        SparseCache<String> cache = new SparseCache<>(new CacheOwner(), null);
        cache.put(3, "three");
        assertEquals("three", cache.get(3));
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
