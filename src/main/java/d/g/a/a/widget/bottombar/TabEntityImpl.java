/*
 * Implements TabEntity by returning the title and the two icon resource ids given to its
 * constructor. The fields are public and may change later, and the getters return their current
 * values.
 */
package d.g.a.a.widget.bottombar;

/**
 * A bottom-bar tab with a title and two drawable resource ids.
 */
public class TabEntityImpl implements TabEntity {
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    public TabEntityImpl(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
