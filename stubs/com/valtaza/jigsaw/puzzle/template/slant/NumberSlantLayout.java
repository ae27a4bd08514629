// Stand-in for the jigsaw puzzle library's slant layouts: cells parted by slanted lines, by theme.
package com.valtaza.jigsaw.puzzle.template.slant;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;
import com.valtaza.jigsaw.puzzle.PuzzleUtils;

public class NumberSlantLayout extends PuzzleLayout {
    private final int theme;

    public NumberSlantLayout(int count, int theme) {
        super(PuzzleUtils.themes(count, true)[theme], 0.06f);
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }
}
