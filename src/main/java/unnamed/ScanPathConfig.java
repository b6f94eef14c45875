package unnamed;

import java.util.List;

/**
 * The storage roots that a scan covers; file paths are shown relative to them.
 */
public class ScanPathConfig {
    /**
     * The roots a path is made relative to; null until set.
     */
    public List<String> storagePaths;
}
