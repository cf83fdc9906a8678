/*
 * Maps a menu id to a new list fragment: 101 gives a ThemeListFragment, 102 gives a
 * SecondaryListFragment, and any other id throws IllegalArgumentException.
 */
package app.callbacks;

public class ListFragmentFactory {
    private static final String TAG = ListFragmentFactory.class.getSimpleName();

    /**
     * The menu id is also passed to newFragment along with the class.
     */
    public static BaseListFragment createFragment(int menuId) {
        switch (menuId) {
            case 101:
                return BaseListFragment.newFragment(ThemeListFragment.class, menuId);
            case 102:
                return BaseListFragment.newFragment(SecondaryListFragment.class, menuId);
            default:
                throw new IllegalArgumentException("wrong postid:" + menuId);
        }
    }

}
