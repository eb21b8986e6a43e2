/*
 * Fills cauple_fragment_layout's GridView with the twelve cauple_images names through
 * Bg_Grid_Adapter, whose identifier 5 chooses the asset folder. A tap hands section 5, the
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
 * Grid of the "c" image files in zymbolx/cauple/. A tap reports section 5 to the host activity.
 */
public class Cauple extends Fragment {
    GridView bg_grid_view;
    Bg_Grid_Adapter bg_grid_adapter;

    /**
     * Public and static so Calligraphy can turn a returned position into a name; Calligraphy reads
     * this array at section index 5, so its order is the order of the grid.
     */
    public static String[] cauple_images={"c1.png","c2.png","c3.png","c4.png","c5.png","c6.png",
            "c7.png","c8.png","c9.png","c10.png","c11.png","c12.png"};
    Symbols_Callback symbols_callback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cauple_fragment_layout,container,false);

        bg_grid_view=(GridView)v.findViewById(R.id.bg_grid_view);
        // Section 5 here and in the click handler must stay equal.
        bg_grid_adapter=new Bg_Grid_Adapter(getActivity(),cauple_images,5);
        bg_grid_view.setAdapter(bg_grid_adapter);
        // The host must implement Symbols_Callback, otherwise this cast throws ClassCastException
        // when the view is created.
        symbols_callback=(Symbols_Callback) getActivity();

        bg_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position runs from 0 to 11 and indexes cauple_images directly.
                symbols_callback.symbols_data(5,position,cauple_images.length);
            }
        });

        return v;
    }
}
