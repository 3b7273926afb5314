/*
 * Shows the saved favourites from the database as a scrolling list of keyword and result rows, and
 * offers two microphone buttons that start the platform speech recognizer in English or Spanish.
 * onCreateView inflates the layout, then init binds the views and creates the database helper,
 * then clickListners attaches the button handlers. This order matters because the listeners need
 * the image views that init looks up. The favourites are read once per view creation and fed to an
 * inline adapter. When there are none, the list is swapped for the blank placeholder. Both
 * recognizers report back through onActivityResult under one shared request code.
 */
package com.norvelin.spanishenglishtranslator.Fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvelin.spanishenglishtranslator.Adapters.AdapterFavList;
import com.norvelin.spanishenglishtranslator.DataBase.HelperCountryTable;
import com.norvelin.spanishenglishtranslator.Model.ModelSearches;
import com.norvelin.spanishenglishtranslator.R;
import com.norvelin.spanishenglishtranslator.baseclass.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FragmentChat extends BaseFragment {


    /**
     * Static reference that newInstance overwrites, so it always holds the most recently created
     * instance.
     */
    private static FragmentChat fragmentChat;
    private static LinearLayout llToolbar;
    /**
     * Static, so every instance shares this reference; init overwrites it with the placeholder
     * from the current view.
     */
    private static LinearLayout blank;
    private ImageButton ibBack;
    private TextView tvTitle;
    private RecyclerView chatList;
    private View view;
    private ImageView ivSpanishVoice;
    private ImageView ivEnglishVoice;

    private HelperCountryTable db;
    /**
     * The adapter reads this field on every bind and count, so reassigning it changes what the
     * rows show.
     */
    List<ModelSearches> list;

    /**
     * One request code serves both languages, so onActivityResult cannot tell an English result
     * from a Spanish one.
     */
    private static final int SPEECH_REQUEST_CODE = 2000;

    /**
     * Each call builds a new fragment and also stores it in the static field.
     */
    public static FragmentChat newInstance() {
        fragmentChat = new FragmentChat();
        return fragmentChat;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // Must run before init, because init finds every widget through this view.
        view = inflater.inflate(R.layout.new_interface_chat_view, container, false);
        init();
        clickListners();

        // Replaces the empty list that init created.
        list = db.getAllFav();

        if (list.size() != 0) {
            chatList.setVisibility(View.VISIBLE);
            blank.setVisibility(View.GONE);
            chatList.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Anonymous adapter with no holder caching, so findViewById runs again on every bind.
            chatList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass
                    // around the inflated row.
                    return new RecyclerView.ViewHolder(inflater.inflate(R.layout.favorite_list_row_layout, parent, false)) {};
                }

                // Both the keyword and the result pass through AdapterFavList.decode before
                // display.
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    ((TextView) holder.itemView.findViewById(R.id.tvFavTxt)).setText(AdapterFavList.decode(list.get(position).getKeyWord()));
                    ((TextView) holder.itemView.findViewById(R.id.tvRslt)).setText(AdapterFavList.decode(list.get(position).getResult()));
                }

                @Override
                public int getItemCount() {
                    return list.size();
                }
            });
        } else {
            chatList.setVisibility(View.GONE);
            blank.setVisibility(View.VISIBLE);

        }

        return view;
    }

    public void init(){
        // getActivity is non-null here because init is only called from onCreateView, while the
        // fragment is attached.
        db = new HelperCountryTable(getActivity());
        list = new ArrayList<>();

        ibBack = view.findViewById(R.id.ibBack);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.title_chat_view);
        chatList = view.findViewById(R.id.listFavorite);
        blank = view.findViewById(R.id.blank);
         ivSpanishVoice = view.findViewById(R.id.ib_spanish_voice);
         ivEnglishVoice = view.findViewById(R.id.ib_english_voice);



    }

    /**
     * Each button shows a prompt toast first and then launches the recognizer for its language.
     */
    public void clickListners(){
        ivSpanishVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "Speak up your Word", Toast.LENGTH_SHORT).show();
                displaySpeechRecognizerSpanish();
            }
        });

        ivEnglishVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "Speak up your Word", Toast.LENGTH_SHORT).show();

                displaySpeechRecognizerEnglish();
            }
        });
    }

    private void displaySpeechRecognizerEnglish() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        // Specify free form input
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        // Locale.ENGLISH.toLanguageTag gives "en", with no region, unlike the "es-ES" tag used for
        // Spanish.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.ENGLISH.toLanguageTag());
        try {
            // Throws ActivityNotFoundException when no installed app handles
            // ACTION_RECOGNIZE_SPEECH; the catch shows a toast instead of crashing.
            startActivityForResult(intent, SPEECH_REQUEST_CODE);
        }
        catch (ActivityNotFoundException a) {
            Toast.makeText(getActivity(), "Google Speech Recognition is not supported", Toast.LENGTH_SHORT).show();
        }
    }

    private void displaySpeechRecognizerSpanish() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        // Specify free form input
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        // Both languages are passed as language tag strings.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "es-ES");
        try {
            startActivityForResult(intent, SPEECH_REQUEST_CODE);
        }
        catch (ActivityNotFoundException a) {
            Toast.makeText(getActivity(), "Google Speech Recognition is not supported", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes go only to super.
        if (requestCode == SPEECH_REQUEST_CODE ) {

            if (resultCode == Activity.RESULT_OK) {
                // EXTRA_RESULTS holds the candidate transcriptions, best match first; here the
                // first one, the count and the data string are written to the log and nothing else
                // is done with them.
                List<String> predictionList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                Log.e("Prediction Array", " " + predictionList.get(0) + " " + predictionList.size() + " " + data.getDataString());
            } else
                Toast.makeText(getActivity(), "Result Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
