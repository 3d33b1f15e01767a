/*
 * Merges the two favourites lists into one page and maps a tapped position back to the list that
 * holds it.
 */
package net.prilenor.venussolutions.SNKMarketting.fragment;

import java.util.ArrayList;
import java.util.List;

import net.prilenor.venussolutions.SNKMarketting.globalvars;

/**
 * The Favourites page: favourite items, then favourite designs. A tap opens the matching pager.
 */
public class FavImageGridFragment extends BaseImageFragment {

    @Override
    List<?> items() {
        // Builds a new list on each call. A null source list is skipped, so it contributes no
        // entries.
        List<Object> items = new ArrayList<Object>();
        if (globalvars.FAVKunthuItemsDataList != null) {
            items.addAll(globalvars.FAVKunthuItemsDataList);
        }
        if (globalvars.FavProductdesignsdatalist != null) {
            items.addAll(globalvars.FavProductdesignsdatalist);
        }
        return items;
    }

    @Override
    void open(int position) {
        // Items come before designs, so positions below the item count index the item list and the
        // rest are offset by that count: with 3 items, position 5 opens design 2.
        int kunthuItems = globalvars.FAVKunthuItemsDataList.size();
        if (position < kunthuItems) {
            openItem(globalvars.FAVKunthuItemsDataList, position);
        } else {
            openDesign(globalvars.FavProductdesignsdatalist, position - kunthuItems);
        }
    }
}
