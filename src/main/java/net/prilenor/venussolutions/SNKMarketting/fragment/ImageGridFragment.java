package net.prilenor.venussolutions.SNKMarketting.fragment;

import java.util.List;

import net.prilenor.venussolutions.SNKMarketting.globalvars;

/**
 * The New Items page: the newest items. A tap opens the item pager on that item.
 */
public class ImageGridFragment extends BaseImageFragment {

    @Override
    List<?> items() {
        return globalvars.NewKunthuItemsDataList;
    }

    @Override
    void open(int position) {
        openItem(globalvars.NewKunthuItemsDataList, position);
    }
}
