package unnamed;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import java.util.List;

/**
 * Hands the category list that a scan leaves in dataHolder to callers, off the main thread.
 */
public class CategoryLoader {
    public final DataHolder dataHolder = new DataHolder();

    public void loadCategories(CategoryCallback callback) {
        // Runs on ThreadHelper's executor, so the callback may arrive on a background thread.
        ThreadHelper.executor.execute(new CategoryLoadTask(this, callback));
    }

    public static class DataHolder {
        public List<CategoryInfo> categoryList;
    }
}
