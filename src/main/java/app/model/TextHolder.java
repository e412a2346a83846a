package app.model;

/**
 * "City changed" event; text is the new city.
 */
public class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
