/*
 * Shows a fixed three-option gender picker, female, male and other, and highlights the chosen
 * option. The current choice is held as a SexInfo id in selectedGender, seeded by the constructor.
 * A tap stores the tapped id, redraws every row and then reports the id through
 * SexSelectedCallBack.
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
import com.camera.ai.cute.cooraft.bean.SexInfo;
import com.camera.ai.cute.cooraft.databinding.ItemDialogSelectedSexBinding;
import com.camera.ai.cute.cooraft.ins.SexSelectedCallBack;

import java.util.ArrayList;
import java.util.List;

public class DialogSexAdapter extends RecyclerView.Adapter<DialogSexAdapter.ViewHolder> {
    List<SexInfo> list = new ArrayList<>();
    Context context;
    SexSelectedCallBack callBack;
    /**
     * Holds a SexInfo id (1, 2 or 3), not a row position. The default 0 matches no row, so nothing
     * is highlighted until one is chosen.
     */
    int selectedGender = 0;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        SexInfo info = list.get(i);
        String name = info.getName();
        int imgId = info.getRes();
        int id = info.getId();
        // Rows are matched by id, so passing 1 to the constructor highlights the male row even
        // though it is second in the list.
        if (selectedGender == id){
            viewHolder.binding.rootView.setBackgroundResource(R.drawable.bg_item_selected);
        } else {
            viewHolder.binding.rootView.setBackgroundResource(R.drawable.bg_item_normal);
        }
        viewHolder.binding.imgLogo.setImageResource(imgId);
        viewHolder.binding.tvName.setText(name);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight is updated before the callback runs, so the dialog already shows
                // the new choice when the callback acts on it.
                selectedGender = id;
                notifyDataSetChanged();
                callBack.onSexSelected(id);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemview = LayoutInflater.from(context).inflate(R.layout.item_dialog_selected_sex,viewGroup,false);
        return new ViewHolder(itemview);
    }

    public DialogSexAdapter(Context context, int selectedGender, SexSelectedCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        this.selectedGender = selectedGender;
        initList();
    }

    private void initList(){
        // Rows appear in the order female, male, other with ids 2, 1 and 3. The id sent to the
        // callback is the one in the third argument, not the row index.
        list.add(new SexInfo(context.getString(R.string.dialog_item_female),R.drawable.icon_female_logo,2));
        list.add(new SexInfo(context.getString(R.string.dialog_item_male),R.drawable.icon_male_logo,1));
        list.add(new SexInfo(context.getString(R.string.dialog_item_other),R.drawable.icon_sex_other_logo,3));
    }

    @Override
    public int getItemCount() {
        // Returns a fixed 3 that matches the three rows added by initList; adding a row there also
        // needs a change here.
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemDialogSelectedSexBinding binding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemDialogSelectedSexBinding.bind(itemView);
        }
    }
}
