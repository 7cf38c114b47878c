/*
 * Supplies a header for a RecyclerArrayAdapter list that shows the default decoration functions as
 * a five-column grid. onCreateView inflates the header layout and binds mFunctionERV through
 * ButterKnife. It then installs a grid that does not scroll on its own, creates the inner adapter
 * and spacing, and loads the data. refreshData can be called again later to reload the same
 * default list. It does nothing until onCreateView has created the adapter.
 */
package com.sohu.focus.live.decoration.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.decoration.adapter.DecorationHomeFunctionViewHolder;
import com.sohu.focus.live.decoration.model.DecorationFunctionModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.SpaceDecoration;

public class DecorationFunctionHeaderView implements RecyclerArrayAdapter.HeaderAdapterCallback{

    private Context context;

    @BindView(R.id.decoration_home_function_list)
    RecyclerView mFunctionERV;

    /**
     * Stays null until onCreateView runs, which is why refreshData checks it before using it.
     */
    private RecyclerArrayAdapter<DecorationFunctionModel.DecorationFunctionData> adapter;

    public DecorationFunctionHeaderView(Context context) {
        this.context = context;
    }
    @Override
    public View onCreateView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.decoration_layout_home_function_header,parent,false);
        // Binding must come first, because mFunctionERV is null until ButterKnife fills it and
        // both setupLayoutManager and setAdapter use it.
        ButterKnife.bind(this, view);
        setupLayoutManager();
        adapter = new RecyclerArrayAdapter<DecorationFunctionModel.DecorationFunctionData>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new DecorationHomeFunctionViewHolder(parent);
            }
        };
        mFunctionERV.setAdapter(adapter);
        // The spacing comes from a dimension resource, and the three flags below turn off that
        // spacing around header and footer, at the outer edges and at the start side.
        SpaceDecoration itemDecoration = new SpaceDecoration(context.getResources().getDimensionPixelOffset(R.dimen.margin_medium_xxxx));
        itemDecoration.setPaddingHeaderFooter(false);
        itemDecoration.setPaddingEdgeSide(false);
        itemDecoration.setPaddingStart(false);
        // The grid's own size does not depend on its item count, so RecyclerView can skip
        // re-measuring itself when the items change.
        mFunctionERV.setHasFixedSize(true);
        mFunctionERV.addItemDecoration(itemDecoration);
        // Runs after setAdapter so the default items appear as soon as the header is created.
        refreshData();
        return view;
    }

    @Override
    public void onBindView(View header) {

    }

    private void setupLayoutManager() {
        // five columns, scrolling is left to the outer list
        GridLayoutManager manager = new GridLayoutManager(context, 5){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // When the grid is detached from its window, its children are returned to the recycled
        // view pool, so they are not kept attached.
        manager.setRecycleChildrenOnDetach(true);
        mFunctionERV.setLayoutManager(manager);
    }

    public void refreshData(){
        if(adapter != null){
            // Clearing before addAll makes repeated calls replace the items rather than append.
            // For example, a default list of five items still gives five items after two calls.
            adapter.clear();
            adapter.addAll(DecorationFunctionModel.getDefaultFunctionList());
        }
    }

}
