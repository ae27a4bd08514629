// Stand-in for the refresh library's layout interface (what listeners receive).
package refreshkit;

public interface RefreshContainer {
}
