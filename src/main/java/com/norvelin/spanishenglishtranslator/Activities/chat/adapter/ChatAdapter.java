/*
 * RecyclerView adapter for the chat. Each row inflates both a left and a right bubble and shows
 * only the one that matches the model's side. Stored texts are decoded from their markers before
 * display, and the copy, speak and delete buttons call ActivityChat's setClipboard, speakEnglish,
 * speakSpanish and deleteItem.
 */
package com.norvelin.spanishenglishtranslator.Activities.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvelin.spanishenglishtranslator.Activities.chat.ActivityChat;
import com.norvelin.spanishenglishtranslator.Model.ModelChat;
import com.norvelin.spanishenglishtranslator.R;

import java.util.List;

/**
 * Chat bubbles: Spanish speech with its English translation on the left, English speech with its
 * Spanish translation on the right. Each bubble copies, speaks or deletes its translation through
 * the activity.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.Holder> {

    /**
     * The list is stored as passed in, so changes the activity makes to it appear after a notify
     * call.
     */
    private final List<ModelChat> list;
    private final ActivityChat activity;

    public ChatAdapter(List<ModelChat> list, ActivityChat activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ModelChat model = list.get(position);
        // Any side other than "left", null included, is shown on the right.
        boolean left = "left".equals(model.getSide());
        holder.rlLeft.setVisibility(left ? View.VISIBLE : View.GONE);
        holder.rlRight.setVisibility(left ? View.GONE : View.VISIBLE);
        // Decoded once per bind and captured by the listeners below, so clicks use exactly the
        // text on screen.
        String spoken = decode(model.getKeyWord());
        String translation = decode(model.getResult());

        if (left) {
            holder.textFromSpanish.setText(spoken);
            holder.textToEnglish.setText(translation);
        } else {
            holder.textFromEnglish.setText(spoken);
            holder.textToSpanish.setText(translation);
        }
        // One listener serves both copy buttons because only one bubble is visible per row; delete
        // works the same way.
        View.OnClickListener copy = view -> {
            activity.setClipboard(activity, translation);
            Toast.makeText(activity, R.string.text_copied, Toast.LENGTH_SHORT).show();
        };
        // getAdapterPosition is read at click time instead of using the bound position, so the
        // index stays correct after earlier rows are removed; the row id is passed along for the
        // table delete.
        View.OnClickListener delete = view -> activity.deleteItem(holder.getAdapterPosition(), model.getId());
        holder.btnCopyToEnglish.setOnClickListener(copy);
        holder.btnCopyToSpanish.setOnClickListener(copy);
        // Both speak buttons are wired on every bind, but only the button on the visible side can
        // be tapped.
        holder.btnSpeakToEnglish.setOnClickListener(view -> activity.speakEnglish(translation));
        holder.btnSpeakToSpanish.setOnClickListener(view -> activity.speakSpanish(translation));
        holder.btnDeleteEnglish.setOnClickListener(delete);
        holder.btnDelete.setOnClickListener(delete);
    }

    /**
     * Stored rows carry "+-+" for an apostrophe and "+--+" for a comma.
     */
    private static String decode(String text) {
        // Null becomes an empty string. "+--+" is replaced first, so "a+-+b+--+c" decodes to
        // "a'b,c".
        return text == null ? "" : text.replace("+--+", ",").replace("+-+", "'");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views of both bubbles; onBindViewHolder decides which one is visible.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final View rlLeft, rlRight, btnCopyToEnglish, btnCopyToSpanish, btnSpeakToEnglish, btnSpeakToSpanish, btnDeleteEnglish, btnDelete;
        final TextView textFromSpanish, textToEnglish, textFromEnglish, textToSpanish;

        Holder(View itemView) {
            super(itemView);
            rlLeft = itemView.findViewById(R.id.rlLeft);
            rlRight = itemView.findViewById(R.id.rlRight);
            textFromSpanish = itemView.findViewById(R.id.textFromSpanish);
            textToEnglish = itemView.findViewById(R.id.textToEnglish);
            textFromEnglish = itemView.findViewById(R.id.textFromEnglish);
            textToSpanish = itemView.findViewById(R.id.textToSpanish);
            btnCopyToEnglish = itemView.findViewById(R.id.btnCopyToEnglish);
            btnCopyToSpanish = itemView.findViewById(R.id.btnCopyToSpanish);
            btnSpeakToEnglish = itemView.findViewById(R.id.btnSpeakToEnglish);
            btnSpeakToSpanish = itemView.findViewById(R.id.btnSpeakToSpanish);
            btnDeleteEnglish = itemView.findViewById(R.id.btnDeleteEnglish);
            btnDelete = itemView.findViewById(R.id.btnDelete);
        }
    }
}
