package net.prilenor.venussolutions.SNKMarketting.fragment;

import java.util.List;

import net.prilenor.venussolutions.SNKMarketting.Constants;
import net.prilenor.venussolutions.SNKMarketting.ProductDesigns_Data;
import net.prilenor.venussolutions.SNKMarketting.globalvars;

/**
 * The Catalog page: the designs of category 19. A tap opens the design pager on that design.
 */
public class catlogImageGridFragment extends BaseImageFragment {

    @Override
    List<?> items() {
        return globalvars.catlogdatalist;
    }

    @Override
    String imageUri(Object item) {
        return Constants.catlogsimagepath + ((ProductDesigns_Data) item).getImageFileName();
    }

    @Override
    void open(int position) {
        openDesign(globalvars.catlogdatalist, position);
    }
}
