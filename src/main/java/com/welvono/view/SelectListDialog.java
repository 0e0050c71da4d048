/*
 * A dialog that lists strings under a title with a cancel button; picking a row passes its index
 * to the abstract onItemClick and then cancels the dialog. Both constructors run initView before
 * initAdapter, because the adapter and listeners are attached to views that initView looks up.
 */
package com.welvono.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welvono.R;

import java.util.List;

public abstract class SelectListDialog extends Dialog {
    private Context context;
    /**
     * Row strings in display order; the index passed to onItemClick indexes this list.
     */
    private List<String> itmeDdata;
    private View view;
    private ListView listView;

    private TextView tvTitle;
    private Button btCancel;
    private SelectListDialogAdapter adapter;

    public SelectListDialog(@NonNull Context context, List<String> stringList) {
        super(context);
        this.context = context;
        this.itmeDdata = stringList;
        initView();
        initAdapter();
    }

    private void initAdapter(){
        adapter = new SelectListDialogAdapter(context, itmeDdata);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The qualified call reaches the outer class's abstract method, since a plain
                // onItemClick here would call this listener's own method.
                SelectListDialog.this.onItemClick(i);
                cancel();
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }
    public abstract void onItemClick(int position);

    public SelectListDialog(@NonNull Context context, List<String> stringList, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.itmeDdata = stringList;
        initView();
        initAdapter();
    }

    private void initView() {
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_select_list_dialog, null);
        // Fills the dialog window with the inflated layout at match-parent size.
        setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        listView = view.findViewById(R.id.list_view);
        tvTitle = view.findViewById(R.id.tv_title);
        btCancel = view.findViewById(R.id.bt_cancel);
    }

    @Override
    public void setTitle(int titleId) {
        tvTitle.setText(titleId);

    }

    public void showDialog() {
        // Plain wrapper over Dialog.show; the content and listeners are already in place from the
        // constructor.
        show();
    }

}
