/*
 * Shows the sample addresses of Constants.IMAGES in a horizontally scrolling Gallery instead of
 * the grid. Each entry is a plain string, so imageUri uses it as it is, caption leaves the text
 * empty, and a tap does nothing.
 */
package net.prilenor.venussolutions.SNKMarketting.fragment;

import android.widget.AdapterView;
import android.widget.Gallery;

import java.util.Arrays;
import java.util.List;

import net.prilenor.venussolutions.SNKMarketting.Constants;
import net.prilenor.venussolutions.SNKMarketting.globalvars;

/**
 * A gallery of the sample images in Constants.IMAGES.
 */
public class ImageGalleryFragment extends BaseImageFragment {

    @Override
    List<?> items() {
        return Arrays.asList(Constants.IMAGES);
    }

    @Override
    AdapterView createView() {
        return new Gallery(getActivity());
    }
}
