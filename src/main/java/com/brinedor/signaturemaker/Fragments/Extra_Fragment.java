/*
 * Shows a grid of 66 image file names and reports taps to the host activity. onCreateView inflates
 * the layout, binds a Bg_Grid_Adapter built from xtra_images and the number 4, and casts the
 * activity to Symbols_Callback. Each tap then sends 4, the tapped position and the array length
 * through that callback. The host activity must implement Symbols_Callback, or the cast throws
 * ClassCastException when the view is created.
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

public class Extra_Fragment extends Fragment {
    GridView bg_grid_view;
    Bg_Grid_Adapter bg_grid_adapter;

    /**
     * Public and static, so the list can be read without a fragment instance. The numbers in the
     * names skip some values, so a position is not the file number: position 5 is "e7.png".
     */
    public static String[]xtra_images={"e1.png","e2.png","e3.png","e4.png","e5.png","e7.png","e8.png","e9.png",
            "e10.png","e11.png","e12.png","e13.png","e14.png","e15.png","e16.png","e17.png",
            "e18.png","e19.png","e20.png","e21.png","e22.png","e23.png","e24.png","e25.png",
            "e26.png","e27.png","e28.png","e29.png","e30.png","e31.png","e32.png","e33.png",
            "e34.png","e35.png","e36.png","e37.png","e38.png","e39.png","e40.png","e41.png",
            "e42.png","e43.png","e44.png","e45.png","e46.png","e47.png","e48.png","e49.png",
            "e50.png","e51.png","e52.png","e53.png","e54.png","e59.png","e60.png","e62.png",
            "e63.png","e64.png","e65.png","e66.png","e67.png","e68.png","e69.png","e70.png",
            "e71.png","e72.png",};
    Symbols_Callback symbols_callback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.extra_fragemnt_layout,container,false);

        bg_grid_view=(GridView)v.findViewById(R.id.bg_grid_view);
        bg_grid_adapter=new Bg_Grid_Adapter(getActivity(),xtra_images,4);
        bg_grid_view.setAdapter(bg_grid_adapter);
        symbols_callback=(Symbols_Callback) getActivity();

        bg_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the field set in onCreateView, and the length sent is 66.
                symbols_callback.symbols_data(4,position,xtra_images.length);
            }
        });


        return v;
    }
}
