/*
 * Swaps the inherited adapter view for a ViewPager over the same items() list and builds each page
 * on demand. A page gets its image and name from show, the combo part names from parts, and
 * favourite and cart buttons that write a row through add. The first page shown comes from
 * startPosition. ProductDesignImagePagerFragment overrides both startPosition and items() so that
 * it pages through designs instead of items.
 */
package net.prilenor.venussolutions.SNKMarketting.fragment;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Collections;
import java.util.List;

import net.prilenor.venussolutions.SNKMarketting.AccumulatedKunthuDetails_Data;
import net.prilenor.venussolutions.SNKMarketting.Constants;
import net.prilenor.venussolutions.SNKMarketting.ProductDesigns_Data;
import net.prilenor.venussolutions.SNKMarketting.R;
import net.prilenor.venussolutions.SNKMarketting.globalvars;

/**
 * Pages through the item list of the grid that opened it, from the position in its arguments.
 * A page shows the item, the names of its combo parts, and buttons that add it to the
 * favourites and, for an item or a Karur Kodi design, to the cart.
 */
public class ImagePagerFragment extends BaseImageFragment {

    @Override
    List<?> items() {
        return globalvars.filteredAccumulatedKunthuDetailsDataList;
    }

    /**
     * Reads the position from the fragment's arguments; when the key is absent the pager starts at
     * 0, the first page.
     */
    int startPosition() {
        return getArguments().getInt(Constants.Extra.IMAGE_POSITION, 0);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is captured once here, so reassigning the globalvars field later does not
        // change a pager that is already open.
        final List<?> list = items() != null ? items() : Collections.emptyList();
        ViewPager pager = new ViewPager(getActivity());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key object, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Being final, item lets the listeners below keep this page's entry, not that of a
                // page built later.
                final Object item = list.get(position);
                View page = inflater.inflate(R.layout.item_pager_image, container, false);
                show(page, item);
                ((TextView) page.findViewById(R.id.parts)).setText(parts(item));
                page.findViewById(R.id.favourite).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        add(false, item);
                    }
                });
                page.findViewById(R.id.cart).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        add(true, item);
                    }
                });
                // The Cart page shows Karur Kodi designs only, so other designs get no cart button.
                if (item instanceof ProductDesigns_Data && ((ProductDesigns_Data) item).getCatId() != Constants.kodicatid) {
                    page.findViewById(R.id.cart).setVisibility(View.GONE);
                }
                // A PagerAdapter must add the page to the container itself before returning it;
                // destroyItem removes the same view again.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // This comes after setAdapter because the position refers to the adapter's pages.
        pager.setCurrentItem(startPosition());
        return pager;
    }

    /**
     * Joins the non-empty B to F part names with ", ". For example, B null, C "Ring", D "" and E
     * "Chain" give "Ring, Chain". A design has no parts and gets an empty string.
     */
    static String parts(Object item) {
        StringBuilder parts = new StringBuilder();
        if (item instanceof AccumulatedKunthuDetails_Data) {
            AccumulatedKunthuDetails_Data kunthu = (AccumulatedKunthuDetails_Data) item;
            for (String name : new String[]{kunthu.getB_KDName(), kunthu.getC_KDName(), kunthu.getD_KDName(),
                    kunthu.getE_KDName(), kunthu.getF_KDName()}) {
                if (name != null && !name.isEmpty()) {
                    // The separator goes only before the second and later names, so the result
                    // never starts with a comma.
                    parts.append(parts.length() > 0 ? ", " : "").append(name);
                }
            }
        }
        return parts.toString();
    }

    /**
     * Adds the item or design to the cart or the favourites, in the rows that GetCats reads.
     */
    void add(boolean cart, Object item) {
        // Opens the app's private database by name. The inserts below expect the four tables to
        // exist already.
        SQLiteDatabase db = getActivity().openOrCreateDatabase(globalvars.SQLDBName, Context.MODE_PRIVATE, null);
        // The entry's type picks the table. Anything that is not a design is cast to an item, so
        // any other type would fail that cast.
        if (item instanceof ProductDesigns_Data) {
            ProductDesigns_Data design = (ProductDesigns_Data) item;
            if (cart) {
                // A cart row for a design is flagged with isKodi = "True", and one for an item
                // with isKunthu = "True". Each row keeps its id and image file name in its own
                // columns. Nothing here looks for an existing row before inserting.
                db.execSQL("insert into CARTItems(DesigniId,KodiImageFileName,isKodi) values (?,?,?)",
                        new Object[]{design.getDesignId(), design.getImageFileName(), "True"});
            } else {
                db.execSQL("insert into FavProductDesigns(DesignId,ImageFileName) values (?,?)",
                        new Object[]{design.getDesignId(), design.getImageFileName()});
            }
        } else {
            AccumulatedKunthuDetails_Data kunthu = (AccumulatedKunthuDetails_Data) item;
            if (cart) {
                db.execSQL("insert into CARTItems(KDId,KDImageFileName,isKunthu) values (?,?,?)",
                        new Object[]{kunthu.getKDId(), kunthu.getImageFileName(), "True"});
            } else {
                db.execSQL("insert into FavItems(KDId,KDImageFileName) values (?,?)",
                        new Object[]{kunthu.getKDId(), kunthu.getImageFileName()});
            }
        }
        // The toast comes after the insert, so it appears only when execSQL has returned without
        // throwing.
        Toast.makeText(getActivity(), cart ? "Added to cart" : "Added to favourites", Toast.LENGTH_SHORT).show();
    }
}
