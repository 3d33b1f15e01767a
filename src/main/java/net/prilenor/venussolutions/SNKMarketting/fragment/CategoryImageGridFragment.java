package net.prilenor.venussolutions.SNKMarketting.fragment;

import java.util.List;

import net.prilenor.venussolutions.SNKMarketting.globalvars;

/**
 * The items of the category chosen on the Categorized page. A tap opens the item pager on that item.
 */
public class CategoryImageGridFragment extends BaseImageFragment {

    @Override
    List<?> items() {
        return globalvars.filteredAccumulatedKunthuDetailsDataList;
    }

    @Override
    void open(int position) {
        openItem(globalvars.filteredAccumulatedKunthuDetailsDataList, position);
    }
}
