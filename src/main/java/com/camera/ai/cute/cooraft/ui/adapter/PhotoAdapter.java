/*
 * Manages a small grid of picked photo paths in which an empty string marks an add slot. An empty
 * row shows the add icon and asks the listener for more photos; a filled row shows a rounded
 * thumbnail with a close button. setList and addList drop every empty entry, add the new paths,
 * then append one add slot while fewer than three entries remain. removeItem deletes by path and
 * puts an add slot back if the last entry is a photo. getSelectedUrl turns the non-empty paths
 * into a JSON array.
 */
package com.camera.ai.cute.cooraft.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.databinding.ItemPhotosBinding;
import com.camera.ai.cute.cooraft.ins.OnSelectedPhotoListener;
import com.camera.ai.cute.cooraft.utils.ImageLoad;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {
    Context context;

    List<String> list;
    OnSelectedPhotoListener listener;

    /**
     * Upper bound used to work out how many more photos the picker may return.
     */
    int max = 4;

    public PhotoAdapter(Context context, OnSelectedPhotoListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_photos, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        String path = list.get(position);

        if (!TextUtils.isEmpty(path)) {
            holder.binding.imgLogoCreate.setVisibility(View.GONE);
            holder.binding.imgLogo.setBackgroundResource(R.color.transprant);
            holder.binding.imgLogoClose.setVisibility(View.VISIBLE);
            ImageLoad.loadRoundImage(context, path, holder.binding.imgLogo, 8);
            // Clearing the row click matters because holders are recycled; a holder that was last
            // an add slot would otherwise still open the picker.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.binding.imgLogoClose.setVisibility(View.GONE);
            holder.binding.imgLogoCreate.setVisibility(View.VISIBLE);
            holder.binding.imgLogo.setBackgroundResource(R.drawable.bg_light_white_border_item);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count passed is max minus all rows including the add slot; e.g. rows
                    // ["a", ""] give 4 - 2 = 2.
                    listener.onSelectedPhoto(max - getItemCount());
                }
            });
        }

        holder.binding.imgLogoClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The path captured at bind time identifies the entry, so the right photo is
                // removed even after earlier rows have shifted.
                removeItem(path, position);
            }
        });

    }

    private void removeItem(String path, int position) {
        for (Iterator<String> iterator = list.iterator(); iterator.hasNext(); ) {
            String next = iterator.next();
            // Only the first entry equal to the path is removed, so duplicate paths go one per
            // tap.
            if (path.equals(next)) {
                iterator.remove();
                break;
            }
        }

        // After removal the last entry decides: if a photo sits there, no add slot remains and one
        // is appended; this step has no three-entry limit.
        String s = list.get(list.size() - 1);
        if (!TextUtils.isEmpty(s)) list.add("");
        notifyDataSetChanged();
    }

    public void setList(List<String> list) {
        // A null list becomes a fresh list holding just one add slot.
        if (list == null) {
            ArrayList<String> list1 = new ArrayList<>();
            list1.add("");
            this.list = list1;
        } else {
            for (Iterator<String> iterator = list.iterator(); iterator.hasNext(); ) {
                String s = iterator.next();
                if (TextUtils.isEmpty(s)) iterator.remove();
            }

            this.list = list;
            // Works on the caller's list; e.g. two paths give three rows with the add slot last,
            // while three or more paths get no add slot.
            if (list.size() < 3) this.list.add("");
        }
        notifyDataSetChanged();
    }

    public void addList(String path) {
        // The existing add slot is removed first, so the new path lands before it and the slot is
        // re-added at the end.
        for (Iterator<String> iterator = list.iterator(); iterator.hasNext(); ) {
            String s = iterator.next();
            if (TextUtils.isEmpty(s)) iterator.remove();
        }

        list.add(path);

        if (list.size() < 3) list.add("");
        notifyDataSetChanged();
    }

    public String getSelectedUrl() {
        // Zero or one entries yield an empty string without serialising; otherwise e.g. ["a", "b",
        // ""] becomes the JSON ["a","b"].
        if (list.isEmpty() || list.size() == 1) return "";
        List<String> list = new ArrayList<>();
        for (String url : this.list) {
            if (!TextUtils.isEmpty(url)) {
                list.add(url);
            }
        }

        Gson gson = new Gson();
        return gson.toJson(list);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemPhotosBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemPhotosBinding.bind(itemView);
        }
    }

}
