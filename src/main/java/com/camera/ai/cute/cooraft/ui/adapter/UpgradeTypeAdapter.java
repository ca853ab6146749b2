/*
 * Shows subscription products as selectable rows. Prices come from the first pricing phase of the
 * first subscription offer in each Google Play Billing ProductDetails. Titles are fixed by
 * position: row 0 is the weekly plan, and row 1 is the yearly plan with an extra line that
 * highlights the price. A single selected index starts at 1 and changes when a row is tapped,
 * after which every row is redrawn. getSelectedInfo returns the details at that index.
 */
package com.camera.ai.cute.cooraft.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.ProductDetailInfo;
import com.camera.ai.cute.cooraft.databinding.ItemUpgradeTypeBinding;
import com.camera.ai.cute.cooraft.utils.MoneyUtils;
import com.camera.ai.cute.cooraft.utils.Utils;

import java.util.List;

public class UpgradeTypeAdapter extends RecyclerView.Adapter<UpgradeTypeAdapter.ViewHolder> {
    Context context;
    List<ProductDetailInfo> list;

    //默认选中年
    int selected = 1;


    @SuppressLint({"NotifyDataSetChanged","SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull UpgradeTypeAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        ProductDetailInfo productDetailInfo = list.get(position);
        // A null entry leaves the recycled holder showing whatever it displayed before.
        if (null == productDetailInfo) return;
        //productdetail
        ProductDetails productDetails = productDetailInfo.getDetails();

        // "--" remains the displayed price whenever the entry has no ProductDetails.
        String formattedPrice ="--";
        //去掉 "US" 后用于显示的价格
        String showPrice ="--";
        long priceAmountMicros=0;


        if (null!=productDetails){
            ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails().get(0);
            ProductDetails.PricingPhase pricingPhase = subscriptionOfferDetails.getPricingPhases().getPricingPhaseList().get(0);
            formattedPrice = pricingPhase.getFormattedPrice();
             // Billing amounts are in micros, which are millionths of the currency unit.
             priceAmountMicros = pricingPhase.getPriceAmountMicros();
            showPrice = formattedPrice;
            // Strips the "US" prefix from prices such as "US$4.99", which becomes "$4.99" for
            // display.
            if(formattedPrice.contains("US"))
            showPrice =formattedPrice.replace("US","");
        }

        // Positions above 1 match no case, so those rows get only the selection styling below.
        switch (position){
            case 0:
                holder.binding.tvPrice.setText(showPrice);
                holder.binding.tvTitle.setText(context.getString(R.string.txt_weekly_access));
                holder.binding.tvContent.setVisibility(View.GONE);
                break;
            case 1:
                if (null!=productDetails){
                    // Row 1's main price text comes from MoneyUtils, using both the micros amount
                    // and the formatted price.
                    String str = MoneyUtils.transformationMoneyey(priceAmountMicros,formattedPrice);
                    holder.binding.tvPrice.setText(str);
                }else{
                    holder.binding.tvPrice.setText("--");
                }
                holder.binding.tvContent.setVisibility(View.VISIBLE);
                holder.binding.tvTitle.setText(context.getString(R.string.txt_yearly_access));
                String value = showPrice;
                // 5 is the length of "Just ", the text in front of the price. For example, a price
                // of "$49.99" (length 6) gives a highlight span from 5 to 11.
                int start =5 ;
                int len = value.length();
                String needStr = Utils.getStr("Just ",value," per year");
                holder.binding.tvContent.setText(needStr);
                if (null!=productDetails){
                    // The price is only coloured when real product details exist; otherwise the
                    // line shows "--" uncoloured.
                    Utils.setPartTextCorlor(holder.binding.tvContent,start,start+len,-11263);
                }
                break;
        }
        // The selected row gets the yellow background and a checked box; every other row gets the
        // grey background and an empty box.
        if(selected==position){
            holder.binding.getRoot().setBackgroundResource(R.drawable.item_yellow_btn_bg);
            holder.binding.imgSelect.setImageResource(R.drawable.icon_check_box_selected);
        }else{
            holder.binding.imgSelect.setImageResource(R.drawable.icon_check_box_normal);
            holder.binding.getRoot().setBackgroundResource(R.drawable.item_gary_btn_bg);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position from this bind and redraws every row, so the previously
                // selected row clears its styling too.
                selected=position;
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public UpgradeTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建的对象
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upgrade_type, parent, false);
        UpgradeTypeAdapter.ViewHolder viewHolder = new UpgradeTypeAdapter.ViewHolder(view);
        return viewHolder;
    }

    public UpgradeTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public ProductDetails getSelectedInfo(){
        if (null==list || list.isEmpty()) return null;
        // Returns the details at the current selected index, which may be null when that entry
        // carries no ProductDetails.
        ProductDetailInfo productDetailInfo = list.get(selected);
        ProductDetails details = productDetailInfo.getDetails();
        return details;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<ProductDetailInfo> list) {
        // Replaces the whole list by reference and redraws all rows, keeping the current selected
        // index.
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemUpgradeTypeBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemUpgradeTypeBinding.bind(itemView);
        }
    }
}
