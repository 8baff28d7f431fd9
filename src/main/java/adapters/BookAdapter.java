package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.MultiClickListener;

import books.BookRecord;

import java.util.ArrayList;

import selection.BookClickListener;

/**
 * The "Select Book To Use" list: one single-choice row per book, the one in use checked. A tap on a
 * row is app.callbacks.MultiClickListener case 2, which moves the check, stores the choice through
 * the BookClickListener's settings and closes its dialog.
 */
public final class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookHolder> {
    public final String selected;
    public final ArrayList<BookRecord> books;
    public final BookClickListener listener;
    // The row of the book in use (-1: none); app.callbacks.MultiClickListener case 2 moves it on a tap.
    public int selectedPosition = -1;

    public BookAdapter(String selected, ArrayList<BookRecord> books, BookClickListener listener) {
        this.selected = selected;
        this.books = books;
        this.listener = listener;
        for (int i = 0; i < books.size(); i++) {
            if (selected.equals(books.get(i).value)) {
                selectedPosition = i;
            }
        }
    }

    @Override
    public final BookHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        return new BookHolder(view);
    }

    @Override
    public final void onBindViewHolder(BookHolder holder, int position) {
        BookRecord book = books.get(position);
        holder.text.setText(book.name);
        holder.text.setChecked(position == selectedPosition);
        holder.itemView.setOnClickListener(new MultiClickListener(this, holder, book, 2));
    }

    @Override
    public final int getItemCount() {
        return books.size();
    }

    public static final class BookHolder extends RecyclerView.ViewHolder {
        public final CheckedTextView text;

        public BookHolder(View view) {
            super(view);
            text = view.findViewById(android.R.id.text1);
        }
    }
}
