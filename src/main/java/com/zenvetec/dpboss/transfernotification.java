/*
 * Shows a list of payment records passed in by the launching activity, with a back button that
 * closes the screen. The list arrives as a Serializable extra under "list" and is shown in a
 * vertical RecyclerView through NotificationsAdapter; if it is missing or empty, the list stays
 * blank.
 */
package com.zenvetec.dpboss;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.dpboss.ZENVETECAdapter.NotificationsAdapter;
import com.zenvetec.dpboss.model.PaymentResponseData;

import java.util.List;

public class transfernotification extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfernotification);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(view -> finish());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        RelativeLayout progressBar = findViewById(R.id.progress);

        // The cast is unchecked, so the extra must hold a List of PaymentResponseData. Any other
        // element type fails only when the adapter reads an item, not here.
        List<PaymentResponseData> dataList = (List<PaymentResponseData>) getIntent().getExtras().getSerializable("list");
        if(dataList != null&&dataList.size()>0){
            NotificationsAdapter adapter = new NotificationsAdapter(getBaseContext(), dataList);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            progressBar.setVisibility(View.GONE);
        }
        // This runs whether or not an adapter was set, so the loading overlay never stays on
        // screen when no data came in.
        progressBar.setVisibility(View.GONE);
    }
}
