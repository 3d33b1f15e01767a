/*
 * Fills the whole content view with a product design image pager fragment, reusing one already
 * attached under the same tag. The tag is the activity's simple class name. After recreation,
 * findFragmentByTag returns the restored fragment and replace puts that same instance back rather
 * than adding a second copy.
 */
package net.prilenor.venussolutions.SNKMarketting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import net.prilenor.venussolutions.SNKMarketting.Constants;
import net.prilenor.venussolutions.SNKMarketting.fragment.ProductDesignImagePagerFragment;
import net.prilenor.venussolutions.SNKMarketting.globalvars;

public class ProductDesignSimpleImageActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fragment fragment = null;
        Intent intent = getIntent();
        int fragmentIndex = intent.getIntExtra(Constants.Extra.FRAGMENT_INDEX, 0);

        String tag = ProductDesignSimpleImageActivity.class.getSimpleName();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {

            // A new pager fragment is built only when no fragment is attached under the tag yet.
            fragment = new ProductDesignImagePagerFragment();
        }

        this.setTitle(globalvars.ImagePagerTitle);

        fragmentManager.beginTransaction().replace(android.R.id.content, fragment, tag).commit();
    }
}
