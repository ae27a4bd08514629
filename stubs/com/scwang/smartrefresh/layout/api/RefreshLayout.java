// Stand-in for the refresh library's layout interface (what listeners receive).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
