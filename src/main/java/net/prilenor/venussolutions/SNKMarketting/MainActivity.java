/*
 * Shows a fixed list of labels and turns a tapped position into the activity to start. Positions 2
 * to 4 all open the same calculator screen and differ only in the extras they carry.
 */
package net.prilenor.venussolutions.SNKMarketting;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import net.prilenor.venussolutions.SNKMarketting.activity.ComplexImageActivity;

/**
 * Home screen, opened by splash: one entry for each screen that nothing else starts. The three
 * calculator entries pass their title and rateid (1 gold, 2 gold coin, 3 silver).
 */
public class MainActivity extends ListActivity {

    /**
     * The order matters: onListItemClick switches on the index in this array, and the calculator
     * entries derive their rateid from it, so inserting or moving an entry shifts both.
     */
    static final String[] ITEMS = {"Catalogue", "Gold Price", "Gold Calculator", "Gold Coin Calculator",
            "Silver Calculator", "Profile", "Contact"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // simple_list_item_1 is a single-text row, so each entry shows only its string.
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, ITEMS));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent;
        switch (position) {
            case 0:
                intent = new Intent(this, ComplexImageActivity.class);
                break;
            case 1:
                intent = new Intent(this, metalrates.class);
                break;
            case 2:
            case 3:
            case 4:
                intent = new Intent(this, Goldornamentcalculater.class);
                intent.putExtra("passedtitle", ITEMS[position]);
                // rateid is the position minus one: Gold Calculator at 2 sends 1, Gold Coin
                // Calculator at 3 sends 2, and Silver Calculator at 4 sends 3.
                intent.putExtra("rateid", position - 1);
                break;
            case 5:
                intent = new Intent(this, Customerprofile.class);
                break;
            // ITEMS has seven entries, so the only position left for this branch is 6, Contact.
            default:
                intent = new Intent(this, contactsnk.class);
        }
        startActivity(intent);
    }
}
