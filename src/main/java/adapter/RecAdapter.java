package adapter;

import cszf.ttdm.dhyhh.R;

/**
 * Recommended items of the express tab: HotAdapter's thumbnail and name in a fixed-width item
 * for the horizontal row.
 */
public class RecAdapter extends HotAdapter {

    public RecAdapter() {
        super(R.layout.item_rec);
    }
}
