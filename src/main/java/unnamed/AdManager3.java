/*
 * Holds one shared instance, created when InstanceHolder is first touched, whose strategy starts
 * as a DefaultAdStrategy.
 */
package unnamed;

public class AdManager3 {
    public AdStrategy strategy = new DefaultAdStrategy();
    public static final class InstanceHolder {
        public static final AdManager3 instance = new AdManager3();
    }
    public interface Observer2 {
    }
}
