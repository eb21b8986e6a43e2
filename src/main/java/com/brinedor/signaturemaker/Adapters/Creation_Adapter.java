/*
 * Lists each file found in the "stylishsignatures" folder on external storage as a thumbnail in a
 * RecyclerView. The folder is scanned once, in the constructor, into image_paths. Binding loads
 * each path with Picasso, and a tap hands the tapped index and the full path list to the hosting
 * context through Show_Image_Callback.
 */
package com.brinedor.signaturemaker.Adapters;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brinedor.signaturemaker.Interfaces.Show_Image_Callback;
import com.brinedor.signaturemaker.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class Creation_Adapter extends RecyclerView.Adapter<Creation_Adapter.CreationViewHolder> {

    private Context mContext;
    Show_Image_Callback show_image_callback;
    File listFile[];
    ArrayList<String> image_paths=new ArrayList<>();

    public Creation_Adapter(Context context) {
        this.mContext = context;
        getSigs_From_Sdcard();
        // The context must implement Show_Image_Callback, or this cast throws ClassCastException
        // during construction.
        show_image_callback=(Show_Image_Callback)mContext;
    }

    @Override
    public CreationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item, null);
        CreationViewHolder viewHolder = new CreationViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final @NonNull CreationViewHolder creationViewHolder, final int i) {

        // Picasso scales each file to 200 by 200 pixels, cropping from the center to fill the
        // square.
        Picasso.get().load(new File(image_paths.get(i))).resize(200,200).centerCrop().into(creationViewHolder.creation_imageview);
        creationViewHolder.creation_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Sends the index together with the whole list, so the receiver gets both the
               // tapped file and the full ordered list.
               show_image_callback.image_click_callback(i,image_paths);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (null != image_paths ? image_paths.size() : 0);
    }

    class CreationViewHolder extends RecyclerView.ViewHolder {

        ImageView creation_imageview;

        public CreationViewHolder(View view) {
            super(view);
            creation_imageview = (ImageView) view.findViewById(R.id.image_v);

        }
    }
    /**
     * Appends to image_paths without clearing it, so calling it a second time would add each path
     * again.
     */
    public void getSigs_From_Sdcard(){
        File file= new File(Environment.getExternalStorageDirectory(), "stylishsignatures");
        // If the folder does not exist or cannot be listed, image_paths stays empty and the list
        // shows no items.
        if (file.isDirectory())
        {
            // listFiles returns null when the directory cannot be read, which the loop condition
            // guards. Its order is not guaranteed, so thumbnail order follows whatever the file
            // system returns.
            listFile = file.listFiles();
            for (int i = 0; listFile != null && i < listFile.length; i++)
            {
                image_paths.add(listFile[i].getAbsolutePath());
            }

        }
    }
}
