package app.model;

/**
 * Login event: first is the nickname, second the avatar URL.
 */
public class StringPair {
    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
