package unnamed;

/**
 * An extra value in a ProtoList: the same two string fields as an ItemMessage (field 1 its key,
 * field 2 its value).
 */
public class ExtraMessage extends ItemMessage {
}
