/*
 * Lists request billing entries and loads more as the user reaches the end of the list. Each load
 * is a new RequestAndApproved_Task. It is given the shared req_items list, the layout manager, the
 * progress bar, the count label, and a start and end position. The first load uses startPage and
 * maxNumber. After that, the scroll listener works out each next range from the previous end.
 */
package com.prinozo.Hosp_v2.View.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.billing.Approved_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.Billing.RequestAndApproved_Task;
import com.prinozo.Hosp_v2.utils.Helpers;

import java.util.ArrayList;
import java.util.List;

public class Request_Fragment extends Fragment {

    private View view;
    private boolean isScrolling = false;
    private int currentItems, totalItems, scrolloutItems;
    /**
     * The same list instance is passed to every task, so all loads work on one shared collection.
     */
    private List<Approved_Model> req_items = new ArrayList<>();
    private LinearLayoutManager manager;
    private RecyclerView recyclerView;
    private int count = 0;
    private int startPage = 1;
    private int maxNumber = 20;
    private TextView countText;
    private ProgressBar progressBar;
    private int start, end;
    private Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.request_fragment, container, false);
        context = getActivity();
        recyclerView = view.findViewById(R.id.recyclerView_request);
        countText = view.findViewById(R.id.item_count_text);
        progressBar = view.findViewById(R.id.progress_bar);
        manager = new LinearLayoutManager(getContext());
        // Without a network only a dialog is shown and nothing loads, though the scroll listener
        // below is still attached.
        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
          Log.d("TAG", "onCreateView: ===============>>>>>>>>> ");
            new RequestAndApproved_Task(context, this, view, recyclerView, req_items, 1, startPage, maxNumber, count, progressBar, manager, countText, true);
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // AbsListView's touch-scroll constant has the same value as RecyclerView's
                // dragging state, so this flags a scroll the user started by dragging.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                currentItems = manager.getChildCount();
                totalItems = manager.getItemCount();
                scrolloutItems = manager.findFirstVisibleItemPosition();

                // Visible rows plus the first visible index equal the total only when the last row
                // is on screen, e.g. 8 rows visible from index 12 with 20 items. Requiring
                // isScrolling and then clearing it means one drag triggers at most one load.
                if (isScrolling && (currentItems + scrolloutItems == totalItems)) {

                    isScrolling = false;
                    count++;

                    // The first extra load asks for 21 to 41: maxNumber 20 plus one, then 20 more.
                    // On the next trigger count reaches 2 and is reset to 1, and the range
                    // continues from the last end: 42 to 62, then 63 to 83. From then on every
                    // load goes through the else branch.
                    if (count == 1) {

                        start = maxNumber + 1;
                        end = start + 20;

                        progressBar.setVisibility(View.VISIBLE);

                        new RequestAndApproved_Task(context, Request_Fragment.this, view, recyclerView, req_items, 1, start, end, count, progressBar, manager, countText, true);
                    } else if (count == 2) {

                        System.out.println("--------------count2 -------------" + count);
                        count = 1;
                        start = end + 1;
                        end = start + 20;
                        System.out.println("start page++ : " + start + " endPage++ : " + end);
                        progressBar.setVisibility(View.VISIBLE);
                        new RequestAndApproved_Task(context, Request_Fragment.this, view, recyclerView, req_items, 1, start, end, count, progressBar, manager, countText, true);
                    }
                }
            }
        });

        return view;
    }

}
