package unnamed;

/**
 * Where the battery module keeps its records.
 */
public class BatteryRecordStore {
}
