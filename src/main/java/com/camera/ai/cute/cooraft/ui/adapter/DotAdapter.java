/*
 * Draws a row of page-indicator dots, one per entry in a list of Views, with the big white dot at
 * the selected index and small dots elsewhere. setList decides how many dots appear and
 * setSelected moves the highlight; both redraw every dot.
 */
package com.camera.ai.cute.cooraft.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.databinding.LayoutViewpagerDotBinding;

import java.util.List;

public class DotAdapter extends RecyclerView.Adapter<DotAdapter.ViewHolder> {
    Context context;
    /**
     * Highlighted dot index; starting at 0 makes the first dot big as soon as a list is set.
     */
    int selected=0;
    List<View> list;

    public DotAdapter(Context context){
        this.context=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.layout_viewpager_dot,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind sets one of the two images, so a recycled dot never keeps a stale size.
        if(selected==position)
            holder.binding.imgDot.setImageResource(R.drawable.dot_white_big);
        else
            holder.binding.imgDot.setImageResource(R.drawable.dot_white_small);
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        LayoutViewpagerDotBinding binding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding=LayoutViewpagerDotBinding.bind(itemView);
        }
    }

    /**
     * Only the size of list matters for drawing: it sets how many dots are shown.
     */
    public void setList(int index,List<View> list){
        this.list=list;
        notifyDataSetChanged();
    }
    /**
     * A position outside the dot count matches no dot, so all dots are drawn small.
     */
    public void setSelected(int position){
        selected=position;
        notifyDataSetChanged();
    }
}
