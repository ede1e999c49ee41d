package com.prinozo.Hosp_v2.View.Billing;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.View.Fragment.Approved_info_Fragment;
import com.prinozo.Hosp_v2.View.Fragment.Request_Fragment;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

/**
 * Bill cancel authorization: pending requests (approve / reject) or the approved ones, one list at
 * a time in fragment_container. Starts on the pending requests.
 */
public class Bill_Cancle_Authorization_Activity extends AppCompatActivity implements ToolbarHandle {

    private Button requestBtn, approvedBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_cancle_authorization);

        // Opened from a notification there is no menu_name extra.
        String menu_name = getIntent().getStringExtra("menu_name");
        if (menu_name == null) {
            menu_name = "Bill Cancel Authorization";
        }
        ToolbarHelper.configureToolbarActivity(this, menu_name, this);

        requestBtn = findViewById(R.id.requestBtn);
        approvedBtn = findViewById(R.id.approvedBtn);
        requestBtn.setOnClickListener(v -> showList(true));
        approvedBtn.setOnClickListener(v -> showList(false));

        if (savedInstanceState == null) {
            showList(true);
        } else {
            markButtons(!(getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof Approved_info_Fragment));
        }
    }

    /**
     * Replaces the shown list; the two lists share a static adapter, so only one may live at a time.
     */
    private void showList(boolean request) {
        markButtons(request);
        Fragment fragment = request ? new Request_Fragment() : new Approved_info_Fragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    /**
     * The button of the list on screen is disabled.
     */
    private void markButtons(boolean request) {
        requestBtn.setEnabled(!request);
        approvedBtn.setEnabled(request);
    }

    @Override
    public void toolbarBackArrow() {
        finish();
    }
}
