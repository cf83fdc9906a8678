package app.callbacks;

public class ListFragmentFactory {
    private static final String TAG = ListFragmentFactory.class.getSimpleName();

    /**
     * Maps a menu id to its fragment type; only 101 and 102 are accepted, and any other id throws
     * IllegalArgumentException.
     */
    public static BaseListFragment createFragment(int menuId) {
        BaseListFragment f;
        switch (menuId) {
            case 101:
                f = BaseListFragment.newFragment(ThemeListFragment.class, menuId);
                break;
            case 102:
                f = BaseListFragment.newFragment(SecondaryListFragment.class, menuId);
                break;
            default:
                throw new IllegalArgumentException("wrong postid:" + menuId);
        }

        return f;
    }

}
