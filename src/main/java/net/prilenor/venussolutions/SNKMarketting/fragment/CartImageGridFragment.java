package net.prilenor.venussolutions.SNKMarketting.fragment;

import java.util.List;

import net.prilenor.venussolutions.SNKMarketting.globalvars;

/**
 * The Cart page: the items and designs in the cart.
 */
public class CartImageGridFragment extends BaseImageFragment {

    @Override
    List<?> items() {
        return globalvars.combainedcartitemslist;
    }
}
