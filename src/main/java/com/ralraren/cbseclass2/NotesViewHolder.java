/*
 * Holds a notes row's name label, its container layout and its book image. They are found once
 * when the row view is created so that binding can reuse them.
 */
package com.ralraren.cbseclass2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NotesViewHolder extends RecyclerView.ViewHolder
{

    public final TextView notesName;
    public final LinearLayout notesLayout;
    public final ImageView bookImage;

    public NotesViewHolder(View itemView)
    {
        super(itemView);
        notesName = itemView.findViewById(R.id.notes_name);
        notesLayout = itemView.findViewById(R.id.notes_liner_layout);
        bookImage = itemView.findViewById(R.id.book_img_vw);
    }
}
