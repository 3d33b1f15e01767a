package net.prilenor.venussolutions.SNKMarketting.fragment;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.prilenor.venussolutions.SNKMarketting.AccumulatedKunthuDetails_Data;
import net.prilenor.venussolutions.SNKMarketting.KunthuCategories_Data;
import net.prilenor.venussolutions.SNKMarketting.activity.GridImageActivity;
import net.prilenor.venussolutions.SNKMarketting.globalvars;

/**
 * The Categorized page: a list of the categories. A tap shows that category's items in
 * GridImageActivity, under the category's name.
 */
public class ImageListFragmentKunthcatImage extends BaseImageFragment {

    @Override
    List<?> items() {
        return globalvars.KunthuCategoriesDataList;
    }

    @Override
    AdapterView createView() {
        return new ListView(getActivity());
    }

    @Override
    void open(int position) {
        KunthuCategories_Data category = globalvars.KunthuCategoriesDataList.get(position);
        // A new list, so that a list another page handed to the item pager stays as it is.
        globalvars.filteredAccumulatedKunthuDetailsDataList = new ArrayList<AccumulatedKunthuDetails_Data>();
        for (AccumulatedKunthuDetails_Data item : globalvars.AccumulatedKunthuDetailsDataList) {
            if (item.getCatId() == category.getCatId()) {
                globalvars.filteredAccumulatedKunthuDetailsDataList.add(item);
            }
        }
        globalvars.ImagePagerTitle = category.getCatName();
        startActivity(new Intent(getActivity(), GridImageActivity.class));
    }
}
