package com.torlevel.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.a.i;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlevel.hdhots.R;
import com.torlevel.model.Link;
import com.torlevel.util.Api;
import com.sony.sapphire.alexan.SliderLayout;

import java.util.ArrayList;

/**
 * Image slider over the links passed to newInstance. Tapping a slide opens its URL with
 * ACTION_VIEW.
 */
public class SliderFragment extends i implements com.sony.sapphire.alexan.b.a.b {

    Link currentItem;
    /**
     * Static like the related list, so the newest newInstance call decides what every instance
     * shows. It is null in a new process, where the system re-creates the fragment without
     * newInstance; the slider is then empty.
     */
    static ArrayList<Link> sliderItems;
    private SliderLayout slider;


    public static SliderFragment newInstance(ArrayList<Link> slides) {
        SliderFragment slider = new SliderFragment();
        sliderItems = slides;
        return slider;
    }
    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        View view = layoutInflater.inflate(R.layout.fragment_slider, container, false);

        slider = view.findViewById(R.id.slider);

        for (int i=0; sliderItems != null && i < sliderItems.size(); i++) {
            currentItem = sliderItems.get(i);
            com.sony.sapphire.alexan.b.b output = new com.sony.sapphire.alexan.b.b(j());
            output.a(currentItem.getTitle());
            // Banner values are relative paths appended to Api.imagesUrl. For example, "x.jpg"
            // becomes Api.imagesUrl + "x.jpg".
            output.b(Api.imagesUrl + currentItem.getBanner());
            output.a(com.sony.sapphire.alexan.b.a.c.Fit);
            // the click handler opens this address
            output.g().putString("extra",currentItem.getUrl());
            output.a(this);

            slider.a(output);
        }

        slider.setPresetIndicator(SliderLayout.a.Center_Bottom);
        slider.setCustomAnimation(new com.sony.sapphire.alexan.a.b());

        return view;
    }

    @Override
    public void a(com.sony.sapphire.alexan.b.a slider) {

        // The address comes from the tapped slide's own bundle, so each slide opens the URL stored
        // for it in the loop above.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(slider.g().getString("extra")));
        a(intent);
    }
}
