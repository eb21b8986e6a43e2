/*
 * Shows 22 image file names in a grid and passes each tap to the host activity. onCreateView
 * inflates the layout, gives a Bg_Grid_Adapter the stroke_images array and the number 6, then
 * casts the activity to Symbols_Callback. The cast throws ClassCastException if the activity does
 * not implement that interface. Taps are reported with section 6.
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

public class Stock extends Fragment {
     
    GridView bg_grid_view;
    Bg_Grid_Adapter bg_grid_adapter;

    /**
     * Position n maps to "k(n+1).png", so position 21 is "k22.png".
     */
    public static String[]stroke_images={"k1.png","k2.png","k3.png","k4.png","k5.png","k6.png","k7.png","k8.png","k9.png",
            "k10.png","k11.png","k12.png","k13.png","k14.png","k15.png","k16.png","k17.png","k18.png","k19.png",
            "k20.png","k21.png","k22.png",};
    Symbols_Callback symbols_callback;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cauple_fragment_layout,container,false);

        bg_grid_view=(GridView)v.findViewById(R.id.bg_grid_view);
        bg_grid_adapter=new Bg_Grid_Adapter(getActivity(),stroke_images,6);
        bg_grid_view.setAdapter(bg_grid_adapter);
        // Must be set before any tap, since the listener reads this field rather than a local
        // copy.
        symbols_callback=(Symbols_Callback) getActivity();
        bg_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sends the 0-based position and stroke_images.length (22).
                symbols_callback.symbols_data(6,position,stroke_images.length);
            }
        });


        return v;
    }
}
