/*
 * Binds the header TextView and the room RecyclerView of HouseHoldDetailListPageActivity to their
 * views by id, and clears both fields on unbind. The one-argument constructor searches the
 * activity window's decor view. findRequiredViewAsType fails if either view is missing or has
 * another type.
 */
package com.cydanix.pust.view.activity.module.zhuhuManager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class HouseHoldDetailListPageActivity_ViewBinding implements Unbinder {
    private HouseHoldDetailListPageActivity target;

    public HouseHoldDetailListPageActivity_ViewBinding(HouseHoldDetailListPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HouseHoldDetailListPageActivity_ViewBinding(HouseHoldDetailListPageActivity target, View source) {
        this.target = target;

        target.tvRecyclerRoomHeng = Utils.findRequiredViewAsType(source, R.id.tv_recycler_room_heng, "field 'tvRecyclerRoomHeng'", TextView.class);
        target.recyclerRoomlist = Utils.findRequiredViewAsType(source, R.id.recycler_roomlist, "field 'recyclerRoomlist'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HouseHoldDetailListPageActivity target = this.target;
        // unbind works only once; a second call throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRecyclerRoomHeng = null;
        target.recyclerRoomlist = null;
    }
}
