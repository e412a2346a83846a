package d.g.a.a.widget.bottombar;

/**
 * One bottom-bar tab: its title and its icons when selected and unselected.
 */
public interface TabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
