// Stand-in for the jigsaw puzzle library's PuzzleUtils: the layouts offered for a number of pieces.
package com.valtaza.jigsaw.puzzle;

import com.valtaza.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.valtaza.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

public class PuzzleUtils {
    // Straight themes per count (see PuzzleLayout for the spec); slant themes are the first four.
    private static final String[][] THEMES = {
        {"R1"},
        {"R2", "R11"},
        {"R3", "R111", "R12", "R21", "C12", "C21"},
        {"R22", "R13", "R31", "C13", "C31", "R4", "R1111"},
        {"R23", "R32", "C23", "C32", "R212"},
        {"R33", "R222", "C33", "C222", "R123"},
        {"R34", "R43", "R223", "C223"},
        {"R44", "R233", "C44", "C233"},
        {"R333", "R234", "C234"},
    };

    public static String[] themes(int count, boolean slant) {
        String[] all;
        if (count < 1) {
            return new String[0];
        } else if (count <= THEMES.length) {
            all = THEMES[count - 1];
        } else {
            // more pieces: about a square, the pieces spread evenly over the bands
            int bands = (int) Math.ceil(Math.sqrt(count));
            StringBuilder spec = new StringBuilder();
            for (int b = 0; b < bands; b++) spec.append(count / bands + (b < count % bands ? 1 : 0));
            all = new String[]{"R" + spec, "C" + spec};
        }
        if (!slant) return all;
        String[] some = new String[count < 2 ? 0 : Math.min(4, all.length)];
        System.arraycopy(all, 0, some, 0, some.length);
        return some;
    }

    public static List<PuzzleLayout> getPuzzleLayouts(int count) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        for (int i = 0; i < themes(count, false).length; i++) layouts.add(new NumberStraightLayout(count, i));
        for (int i = 0; i < themes(count, true).length; i++) layouts.add(new NumberSlantLayout(count, i));
        return layouts;
    }

    /** type 0 slant, 1 straight; an unknown theme gives theme 0 and a count without slant themes straight. */
    public static PuzzleLayout getPuzzleLayout(int type, int count, int theme) {
        boolean slant = type == 0 && themes(count, true).length > 0;
        if (theme < 0 || theme >= themes(count, slant).length) theme = 0;
        return slant ? new NumberSlantLayout(count, theme) : new NumberStraightLayout(count, theme);
    }
}
