/*
 * Adapts the station list to a ListView as one simple_list_item_1 row per Shoutcast.
 */
package util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One text row per station showing its name; getItem gives the Shoutcast itself.
 */
public class ShoutcastListAdapter extends ArrayAdapter<Shoutcast> {

    public ShoutcastListAdapter(Context context, List<Shoutcast> shoutcasts) {
        super(context, android.R.layout.simple_list_item_1, shoutcasts);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter inflates or reuses the TextView and fills it with the item's toString;
        // the station name then replaces that text.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getName());
        return row;
    }
}
