/*
 * ListView adapter for the favourites whose rows can be narrowed by a text filter. It keeps the
 * full list and a separate shown list. The filter rebuilds the shown list from the full one and
 * swaps it in, while taps map back to the entry's index in the full list for
 * FragmentFav.itemClicked. Keywords and results are decoded from their stored markers both for
 * display and for matching.
 */
package com.norvelin.spanishenglishtranslator.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.norvelin.spanishenglishtranslator.Fragments.FragmentFav;
import com.norvelin.spanishenglishtranslator.Model.ModelSearches;
import com.norvelin.spanishenglishtranslator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the favourites list, filtered by the search box. A tapped row reports the position of
 * its entry in the list the adapter was given, which is the fragment's list.
 */
public class AdapterFavList extends BaseAdapter implements Filterable {

    /**
     * The fragment's list, never replaced here; every filter pass starts from it.
     */
    private final List<ModelSearches> list;
    /**
     * Starts as the same list object; after a filter pass it is a new list holding the same
     * entries.
     */
    private List<ModelSearches> shown;
    private final Context context;
    private final FragmentFav fragmentFav;

    public AdapterFavList(List<ModelSearches> list, Context context, FragmentFav fragmentFav) {
        this.list = list;
        this.shown = list;
        this.context = context;
        this.fragmentFav = fragmentFav;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public ModelSearches getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the stored row id, so each id stays with its row after filtering.
        return shown.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their views; only the texts and the click listener are set again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.favorite_list_row_layout, parent, false);
        }
        ModelSearches model = shown.get(position);
        ((TextView) convertView.findViewById(R.id.tvFavTxt)).setText(decode(model.getKeyWord()));
        ((TextView) convertView.findViewById(R.id.tvRslt)).setText(decode(model.getResult()));
        // indexOf finds the same object because filtered lists hold the full list's entries: with
        // [A, B, C] filtered to [C], tapping the only row reports 2.
        convertView.setOnClickListener(view -> fragmentFav.itemClicked(list.indexOf(model)));
        return convertView;
    }

    /**
     * Decodes the stored markers as FragmentFav.itemClicked does: "+-+" is an apostrophe and
     * "+--+" a comma.
     */
    public static String decode(String text) {
        // For example, "it+-+s" becomes "it's" and "si+--+ no" becomes "si, no".
        return text.replace("+-+", "'").replace("+--+", ",");
    }

    /**
     * Keeps the entries whose keyword or result holds the search text, ignoring case.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Null counts as empty, and an empty query is found in every text, so all entries
                // pass.
                String query = constraint == null ? "" : constraint.toString().toLowerCase();
                List<ModelSearches> filtered = new ArrayList<>();
                for (ModelSearches model : list) {
                    // Both sides are lower-cased with the default locale, so case is ignored.
                    if (decode(model.getKeyWord()).toLowerCase().contains(query)
                            || decode(model.getResult()).toLowerCase().contains(query)) {
                        filtered.add(model);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                results.count = filtered.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter calls this on the main thread, so the list swap and the notify happen on
                // the thread the ListView reads from.
                shown = (List<ModelSearches>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
