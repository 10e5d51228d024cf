/*
 * Shows a list of payments in a RecyclerView, one notification_item row per entry. Each holder
 * finds the amount, status and date views once, when its row is inflated. Each bind then copies
 * the three strings of the payment at that position into those views. The constructor keeps the
 * caller's list itself, so the count and the rows always reflect whatever that list holds when
 * they are read.
 */
package com.zenvetec.dpboss.ZENVETECAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.dpboss.R;
import com.zenvetec.dpboss.model.PaymentResponseData;

import java.util.List;

/**
 * One notification_item row per payment.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {
    Context context;
    List<PaymentResponseData> list;

    public NotificationsAdapter(Context context, List<PaymentResponseData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.notification_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position comes from RecyclerView and is always below getItemCount, so it indexes the
        // same list the count was taken from.
        PaymentResponseData payment = list.get(position);
        holder.amount.setText(payment.getAmount());
        holder.status.setText(payment.getStatus());
        holder.date.setText(payment.getDate());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView amount, status, date;

        ViewHolder(View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.amount);
            status = itemView.findViewById(R.id.status);
            date = itemView.findViewById(R.id.date);
        }
    }
}
