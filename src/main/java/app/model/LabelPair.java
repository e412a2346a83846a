package app.model;

/**
 * Profile update event: the new nickname and the avatar URL.
 */
public class LabelPair {
    public String nickname;
    public String avatarUrl;

    public LabelPair(String nickname, String avatarUrl) {
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
    }
}
