package app.trash.main.core.model.event;

/**
 * Posted after the type tabs were rebuilt for a new city, with the city.
 */
public class AreaChangeEvent {
    public String city;

    public AreaChangeEvent(String city) {
        this.city = city;
    }
}
