/*
 * Binds each note to a list row: its name, a background that shows whether its PDF already exists
 * in app-private storage, one of four book images chosen at random, and a scale-in animation.
 * Tapping a row opens PdfShowActivity with the note's URL, name, category name and secure flag.
 * The saved-file rule here, catName_noteName.pdf under files/private_pdfs, must match the one
 * PdfShowActivity uses to save and open, or rows will not show as saved.
 */
package com.ralraren.cbseclass2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;
import java.util.Random;

public class NotesAdapter extends RecyclerView.Adapter<NotesViewHolder> {
    List<NotesModel> data1List;
    Context context;
    String path, catName;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate too.
     */
    int lastPosition = -1;

    public NotesAdapter(Context context, List<NotesModel> data1List, String path, String catName) {
        this.data1List = data1List;
        this.context = context;
        this.path = path;
        this.catName = catName;
    }

    /**
     * For catName "Physics" and note "Ch1" this checks files/private_pdfs/Physics_Ch1.pdf. Both
     * branches set a background, so a recycled row never keeps the previous row's look.
     */
    private void changeSavedColor(String noteName, LinearLayout notesLayout) {
        String saveFileName = catName + "_" + noteName + ".pdf";

        // This local path is a file path and hides the field path, which is a database path.
        String path = context.getFilesDir() + "/" + "private_pdfs/" + saveFileName;

        File file = new File(path);

        boolean exists = file.exists();
        if (exists) {
            notesLayout.setBackgroundResource(R.drawable.note_click_saved);
        } else {
            notesLayout.setBackgroundResource(R.drawable.notes_click);
        }

    }

    @Override
    public NotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;


        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notes, parent, false);

        return new NotesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotesViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        NotesModel model = data1List.get(position);

        holder.notesName.setText(model.getNoteName());
        changeSavedColor(model.getNoteName(), holder.notesLayout);
        // The lambda captures the model of this bind, and each rebind replaces the listener.
        holder.itemView.setOnClickListener(view -> handleItemClick(model, view));

        setAnimation(holder.itemView, position);

        // nextInt(4) gives 0 to 3; 0 falls to the else branch and gets book_img_4. A new image is
        // picked on every bind, so a row's image can change when it scrolls back into view.
        int nextInt = new Random().nextInt(4);

        Log.e("TAG", "onBindViewHolder: " + nextInt);
        if (nextInt == 1) {
            holder.bookImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.book_img_1));
        } else if (nextInt == 2) {
            holder.bookImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.book_img_2));
        } else if (nextInt == 3) {
            holder.bookImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.book_img_3));
        } else {
            holder.bookImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.book_img_4));
        }

    }

    @Override
    public int getItemCount() {
        return data1List.size();
    }

    /**
     * Static helper that runs the same click handling as tapping a row.
     */
    public static void onItemClicked(NotesAdapter notesAdapter, NotesModel model, View view) {
        notesAdapter.handleItemClick(model, view);
    }

    private void handleItemClick(NotesModel model, View view) {
        String pdfUrl = model.getPdfUrl();


        Intent intent = new Intent(context, PdfShowActivity.class);
        intent.putExtra("pdfUrl", pdfUrl);
        intent.putExtra("pdfName", model.getNoteName());
        intent.putExtra("catName", catName);
        try {
            // If the model has no secure value the extra is null, and PdfShowActivity then keeps
            // its "no" default.
            intent.putExtra("secure", model.getSecure());
        } catch (Exception e) {
        }
        context.startActivity(intent);
    }

    private void setAnimation(View viewToView, int position) {
        // Only positions past the furthest one reached animate, so scrolling down animates new
        // rows and scrolling back up does not. For example, after rows 0 to 5 have animated, row 3
        // coming back in view does not.
        if (position > lastPosition) {
            Animation animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(400);
            viewToView.startAnimation(animation);
            lastPosition = position;
        }
    }

}
