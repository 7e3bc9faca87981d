/*
 * Builds the home screen: it inflates the layout, sets up five horizontal lists and, when
 * Network.isOnline reports a connection, runs HomeLoadTask on Api.homeUrl. The task fetches the
 * text off the main thread. parseResponse then reads the LIVETV object into the slider, channel
 * and category lists and the section titles. populateLists hands those lists to new adapters and
 * adds a SliderFragment. The lists are created in a() before the task can finish, and parsing only
 * appends, so each view creation starts them empty. Two buttons start jumhu with a "which" extra,
 * and after the view exists loadFirstAd and loadSecondAd each request an r whose callback adds an
 * o view to a container.
 */
package com.torlevel.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.a.i;
import android.support.v4.a.n;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.ads.o;
import com.facebook.ads.p;
import com.facebook.ads.r;
import com.torlevel.hdhots.R;
import com.torlevel.hdhots.jumhu;
import com.torlevel.ui.adapter.CategoryAdapter;
import com.torlevel.ui.adapter.ChannelAdapter;
import com.torlevel.ui.model.Category;
import com.torlevel.model.Channel;
import com.torlevel.model.Link;
import com.torlevel.util.Api;
import com.torlevel.util.ItemOffsetDecoration;
import com.torlevel.util.Network;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends i {

    /**
     * These two swap visibility: onPreExecute shows the bar and hides the content, and
     * parseResponse does the reverse before it reads the result, even when the result is empty.
     */
    ScrollView scrollView;
    ProgressBar progressBar;
    RecyclerView latestRecycler;
    RecyclerView featuredRecycler;
    RecyclerView horrorRecycler;
    RecyclerView thrillerRecycler;

    ChannelAdapter latestAdapter;
    ChannelAdapter featuredAdapter;
    ChannelAdapter thrillerAdapter;
    ChannelAdapter horrorAdapter;

    /**
     * parseResponse fills these in feed order, and the adapters built in populateLists read them;
     * a() recreates them, so a new view does not show the previous load's items twice.
     */
    ArrayList<Channel> latestChannels;
    ArrayList<Channel> featuredChannels;
    ArrayList<Channel> thrillerChannels;
    ArrayList<Channel> horrorChannels;
    /**
     * Slide links for SliderFragment; populateLists adds that fragment only when this list is
     * non-empty.
     */
    ArrayList<Link> sliderItems;

    //category
    ArrayList<Category> categories;
    public RecyclerView categoryRecycler;
    CategoryAdapter categoryAdapter;


    TextView latestTitle;
    TextView featuredTitle;
    Button latestButton;
    Button featuredButton;
    TextView horrorTitle;
    TextView thrillerTitle;
    /**
     * Set from j().f() in a(); populateLists commits the slider transaction through it.
     */
    private n fragmentManager;

    /**
     * The anonymous callbacks read these fields when they build the o views, so each load method
     * assigns its field before it registers the callback.
     */
    private r firstAd;
    private r secondAd;
    private o firstAdView;
    private o secondAdView;

    /**
     * Inner, non-static task, which is what the lint suppression covers: it writes into whichever
     * fragment fields are current when it finishes.
     */
    @SuppressLint("StaticFieldLeak")
    private class HomeLoadTask extends AsyncTask<String, Object, String> {

        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread; params[0] is the URL given to execute, here Api.homeUrl.
            // parseResponse treats a null or empty return as no data.
            return Network.fetchText(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            // A fragment that left its activity while loading has nothing to show the result in.
            if (j() != null) {
                parseResponse(result);
            }
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the fetch, so the spinner shows for the whole
            // download.
            progressBar.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }

        protected void parseResponse(String result){
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            // Null and empty results both show the nodata toast; populateLists is not called, so
            // no adapters are set and the lists stay empty.
            if (result != null && result.length() != 0) {
                try {
                    JSONObject contentObj = new JSONObject(result);
                    // Every section sits under LIVETV; if that key is missing or the text is not
                    // JSON, the catch skips all parsing, but populateLists still runs with empty
                    // lists.
                    contentObj = contentObj.getJSONObject("LIVETV");

                    JSONArray sliderListArray = contentObj.getJSONArray("slider_list");
                    // Each slide needs home_title, home_banner and home_url. A missing key throws,
                    // and because everything is in one try block, no later section is read.
                    for(int i = 0; i < sliderListArray.length(); i++){
                        JSONObject sliderObj = sliderListArray.getJSONObject(i);
                        Link link = new Link();
                        link.setTitle(sliderObj.getString("home_title"));
                        link.setBanner(sliderObj.getString("home_banner"));
                        link.setUrl(sliderObj.getString("home_url"));
                        sliderItems.add(link);
                    }

                    JSONArray titleArray = contentObj.getJSONArray("txtnewupdate");
                    // Section titles are read by fixed position, entries 7 to 10 of txtnewupdate,
                    // in the order latest, featured, horror, thriller. An array with fewer than 11
                    // entries throws at the first missing index; with 10 entries, the horror title
                    // is set and the thriller title and all channel lists are skipped.
                    JSONObject titleObj = titleArray.getJSONObject(7);
                    latestTitle.setText(titleObj.getString("nama_text"));

                    titleObj = titleArray.getJSONObject(8);
                    featuredTitle.setText(titleObj.getString("nama_text"));

                    //horror title
                    titleObj = titleArray.getJSONObject(9);
                    horrorTitle.setText(titleObj.getString("nama_text"));

                    //thriller title
                    titleObj = titleArray.getJSONObject(10);
                    thrillerTitle.setText(titleObj.getString("nama_text"));

                    // Latest and featured channels carry a trailer, and the Counter string becomes
                    // the views value; an id that cannot be read as an int ends parsing at that
                    // channel.
                    JSONArray latestArray = contentObj.getJSONArray("latest_channels");
                    for(int i = 0; i < latestArray.length(); i++){
                        JSONObject latestObj = latestArray.getJSONObject(i);
                        Channel channel = new Channel();
                        channel.setId(latestObj.getInt("id"));
                        channel.setTitle(latestObj.getString("channel_title"));
                        channel.setRating(latestObj.getString("channel_rating"));
                        channel.setTrailer(latestObj.getString("channel_trailer"));
                        channel.setViews(latestObj.getString("Counter"));
                        channel.setThumbnail(latestObj.getString("channel_thumbnail"));
                        latestChannels.add(channel);
                    }

                    JSONArray featuredArray = contentObj.getJSONArray("featured_channels");
                    for(int i = 0; i < featuredArray.length(); i++){
                        JSONObject featureObj = featuredArray.getJSONObject(i);
                        Channel channel = new Channel();
                        channel.setId(featureObj.getInt("id"));
                        channel.setTitle(featureObj.getString("channel_title"));
                        channel.setRating(featureObj.getString("channel_rating"));
                        channel.setTrailer(featureObj.getString("channel_trailer"));
                        channel.setViews(featureObj.getString("Counter"));
                        channel.setThumbnail(featureObj.getString("channel_thumbnail"));
                        featuredChannels.add(channel);
                    }

                    // The keys horor_channels and thriler_channels are read as spelled; these
                    // channels get no trailer.
                    JSONArray horrorArray = contentObj.getJSONArray("horor_channels");
                    for(int i = 0; i < horrorArray.length(); i++){
                        JSONObject horrorObj = horrorArray.getJSONObject(i);
                        Channel channel = new Channel();

                        channel.setId(horrorObj.getInt("id"));
                        channel.setTitle(horrorObj.getString("channel_title"));
                        channel.setRating(horrorObj.getString("channel_rating"));
                        channel.setViews(horrorObj.getString("Counter"));
                        channel.setThumbnail(horrorObj.getString("channel_thumbnail"));
                        horrorChannels.add(channel);
                    }

                    JSONArray thrillerArray = contentObj.getJSONArray("thriler_channels");
                    for(int i = 0; i < thrillerArray.length(); i++){
                        JSONObject thrillerObj = thrillerArray.getJSONObject(i);
                        Channel channel = new Channel();

                        channel.setId(thrillerObj.getInt("id"));
                        channel.setTitle(thrillerObj.getString("channel_title"));
                        channel.setRating(thrillerObj.getString("channel_rating"));
                        channel.setViews(thrillerObj.getString("Counter"));
                        channel.setThumbnail(thrillerObj.getString("channel_thumbnail"));
                        thrillerChannels.add(channel);
                    }
                    //add category
                    JSONArray catArray = contentObj.getJSONArray("cate");
                    for(int i = 0; i < catArray.length(); i++){
                        JSONObject catObj = catArray.getJSONObject(i);
                        Category category = new Category();

                        category.setId(catObj.getInt("cid"));
                        category.setTitle(catObj.getString("category_name"));
                        categories.add(category);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after the try block whatever happened in it, so sections parsed before a
                // failure are still shown.
                populateLists();

            } else {
                TastyToast.makeText(j(),a(R.string.nodata),TastyToast.LENGTH_LONG,TastyToast.ERROR);
            }
        }
    }

    /**
     * Builds a fresh adapter over each list and sets it on its RecyclerView; it runs on the main
     * thread once for each non-empty result.
     */
    private void populateLists() {

        categoryAdapter = new CategoryAdapter(j(), categories);
        categoryRecycler.setAdapter(categoryAdapter);

        latestAdapter = new ChannelAdapter(j(), latestChannels);
        latestRecycler.setAdapter(latestAdapter);

        featuredAdapter = new ChannelAdapter(j(), featuredChannels);
        featuredRecycler.setAdapter(featuredAdapter);

        horrorAdapter = new ChannelAdapter(j(), horrorChannels);
        horrorRecycler.setAdapter(horrorAdapter);

        thrillerAdapter = new ChannelAdapter(j(), thrillerChannels);
        thrillerRecycler.setAdapter(thrillerAdapter);

        // The slider fragment is added only when the feed had slides. With none, ContainerSlider
        // stays empty. The load may end after the activity saved its state, so that state may
        // lose the slider.
        if(!sliderItems.isEmpty()) {
            SliderFragment sliderFragment = SliderFragment.newInstance(sliderItems);
            fragmentManager.a().a(R.id.ContainerSlider, sliderFragment).c();
        }

    }
    /**
     * Same flow as loadFirstAd, but the view goes into hscrollContainers. If p() returns null when
     * the callback fires, no view is added, and the error callback leaves the container unchanged.
     */
    public void loadSecondAd() {
        secondAd = new r(i(), a(R.string.natfb), 5);
        secondAd.a(new r.a() {
            @Override
            public void a() {
                secondAdView = new o(i(), secondAd, p.a.HEIGHT_300);
                if(p() != null){
                    LinearLayout adsContainer = p().findViewById(R.id.hscrollContainers);
                    adsContainer.addView(secondAdView);
                }
            }

            @Override
            public void a(com.facebook.ads.c adError) {
            }
        });
        secondAd.a(com.facebook.ads.n.b.e);
    }
    /**
     * Wires the views, lists and listeners, then starts the load. The channel and slider lists
     * must exist before execute, because parseResponse appends to them.
     */
    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_home, container, false);

        latestTitle = view.findViewById(R.id.txt_latest_home);
        featuredTitle = view.findViewById(R.id.txt_featured_home);
        horrorTitle = view.findViewById(R.id.text_horor);
        thrillerTitle = view.findViewById(R.id.text_thriler);
        scrollView = view.findViewById(R.id.scrollView);
        progressBar = view.findViewById(R.id.progressBar);
        latestButton = view.findViewById(R.id.btn_latest);
        featuredButton = view.findViewById(R.id.btn_featured);
        latestRecycler = view.findViewById(R.id.rv_latest);
        featuredRecycler = view.findViewById(R.id.rv_featured);
        horrorRecycler = view.findViewById(R.id.rv_horor);
        thrillerRecycler = view.findViewById(R.id.rv_thriler);

        latestChannels = new ArrayList<>();
        featuredChannels = new ArrayList<>();
        sliderItems = new ArrayList<>();
        thrillerChannels = new ArrayList<>();
        horrorChannels = new ArrayList<>();

        fragmentManager = j().f();
        k().getInteger(R.integer.number_of_column);

        latestRecycler.setHasFixedSize(false);
        latestRecycler.setNestedScrollingEnabled(false);
        // Each row scrolls horizontally with nested scrolling off, so the outer ScrollView handles
        // vertical scrolling.
        latestRecycler.setLayoutManager(new LinearLayoutManager(j(), LinearLayoutManager.HORIZONTAL, false));
        // A single decoration instance, spaced by R.dimen.item_offset, is shared by all five
        // lists.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(j(), R.dimen.item_offset);
        latestRecycler.a(itemDecoration);

        featuredRecycler.setHasFixedSize(false);
        featuredRecycler.setNestedScrollingEnabled(false);
        featuredRecycler.setLayoutManager(new LinearLayoutManager(j(), LinearLayoutManager.HORIZONTAL, false));
        featuredRecycler.a(itemDecoration);

        horrorRecycler.setHasFixedSize(false);
        horrorRecycler.setNestedScrollingEnabled(false);
        horrorRecycler.setLayoutManager(new LinearLayoutManager(j(), LinearLayoutManager.HORIZONTAL, false));
        horrorRecycler.a(itemDecoration);

        thrillerRecycler.setHasFixedSize(false);
        thrillerRecycler.setNestedScrollingEnabled(false);
        thrillerRecycler.setLayoutManager(new LinearLayoutManager(j(), LinearLayoutManager.HORIZONTAL, false));
        thrillerRecycler.a(itemDecoration);

        // When offline, only the conne_msg1 toast appears. onPreExecute never runs, so progressBar
        // and scrollView keep their layout visibility, and the lists get no adapters.
        if(Network.isOnline(j())){
            new HomeLoadTask().execute(Api.homeUrl);
        }else{
            TastyToast.makeText(j(),a(R.string.conne_msg1),TastyToast.LENGTH_LONG,TastyToast.ERROR);
        }

        //category
        categories = new ArrayList<>();
        // categories is created after execute, yet still before parseResponse, because
        // onPostExecute is posted to the main thread and runs only after this method returns.
        categoryRecycler = view.findViewById(R.id.cat_home);
        categoryRecycler.setHasFixedSize(false);
        categoryRecycler.setNestedScrollingEnabled(false);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(j(), LinearLayoutManager.HORIZONTAL, false));
        categoryRecycler.a(itemDecoration);

        latestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(j(), jumhu.class);
                // The value goes out as the String "0" here and "1" for the featured button, not
                // as an int.
                intent.putExtra("which", "0");
                a(intent);
            }
        });

        featuredButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(j(), jumhu.class);
                intent.putExtra("which", "1");
                a(intent);
            }
        });

        return view;
    }

    /**
     * Both ad requests start only once the view has been built; their callbacks add to different
     * containers, hscrollContainer and hscrollContainers, so either may finish first.
     */
    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        loadFirstAd();
        loadSecondAd();
    }
    /**
     * Creates an r from the natfb string and the number 5 and registers the listener before the
     * request is started with a(...).
     */
    public void loadFirstAd() {
        firstAd = new r(i(), a(R.string.natfb), 5);
        firstAd.a(new r.a() {
            @Override
            public void a() {
                // Each successful load adds one more o view; calling loadFirstAd again would place
                // a second view next to the first.
                firstAdView = new o(i(), firstAd, p.a.HEIGHT_300);
                if(p() != null){
                    LinearLayout adsContainer = p().findViewById(R.id.hscrollContainer);
                    adsContainer.addView(firstAdView);
                }
            }
            @Override

            public void a(com.facebook.ads.c adError) {
            }
        });
        firstAd.a(com.facebook.ads.n.b.e);
    }

}
