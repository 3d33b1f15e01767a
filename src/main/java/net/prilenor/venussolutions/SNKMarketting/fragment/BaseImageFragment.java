/*
 * Builds a page from a list that a subclass supplies. onCreateView puts items() behind an adapter
 * on the view from createView, binds each row through show, and routes each tap to open. show
 * takes the image address from imageUri and the text from caption. Subclasses override items and
 * may override createView, open or imageUri. openItem and openDesign hand a list to a pager
 * through globalvars fields before starting it, so the pager reads whichever list was stored last.
 */
package net.prilenor.venussolutions.SNKMarketting.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.List;

import net.prilenor.venussolutions.SNKMarketting.AccumulatedKunthuDetails_Data;
import net.prilenor.venussolutions.SNKMarketting.Constants;
import net.prilenor.venussolutions.SNKMarketting.KunthuCategories_Data;
import net.prilenor.venussolutions.SNKMarketting.ProductDesigns_Data;
import net.prilenor.venussolutions.SNKMarketting.R;
import net.prilenor.venussolutions.SNKMarketting.activity.ProductDesignSimpleImageActivity;
import net.prilenor.venussolutions.SNKMarketting.activity.SimpleImageActivity;
import net.prilenor.venussolutions.SNKMarketting.cartItems_data;
import net.prilenor.venussolutions.SNKMarketting.globalvars;

/**
 * A page that shows one of the globalvars lists as the activity left it, each entry with its
 * image, loaded through ImageLoader from its Constants path, and its name. A list that the
 * catalogue's load never reached is null and shows as an empty page.
 */
public abstract class BaseImageFragment extends Fragment {

    /**
     * This is shared by every page. Empty or failed loads show placeholder drawables. A recycled
     * row is cleared before its new image loads, so an old picture never lingers. Images are
     * cached on disk, scaled to the exact view size, and decoded as RGB_565, which takes two bytes
     * per pixel instead of four.
     */
    static final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.ic_empty)
            .showImageOnFail(R.drawable.ic_error)
            .resetViewBeforeLoading(true)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .considerExifParams(true)
            .displayer(new FadeInBitmapDisplayer(300))
            .build();

    /**
     * May return null. It is read only when the view is built, so reassigning the globalvars field
     * afterwards does not reach a page already shown.
     */
    abstract List<?> items();

    /**
     * A two-column grid, unless the page says otherwise.
     */
    AdapterView createView() {
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(2);
        return grid;
    }

    /**
     * What a tap on the entry at this position opens; nothing by default.
     */
    void open(int position) {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The null check turns a missing list into an empty one, so getCount returns 0 instead of
        // throwing.
        final List<?> list = items() != null ? items() : Collections.emptyList();
        AdapterView view = createView();
        view.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused when the adapter view offers one; show then overwrites
                // both its image and its text.
                View item = convertView != null ? convertView : inflater.inflate(R.layout.item_image, parent, false);
                show(item, list.get(position));
                return item;
            }
        });
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // open receives only the position, so an override must index the same list that
                // items() returned when this view was built.
                open(position);
            }
        });
        return view;
    }

    void show(View view, Object item) {
        // With a null address, the options show ic_empty instead of loading anything.
        ImageLoader.getInstance().displayImage(imageUri(item), (ImageView) view.findViewById(R.id.image), options);
        ((TextView) view.findViewById(R.id.text)).setText(caption(item));
    }

    /**
     * Chooses the Constants path by the entry's type. A cart entry uses the item path when
     * isIskunthu is true, otherwise the design path. Any other entry is cast to a String and used
     * unchanged as the full address, as with the strings of Constants.IMAGES.
     */
    String imageUri(Object item) {
        if (item instanceof AccumulatedKunthuDetails_Data) {
            return Constants.kunthuitemsimagepath + ((AccumulatedKunthuDetails_Data) item).getImageFileName();
        }
        if (item instanceof ProductDesigns_Data) {
            return Constants.productdesignsimagepath + ((ProductDesigns_Data) item).getImageFileName();
        }
        if (item instanceof KunthuCategories_Data) {
            return Constants.kunthucategoriesimagepath + ((KunthuCategories_Data) item).getImageFileName();
        }
        if (item instanceof cartItems_data) {
            cartItems_data cartItem = (cartItems_data) item;
            return (cartItem.isIskunthu() ? Constants.kunthuitemsimagepath : Constants.productdesignsimagepath)
                    + cartItem.getImageFileName();
        }
        return (String) item;
    }

    /**
     * Checks types in the same order as imageUri. A plain string entry gets null, which TextView
     * shows as empty text.
     */
    static String caption(Object item) {
        if (item instanceof AccumulatedKunthuDetails_Data) {
            return ((AccumulatedKunthuDetails_Data) item).getKDName();
        }
        if (item instanceof ProductDesigns_Data) {
            return ((ProductDesigns_Data) item).getImageCaption();
        }
        if (item instanceof KunthuCategories_Data) {
            return ((KunthuCategories_Data) item).getCatName();
        }
        if (item instanceof cartItems_data) {
            cartItems_data cartItem = (cartItems_data) item;
            return cartItem.isIskunthu() ? cartItem.getKDName() : cartItem.getImageCaption();
        }
        return null;
    }

    /**
     * Opens the item pager on this list, at this position.
     */
    void openItem(List<AccumulatedKunthuDetails_Data> list, int position) {
        // The list travels through a static field, not the intent. It must be set before
        // startActivity, because the pager's items() reads this field when it builds its view.
        globalvars.filteredAccumulatedKunthuDetailsDataList = list;
        Intent intent = new Intent(getActivity(), SimpleImageActivity.class);
        intent.putExtra(Constants.Extra.FRAGMENT_INDEX, 2);
        intent.putExtra(Constants.Extra.IMAGE_POSITION, position);
        startActivity(intent);
    }

    /**
     * Opens the design pager on this list, at this position.
     */
    void openDesign(List<ProductDesigns_Data> list, int position) {
        // Unlike openItem, the start position also goes through globalvars, where
        // ProductDesignImagePagerFragment.startPosition reads it.
        globalvars.productdesignimagelist = list;
        globalvars.kodiimageposition = position;
        startActivity(new Intent(getActivity(), ProductDesignSimpleImageActivity.class));
    }
}
