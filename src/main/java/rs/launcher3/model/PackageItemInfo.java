package rs.launcher3.model;

/**
 * A package that widgets are grouped under; two infos of the same package are equal.
 */
public class PackageItemInfo {

    public final String packageName;
    public final CharSequence title;

    public PackageItemInfo(String packageName, CharSequence title) {
        this.packageName = packageName;
        this.title = title;
    }

    /**
     * The title is ignored, so infos of one package are equal even with different titles.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof PackageItemInfo && packageName.equals(((PackageItemInfo) o).packageName);
    }

    @Override
    public int hashCode() {
        // Matches equals: the package name alone.
        return packageName.hashCode();
    }
}
