package unnamed;

import java.util.Map;

/**
 * Keeps events without a category out of the upload.
 */
public class StatFilter {
    public boolean accept(Map<String, String> params) {
        String category = params.get("category");
        return category != null && !category.isEmpty();
    }
}
