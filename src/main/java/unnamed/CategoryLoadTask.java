/*
 * Runnable that reports a category query to its callback: onStart always fires, then onLoaded
 * receives the owner's held category list if it is not null.
 */
package unnamed;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import java.util.List;

/**
 * 查询Category列表
 */
public class CategoryLoadTask implements Runnable {

    public final CategoryCallback callback;
    public final CategoryLoader owner;

    public CategoryLoadTask(CategoryLoader cateLoader, CategoryCallback callback) {
        this.owner = cateLoader;
        this.callback = callback;
    }


    @Override
    public void run() {
        callback.onStart();
        List<CategoryInfo> infoList = owner.dataHolder.categoryList;
        // A null list produces only onStart, with no further callback.
        if (infoList != null) {
            callback.onLoaded(infoList);
        }
    }

}
