/*
 * Lists approved billing entries in pages that load as the user scrolls. The first request asks
 * RequestAndApproved_Task for range 1 to 30 with type 2. A scroll listener then asks for the next
 * range each time a drag reaches the last row. The shared list_items, layout manager, progress bar
 * and count text are passed into every task call, so each call works on the same list.
 */
package com.prinozo.Hosp_v2.View.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.billing.Approved_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.Billing.RequestAndApproved_Task;
import com.prinozo.Hosp_v2.utils.Helpers;

import java.util.ArrayList;
import java.util.List;

public class Approved_info_Fragment extends Fragment {

    private Context context;
    private RecyclerView recyclerView;
    private View view;
    private ProgressBar progressBar;
    /**
     * Set when the user starts a drag and cleared once a page load fires, so a single drag that
     * reaches the bottom starts at most one request.
     */
    private boolean isScrolling = false;
    private int currentItems, totalItems, scrolloutItems;
    /**
     * The same list instance is handed to every task call, so all pages collect in it.
     */
    private List<Approved_Model> list_items=new ArrayList<>();
    private LinearLayoutManager manager;
    private TextView countText;
    /**
     * Counts loads after the first. It toggles between 1 and 2 and is sent to the task with each
     * request.
     */
    private int count=0;
    /**
     * The first request uses startPage and maxNumber as its range, that is 1 to 30.
     */
    private int startPage=1,maxNumber=30;
    private int start,end;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.approved_fragment, container, false);
        context = getContext();
        recyclerView = view.findViewById(R.id.recyclerView_approved);
        countText = view.findViewById(R.id.item_count_text);
        progressBar = view.findViewById(R.id.progress_bar);
        manager = new LinearLayoutManager(getContext());


        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            // The first page goes through this call. Without a network the listener below is still
            // attached, but nothing is loaded until the view is created again.
            new RequestAndApproved_Task(context,Approved_info_Fragment.this,view,recyclerView,list_items,2, startPage,maxNumber,count,progressBar,manager,countText,false);
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a finger drag arms a load. A fling that continues after the drag keeps
                // isScrolling true until the bottom is reached.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                currentItems = manager.getChildCount();
                totalItems = manager.getItemCount();
                scrolloutItems = manager.findFirstVisibleItemPosition();
                // Visible rows plus the first visible position equal the total only when the last
                // row is on screen. For example, with 8 visible rows starting at position 22 out
                // of 30 items, 8 + 22 = 30.
                if (isScrolling && (currentItems + scrolloutItems == totalItems)) {
                    isScrolling = false;
                    //load your data here

                    count++;
                    if(count==1)
                    {
                        // The second page starts after maxNumber. With maxNumber 30 it asks for 31
                        // to 61.
                        start=maxNumber+1;
                        end=start+30;

                        // The progress bar is shown before the request, and the task receives it
                        // as well.
                        progressBar.setVisibility(ProgressBar.VISIBLE);

                        new RequestAndApproved_Task(context,Approved_info_Fragment.this,view,recyclerView,list_items,2, start,end,count,progressBar,manager,countText,false);

                    }else if(count==2)
                    {
                        System.out.println("--------------count2 -------------"+count);
                        // count is put back to 1, so every later scroll takes this branch and
                        // continues from the previous end. After 31 to 61 it asks for 62 to 92,
                        // then 93 to 123.
                        count=1;
                        start=end+1;
                        end=start+30;
                        System.out.println("start page++ : "+start+" endPage++ : "+end);
                        progressBar.setVisibility(ProgressBar.VISIBLE);

                        new RequestAndApproved_Task(context,Approved_info_Fragment.this,view,recyclerView,list_items,2, start,end,count,progressBar,manager,countText,false);

                    }

                }
            }
        });

        return view;
    }


}
