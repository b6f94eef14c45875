package unnamed;

/**
 * Where the battery module reads its stats.
 */
public class BatteryStatsSource {
}
