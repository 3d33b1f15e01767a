package net.prilenor.venussolutions.SNKMarketting.fragment;

import java.util.List;

import net.prilenor.venussolutions.SNKMarketting.globalvars;

/**
 * Pages through the design list of the grid that opened it, from kodiimageposition.
 */
public class ProductDesignImagePagerFragment extends ImagePagerFragment {

    @Override
    List<?> items() {
        return globalvars.productdesignimagelist;
    }

    @Override
    int startPosition() {
        return globalvars.kodiimageposition;
    }
}
