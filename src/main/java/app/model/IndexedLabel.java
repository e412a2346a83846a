package app.model;

/**
 * Quiz answer event: index is the question number (from 1), size the chosen option (1 to 4) and
 * label the option's text.
 */
public class IndexedLabel {
    public int index;
    public int size;
    public String label;

    public IndexedLabel(int index, int size, String label) {
        this.index = index;
        this.size = size;
        this.label = label;
    }
}
