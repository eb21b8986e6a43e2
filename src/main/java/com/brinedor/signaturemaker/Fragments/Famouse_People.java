/*
 * Fills extra_fragemnt_layout's GridView with the twelve famous_images names through
 * Bg_Grid_Adapter, whose identifier 3 chooses the asset folder. A tap hands section 3, the
 * position and the count 12 to the host activity through Symbols_Callback.
 */
package com.brinedor.signaturemaker.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.brinedor.signaturemaker.Adapters.Bg_Grid_Adapter;
import com.brinedor.signaturemaker.Interfaces.Symbols_Callback;
import com.brinedor.signaturemaker.R;

/**
 * Grid of the "p" image files in zymbolx/famous_ppl/. A tap reports section 3 to the host activity.
 */
public class Famouse_People extends Fragment {
    GridView bg_grid_view;
    Bg_Grid_Adapter bg_grid_adapter;

    /**
     * Public and static so Calligraphy can turn a returned position into a name; Calligraphy reads
     * this array at section index 3, so its order is the order of the grid.
     */
    public static String[] famous_images={"p1.png","p2.png","p3.png","p4.png","p5.png","p6.png",
            "p7.png","p8.png","p9.png","p10.png","p11.png","p12.png"};
    Symbols_Callback symbols_callback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.extra_fragemnt_layout,container,false);

        bg_grid_view=(GridView)v.findViewById(R.id.bg_grid_view);
        // Section 3 here and in the click handler must stay equal.
        bg_grid_adapter=new Bg_Grid_Adapter(getActivity(),famous_images,3);
        bg_grid_view.setAdapter(bg_grid_adapter);
        // The host must implement Symbols_Callback, otherwise this cast throws ClassCastException
        // when the view is created.
        symbols_callback=(Symbols_Callback) getActivity();

        bg_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position runs from 0 to 11 and indexes famous_images directly.
                symbols_callback.symbols_data(3,position,famous_images.length);
            }
        });

        return v;
    }
}
