package unnamed;

import android.util.Pair;

import java.util.List;

/**
 * Picks the highest of the cores' max frequencies (kHz); null when there is no core.
 */
public class MaxFrequencyFunction implements Callback<List<Pair<String, Integer>>, Integer> {
    @Override
    public Integer apply(List<Pair<String, Integer>> frequencies) {
        Integer max = null;
        if (frequencies != null) {
            for (Pair<String, Integer> frequency : frequencies) {
                // Example: 1800000 and 2400000 give 2400000; an empty or null list gives null.
                if (max == null || frequency.second > max) {
                    max = frequency.second;
                }
            }
        }
        return max;
    }
}
