/*
 * Pairs a time value with a count in one mutable holder.
 */
package unnamed;

public class TimedCount {
  public long timeMillis;
  public int count;

  public TimedCount(long timeMillis, int count) {
    this.timeMillis = timeMillis;
    this.count = count;
  }
}
