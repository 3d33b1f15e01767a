package net.prilenor.venussolutions.SNKMarketting.fragment;

import java.util.List;

import net.prilenor.venussolutions.SNKMarketting.globalvars;

/**
 * The Karur Kodi page: the designs of category 16. A tap opens the design pager on that design.
 */
public class KodiImageGridFragment extends BaseImageFragment {

    @Override
    List<?> items() {
        return globalvars.kodidesignsdatalist;
    }

    @Override
    void open(int position) {
        openDesign(globalvars.kodidesignsdatalist, position);
    }
}
