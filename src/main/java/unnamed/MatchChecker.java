/*
 * Makes sure IP info and channel data are in place for a middle-end request, using blocking calls
 * meant for worker threads. checkMatch looks up any missing primary and secondary IPs in parallel,
 * then may query new-user data and reports whether the request is ready. fetchMatch and
 * fetchActivation allow this at most once per 10 minutes through the shared lastCheckTime.
 * scheduleCheck and the 10-second timer retry until the request is ready or 2 minutes have passed
 * since lastRetryTime.
 */
package unnamed;

import androidx.annotation.WorkerThread;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class MatchChecker {
    public final AdConfig ipConfig;
    public final MiddleEndRequest request;
    public long lastCheckTime;

    public long lastRetryTime;
    public final Timer2 delayedTimer;

    /**
     * Counts callers currently inside checkMatch, so that a second concurrent caller waits for the
     * first.
     */
    public final AtomicInteger pendingCount = new AtomicInteger(0);

    public MatchChecker(AdConfig ipConfig, MiddleEndRequest request) {
        this.ipConfig = ipConfig;
        this.request = request;
        this.delayedTimer = new Timer2(10 * 1000L, new Runnable() {
            @Override
            public final void run() {
                MatchChecker.this.scheduleCheck();
            }
        });
    }

    public final boolean checkMatch(String checkType, boolean forceRefresh) {
        boolean hasPrimaryIp;
        boolean checkIp;
        // A caller that finds another already inside waits up to 3 seconds, or until notifyAll,
        // then carries on anyway, so this wait does not exclude the first caller.
        if (this.pendingCount.incrementAndGet() > 1) {
            synchronized (this) {
                try {
                    wait(3000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        boolean result = true;
        if (this.ipConfig.ipInfo.primaryIp != null && this.ipConfig.ipInfo.hasSecondaryIp()) {
            checkIp = true;
        } else {
            // The latch needs two counts. Each IP already known counts down at once, and each
            // missing one goes to an IpCheckTask along with the latch; await blocks until the
            // count reaches zero.
            CountDownLatch latch = new CountDownLatch(2);
            if (this.ipConfig.ipInfo.primaryIp == null) {
                hasPrimaryIp = false;
            } else {
                hasPrimaryIp = true;
            }
            if (hasPrimaryIp) {
                latch.countDown();
            } else {
                RequestDispatcher.postModuleAsync(Urls.primaryModule, new AdConfig.IpCheckTask(false, this.ipConfig, latch));
            }
            if (this.ipConfig.ipInfo.hasSecondaryIp()) {
                latch.countDown();
            } else {
                RequestDispatcher.postModuleAsync(Urls.secondaryModule, new AdConfig.IpCheckTask(true, this.ipConfig, latch));
            }
            try {
                // An interrupt is only logged; the IPs are then checked again, so one still
                // missing makes the check fail.
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (this.ipConfig.ipInfo.primaryIp == null || !this.ipConfig.ipInfo.hasSecondaryIp()) {
                checkIp = false;
            } else {
                checkIp = true;
            }
        }
        if (!checkIp) {
            result = false;
            Log2.log("Mid-End", String.format(Locale.CHINA, "timer=> check match %s fail get ip", checkType));
        } else {
            // New-user data is fetched only when forced or when the channel info is invalid;
            // otherwise the result stays true.
            if (forceRefresh || !this.request.channelInfo.isValid()) {
                if (this.request.isReady()) {
                    result = true;
                } else {
                    MiddleEndRequest.NewUserCallback callback = this.request.new NewUserCallback();
                    // Synchronous post to the primary module. Its new_user object goes to the
                    // callback, with a flag for whether it was present; a null response skips the
                    // callback, and readiness alone decides the result.
                    JSONObject data = RequestDispatcher.postModule(null, Urls.primaryModule, callback);
                    if (data != null) {
                        JSONObject newUserData = data.optJSONObject("new_user");
                        callback.onResponse(newUserData != null, newUserData);
                    }
                    result = this.request.isReady();
                }
            }
            Log2.log("Mid-End", "timer=> check match suc?" + result);
        }
        // The decrement and notifyAll run on every path, which wakes any caller waiting at the
        // start.
        this.pendingCount.decrementAndGet();
        synchronized (this) {
            notifyAll();
        }
        return result;
    }

    @WorkerThread
    public ActivationInfo fetchMatch() {
        boolean doFetch;
        synchronized (MatchChecker.class) {
            // A fetch runs only if the request is not ready and at least 600000 ms (10 min) have
            // passed since lastCheckTime. The time is stamped under the class lock, so two
            // concurrent callers cannot both fetch.
            if (!this.request.isReady() && System.currentTimeMillis() - this.lastCheckTime >= 600000) {
                doFetch = true;
            } else {
                doFetch = false;
            }
            if (doFetch) {
                this.lastCheckTime = System.currentTimeMillis();
            }
        }
        if (doFetch) {
            checkMatch("_match", true);
        }
        return this.request.channelInfo;
    }

    @WorkerThread
    public ActivationInfo fetchActivation() {
        boolean doFetch;
        synchronized (MatchChecker.class) {
            // Same throttle as fetchMatch, but it depends on whether the channel info is valid,
            // and it calls checkMatch without forceRefresh.
            if (!this.request.channelInfo.isValid() && System.currentTimeMillis() - this.lastCheckTime >= 600000) {
                doFetch = true;
            } else {
                doFetch = false;
            }
            if (doFetch) {
                this.lastCheckTime = System.currentTimeMillis();
            }
        }
        if (doFetch) {
            checkMatch("_jihuo", false);
        }
        return this.request.channelInfo;
    }

    public boolean scheduleCheck() {
        // Retries go on only while the request is not ready and within 120000 ms (2 min) of
        // lastRetryTime. Returns false when a retry is posted and true once stopped.
        if (!this.request.isReady() && System.currentTimeMillis() - this.lastRetryTime <= 120000) {
            // The posted task checks the conditions again under the class lock, because state may
            // change before it runs. It cancels the timer when they no longer hold or when
            // checkMatch succeeds.
            MainThread2.execute(new Runnable() {
                @Override
                public final void run() {
                    boolean stopRetry;
                    synchronized (MatchChecker.class) {
                        if (!MatchChecker.this.request.isReady() && System.currentTimeMillis() - MatchChecker.this.lastRetryTime <= 120000) {
                            stopRetry = false;
                        } else {
                            stopRetry = true;
                        }
                    }
                    if (stopRetry) {
                        MatchChecker.this.cancelTimer();
                    } else if (MatchChecker.this.checkMatch("_trig", true)) {
                        MatchChecker.this.cancelTimer();
                    }
                }
            });
            return false;
        }
        cancelTimer();
        return true;
    }

    public final void cancelTimer() {
        // Removes the timer's task from the main handler, which drops any pending retry.
        MainThread2.handler.removeCallbacks(this.delayedTimer.task);
        Log2.log("Mid-End", "timer=> check match cancel");
    }
}
