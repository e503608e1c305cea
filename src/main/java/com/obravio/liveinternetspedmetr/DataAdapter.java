/*
 * Shows a list of DataInfo rows, each holding date, wifi, mobile and total text, as card_layout
 * views in a RecyclerView. onCreateViewHolder inflates a card and keeps the parent's Context,
 * which onBindViewHolder then uses to read the colour settings from AppPreferences, tint the
 * total, total label and date text, and apply the Ruda font. updateData swaps in a new list and
 * redraws all rows.
 */
package com.obravio.liveinternetspedmetr;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.DataViewHolder> {
    String colrCode;
    /**
     * Set in onCreateViewHolder; binding can rely on it because RecyclerView creates a holder
     * before binding one.
     */
    Context context;
    List<DataInfo> dataList;
    Typeface font;
    boolean isColor;

    /**
     * The list reference is stored as given, so later changes to that list show only after a
     * notify call such as the one in updateData.
     */
    public DataAdapter(List<DataInfo> dataList) {
        this.dataList = dataList;
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the card's layout params are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_layout, parent, false);
        this.context = parent.getContext();
        return new DataViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DataViewHolder holder, int position) {
        DataInfo presentation = this.dataList.get(position);
        // The preferences are read on every bind, so a colour changed in settings applies to rows
        // bound afterwards without rebuilding the adapter.
        this.isColor = AppPreferences.readBoolean(this.context, AppPreferences.isColor, true);
        if (this.isColor) {
            // The default "" gives colorPrimary; an unknown key matches no branch and the text keeps
            // whatever colour the recycled view last had.
            this.colrCode = AppPreferences.readString(this.context, AppPreferences.colorCode, "");
            if (this.colrCode.isEmpty()) {
                holder.vTotal.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
                holder.tv_tot.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
                holder.vDate.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
            } else if (this.colrCode.equals("col_blue")) {
                holder.vTotal.setTextColor(this.context.getResources().getColor(R.color.noti_blue));
                holder.tv_tot.setTextColor(this.context.getResources().getColor(R.color.noti_blue));
                holder.vDate.setTextColor(this.context.getResources().getColor(R.color.noti_blue));
            } else if (this.colrCode.equals("col_cyan")) {
                holder.vTotal.setTextColor(this.context.getResources().getColor(R.color.noti_Cyan));
                holder.tv_tot.setTextColor(this.context.getResources().getColor(R.color.noti_Cyan));
                holder.vDate.setTextColor(this.context.getResources().getColor(R.color.noti_Cyan));
            } else if (this.colrCode.equals("col_purple")) {
                holder.vTotal.setTextColor(this.context.getResources().getColor(R.color.noti_purple));
                holder.tv_tot.setTextColor(this.context.getResources().getColor(R.color.noti_purple));
                holder.vDate.setTextColor(this.context.getResources().getColor(R.color.noti_purple));
            } else if (this.colrCode.equals("col_indi")) {
                holder.vTotal.setTextColor(this.context.getResources().getColor(R.color.noti_ndigo));
                holder.tv_tot.setTextColor(this.context.getResources().getColor(R.color.noti_ndigo));
                holder.vDate.setTextColor(this.context.getResources().getColor(R.color.noti_ndigo));
            } else if (this.colrCode.equals("col_def")) {
                holder.vTotal.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
                holder.tv_tot.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
                holder.vDate.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
            }
        } else {
            // With colouring off, all three texts use colorPrimary.
            holder.vTotal.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
            holder.tv_tot.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
            holder.vDate.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
        }
        // The font asset is loaded again for each bound row.
        this.font = Typeface.createFromAsset(this.context.getAssets(), "Ruda-Regular.ttf");
        holder.vTotal.setTypeface(this.font);
        holder.vDate.setTypeface(this.font);
        holder.tv_tot.setTypeface(this.font);
        // Only vTotal, tv_tot and vDate get the colour and font; the wifi and mobile texts keep
        // the styling set in the layout.
        holder.vDate.setText(presentation.date);
        holder.vWifi.setText(presentation.wifi);
        holder.vMobile.setText(presentation.mobile);
        holder.vTotal.setText(presentation.total);
    }

    public void updateData(List<DataInfo> viewModels) {
        // notifyDataSetChanged rebinds every visible row, because the old and new lists are not
        // compared.
        this.dataList = viewModels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // dataList must not be null, whether it came from the constructor or from updateData,
        // since its size is read here.
        return this.dataList.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; it looks up the
     * five text views once per card, and binds then reuse them.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder {
        protected TextView vDate;
        protected TextView vMobile;
        protected TextView vTotal;
        protected TextView vWifi;
        protected TextView tv_tot;

        public DataViewHolder(View v) {
            super(v);
            this.vDate = (TextView) v.findViewById(R.id.id_date);
            this.vWifi = (TextView) v.findViewById(R.id.id_wifi);
            this.vMobile = (TextView) v.findViewById(R.id.mobile);
            this.vTotal = (TextView) v.findViewById(R.id.total);
            this.tv_tot = (TextView) v.findViewById(R.id.tv_tot);
        }
    }
}
