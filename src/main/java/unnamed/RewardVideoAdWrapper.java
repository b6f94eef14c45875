package unnamed;

/**
 * A reward video ad, which tells whether it played to its end and earned the reward.
 */
public class RewardVideoAdWrapper extends AdAd {
    public boolean completed;
    public boolean rewarded;

    public RewardVideoAdWrapper(String mark) {
        super(mark);
    }

    @Override
    public void complete() {
        // The base handling runs before the flag is set.
        super.complete();
        completed = true;
    }

    @Override
    public void reward() {
        // As with complete, the base runs first.
        super.reward();
        rewarded = true;
    }
}
