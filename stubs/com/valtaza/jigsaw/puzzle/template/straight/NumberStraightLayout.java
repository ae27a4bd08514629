// Stand-in for the jigsaw puzzle library's straight layouts: rectangles by theme for a number of pieces.
package com.valtaza.jigsaw.puzzle.template.straight;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;
import com.valtaza.jigsaw.puzzle.PuzzleUtils;

public class NumberStraightLayout extends PuzzleLayout {
    private final int theme;

    public NumberStraightLayout(int count, int theme) {
        super(count < 1 ? "R" : PuzzleUtils.themes(count, false)[theme], 0);
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }
}
