package app.model;

/**
 * Profile update event: key is the nickname, value the avatar URL.
 */
public class LabelPair {
    public String key;
    public String value;

    public LabelPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
