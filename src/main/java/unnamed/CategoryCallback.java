package unnamed;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import java.util.List;

/**
 * Receives the start and the result of a category list query.
 */
public interface CategoryCallback {
    void onStart();

    /**
     * The list comes from CategoryLoader.DataHolder, which stays null until a scan fills it.
     */
    void onLoaded(List<CategoryInfo> categoryList);
}
