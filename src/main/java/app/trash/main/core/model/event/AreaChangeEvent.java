package app.trash.main.core.model.event;

/**
 * Posted after the type tabs were rebuilt for a new city; text is the city.
 */
public class AreaChangeEvent {
    public String text;

    public AreaChangeEvent(String text) {
        this.text = text;
    }
}
