/*
 * Binds a list of categories to rows whose whole view is one TextView holding the title. The
 * constructor keeps the caller's list itself rather than a copy, so later changes the caller makes
 * to that list are what the adapter reads.
 */
package com.torlevel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlevel.hdhots.R;
import com.torlevel.ui.model.Category;

import java.util.ArrayList;

/** Each category's name. */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ItemHolder> {

    private final Context context;
    private final ArrayList<Category> categories;

    public CategoryAdapter(Context context, ArrayList<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int a() {
        // Reports the held list's size, read fresh on each call.
        return categories.size();
    }

    @Override
    public ItemHolder b(ViewGroup parent, int viewType) {
        // The cast needs row_category_item's root to be a TextView; any other root throws
        // ClassCastException here.
        return new ItemHolder((TextView) LayoutInflater.from(context).inflate(R.layout.row_category_item, parent, false));
    }

    @Override
    public void a(ItemHolder holder, int position) {
        // Only the title is shown: Category has no getter for its id, so the id is never read.
        holder.name.setText(categories.get(position).getTitle());
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        final TextView name;

        ItemHolder(TextView itemView) {
            super(itemView);
            name = itemView;
        }
    }
}
