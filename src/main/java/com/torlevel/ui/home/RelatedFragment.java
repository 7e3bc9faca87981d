/*
 * Shows a given channel list as one horizontal row: newInstance stores the list, and a() builds a
 * ChannelAdapter over it with the same layout manager and item spacing the home rows use.
 */
package com.torlevel.ui.home;

import android.os.Bundle;
import android.support.v4.a.i;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlevel.hdhots.R;
import com.torlevel.ui.adapter.ChannelAdapter;
import com.torlevel.model.Channel;
import com.torlevel.util.ItemOffsetDecoration;

import java.util.ArrayList;

public class RelatedFragment extends i {

    public RecyclerView relatedRecycler;

    ChannelAdapter relatedAdapter;
    /**
     * Static, so the latest newInstance call sets the list for every instance; a fragment
     * re-created by the system without newInstance gets whatever was stored last, or null in a new
     * process.
     */
    static ArrayList<Channel> relatedItems;

    public static RelatedFragment newInstance(ArrayList<Channel> relatedList) {
        RelatedFragment related = new RelatedFragment();
        relatedItems = relatedList;
        return related;
    }

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_related, container, false);

        relatedRecycler = view.findViewById(R.id.recycleView);
        relatedRecycler.setHasFixedSize(false);
        relatedRecycler.setNestedScrollingEnabled(false);
        relatedRecycler.setLayoutManager(new LinearLayoutManager(j(), LinearLayoutManager.HORIZONTAL, false));
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(j(), R.dimen.item_offset);
        relatedRecycler.a(itemDecoration);

        relatedAdapter = new ChannelAdapter(j(), relatedItems);
        relatedRecycler.setAdapter(relatedAdapter);

        return view;
    }

}
