/*
 * Shows GradeEnums values as rows, each with an icon and a text line taken from the enum's
 * resource ids. The list arrives through setList, which replaces it as a whole and redraws every
 * row.
 */
package com.camera.ai.cute.cooraft.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.databinding.ItemUpgradeContentBinding;
import com.camera.ai.cute.cooraft.enums.GradeEnums;

import java.util.List;

public class UpgradeContentAdapter extends RecyclerView.Adapter<UpgradeContentAdapter.ViewHolder> {
    Context context;
    List<GradeEnums> list;

    @Override
    public void onBindViewHolder(@NonNull UpgradeContentAdapter.ViewHolder holder, int position) {
        GradeEnums gradeEnums = list.get(position);
        int res = gradeEnums.getRes();
        int stringId = gradeEnums.getStringId();
        holder.binding.imgLogo.setImageResource(res);
        // getText returns the resource's text with any styling kept, not a plain String.
        holder.binding.tvContent.setText(context.getText(stringId));
    }

    @NonNull
    @Override
    public UpgradeContentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建的对象
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upgrade_content, parent, false);
        UpgradeContentAdapter.ViewHolder viewHolder = new UpgradeContentAdapter.ViewHolder(view);
        return viewHolder;
    }

    public UpgradeContentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows until setList is called.
        return list == null ? 0 : list.size();
    }


    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<GradeEnums> list) {
        // Replaces the whole list by reference and redraws all rows.
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemUpgradeContentBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemUpgradeContentBinding.bind(itemView);
        }
    }
}
