/*
 * Lists the saved favourites from the database in a searchable ListView. A tap sends an entry back
 * and closes the fragment, and a long press deletes an entry after a confirmation dialog.
 * onCreateView inflates the layout, init binds the views and opens the database helper, and
 * clickListener wires the back button and search field. The favourites are then loaded and wrapped
 * in an AdapterFavList, which also receives the static instance. The closing flag and the count
 * counter are set by navigation and by animation starts. The end callback in onCreateAnimation
 * reads them to decide when to hide the activity's shared container.
 */
package com.norvelin.spanishenglishtranslator.Fragments;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.norvelin.spanishenglishtranslator.Activities.NewTranslator;
import com.norvelin.spanishenglishtranslator.Adapters.AdapterFavList;
import com.norvelin.spanishenglishtranslator.DataBase.HelperCountryTable;
import com.norvelin.spanishenglishtranslator.Model.ModelSearches;
import com.norvelin.spanishenglishtranslator.R;
import com.norvelin.spanishenglishtranslator.baseclass.BaseFragment;
import com.norvelin.spanishenglishtranslator.utils.Constants;
import com.norvelin.spanishenglishtranslator.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class FragmentFav extends BaseFragment {


    /**
     * Set by newInstance and handed to every AdapterFavList built here, so adapters get the most
     * recently created instance.
     */
    private static FragmentFav fragmentFav;
    private static LinearLayout llToolbar;
    private static LinearLayout blank;
    private EditText etSearchToolbar;
    private ImageButton ibBack;
    private TextView tvTitle;
    private ListView favoriteList;
    private View view;
    private AdView mAdView;
    private AdapterFavList adapter;

    private HelperCountryTable db;
    /**
     * Positions used by itemClicked, removeFavDialogBox and removeFromDb are indexes into this
     * list.
     */
    List<ModelSearches> list;
    private ProgressBar adProgressBar;
    private String TAG = "AnimTag";
    private LinearLayout bannerContainer;
    /**
     * Set once this fragment pops itself; the exit animation's end callback then hides the
     * container.
     */
    private Boolean closing = false;
    /**
     * Incremented on each animation start. For example, after the enter animation (1) and the exit
     * animation (2), the value is above 1 at the end, so the container is hidden.
     */
    private int count = 0;
    private List<ModelSearches> temp = new ArrayList<>();

    public static FragmentFav newInstance() {
        fragmentFav = new FragmentFav();
        return fragmentFav;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.fav_words, container, false);
        init();
        clickListener();

        // Replaces the empty list made in init.
        list = db.getAllFav();

        if (list.size() != 0) {
            favoriteList.setVisibility(View.VISIBLE);
            blank.setVisibility(View.GONE);
            // The adapter is only created when there is at least one favourite.
            adapter = new AdapterFavList(list, getActivity(),fragmentFav);
            favoriteList.setAdapter(adapter);
        } else {
            favoriteList.setVisibility(View.GONE);
            blank.setVisibility(View.VISIBLE);
        }


        favoriteList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the item the adapter reports at the tapped visible position back to its
                // index in list, which is what removeFavDialogBox indexes into.
                removeFavDialogBox(list.indexOf(parent.getItemAtPosition(position)));
                return false;
            }
        });

        return view;
    }

    public void init() {
        etSearchToolbar = view.findViewById(R.id.etSearchToolbar);
        ibBack = view.findViewById(R.id.ibBack);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.favourite);
        db = new HelperCountryTable(getActivity());
        favoriteList = view.findViewById(R.id.listFavorite);
        blank = view.findViewById(R.id.blank);
        list = new ArrayList<>();
        adProgressBar = view.findViewById(R.id.adProgressBar);
        // The progress bar starts hidden.
        adProgressBar.setVisibility(View.GONE);
    }


    private void loadBannerAds() {
        try {
            // Loads a default request into the AdView declared in the layout.
            mAdView = view.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                }

                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

     private void loadBannerAdsCollaps() {
        try {
            bannerContainer = view.findViewById(R.id.adView);
            // Builds the AdView in code, using the ad unit id from resources, and places it inside
            // the layout's adView container.
            mAdView = new AdView(getActivity());
            mAdView.setAdUnitId(getString(R.string.ADMOB_BANNER_ID));

            AdSize adSize = getAdSize();
            mAdView.setAdSize(adSize);

            Bundle extras = new Bundle();
            // AdMob network extras that ask for a collapsible banner anchored at the bottom.
            extras.putString("collapsible", "bottom");
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();


            // The view is added to the container before loadAd is called.
            bannerContainer.addView(mAdView);
            mAdView.loadAd(adRequest);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Width comes from the AdView's current width, or from the window bounds when the view hasn't
     * been laid out yet. It is then converted from pixels to dp. For example, 1080 px at density
     * 2.75 gives 392.7, which is truncated to 392 dp for the adaptive size.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        WindowMetrics windowMetrics = null;
        Rect bounds = null;
        // getCurrentWindowMetrics exists only from Android 11 (API R) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = getActivity().getWindowManager().getCurrentWindowMetrics();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = windowMetrics.getBounds();
        }

        float widthPixels = mAdView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (widthPixels == 0) {
            widthPixels = bounds.width();
        }

        float density = getResources().getDisplayMetrics().density;
        // The int cast drops the fraction rather than rounding.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                getActivity(), adWidth);
    }


    /**
     * Decodes the entry at position and sends it as "key:result", for example "it's:es", then pops
     * itself.
     */
    public void itemClicked(int position) {
        Log.e("item", " clicked "+position);
        String key =null;
        String result = null;
        // Stored text encodes an apostrophe as "+-+" and a comma as "+--+"; both are decoded.
        key = list.get(position).getKeyWord();
        if (key.contains("+-+")){
             key = key.replace("+-+", "'");
        }
        if (key.contains("+--+")){
             key = key.replace("+--+", ",");
        }

        result = list.get(position).getResult();
        if (result.contains("+-+")){
            result = result.replace("+-+", "'");
        }
        if (result.contains("+--+")){
            result = result.replace("+--+", ",");
        }

        Log.e("item to send", "keyword: "+ key  + " result: "+  result);

        // The payload joins key and result with a colon.
        Util.sendEvent(Constants.FragmentFav,true,key+":"+result);
        // popBackStack is asynchronous, so closing is set before the exit animation's end callback
        // reads it.
        getActivity().getSupportFragmentManager().popBackStack();
        closing = true;
    }

    public void clickListener() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pop-and-flag sequence as itemClicked, so the exit animation hides the
                // container.
                getActivity().getSupportFragmentManager().popBackStack();
                closing = true;
            }
        });

        etSearchToolbar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Log.e("text", " " + s.toString());
                // The adapter only exists when the list was non-empty at creation; this check
                // skips filtering otherwise.
                if (list.size() != 0) {
                    adapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // A nextAnim of 0 makes loadAnimation throw. The catch leaves anim null, and the method
        // falls back to super.
        Animation anim = null;

        try {
            anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (anim != null) {
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    Log.d(TAG, "Animation started.");
                    // Counted on start, so the end callback sees the total number of animations
                    // begun on this instance.
                    count++;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    Log.d(TAG, "Animation repeating.");
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Log.d(TAG, "Animation ended.");
                    // flContainer is a static field of NewTranslator, so this hides the activity's
                    // container directly.
                    if (closing) {
                        NewTranslator.flContainer.setVisibility(View.GONE);
                    }
                    if (count > 1) {
                        NewTranslator.flContainer.setVisibility(View.GONE);
                    }

                }
            });
        }
        if (anim != null) {
            return anim;
        }


        return super.onCreateAnimation(transit, enter, nextAnim);

    }

    /**
     * Shows a confirmation dialog. Yes deletes the favourite by its database id, reloads the whole
     * list from the database and rebuilds the adapter.
     */
    public void removeFavDialogBox(int position) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_delete_dialog);
        // Not cancelable, so only the two buttons can dismiss it.
        dialog.setCancelable(false);

        Button remove_fav_yes = dialog.findViewById(R.id.btnRemoveFavYes);
        Button remove_fav_no = dialog.findViewById(R.id.btnRemoveFavNo);

        remove_fav_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is read from list as it is when Yes is pressed, not when the dialog
                // opened.
                db.deleteBookmark(list.get(position).getId());
                dialog.dismiss();
                // Reloading from the database makes the list match the stored rows instead of
                // patching it locally.
                FragmentFav.this.list = db.getAllFav();
                adapter = new AdapterFavList(FragmentFav.this.list, getActivity(),fragmentFav);
                favoriteList.setAdapter(adapter);
                // Only the empty case needs handling: a row existed to be long-pressed, so the
                // list was already visible.
                if (FragmentFav.this.list.size() == 0) {
                    favoriteList.setVisibility(View.GONE);
                    blank.setVisibility(View.VISIBLE);
                }

            }
        });

        remove_fav_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Deletes from the database, removes the entry from list by index and toggles the placeholder.
     * It does not notify the adapter, which dataSetChanged does. Any exception, such as an
     * out-of-range index, is printed and swallowed.
     */
    public void removeFromDb(int i) {
        try {
            db.deleteBookmark(list.get(i).getId());
            list.remove(i);
            if (list.size() != 0) {
                favoriteList.setVisibility(View.VISIBLE);
                blank.setVisibility(View.GONE);
            } else {
                favoriteList.setVisibility(View.GONE);
                blank.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    public void dataSetChanged(){
        // Tells the current adapter to redraw from its data.
        adapter.notifyDataSetChanged();
    }

}
