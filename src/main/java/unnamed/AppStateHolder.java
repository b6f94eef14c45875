/*
 * Static holder for one shared EventTracker, null until some code assigns it.
 */
package unnamed;

public class AppStateHolder {
  public static EventTracker instance;
}
