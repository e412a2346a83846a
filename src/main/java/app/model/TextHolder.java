package app.model;

/**
 * "City changed" event with the new city.
 */
public class TextHolder {
    public String city;

    public TextHolder(String city) {
        this.city = city;
    }
}
