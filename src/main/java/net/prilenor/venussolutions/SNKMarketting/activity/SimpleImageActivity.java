/*
 * Chooses one of several image fragments from the FRAGMENT_INDEX intent extra and shows it as the
 * full content view. The index first picks a tag, and that tag is looked up in the fragment
 * manager. A new fragment is built from the same index only when nothing is attached under the
 * tag. The chosen instance then replaces the content under that tag, so a recreated activity keeps
 * its restored fragment.
 */
package net.prilenor.venussolutions.SNKMarketting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import net.prilenor.venussolutions.SNKMarketting.Constants;
import net.prilenor.venussolutions.SNKMarketting.fragment.ImageGalleryFragment;
import net.prilenor.venussolutions.SNKMarketting.fragment.ImageGridFragment;
import net.prilenor.venussolutions.SNKMarketting.fragment.ImageListFragmentKunthcatImage;
import net.prilenor.venussolutions.SNKMarketting.fragment.ImagePagerFragment;
import net.prilenor.venussolutions.SNKMarketting.fragment.ProductDesignImagePagerFragment;
import net.prilenor.venussolutions.SNKMarketting.globalvars;

public class SimpleImageActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fragment fragment = null;
        Intent intent = getIntent();
        // If the extra is missing, the index is 0, which selects the list fragment.
        int fragmentIndex = intent.getIntExtra(Constants.Extra.FRAGMENT_INDEX, 0);

        String tag;

        // Each tag must match the fragment built below for the same index, because the lookup by
        // tag decides whether a new fragment is created. For example, index 3 uses the gallery
        // fragment's class name here and builds a gallery fragment below.
        switch (fragmentIndex) {
            case 0:
                tag = ImageListFragmentKunthcatImage.class.getSimpleName();
                break;
           case 1:
                tag = ImageGridFragment.class.getSimpleName();
                break;
            case 2:
                tag = ImagePagerFragment.class.getSimpleName();
                break;
            case 3:
                tag = ImageGalleryFragment.class.getSimpleName();
                break;
            default:
                tag = ImageListFragmentKunthcatImage.class.getSimpleName();
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            switch (fragmentIndex) {
                case 0:
                    fragment = new ImageListFragmentKunthcatImage();
                    break;
                case 1:
                    fragment = new ImageGridFragment();
                    break;
                case 2:
                    fragment = new ImagePagerFragment();
                    // Only the pager fragment receives the intent's extras as its arguments, so
                    // any values it reads from them come from the launching intent.
                    fragment.setArguments(getIntent().getExtras());
                    break;
                case 3:
                    fragment = new ImageGalleryFragment();
                    break;
                default:
                    // An index outside 0 to 3 builds a product design pager here while using the
                    // list fragment's tag from above.
                    fragment = new ProductDesignImagePagerFragment();
            }
        }

        this.setTitle(globalvars.ImagePagerTitle);

        fragmentManager.beginTransaction().replace(android.R.id.content, fragment, tag).commit();
    }
}
