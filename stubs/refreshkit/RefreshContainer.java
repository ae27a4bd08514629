// Stand-in for the refresh library's layout interface.
package refreshkit;

public interface RefreshContainer {
    void finishRefresh(int delayed);

    void finishLoadMore(int delayed);
}
