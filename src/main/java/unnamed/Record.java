package unnamed;

/**
 * One stored mid-end record: its event sign and its encrypted content.
 */
public class Record {
    public final String sign;
    public final String content;

    /**
     * Both fields are final. content is kept exactly as given, already encrypted.
     */
    public Record(String sign, String content) {
        this.sign = sign;
        this.content = content;
    }
}
