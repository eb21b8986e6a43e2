/*
 * Feeds a grid with images decoded from the app's assets. The constructor takes an array of file
 * names and a folder code. getView turns each position into a name, opens that name under the
 * folder chosen by the code, and shows the decoded bitmap. Cells are recycled through a ViewHolder
 * stored as the view's tag.
 */
package com.brinedor.signaturemaker.Adapters;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brinedor.signaturemaker.R;

import java.io.IOException;
import java.io.InputStream;

public class Bg_Grid_Adapter extends BaseAdapter {
    private LayoutInflater mInflater;
    Context c;
    String[] my_bgs;
    /**
     * Folder code read by getBitmapFromAssets; Bgz passes 1, which selects "bgs/".
     */
    int s_ident;
    InputStream istr;

    public Bg_Grid_Adapter(Context context,String[] bs,int ident) {
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        c=context;
        my_bgs=bs;
        s_ident=ident;
    }

    @Override
    public int getCount() {
        return my_bgs.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the file name.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means no recycled cell is available, so a new one is inflated and its
        // ImageView cached in the tag; otherwise the cached holder is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_bg, null);
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.bg_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String bg=my_bgs[position];

        try {
            // The bitmap is decoded at full size on every bind, including each time a cell scrolls
            // back into view.
            Bitmap bitmap=getBitmapFromAssets(bg);
            holder.imageView.setImageBitmap(bitmap);

        } catch (IOException e) {
            // On a read error the image is left unchanged, so a recycled cell keeps showing the
            // bitmap of whatever position it held before.
            e.printStackTrace();
        }



        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
    }

    public Bitmap getBitmapFromAssets(String im_name) throws IOException {


        AssetManager as=c.getAssets();

        // 1 reads from "bgs/", and 2 to 7 read from subfolders of "zymbolx/". Any other value
        // opens nothing, so istr still holds the stream from the previous call, already read and closed.
        if (s_ident==1){
           istr = as.open("bgs/"+im_name);
        } else if (s_ident==2){
           istr=as.open("zymbolx/hertz/"+im_name);
        }else if (s_ident==3){
           istr=as.open("zymbolx/famous_ppl/"+im_name);
        }else if (s_ident==4){
            istr=as.open("zymbolx/xtra/"+im_name);
        }else if (s_ident==5){
            istr=as.open("zymbolx/cauple/"+im_name);
        }else if (s_ident==6){
           istr=as.open("zymbolx/strauk/"+im_name);
        }else if (s_ident==7){
           istr=as.open("zymbolx/feaders/"+im_name);
        }

        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        istr.close();
        return bitmap;
    }

}
