/*
 * Abstract binding holding two event containers and two recycler views; a subclass finds them and
 * the constructor stores each one once.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class EventListBase extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container eventContainer1;

    @NonNull
    public final StkEvent5Container eventContainer5;

    @NonNull
    public final StkRecycleView avatarList;

    @NonNull
    public final StkRecycleView wallpaperList;
    /**
     * The two StkRecycleView parameters share a type, so a caller can swap avatarList and
     * wallpaperList without a compile error.
     */
    public EventListBase(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container eventContainer1, StkEvent5Container eventContainer5
        , StkRecycleView avatarList, StkRecycleView wallpaperList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventContainer1 = eventContainer1;
        this.eventContainer5 = eventContainer5;
        this.avatarList = avatarList;
        this.wallpaperList = wallpaperList;
    }
}
