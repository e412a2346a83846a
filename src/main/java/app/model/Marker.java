package app.model;

/**
 * Event without data ("check permissions").
 */
public class Marker {
}
