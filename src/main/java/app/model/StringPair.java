package app.model;

/**
 * Login event: the nickname and the avatar URL.
 */
public class StringPair {
    public String nickname;
    public String avatarUrl;

    public StringPair(String nickname, String avatarUrl) {
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
    }
}
