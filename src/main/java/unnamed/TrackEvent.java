package unnamed;

/**
 * An analytics event pair under one category: the action for the version screen and the one for
 * the list screen.
 */
public class TrackEvent {
    public final String category;
    public final String versionAction;
    public final String listAction;

    public TrackEvent(String category, String versionAction, String listAction) {
        this.category = category;
        this.versionAction = versionAction;
        this.listAction = listAction;
    }
}
