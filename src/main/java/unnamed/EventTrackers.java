/*
 * A shared holder of two TrackEvent definitions, one for enter events and one for leave events.
 */
package unnamed;

public class EventTrackers {
    public static final EventTrackers instance = new EventTrackers();

    public final TrackEvent enterTracker = new TrackEvent("w_a_s_p", "version_enter", "list_enter");
    public final TrackEvent leaveTracker = new TrackEvent("w_a_s_p", "version_leave", "list_leave");
}
