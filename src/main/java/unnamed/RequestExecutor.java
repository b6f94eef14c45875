package unnamed;

/**
 * Carries out the mid-end's activation request through a MatchChecker over the request's config.
 * The store is the one the dispatcher shares.
 */
public class RequestExecutor {
    public final RecordStore store;
    public final MiddleEndRequest request;
    public final MatchChecker checker;

    public RequestExecutor(RecordStore store, MiddleEndRequest request) {
        this.store = store;
        this.request = request;
        this.checker = new MatchChecker(request.config, request);
    }

    /**
     * Fetches the activation and tells whether the device is activated. When it is not, the
     * checker's retry timer tries again for the next two minutes.
     */
    public boolean activate() {
        // Valid channel info after the fetch means activated, and no retry is scheduled.
        checker.fetchActivation();
        if (request.channelInfo.isValid()) {
            return true;
        }
        // Records when retrying began, then starts the retry timer.
        checker.lastRetryTime = System.currentTimeMillis();
        checker.delayedTimer.start();
        return false;
    }
}
