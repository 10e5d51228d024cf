/*
 * Opens the payment notification screen with payments passed as a Serializable list in the "list"
 * extra. It checks that each payment becomes one row, that an empty list leaves the RecyclerView
 * with no adapter, and that back finishes the screen. In the two list tests the progress view ends
 * GONE.
 */
package com.zenvetec.dpboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenvetec.dpboss.model.PaymentResponseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class transfernotificationTest {

    private static transfernotification open(ArrayList<PaymentResponseData> payments) {
        // The ArrayList goes in as a Serializable extra, so its elements must be Serializable as
        // well.
        Intent intent = new Intent().putExtra("list", payments);
        return Robolectric.buildActivity(transfernotification.class, intent).setup().get();
    }

    private static PaymentResponseData payment(String amount, String status, String date) {
        // PaymentResponseData has no setters or public constructor, so Gson fills its fields from
        // JSON. The values are pasted in unescaped, so they must not contain quotes.
        String json = "{\"amount\":\"" + amount + "\",\"status\":\"" + status + "\",\"date\":\"" + date + "\"}";
        return new Gson().fromJson(json, PaymentResponseData.class);
    }

    @Test
    public void eachPaymentIsARow() {
        ArrayList<PaymentResponseData> payments = new ArrayList<>();
        payments.add(payment("500", "Success", "2026-12-01"));
        payments.add(payment("250", "Pending", "2026-12-02"));
        payments.add(payment("75", "Failed", "2026-12-03"));
        transfernotification activity = open(payments);

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // getChildCount counts only the rows that are laid out, so this check relies on all three
        // rows being on screen at once.
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(payments.get(i).getAmount(), ((TextView) row.findViewById(R.id.amount)).getText().toString());
            assertEquals(payments.get(i).getStatus(), ((TextView) row.findViewById(R.id.status)).getText().toString());
            assertEquals(payments.get(i).getDate(), ((TextView) row.findViewById(R.id.date)).getText().toString());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void anEmptyListGetsNoAdapter() {
        transfernotification activity = open(new ArrayList<>());
        // An empty list leaves no adapter set at all, rather than an adapter with zero rows.
        assertNull(((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter());
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void backFinishes() {
        transfernotification activity = open(new ArrayList<>());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
