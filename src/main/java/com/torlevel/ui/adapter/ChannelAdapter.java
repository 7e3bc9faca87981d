/*
 * Binds movies to rows of an image and a title. Each bound row gets its own click listener. That
 * listener starts uyenudg from the adapter's context and passes the movie's numeric id, turned to
 * text, under the "Id" extra.
 */
package com.torlevel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.t;
import com.torlevel.hdhots.R;
import com.torlevel.hdhots.uyenudg;
import com.torlevel.model.Channel;
import com.torlevel.util.Api;

import java.util.ArrayList;

/** Each movie's image and title; a tap opens its detail screen with its id as "Id". */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ItemHolder> {

    private final Context context;
    private final ArrayList<Channel> channels;

    public ChannelAdapter(Context context, ArrayList<Channel> channels) {
        this.context = context;
        this.channels = channels;
    }

    @Override
    public int a() {
        return channels.size();
    }

    @Override
    public ItemHolder b(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.row_channel_item, parent, false));
    }

    @Override
    public void a(ItemHolder holder, int position) {
        // Final so the listener below captures this position's movie. A recycled holder gets a new
        // listener on its next bind, so a tap opens the movie currently shown.
        final Channel channel = channels.get(position);
        holder.title.setText(channel.getTitle());
        // The address is the images base plus the stored file name; for example, "poster4.png"
        // becomes the base followed by images/poster4.png.
        t.a(context).a(Api.imagesUrl + channel.getImage()).a(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, uyenudg.class);
                // String.valueOf turns id 5 into "5", the form that is read back with
                // getStringExtra.
                intent.putExtra("Id", String.valueOf(channel.getId()));
                context.startActivity(intent);
            }
        });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        final ImageView image;
        final TextView title;

        ItemHolder(View itemView) {
            super(itemView);
            // Both views must exist in row_channel_item under these ids; otherwise findViewById
            // returns null and binding throws.
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.text);
        }
    }
}
