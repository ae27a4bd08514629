package adapter;

import cszf.ttdm.dhyhh.R;

// HotAdapter in a fixed-width item for the horizontal row.
public class RecAdapter extends HotAdapter {

    public RecAdapter() {
        super(R.layout.item_rec);
    }
}
