package app.model;

/**
 * Quiz answer event: index is the question number (from 1), option the chosen option (1 to 4) and
 * label the option's text.
 */
public class IndexedLabel {
    public int index;
    public int option;
    public String label;

    public IndexedLabel(int index, int option, String label) {
        this.index = index;
        this.option = option;
        this.label = label;
    }
}
