/*
 * Shows the rows of the history table, newest first, and swaps in a no-history label when the
 * table is empty. showHistory reads the whole table and builds a new adapter on each call, so it
 * runs at start and again after the delete dialog clears the table. Doubled apostrophes in the
 * stored texts are collapsed back before display.
 */
package com.norvelin.spanishenglishtranslator.Activities.history;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvelin.spanishenglishtranslator.Activities.history.database.AppDatabase;
import com.norvelin.spanishenglishtranslator.Activities.history.model.History;
import com.norvelin.spanishenglishtranslator.R;
import com.norvelin.spanishenglishtranslator.baseclass.BaseActivity;

import java.util.List;

/**
 * Lists the stored translations, newest first, and clears them after a confirm.
 */
public class HistoryActivity extends BaseActivity {

    private AppDatabase database;
    private RecyclerView recyclerView;
    private TextView noHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Each screen opens its own helper on history.db; the helper creates the table on first
        // use.
        database = new AppDatabase(this);
        recyclerView = findViewById(R.id.recyclerview);
        noHistory = findViewById(R.id.noHistory);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        findViewById(R.id.ibBack).setOnClickListener(view -> finish());
        findViewById(R.id.tvRemoveHistory).setOnClickListener(view -> showRemoveDialog());
        showHistory();
    }

    private void showHistory() {
        // Reads the whole table on the main thread; the result can be empty but is never null.
        List<History> list = database.getAllHistory();
        recyclerView.setAdapter(new HistoryAdapter(list));
        // Exactly one of the list and the empty label is visible at a time.
        recyclerView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        noHistory.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showRemoveDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_remove_history);
        dialog.findViewById(R.id.btnDelete).setOnClickListener(view -> {
            // Clears every row, reloads so the empty label appears, and only then closes the
            // dialog.
            database.clearHistory();
            showHistory();
            dialog.dismiss();
        });
        dialog.findViewById(R.id.btnClose).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The translator doubles each apostrophe before it saves; rows show the text as it was typed.
     */
    static String asTyped(String text) {
        // Null becomes an empty string, and "don''t" is shown as "don't"; a single apostrophe is
        // left as it is.
        return text == null ? "" : text.replace("''", "'");
    }

    /**
     * Read-only adapter over one snapshot list; when the history changes it is replaced, not
     * updated.
     */
    private static class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {

        private final List<History> list;

        HistoryAdapter(List<History> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            History history = list.get(position);
            // Language names are shown exactly as stored.
            holder.fromLang.setText(history.getSourceLanguage());
            holder.toLang.setText(history.getTargetLanguage());
            holder.textFrom.setText(asTyped(history.getInput()));
            holder.textTo.setText(asTyped(history.getTranslation()));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView fromLang, toLang, textFrom, textTo;

            Holder(View itemView) {
                super(itemView);
                fromLang = itemView.findViewById(R.id.fromLang);
                toLang = itemView.findViewById(R.id.toLang);
                textFrom = itemView.findViewById(R.id.textFrom);
                textTo = itemView.findViewById(R.id.textTo);
            }
        }
    }
}
